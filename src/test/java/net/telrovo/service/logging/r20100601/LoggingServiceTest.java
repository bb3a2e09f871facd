/*
 * Runs the web application under src/main/webapp on an embedded Jetty server and exercises the
 * LogMessage operation end to end. One capture handler, attached to the "net.telrovo" logger tree
 * and to the monitor logger, copies every log message into a shared static list, so a test can
 * check what the handler chain wrote. Most calls go through the generated LoggingService client,
 * which reads the WSDL from the running server. One test instead posts hand-built SOAP over
 * HttpURLConnection to check the fault returned for a body that breaks the schema.
 */
package net.telrovo.service.logging.r20100601;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPFaultException;

import net.telrovo.service.handlerchain.AuthenticationHandlerConstants;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts src/main/webapp in embedded Jetty and calls LogMessage through the generated client.
 */
public class LoggingServiceTest {

    /**
     * Namespace used both to look up the service QName in the fetched WSDL and for the request
     * element in the hand-built envelope.
     */
    private static final String NS = "http://r20100601.logging.service.example/";
    // Held here so that the levels set on them are not lost to garbage collection.
    private static final Logger HANDLERS_LOG = Logger.getLogger("net.telrovo");
    /**
     * Logger that receives the elapsed-time message checked in the first test.
     */
    private static final Logger MONITOR_LOG = Logger.getLogger("ServicePerformanceMonitorLogicalHandler");
    /**
     * Shared by all tests and filled from server threads, so the publish method that adds to it is
     * synchronized.
     */
    private static final List<String> records = new ArrayList<String>();
    private static Server server;
    private static URL endpoint;

    @BeforeClass
    public static void start() throws Exception {
        // Keeps only the raw message, so the tests' patterns match unformatted text.
        Handler capture = new Handler() {
            public synchronized void publish(LogRecord record) { records.add(record.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        capture.setLevel(Level.ALL);
        for (Logger logger : new Logger[] {HANDLERS_LOG, MONITOR_LOG}) {
            // Logger levels default to the inherited INFO, which would drop finer records before
            // they reach the handler.
            logger.setLevel(Level.ALL);
            logger.addHandler(capture);
        }
        // Port 0 lets the connector take any free port.
        server = new Server(0);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        server.setHandler(webapp);
        server.start();
        // The real port is known only after start, so this must follow server.start().
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        endpoint = new URL("http://localhost:" + port + "/LoggingService");
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static String logMessage(String id, String password, String body) throws Exception {
        // Appending "?wsdl" makes the client read the service description from this server.
        LoggingService service = new LoggingService(new URL(endpoint + "?wsdl"), new QName(NS, "LoggingService"));
        LoggingPortDef port = service.getLoggingPort();
        Map<String, Object> context = ((BindingProvider) port).getRequestContext();
        // A null id leaves out both credentials, which the refusal test uses for its second call.
        if (id != null) {
            context.put(AuthenticationHandlerConstants.REQUEST_USERID, id);
            context.put(AuthenticationHandlerConstants.REQUEST_PASSWORD, password);
        }
        return port.logMessage(body);
    }

    @Test
    public void answersAnAuthenticatedCallAndLogsItThroughTheHandlers() throws Exception {
        // Clears messages left by server startup and earlier tests so only this call's log is
        // matched.
        records.clear();
        assertEquals("You Said: hello", logMessage("demo_user", "<PASSWORD>", "hello"));
        String log = String.join("\n", records);
        assertTrue(log, log.matches("(?s).*<S:Envelope.*authnHeader.*MsgBodyLoggingRequest.*"));
        assertTrue(log, log.matches("(?s).*<MsgBodyLoggingResponse[^>]*>You Said: hello</MsgBodyLoggingResponse>.*"));
        assertTrue(log, log.matches("(?s).*Elapsed time in handler ServicePerformanceMonitorLogicalHandler is \\d+.*"));
    }

    @Test
    public void answersNothingForAnEmptyBody() throws Exception {
        assertEquals("You Said: Nothing", logMessage("demo_user", "<PASSWORD>", ""));
    }

    @Test
    public void refusesACallWithoutTheRightCredentials() throws Exception {
        try {
            // A wrong password must come back as a SOAP fault.
            logMessage("demo_user", "wrong", "hello");
            fail("a wrong password was answered");
        } catch (SOAPFaultException expected) {
        }
        try {
            // Without credentials, any WebServiceException counts, since SOAPFaultException is one
            // of its subclasses.
            logMessage(null, null, "hello");
            fail("a call without credentials was answered");
        } catch (WebServiceException expected) {
        }
    }

    @Test
    public void faultsABodyThatBreaksTheSchema() throws Exception {
        HttpURLConnection http = (HttpURLConnection) endpoint.openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        http.setRequestProperty("SOAPAction", "\"logMessage\"");
        try (OutputStream out = http.getOutputStream()) {
            // The request element holds an unexpected child x, so the body fails the schema even
            // though the credentials are valid.
            out.write(("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Header>"
                    + "<a:authnHeader xmlns:a=\"" + AuthenticationHandlerConstants.AUTHN_URI + "\">"
                    + "<a:id>demo_user</a:id><a:password>&lt;PASSWORD&gt;</a:password></a:authnHeader>"
                    + "</S:Header><S:Body>"
                    + "<MsgBodyLoggingRequest xmlns=\"" + NS + "\"><x/></MsgBodyLoggingRequest>"
                    + "</S:Body></S:Envelope>").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(500, http.getResponseCode());
        // For a 500 response the body has to be read from getErrorStream, because getInputStream
        // throws.
        String fault = new String(http.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(fault, fault.contains("Fault"));
    }
}
