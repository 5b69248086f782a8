/*
 * Stand-in for com.google.android.gms.common.api.CommonStatusCodes (Google Play services): the
 * status codes used by the stand-in (the values are the library's).
 */
package com.google.android.gms.common.api;

public class CommonStatusCodes {

    public static final int SUCCESS_CACHE = -1;

    public static final int SUCCESS = 0;

    public static final int RESOLUTION_REQUIRED = 6;

    public static final int ERROR = 13;

    protected CommonStatusCodes() {
    }
}
