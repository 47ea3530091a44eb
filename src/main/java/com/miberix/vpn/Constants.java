/*
 * Loads native-lib at class initialization and declares a native baseUrl getter.
 */
package com.miberix.vpn;

public class Constants {
    static {
        System.loadLibrary("native-lib");
    }
    public static final Constants INSTANCE = new Constants();
    public native String baseUrl();
}
