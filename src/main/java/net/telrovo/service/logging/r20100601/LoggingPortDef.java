/*
 * Declares the SOAP contract shared by the server implementation and the client proxies: a single
 * operation that takes one string element and returns one string element in the same namespace.
 * The handler chain file attaches handlers to each call, and both ObjectFactory registries join
 * the JAXB context.
 */
package net.telrovo.service.logging.r20100601;

import javax.jws.HandlerChain;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(
		targetNamespace = "http://r20100601.logging.service.example/",
		name = "LoggingPortDef"
)
@HandlerChain(file = "LoggingPortDef_handler.xml")
// Bare parameter style - message parts are not wrapped in an operation element.
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
// Explicitly declare all specialized types as well.
@XmlSeeAlso( 
		{ net.telrovo.service.logging.r20100601.ObjectFactory.class, net.telrovo.model.commontypes.r20100601.ObjectFactory.class})
public interface LoggingPortDef {

	// With the bare style, these request and result element names must match the element
	// declarations in ObjectFactory, because each message part is that element itself.
	@WebMethod(operationName = "LogMessage", action = "logMessage")
	@WebResult(name = "MsgBodyLoggingResponse", 
			targetNamespace = "http://r20100601.logging.service.example/", 
			partName = "body")
	public String logMessage(
			@WebParam(name = "MsgBodyLoggingRequest", 
					targetNamespace = "http://r20100601.logging.service.example/", 
					partName = "body")
					String body);
}
