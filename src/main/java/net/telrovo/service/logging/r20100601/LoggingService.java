/*
 * Client-side JAX-WS service factory: a static block fixes a default WSDL URL once at class load,
 * the no-argument constructor binds to that URL and the service QName, and the getLoggingPort
 * overloads return LoggingPortDef proxies for the LoggingPort endpoint. Callers needing a
 * different WSDL use the two-argument constructor.
 */
package net.telrovo.service.logging.r20100601;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.jws.HandlerChain;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "LoggingService", targetNamespace = "http://r20100601.logging.service.example/", wsdlLocation = "file:/C:/Work/contract-first-jaxws-service/src/main/webapp/WEB-INF/wsdl/20100601_logging_service.wsdl")
@HandlerChain(file = "LoggingService_handler.xml")
public class LoggingService
    extends Service
{

    /**
     * Assigned exactly once by the static block; null if the URL constructor throws.
     */
    private final static URL LOGGINGSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(net.telrovo.service.logging.r20100601.LoggingService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = LoggingService.class.getResource(".");
            // The spec carries its own file scheme and absolute path, so the result does not
            // depend on baseUrl, which is null when the resource lookup finds nothing.
            url = new URL(baseUrl, "file:/C:/Work/contract-first-jaxws-service/src/main/webapp/WEB-INF/wsdl/20100601_logging_service.wsdl");
        } catch (MalformedURLException e) {
            // Only warnings are logged here; url keeps its null and is stored below as is.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/C:/Work/contract-first-jaxws-service/src/main/webapp/WEB-INF/wsdl/20100601_logging_service.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        LOGGINGSERVICE_WSDL_LOCATION = url;
    }

    public LoggingService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Inherits whatever location the static block produced at class load.
     */
    public LoggingService() {
        super(LOGGINGSERVICE_WSDL_LOCATION, new QName("http://r20100601.logging.service.example/", "LoggingService"));
    }

    /**
     * 
     * @return
     *     returns LoggingPortDef
     */
    @WebEndpoint(name = "LoggingPort")
    public LoggingPortDef getLoggingPort() {
        return super.getPort(new QName("http://r20100601.logging.service.example/", "LoggingPort"), LoggingPortDef.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns LoggingPortDef
     */
    @WebEndpoint(name = "LoggingPort")
    public LoggingPortDef getLoggingPort(WebServiceFeature... features) {
        // The given features apply to this proxy only; both overloads address the same port QName.
        return super.getPort(new QName("http://r20100601.logging.service.example/", "LoggingPort"), LoggingPortDef.class, features);
    }

}
