/*
 * Holds constant string keys for food amounts; every value starts with "F", so none matches a
 * gold, stone or wood key.
 */
package com.bratetec.rsscounter.internaldata;

public class DataFood {
    public static final String FoodGudang = "FGudang";
    public static final String FoodTotal = "FTotal";
    public static final String Food10k = "F10k";
    public static final String Food50k = "F50k";
    public static final String Food150k = "F150k";
    public static final String Food500k = "F500k";
    public static final String Food1k = "F1k";
    public static final String Food1500k = "F1500k";
}
