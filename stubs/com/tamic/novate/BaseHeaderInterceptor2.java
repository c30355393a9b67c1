// Stand-in for the outside HTTP library com.tamic.novate: applies the Retrofit's SetHeaders to each request as it is sent.
package com.tamic.novate;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class BaseHeaderInterceptor2 extends AbsRequestInterceptor {
    private final sylavio.retrofit.Retrofit retrofit;
    private final Type type;

    public BaseHeaderInterceptor2(sylavio.retrofit.Retrofit retrofit, Type type) {
        this.retrofit = retrofit;
        this.type = type;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder b = chain.request().newBuilder();
        Map<String, Object> headers = retrofit.SetHeaders;
        if (headers != null) {
            for (Map.Entry<String, Object> h : headers.entrySet()) {
                if (type == Type.REMOVE) b.removeHeader(h.getKey());
                else if (type == Type.UPDATE) b.header(h.getKey(), String.valueOf(h.getValue()));
                else b.addHeader(h.getKey(), String.valueOf(h.getValue()));
            }
        }
        return chain.proceed(b.build());
    }
}
