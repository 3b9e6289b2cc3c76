/*
 * Holds constant string keys for wood amounts; every value starts with "W", so none matches a
 * food, gold or stone key.
 */
package com.bratetec.rsscounter.internaldata;

public class DataWood {
    public static final String WoodGudang = "WGudang";
    public static final String WoodTotal = "WTotal";
    public static final String Wood10k = "W10k";
    public static final String Wood50k = "W50k";
    public static final String Wood150k = "W150k";
    public static final String Wood500k = "W500k";
    public static final String Wood1k = "W1k";
    public static final String Wood1500k = "W1500k";
}
