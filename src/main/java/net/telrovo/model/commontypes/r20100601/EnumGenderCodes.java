/*
 * Binds the schema's gender code type to three constants, each read from and written to XML by its
 * own name.
 */
package net.telrovo.model.commontypes.r20100601;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EnumGenderCodes.</p>
 */
@XmlType(name = "EnumGenderCodes", namespace = "http://commontypes.model.sample.example/r20100601/")
@XmlEnum
public enum EnumGenderCodes {

    FEMALE,
    MALE,
    UNSPECIFIED;

    public String value() {
        return name();
    }

    /**
     * The match is case-sensitive: valueOf throws IllegalArgumentException for any other text,
     * such as "female", and NullPointerException for null.
     */
    public static EnumGenderCodes fromValue(String v) {
        return valueOf(v);
    }

}
