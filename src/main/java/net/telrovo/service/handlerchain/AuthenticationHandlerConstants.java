/*
 * Holds shared keys and names: the context property keys for the caller's credentials and for the
 * authentication outcome, and the prefix, local name and namespace of the authentication header
 * element.
 */
package net.telrovo.service.handlerchain;

public interface AuthenticationHandlerConstants {
    public static final String REQUEST_USERID = "authn_userid";
    public static final String REQUEST_PASSWORD = "authn_password";
    public static final String AUTHN_PREFIX = "nsAuthn";
    public static final String AUTHN_LNAME = "authnHeader";
    public static final String AUTHN_URI = "http://cardservice.handler.jaxws.company.com/authn";
    public static final String AUTHN_STATUS = "authnStatus";
}
