package net.telrovo.service.handlerchain;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;

/**
 * Common base of the handlers: keeps the handler's name and lets faults and the close of a
 * message exchange pass through unchanged.
 */
public abstract class BaseHandler<C extends MessageContext> implements Handler<C> {

    protected String HandlerName = null;

    protected void setHandlerName(String handlerName) {
        HandlerName = handlerName;
    }

    @Override
    public boolean handleFault(C context) {
        // Returning true lets fault processing continue to the next handler in the chain; false
        // would stop it.
        return true;
    }

    @Override
    public void close(MessageContext context) {
    }
}
