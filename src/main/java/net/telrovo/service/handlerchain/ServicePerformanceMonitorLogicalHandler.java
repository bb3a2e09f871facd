/*
 * Measures the time a message exchange spends between its inbound and outbound passes through this
 * logical handler. On the inbound pass it stores the current Date in the context under the handler
 * name plus "StartTime". On the outbound pass it reads that Date back and logs the difference at
 * FINE level.
 */
package net.telrovo.service.handlerchain;

import java.util.Date;
import java.util.logging.Logger;

import javax.xml.ws.handler.LogicalHandler;
import javax.xml.ws.handler.LogicalMessageContext;
import javax.xml.ws.handler.MessageContext;

public class ServicePerformanceMonitorLogicalHandler
        extends
        BaseHandler<LogicalMessageContext>
        implements LogicalHandler<LogicalMessageContext> {

    private static final String HANDLER_NAME = "ServicePerformanceMonitorLogicalHandler";
    private final static Logger log =
            Logger.getLogger(HANDLER_NAME);

    public ServicePerformanceMonitorLogicalHandler() {
        super.setHandlerName(HANDLER_NAME);
    }

    @Override
    public boolean handleMessage(LogicalMessageContext smc) {
        Boolean outboundProperty = (Boolean) smc.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
        log.fine("------------------------------------");
        log.fine("In LogicalHandler " +
                HandlerName + ":handleMessage()");
        if (outboundProperty) {
            log.fine("\ndirection = outbound ");
            try {
                Date startTime = (Date) smc.get(HandlerName + "StartTime");
                Date endTime = new Date();
                // The difference is in milliseconds since the inbound pass: a start of 1000 and an
                // end of 1250 log 250. If no start was stored, the null access lands in the catch,
                // and the message still continues.
                long elapsedTime = endTime.getTime() - startTime.getTime();
                log.fine("");
                log.fine("Elapsed time in handler " +
                        HandlerName + " is " + elapsedTime);
                log.fine("");
            } catch (Exception x) {
                x.printStackTrace();
            }
        } else {
            // inbound
            Date startTime = new Date();
            // The key must be built exactly as on the outbound branch so that the later read finds
            // this Date.
            smc.put(HandlerName + "StartTime", startTime);
        }
        log.fine("Exiting LogicalHandler " +
                HandlerName + ":handleMessage()");
        log.fine("------------------------------------");
        return true;
    }
}
