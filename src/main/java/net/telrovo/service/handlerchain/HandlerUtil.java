package net.telrovo.service.handlerchain;

import java.io.StringWriter;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;

public class HandlerUtil {

    /**
     * Returns the XML text of the given source, written out through a JAXP Transformer.
     */
    public static String getXMLFromSource(Source src) throws TransformerException {
        StringWriter writer = new StringWriter();
        // A fresh identity Transformer copies the source unchanged; Transformer objects are not
        // thread-safe, so none is shared.
        TransformerFactory.newInstance().newTransformer().transform(src, new StreamResult(writer));
        return writer.toString();
    }
}
