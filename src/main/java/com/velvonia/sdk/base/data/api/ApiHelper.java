/*
 * Compares a server envelope code with its two known values; any other code matches neither.
 */
package com.velvonia.sdk.base.data.api;

/**
 * The envelope codes the server answers with.
 */
public class ApiHelper {

    public static final int SUCCESS = 200;
    public static final int LOGIN_EXPIRED = 401;

    public static boolean isSuccess(int code) {
        return code == SUCCESS;
    }

    public static boolean isLoginExpired(int code) {
        return code == LOGIN_EXPIRED;
    }
}
