/*
 * Checks the custom authentication header on inbound SOAP requests at the service. handleMessage
 * finds the SOAP header, processSOAPHeader picks the authnHeader elements in AUTHN_URI,
 * processSOAPHeaderInfo takes their id and password children by local name, and authenticate
 * compares those values with fixed ones. The outcome is stored in the context as AUTHN_STATUS with
 * application scope. A failure throws ProtocolException, so a request reaches the endpoint only
 * after it passes, while outbound replies are let through as authenticated.
 */
package net.telrovo.service.handlerchain;

import java.util.Iterator;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPHeader;
import javax.xml.ws.ProtocolException;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is a SOAPHandler for authenticating the User-Name and Password acquired
 * from the custom authentication header within the SOAP Header.
 *
 *
 */
public class ServiceAuthenticationSOAPHandler
        extends BaseHandler<SOAPMessageContext>
        implements SOAPHandler<SOAPMessageContext> {

    private final String HANDLER_NAME = "ServiceAuthenticationSOAPHandler";

    private static Log log = LogFactory.getLog(ServiceAuthenticationSOAPHandler.class);

    public ServiceAuthenticationSOAPHandler() {
        super.setHandlerName(HANDLER_NAME);
    }

    @Override
    public boolean handleMessage(SOAPMessageContext smc) {
        // The flag starts false so that any path that does not prove the credentials ends in
        // rejection.
        boolean exit = false;

        log.trace("------------------------------------");
        log.trace("In SOAPHandler " + HandlerName + ":handleMessage()");

        Boolean direction =
                (Boolean) smc.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
        if (direction == true) {
            log.trace("direction = outbound");
            exit = true;
        } else {
            log.trace("direction = inbound");
            // check if there is any SOAP header
            try {
                SOAPEnvelope se = smc.getMessage().getSOAPPart().getEnvelope();
                SOAPHeader sh = se.getHeader();
                // If there is no header in the request, the request is refused
                if (sh == null) {
                    log.trace("--- No headers found in the input SOAP request");
                    exit = false;
                } else {
                    exit = processSOAPHeader(sh);
                }

            } catch (Exception ex) {
                // Any SAAJ error counts as a failed authentication instead of propagating.
                ex.printStackTrace();
                exit = false;
            }
        }
        log.trace("Exiting SOAPHandler " +
                HandlerName + ":handleMessage()");
        log.trace("------------------------------------");

        if (exit)
            smc.put(AuthenticationHandlerConstants.AUTHN_STATUS, true);
        else
            smc.put(AuthenticationHandlerConstants.AUTHN_STATUS, false);
        // put leaves the property in handler scope by default, and raising it to application scope
        // lets the endpoint read the status through its message context. setScope needs the
        // property to exist, so it must follow put.
        smc.setScope(AuthenticationHandlerConstants.AUTHN_STATUS, MessageContext.Scope.APPLICATION);
        // Throwing stops the chain and turns the request into a fault, so the return below is
        // reached only with true.
        if (!exit)
            throw new ProtocolException("Could not authenticate the request");
        return exit;
    }

    private boolean processSOAPHeader(SOAPHeader sh) {
        boolean authenticated = false;
        // Only header children whose qualified name matches the namespace and local name written
        // by the client handler are returned.
        Iterator childElems =
                sh.getChildElements(new QName(AuthenticationHandlerConstants.AUTHN_URI,
                        AuthenticationHandlerConstants.AUTHN_LNAME));
        // Authentication header is found
        while (childElems.hasNext()) {
            SOAPElement child = (SOAPElement) childElems.next();
            // Each match overwrites the result, so with several authentication headers only the
            // last one decides. With none, the result stays false.
            authenticated = processSOAPHeaderInfo(child);
        }
        return authenticated;
    }

    private boolean processSOAPHeaderInfo(SOAPElement e) {
        String _id = null;
        String _password = null;
        Iterator childElems = e.getChildElements();
        while (childElems.hasNext()) {
            Object elem = childElems.next();
            if (elem instanceof SOAPElement) {
                SOAPElement child = (SOAPElement) elem;
                QName name = child.getElementQName();
                // Matching on the local name alone accepts id and password children in any
                // namespace.
                if (name.getLocalPart().equals("id")) {
                    log.trace("\t\tid =" + child.getValue());
                    _id = child.getValue();
                }
                if (name.getLocalPart().equals("password")) {
                    log.trace("\t\tpassword =****");
                    _password = child.getValue();
                }
            }
        }
        return authenticate(_id, _password);
    }

    /**
     * Both values must equal the constants below exactly, and String.equals makes the comparison
     * case-sensitive.
     */
    private boolean authenticate(String _id, String _password) {
        String USERID = "demo_user";
        String PASSWORD = "<PASSWORD>";
        if (_id.equals(USERID) && _password.equals(PASSWORD)) {
            log.trace("Authenticated by " + HandlerName + "!");
            return true;
        } else {
            log.trace("Could not authenticate ,WRONG id or password");
            return false;
        }
    }

    //Optional. The container calls getHeaders() method to determine which headers this
    //Handler class is responsible for. Return null if no header is required.
    @Override
    public Set<QName> getHeaders() {
        return null;
    }

}
