/*
 * Traces every SOAP message that passes the chain, in either direction, as its full serialized
 * envelope. handleMessage places the dump between entry and exit trace lines and always returns
 * true, so the chain continues.
 */
package net.telrovo.service.handlerchain;

import java.io.ByteArrayOutputStream;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EnvelopeLoggingSOAPHandler
        extends
        BaseHandler<SOAPMessageContext>
        implements SOAPHandler<SOAPMessageContext> {

    private static Log log = LogFactory.getLog(EnvelopeLoggingSOAPHandler.class);
    private static final String HANDLER_NAME = "EnvelopeLoggingSOAPHandler";

    public EnvelopeLoggingSOAPHandler() {
        super.setHandlerName(HANDLER_NAME);
    }

    @Override
    public boolean handleMessage(SOAPMessageContext smc) {
        log.trace("------------------------------------");
        log.trace("In SOAPHandler " +
                HandlerName + ":handleMessage()");
        logToSystemOut(smc);
        log.trace("Exiting SOAPHandler " +
                HandlerName + ":handleMessage()");
        log.trace("------------------------------------");
        return true;
    }

    //Optional. The container calls getHeaders() method to determine which headers this
    //Handler class is responsible for. Return null if no header is required.
    @Override
    public Set<QName> getHeaders() {
        return null;
    }

    /**
     * Serializes the whole message, headers included, into a byte buffer and logs it at trace
     * level. toString decodes the bytes with the platform default charset. Failures are logged and
     * swallowed, so this logging cannot break message processing.
     */
    private void logToSystemOut(SOAPMessageContext smc) {
        Boolean outboundProperty = (Boolean) smc.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
        // Unboxing the outbound flag picks which direction label is logged before the envelope.
        if (outboundProperty) {
            log.trace("\ndirection = outbound ");
        } else {
            log.trace("\ndirection = inbound ");
        }
        SOAPMessage message = smc.getMessage();
        try {
            log.trace("");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            message.writeTo(out);
            log.trace(out.toString());
            log.trace("");
        } catch (Exception e) {
            log.trace("Exception in SOAP Handler #1: " + e);
        }
    }
}
