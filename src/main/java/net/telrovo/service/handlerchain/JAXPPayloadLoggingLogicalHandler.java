/*
 * Logs the payload of each message at debug level, after its direction, from a logical handler
 * that sees only the message body and not the SOAP envelope or headers. handleMessage returns true
 * in every case, so the chain goes on.
 */
package net.telrovo.service.handlerchain;

import javax.xml.transform.Source;
import javax.xml.ws.LogicalMessage;
import javax.xml.ws.handler.LogicalHandler;
import javax.xml.ws.handler.LogicalMessageContext;
import javax.xml.ws.handler.MessageContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JAXPPayloadLoggingLogicalHandler
        extends
        BaseHandler<LogicalMessageContext>
        implements LogicalHandler<LogicalMessageContext> {

    private static Log log = LogFactory.getLog(JAXPPayloadLoggingLogicalHandler.class);
    private static final String HANDLER_NAME = "JAXPPayloadLoggingLogicalHandler";

    public JAXPPayloadLoggingLogicalHandler() {
        super.setHandlerName(HANDLER_NAME);
    }

    @Override
    public boolean handleMessage(LogicalMessageContext smc) {
        log.debug("------------------------------------");
        log.debug("In LogicalHandler " +
                HandlerName + ":handleMessage()");
        logToSystemOut(smc);
        log.debug("Exiting LogicalHandler " +
                HandlerName + ":handleMessage()");
        log.debug("------------------------------------");
        return true;
    }

    private void logToSystemOut(LogicalMessageContext smc) {
        Boolean outboundProperty = (Boolean) smc.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
        if (outboundProperty) {
            log.debug("\ndirection = outbound ");
        } else {
            log.debug("\ndirection = inbound ");
        }
        LogicalMessage message = smc.getMessage();
        try {
            // getPayload returns the body as a JAXP Source, which HandlerUtil.getXMLFromSource
            // turns into the logged text. Any exception here is logged at debug and dropped.
            Source src = message.getPayload();
            log.debug(HandlerUtil.getXMLFromSource(src));
        } catch (Exception e) {
            log.debug("Exception in " +
                    HandlerName + ":" + e);
        }
    }

}
