/*
 * Adds a custom authentication header to outbound SOAP messages on the client side. The user id
 * and password are read from the message context under the REQUEST_USERID and REQUEST_PASSWORD
 * keys, so the caller must put them there before the call. They become id and password children of
 * an authnHeader element in the AUTHN_URI namespace, which are the names the service-side
 * authentication handler looks for. Inbound messages pass untouched, and when no exception is
 * thrown the chain continues.
 */
package net.telrovo.service.handlerchain;

import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPHeader;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is a SOAP Handler for injecting the User-Name and Password into the SOAP Header as a
 * custom authentication header element.
 *
 */
public class ClientAuthenticationSOAPHandler
        extends BaseHandler<SOAPMessageContext>
        implements SOAPHandler<SOAPMessageContext> {

    /**
     * This name is passed to the base class in the constructor and appears in the trace lines.
     */
    private final String HANDLER_NAME = "ClientAuthenticationSOAPHandler";
    private static Log log = LogFactory.getLog(ClientAuthenticationSOAPHandler.class);

    public ClientAuthenticationSOAPHandler() {
        super.setHandlerName(HANDLER_NAME);
    }

    @Override
    public boolean handleMessage(SOAPMessageContext smc) {
        log.trace("------------------------------------");
        log.trace("In SOAPHandler " +
                HandlerName + ":handleMessage()");

        // The outbound flag tells a request from a reply on the client, and only outbound messages
        // get the header.
        Boolean direction =
                (Boolean) smc.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
        String USERID =
                (String) smc.get(AuthenticationHandlerConstants.REQUEST_USERID);
        String PASSWORD =
                (String) smc.get(AuthenticationHandlerConstants.REQUEST_PASSWORD);

        if (direction == true) {
            log.trace("direction = outbound");
            try {
                SOAPEnvelope envelope = smc.getMessage().getSOAPPart().getEnvelope();
                /*
                * Create the authentication header element with its id and
                * password children, each in the authentication namespace.
                */
                SOAPFactory soapFactory = SOAPFactory.newInstance();
                SOAPElement headerElm =
                        soapFactory.createElement(AuthenticationHandlerConstants.AUTHN_LNAME,
                                AuthenticationHandlerConstants.AUTHN_PREFIX,
                                AuthenticationHandlerConstants.AUTHN_URI);
                SOAPElement idElm =
                        soapFactory.createElement("id",
                                AuthenticationHandlerConstants.AUTHN_PREFIX,
                                AuthenticationHandlerConstants.AUTHN_URI);
                // The text node takes whatever value the context held under the user id key, and
                // nothing checks that value here.
                idElm.addTextNode(USERID);
                SOAPElement passwdElm =
                        soapFactory.createElement("password",
                                AuthenticationHandlerConstants.AUTHN_PREFIX,
                                AuthenticationHandlerConstants.AUTHN_URI);
                passwdElm.addTextNode(PASSWORD);

                headerElm.addChildElement(idElm);
                headerElm.addChildElement(passwdElm);

                // An envelope may lack a Header element, so one is created before the
                // authentication element is attached to it.
                SOAPHeader sh = envelope.getHeader();
                if (sh == null) {
                    sh = envelope.addHeader();
                }
                sh.addChildElement(headerElm);

            } catch (Exception ex) {
                // Any SAAJ failure is rethrown as an unchecked WebServiceException, which stops
                // the call instead of sending the message without credentials.
                throw new WebServiceException(ex);
            }
        } else {
            log.trace("direction = inbound");
        }
        log.trace("Exiting SOAPHandler " +
                HandlerName + ":handleMessage()");
        log.trace("------------------------------------");
        // Returning true lets the next handler in the chain run.
        return true;
    }

    //Optional. The container calls getHeaders() method to determine which headers this
    //Handler class is responsible for. Return null if no header is required.
    @Override
    public Set<QName> getHeaders() {
        return null;
    }
}
