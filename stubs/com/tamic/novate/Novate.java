// Stand-in for the outside HTTP library com.tamic.novate: a Retrofit 2 / OkHttp 3 client whose calls are RxJava 1 subscriptions, answered on the main thread.
package com.tamic.novate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tamic.novate.Exception.NovateException;
import com.tamic.novate.download.DownLoadCallBack;
import com.tamic.novate.util.FileUtil;
import com.tamic.novate.util.NetworkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Multipart;
import retrofit2.http.OPTIONS;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Novate {
    private static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    /** The service behind the built-in calls; url is absolute or relative to the base URL. */
    public interface Api {
        @GET Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, Object> map);
        @DELETE Observable<ResponseBody> delete(@Url String url, @QueryMap Map<String, Object> map);
        @HEAD Observable<Void> head(@Url String url, @QueryMap Map<String, Object> map);
        @OPTIONS Observable<ResponseBody> options(@Url String url, @QueryMap Map<String, Object> map);
        @FormUrlEncoded @POST Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, Object> map);
        @FormUrlEncoded @PUT Observable<ResponseBody> put(@Url String url, @FieldMap Map<String, Object> map);
        @FormUrlEncoded @PATCH Observable<ResponseBody> patch(@Url String url, @FieldMap Map<String, Object> map);
        @POST Observable<ResponseBody> body(@Url String url, @Body RequestBody body);
        @Multipart @POST Observable<ResponseBody> parts(@Url String url, @Part List<MultipartBody.Part> parts);
        @Streaming @GET Call<ResponseBody> download(@Url String url);
        @GET Call<ResponseBody> downloadMin(@Url String url);
    }

    public final retrofit2.Retrofit retrofit;
    public final OkHttpClient okHttpClient;
    public final Object apiManager;
    private final Api api;
    private final Context context;
    public final NovateCache mcache;
    public final CookieManager mcookieManager;
    /** Work on an I/O thread, results on the main thread. */
    public final Observable.Transformer schedulersTransformer =
            o -> ((Observable) o).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(MAIN);
    /** Work and results on an I/O thread. */
    public final Observable.Transformer onDdoTransformer = o -> ((Observable) o).subscribeOn(Schedulers.io());
    /** Downloads: work on an I/O thread, also when cancelled. */
    public final Observable.Transformer schedulersTransformerDown =
            o -> ((Observable) o).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    /** Network interceptor: lets every response be cached for a minute. */
    public final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR1 = chain -> chain.proceed(chain.request()).newBuilder()
            .removeHeader("Pragma").header("Cache-Control", "public, max-age=60").build();
    /** Interceptor: without a network, answers from the cache only. */
    public final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR_OFFLINE1;

    private Novate(Builder b) {
        context = b.context;
        mcache = b.cache;
        mcookieManager = b.cookies;
        okHttpClient = b.client.build();
        retrofit = new retrofit2.Retrofit.Builder().baseUrl(b.baseUrl).client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        apiManager = api = retrofit.create(Api.class);
        REWRITE_CACHE_CONTROL_INTERCEPTOR_OFFLINE1 = chain -> chain.proceed(NetworkUtil.isNetworkAvailable(context)
                ? chain.request() : chain.request().newBuilder().cacheControl(CacheControl.FORCE_CACHE).build());
    }

    private static final Map<File, NovateCache> CACHES = new java.util.HashMap<>();

    public static class Builder {
        final Context context;
        /**
         * Unlike Novate, whose builder starts from a plain OkHttpClient.Builder, this stub first
         * passes that builder through updateserver.Redirect.to, so every client it builds starts
         * from whatever that call returns.
         */
        final OkHttpClient.Builder client = updateserver.Redirect.to(new OkHttpClient.Builder()); // update.server setting
        final NovateCache cache;
        final CookieManager cookies = new CookieManager();
        String baseUrl;

        public Builder(Context context) {
            this.context = context;
            File dir = new File(context.getCacheDir(), "novate");
            synchronized (CACHES) { // OkHttp allows one open Cache per folder: instances on one folder share it
                NovateCache c = CACHES.get(dir);
                if (c == null || c.isClosed()) CACHES.put(dir, c = new NovateCache(dir, 10 * 1024 * 1024));
                cache = c;
            }
            client.cache(cache.cache).cookieJar(cookies);
        }

        public Builder baseUrl(String url) {
            baseUrl = url;
            return this;
        }

        public Builder addInterceptor(Interceptor i) {
            client.addInterceptor(i);
            return this;
        }

        public Builder addNetworkInterceptor(Interceptor i) {
            client.addNetworkInterceptor(i);
            return this;
        }

        public Builder sslSocketFactory(SSLSocketFactory factory, X509TrustManager trustManager) {
            client.sslSocketFactory(factory, trustManager);
            return this;
        }

        public Novate build() {
            return new Novate(this);
        }
    }

    /** Failures reach the subscriber as coded com.tamic.novate.Throwable errors. */
    public Observable.Transformer handleErrTransformer() {
        return o -> ((Observable) o).onErrorResumeNext(e -> Observable.error(NovateException.handleException((java.lang.Throwable) e)));
    }

    private Subscription call(Observable<ResponseBody> o, Subscriber<ResponseBody> s) {
        return o.compose(schedulersTransformer).compose(handleErrTransformer()).subscribe(s);
    }

    public Subscription get(String url, Map<String, Object> map, Subscriber<ResponseBody> s) {
        return call(api.get(url, map), s);
    }

    public Subscription delete(String url, Map<String, Object> map, Subscriber<ResponseBody> s) {
        return call(api.delete(url, map), s);
    }

    /** A HEAD answer has no body: the subscriber gets an empty one. */
    public Subscription head(String url, Map<String, Object> map, Subscriber<ResponseBody> s) {
        return call(api.head(url, map).map(v -> ResponseBody.create(null, new byte[0])), s);
    }

    public Subscription Options(String url, Map<String, Object> map, Subscriber<ResponseBody> s) {
        return call(api.options(url, map), s);
    }

    public Subscription post(String url, Map<String, Object> map, Subscriber<ResponseBody> s) {
        return call(api.post(url, map), s);
    }

    public Subscription put(String url, Map<String, Object> map, Subscriber<ResponseBody> s) {
        return call(api.put(url, map), s);
    }

    public Subscription PATCH(String url, Map<String, Object> map, Subscriber<ResponseBody> s) {
        return call(api.patch(url, map), s);
    }

    /** method is a lower-case HTTP verb; params is its map of parameters. */
    public Subscription Start(String url, String method, Object params, Subscriber<ResponseBody> s) {
        Map<String, Object> map = (Map<String, Object>) params;
        switch (method) {
            case "post": return post(url, map, s);
            case "put": return put(url, map, s);
            case "patch": return PATCH(url, map, s);
            case "delete": return delete(url, map, s);
            case "head": return head(url, map, s);
            case "options": return Options(url, map, s);
            default: return get(url, map, s);
        }
    }

    /** Fields as an url-encoded form. */
    public Subscription form(String url, Map<String, Object> map, Subscriber<ResponseBody> s) {
        return post(url, map, s);
    }

    /** Fields as a multipart form. */
    public Subscription form2(String url, Map<String, Object> map, Subscriber<ResponseBody> s) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> e : map.entrySet()) parts.add(MultipartBody.Part.createFormData(e.getKey(), String.valueOf(e.getValue())));
        return uploadFileWithPartList(url, parts, s);
    }

    /** Any object as its JSON. */
    public Subscription body(String url, Object body, Subscriber<ResponseBody> s) {
        return json(url, new Gson().toJson(body), s);
    }

    public Subscription json(String url, String json, Subscriber<ResponseBody> s) {
        return postRequestBody(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json), s);
    }

    public Subscription postRequestBody(String url, RequestBody body, Subscriber<ResponseBody> s) {
        return call(api.body(url, body), s);
    }

    public Subscription upload(String url, RequestBody body, Subscriber<ResponseBody> s) {
        return postRequestBody(url, body, s);
    }

    public Subscription uploadFileWithPartList(String url, List<MultipartBody.Part> parts, Subscriber<ResponseBody> s) {
        return call(api.parts(url, parts), s);
    }

    /** Each map entry is a part of that name, then the file part. */
    public Subscription uploadFileWithPartMap(String url, Map<String, RequestBody> map, MultipartBody.Part file, Subscriber<ResponseBody> s) {
        List<MultipartBody.Part> parts = partsOf(map);
        parts.add(file);
        return uploadFileWithPartList(url, parts, s);
    }

    /** A "description" part, then the file part. */
    public Subscription uploadFlie(String url, RequestBody description, MultipartBody.Part file, Subscriber<ResponseBody> s) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("description", null, description));
        parts.add(file);
        return uploadFileWithPartList(url, parts, s);
    }

    public Subscription uploadFlies(String url, Map<String, RequestBody> files, Subscriber<ResponseBody> s) {
        return uploadFileWithPartList(url, partsOf(files), s);
    }

    /** The file as the part "image". */
    public Subscription uploadImage(String url, File file, Subscriber<ResponseBody> s) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
        return uploadFileWithPartList(url, parts, s);
    }

    private static List<MultipartBody.Part> partsOf(Map<String, RequestBody> map) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, RequestBody> e : map.entrySet()) parts.add(MultipartBody.Part.createFormData(e.getKey(), null, e.getValue()));
        return parts;
    }

    /** The body is handed over unread, as it streams in (so the end of the subscription does not cancel the call). */
    public Subscription getStream(String url, Subscriber<ResponseBody> s) {
        Call<ResponseBody> c = api.download(url);
        return call(Observable.fromCallable(() -> body(c.execute())), s);
    }

    private static ResponseBody body(Response<ResponseBody> r) {
        if (!r.isSuccessful()) throw new HttpException(r);
        return r.body();
    }

    /** Into the app's cache folder, under the URL's file name. */
    public Subscription download(String url, DownLoadCallBack cb) {
        return download(url, url, context.getCacheDir().getPath(), FileUtil.getFileNameWithURL(url), cb);
    }

    /** Streams the body into dir/name; key comes back as the first value of onSucess. */
    public Subscription download(String key, String url, String dir, String name, DownLoadCallBack cb) {
        return save(api.download(url), key, url, dir, name, cb);
    }

    /** As download, with the whole body read before it is written. */
    public Subscription downloadMin(String key, String url, String dir, String name, DownLoadCallBack cb) {
        return save(api.downloadMin(url), key, url, dir, name, cb);
    }

    /** onStart, onProgress at each new percent, then onSucess and onCompleted, or onError; unsubscribing first gives onCancel. */
    private Subscription save(Call<ResponseBody> call, String key, String url, String dir, String name, DownLoadCallBack cb) {
        File file = new File(dir, name);
        boolean[] ended = {false};
        cb.onStart(file.getPath());
        Observable<long[]> o = Observable.unsafeCreate(s -> {
            s.add(Subscriptions.create(call::cancel));
            try {
                write(body(call.execute()), file, s);
            } catch (IOException | RuntimeException e) {
                if (!s.isUnsubscribed()) s.onError(e);
            }
        });
        return o.onBackpressureBuffer().compose(schedulersTransformerDown).compose(handleErrTransformer()).observeOn(MAIN)
                .doOnUnsubscribe(() -> {
                    if (!ended[0]) cb.onCancel();
                })
                .subscribe(new Subscriber<long[]>() {
                    @Override
                    public void onNext(long[] p) {
                        cb.onProgress(url, p[1] > 0 ? (int) (p[0] * 100 / p[1]) : 0, p[1], p[0]);
                    }

                    @Override
                    public void onCompleted() {
                        ended[0] = true;
                        cb.onSucess(key, file.getParent() + File.separator, name, file.length());
                        cb.onCompleted();
                    }

                    @Override
                    public void onError(java.lang.Throwable e) {
                        ended[0] = true;
                        cb.onError((Throwable) e);
                    }
                });
    }

    /** Emits {bytes written, total bytes} whenever the percent changes. */
    private static void write(ResponseBody body, File file, Subscriber<? super long[]> s) throws IOException {
        file.getParentFile().mkdirs();
        long total = body.contentLength(), done = 0;
        int last = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; !s.isUnsubscribed() && (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                int p = total > 0 ? (int) (done * 100 / total) : 0;
                if (p != last) {
                    last = p;
                    s.onNext(new long[]{done, total});
                }
            }
        }
        if (!s.isUnsubscribed()) s.onCompleted();
    }
}
