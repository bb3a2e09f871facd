package net.telrovo.service.logging.r20100601;

import com.sun.xml.ws.developer.SchemaValidation;

import javax.jws.WebService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Operation names, namespaces and part names come from the endpoint interface, so change them
 * there, not here.
 */
@WebService(
		endpointInterface="net.telrovo.service.logging.r20100601.LoggingPortDef")
@SchemaValidation
/**
 * Declares the implementation for this web service.
 */
public class Logging implements LoggingPortDef{

	/** 
	 * The Apache Commons Logging class. 
	 **/
	private static Log log = LogFactory.getLog(Logging.class);

	@Override
	public String logMessage(String body) {
		//Log the arrival of the method call at DEBUG level
		if (log.isDebugEnabled()){log.debug("Entering String testCapability(" + body + ")");}

		// Prefix is fixed; for body "hi" the reply is "You Said: hi".
		String reply = "You Said: ";
		// A null or empty body both yield "You Said: Nothing", so the reply is never just the bare
		// prefix.
		if(body!=null && !body.equals("")){
			reply = reply.concat(body);
		}else{
			reply = reply.concat("Nothing");
		}

		//Log the completion of the method call at DEBUG level
		if (log.isDebugEnabled()){log.debug("Exiting String testCapability(" + body + "): " + reply);}

		return reply;
	}

}
