package net.telrovo.service.logging.r20100601;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the net.telrovo.service.logging.r20100601 package.  
 * An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes
 * representing the binding of schema type definitions, 
 * element declarations and model groups.  Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
{

	private final static QName _MsgBodyLoggingRequest_QNAME = new QName("http://r20100601.logging.service.example/", "MsgBodyLoggingRequest");
	private final static QName _MsgBodyLoggingResponse_QNAME = new QName("http://r20100601.logging.service.example/", "MsgBodyLoggingResponse");

	/**
	 * Generate a MsgBodyLoggingRequest for the logging service method.
	 * 
	 * @param body
	 * @return MsgBodyLoggingRequest
	 */
	@XmlElementDecl(namespace = "http://r20100601.logging.service.example/", name = "MsgBodyLoggingRequest")
	public JAXBElement<String> createMsgBodyLoggingRequest(String body){
		// A null scope makes this a global element; the body may be null, giving an element with
		// no content.
		return new JAXBElement<String>(_MsgBodyLoggingRequest_QNAME, String.class, null, body);
	}

	/**
	 * Generate a MsgBodyLoggingResponse for the logging service method.
	 * 
	 * @param body
	 * @return MsgBodyLoggingResponse
	 */
	@XmlElementDecl(namespace = "http://r20100601.logging.service.example/", name = "MsgBodyLoggingResponse")
	public JAXBElement<String> createMsgBodyLoggingResponse(String body){
		// Wraps the reply string under the response element name the interface's @WebResult
		// declares.
		return new JAXBElement<String>(_MsgBodyLoggingResponse_QNAME, String.class, null, body);
	}


}
