/*
 * Holds constant string keys for gold amounts; every value starts with "G", so none matches a
 * food, stone or wood key.
 */
package com.bratetec.rsscounter.internaldata;

public class DataGold {

    public static final String GoldGudang = "GGudang";
    public static final String GoldTotal = "GTotal";
    public static final String Gold15k = "G15k";
    public static final String Gold50k = "G50k";
    public static final String Gold200k = "G200k";
    public static final String Gold500 = "G500";
    public static final String Gold3k = "G3k";
    public static final String Gold600k = "G600k";

}
