/*
 * Binds the schema's flag type to the two constants Y and N, which are read and written as their
 * exact names.
 */
package net.telrovo.model.commontypes.r20100601;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TypeFlag. </p>
 */
@XmlType(name = "TypeFlag", namespace = "http://commontypes.model.sample.example/r20100601/")
@XmlEnum
public enum TypeFlag {

    Y,
    N;

    public String value() {
        return name();
    }

    /**
     * Any text other than "Y" or "N", including lowercase, makes valueOf throw.
     */
    public static TypeFlag fromValue(String v) {
        return valueOf(v);
    }

}
