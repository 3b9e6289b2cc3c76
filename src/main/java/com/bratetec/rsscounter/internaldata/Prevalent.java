/*
 * Shares one mutable static Users reference across all callers, with constant key strings for user
 * fields.
 */
package com.bratetec.rsscounter.internaldata;

public class Prevalent {
    public static Users CurrentonlineUser;
    public static final String UserPasswordKey = "UserPassword";
    public static final String UserNameKey = "UserName";
    public static final String UserKingdomKey = "UserKingdom";
}
