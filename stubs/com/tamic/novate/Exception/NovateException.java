// Stand-in for the outside HTTP library com.tamic.novate: turns any failure of a call into its coded error.
package com.tamic.novate.Exception;

import com.google.gson.JsonParseException;
import com.tamic.novate.Throwable;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

public class NovateException {
    /** When set, the message also names the kind of failure (the exception's class). */
    public static boolean GetDetailError;

    public static Throwable handleException(java.lang.Throwable e) {
        if (e instanceof Throwable) return (Throwable) e;
        int code = e instanceof HttpException ? ((HttpException) e).code()
                : e instanceof SocketTimeoutException ? 1006
                : e instanceof SSLException ? 1005
                : e instanceof IOException ? 1002
                : e instanceof JsonParseException ? 1001 : 1000;
        return new Throwable(GetDetailError ? e.toString() : e.getMessage(), code, e);
    }
}
