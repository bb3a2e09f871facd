package net.telrovo.model.commontypes.r20100601;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry for the net.telrovo.model.commontypes.r20100601 package.
 * <p>It currently defines no factory methods.</p>
 *
 */
@XmlRegistry
public class ObjectFactory {

}
