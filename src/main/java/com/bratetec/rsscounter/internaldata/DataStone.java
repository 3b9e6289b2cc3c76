/*
 * Holds constant string keys for stone amounts; every value starts with "S", so none matches a
 * food, gold or wood key.
 */
package com.bratetec.rsscounter.internaldata;

public class DataStone {
    public static final String StoneGudang = "SGudang";
    public static final String StoneTotal = "STotal";
    public static final String Stone7k = "S7k";
    public static final String Stone37k = "S37k";
    public static final String Stone112k = "S112k";
    public static final String Stone750 = "S750";
    public static final String Stone1125k = "S1125k";
    public static final String Stone375k = "S375k";
}
