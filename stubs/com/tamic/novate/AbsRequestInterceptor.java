// Stand-in for the outside HTTP library com.tamic.novate: base of the interceptors that change request headers.
package com.tamic.novate;

import okhttp3.Interceptor;

public abstract class AbsRequestInterceptor implements Interceptor {
    public enum Type { ADD, UPDATE, REMOVE }
}
