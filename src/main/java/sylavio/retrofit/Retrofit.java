/*
 * Wraps a Novate client held in r so that B4A code can make HTTP calls. Each request method fills
 * an Amir_RetrofitRequest record, registers it under its URL when dispatching is on, starts the
 * call on r with an inline subscriber and returns the record at once. The subscriber callbacks
 * first go through CallEvents, which updates the record and raises the shared and CallAdapter
 * events. They then go through CallDone or CallDoneD, and finally raise per-request events named
 * from the lower-cased EventName plus a suffix such as _onnext. Initialize or Initialize2 must run
 * first, because the request methods read r, and both also overwrite the static r2 that
 * Amir_GetApiClass uses.
 */
package sylavio.retrofit;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import com.sylavio.streaming.Manager;
import com.sylavio.streaming.StreamingCallback;
import com.google.gson.Gson;
import com.tamic.novate.AbsRequestInterceptor;
import com.tamic.novate.BaseHeaderInterceptor2;
import com.tamic.novate.BaseSubscriber;
import com.tamic.novate.Novate;
import com.tamic.novate.download.DownLoadCallBack;
import com.tamic.novate.util.FileUtil;
import com.tamic.novate.util.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * B4A reads these annotations. ShortName is the type name B4A code sees for this class, so
 * declarations in B4A code use Amir_Retrofit rather than the Java class name.
 */
@BA.Version(2.6f)
@BA.ShortName("Amir_Retrofit")
@BA.Author("ExampleAuthor")
public class Retrofit {

    /**
     * ComEb turns on the shared completion event. When it is true, CallEvents raises ComE plus
     * _complete, lower-cased, for each completion it handles. Initialize copies both values from
     * the builder.
     */
    public boolean ComEb = false;
    /**
     * Single gates CallDone and CallDoneD. While it is false, no _ondone or _ondownloaddone event
     * is raised for any request, whatever subs exist.
     */
    public boolean Single;
    public String ComE;
    /**
     * ErrEb and ErrE name the shared error event. For example, with ErrE set to "Net", failures
     * raise net_error with EventName and the error message as arguments.
     */
    public boolean ErrEb = false;
    public String ErrE;
    /**
     * SucDEb and SucDE drive the shared download event in CallDownloadEvents. Initialize does not
     * assign them, so they keep their field values unless they are set directly on this object.
     */
    public boolean SucDEb = false;
    public String SucDE;
    /**
     * SucEb and SucE name the shared success event raised by CallEvents for type 2. For example,
     * SucE "Net" gives the sub name net_sucess, which receives EventName and the wrapped response
     * body.
     */
    public boolean SucEb = false;
    public String SucE;
    /**
     * When isDispatcher is true, each request method that builds a record puts it into
     * dispatcherMap keyed by the relative Url. A second request to the same Url replaces the
     * earlier entry.
     */
    public boolean isDispatcher = false;
    /**
     * When Sender is non-null, getRequestSender passes it as the event sender for every request
     * instead of the request record. Release sets it back to null.
     */
    public Object Sender = null;
    public Object Tag = "Amir_Retrofit";
    /**
     * LastRetrofitRequest holds the record most recently passed to getRequestSender with a
     * non-null value. NewRequest passes null and so leaves it unchanged.
     */
    public Object LastRetrofitRequest;
    public Map<String, Object> SetHeaders;
    /**
     * Nothing in this class assigns Download. While it is null, Download takes the plain Download1
     * path, getMaxInteger returns the raw percentage, and SetDownloadProgress and SetFileSave do
     * nothing.
     */
    DownloadOptions Download;
    /**
     * r is the built client behind every request, cookie and cache method. It is replaced on each
     * Initialize, Initialize2 or Release.
     */
    public Novate r;
    public Map<String, Amir_RetrofitRequest> dispatcherMap;
    /**
     * When CallAdapterE is true, CallEvents asks CallAdapter for event suffixes and argument
     * arrays. getEvents supplies the suffix at index 0 for completion, 1 for success and 2 for
     * errors.
     */
    public CallAdapter CallAdapter;
    public boolean CallAdapterE;
    public Amir_RetrofitManager Dispatcher;
    BA ba;
    /**
     * bro enables the broadcasts sent by SendErrorBroadcasts. Initialize copies it from the
     * builder, and Initialize2 sets it to false.
     */
    boolean bro;
    /**
     * LastRequest is the object returned by the most recent call started on r or through
     * NewRequest. Unsubscribe and isUnsubscribed fall back to it when given null, and cast it to
     * Subscription.
     */
    private Object LastRequest;
    /**
     * myAsync is the Async from the latest DoInBackground. UnsubscribeAsync and
     * isUnsubscribedAsync use it when their argument is null, so DoInBackground must have run
     * before they are called with null.
     */
    public Async myAsync;
    /**
     * bui is the builder behind r. NewBuilder returns this same instance, and Release rebuilds r
     * from it.
     */
    private Builder bui;
    /**
     * r2 is static, so all instances share it, and it holds whichever client any instance built
     * last. Amir_GetApiClass reads only this field.
     */
    public static Novate r2;

    /**
     * Copies the event settings from builder.r, optionally adds the runtime header interceptor and
     * the dispatcher, and then builds r. The interceptor is registered on builder.r before build()
     * is called on it. Calling this again, as Release does, repeats every step with the same
     * builder.
     */
    public void Initialize(BA ba, final Builder builder) {
        this.ba = ba;
        this.ComE = builder.r.ComE2;
        this.SucE = builder.r.SucE2;
        this.ErrE = builder.r.ErrE2;
        this.ComEb = builder.r.ComEb2;
        this.ErrEb = builder.r.ErrEb2;
        this.SucEb = builder.r.SucEb2;
        this.Single = builder.r.SingleEvent;
        this.CallAdapterE = builder.r.CallAdapterE;
        this.CallAdapter = builder.r.CallAdapter;

        if (builder.addHeaderRuntime) {

            // builder.type selects the header operation. "REMOVE" and "UPDATE" map to their types,
            // and any other value, null included, maps to ADD. The match is exact and
            // case-sensitive, so "remove" gives ADD.
            AbsRequestInterceptor.Type type = "REMOVE".equals(builder.type) ? AbsRequestInterceptor.Type.REMOVE :
                    ("UPDATE".equals(builder.type) ? AbsRequestInterceptor.Type.UPDATE : AbsRequestInterceptor.Type.ADD);

            builder.r.addNetworkInterceptor(new BaseHeaderInterceptor2(this, type));
        }

        if (builder.isDispatcher) {
            this.isDispatcher = true;
            // A fresh map is created here, so a re-run through Release starts with an empty
            // dispatcher map and a new Amir_RetrofitManager bound to this instance.
            this.dispatcherMap = new HashMap<String, Amir_RetrofitRequest>();
            Dispatcher = new Amir_RetrofitManager().Initialize(this);
        }
        this.bro = builder.bro;
        bui = builder;
        // r2 mirrors r after each build, so the static helpers in Amir_GetApiClass use the newest
        // client of any instance.
        r = builder.r.build();
        r2 = r;

    }

    /**
     * Central handler for request outcomes. type 1 is completion, 2 is success and 3 is an error
     * from an rx Throwable; any other value, 4 in practice, is an error from a Novate Throwable.
     * For every type except 1 it first records the outcome on Req. It then sets Req's flags and
     * raises the shared event and, if enabled, the CallAdapter event. Req may be null, as it is
     * from NewRequest, in which case only events are raised.
     */
    @SuppressWarnings("unused")
    private void CallEvents(Amir_RetrofitRequest Req, Object sender, String EventName, String message, Amir_ResponseBody responseBody, int type) {
        // Completion (type 1) skips this block and so does not overwrite Type, Message,
        // ResponseBody or EndTime. After onNext and then onCompleted, the record therefore keeps
        // the success data from onNext.
        if (type != 1 && Req != null) {
            Req.Type = type;
            Req.EventName = EventName;
            Req.Sender = sender;

            // A success with an empty message stores "OK" in Req.Message. Other types store the
            // message unchanged, which for errors is the Throwable's message and may be null.
            if (type == 2) {
                if (message == "") {
                    Req.Message = "OK";
                } else {
                    Req.Message = message;
                }
            } else {
                Req.Message = message;
            }

            Req.ResponseBody = responseBody;
            // EndTime is set for every outcome except completion, so it marks the success or
            // failure callback rather than the end of the stream.
            Req.EndTime = DateTime.getNow();
        }

        if (type == 1) {
            if (Req != null) {
                Req.IsComplete = true;
                Req.IsRunning = false;
            }

            if (ComEb) {
                // The suffix is lower-cased with BA.cul like the prefix, so ComE "MyNet" gives the
                // sub name mynet_complete. The event is raised only if that sub exists.
                String event = ComE.toLowerCase(BA.cul) + "_Complete".toLowerCase(BA.cul);
                if (ba.subExists(event)) {
                    ba.raiseEvent(sender, event, EventName);
                }
            }


            // The CallAdapter event name is the lower-cased EventName, an underscore and
            // getEvents(...)[0]. For example, EventName "Login" with suffix "Done" gives
            // login_done. The event fires only when that sub exists and onCompleted returns a
            // non-null array, so the adapter can suppress it by returning null.
            if (CallAdapterE) {
                String event = EventName.toLowerCase(BA.cul) + "_"
                        + CallAdapter.getEvents(sender, EventName)[0].toLowerCase(BA.cul);

                if (ba.subExists(event)) {
                    Object[] ret = CallAdapter.onCompleted(sender, EventName);
                    if (ret != null) {
                        // The adapter's array is handed over as the whole argument list, so its
                        // length and order must match the parameters of the B4A sub.
                        ba.raiseEventFromDifferentThread(sender, null, 0, event, true, ret);
                    }
                }
            }

        } else if (type == 2) {
            if (Req != null) {
                Req.IsSuccess = true;
                Req.IsRunning = false;
                Req.IsComplete = true;
            }

            if (SucEb) {
                // The suffix is spelled _Sucess as written, so for SucE "Net" the sub must be
                // named net_sucess.
                String event = SucE.toLowerCase(BA.cul) + "_Sucess".toLowerCase(BA.cul);
                if (ba.subExists(event)) {
                    ba.raiseEvent(sender, event, EventName, responseBody);
                }
            }

            // Index 1 of getEvents names the success event, and CallAdapter.onNext builds its
            // arguments from the wrapped response body.
            if (CallAdapterE) {
                String event = EventName.toLowerCase(BA.cul) + "_"
                        + CallAdapter.getEvents(sender, EventName)[1].toLowerCase(BA.cul);

                if (ba.subExists(event)) {
                    Object[] ret = CallAdapter.onNext(sender, EventName, responseBody);
                    if (ret != null) {
                        ba.raiseEventFromDifferentThread(sender, null, 0, event, true, ret);
                    }
                }
            }


        } else if (type == 3) {
            // In both error branches the broadcasts go out first, before Req is marked finished
            // and before any error event is raised.
            SendErrorBroadcasts(message);
            if (Req != null) {
                Req.IsSuccess = false;
                Req.IsRunning = false;
                Req.IsComplete = true;
            }

            // Type 3 raises the shared error event directly with raiseEvent. The type 4 branch
            // below sends the same EventName and message through raiseEventFromDifferentThread.
            if (ErrEb) {
                String event = ErrE.toLowerCase(BA.cul) + "_Error".toLowerCase(BA.cul);
                if (ba.subExists(event)) {
                    ba.raiseEvent(sender, event, EventName, message);
                }
            }

            // Both error branches take the suffix from index 2 of getEvents and the arguments from
            // CallAdapter.onError.
            if (CallAdapterE) {
                String event = EventName.toLowerCase(BA.cul) + "_"
                        + CallAdapter.getEvents(sender, EventName)[2].toLowerCase(BA.cul);

                if (ba.subExists(event)) {
                    Object[] ret = CallAdapter.onError(sender, EventName, message);
                    if (ret != null) {
                        ba.raiseEventFromDifferentThread(sender, null, 0, event, true, ret);
                    }
                }
            }

        } else {
            // Errors reported with a Novate Throwable, and any type other than 1, 2 or 3, end up
            // in this branch.
            SendErrorBroadcasts(message);
            if (Req != null) {
                Req.IsSuccess = false;
                Req.IsRunning = false;
                Req.IsComplete = true;
            }
            if (ErrEb) {
                String event = ErrE.toLowerCase(BA.cul) + "_Error".toLowerCase(BA.cul);
                if (ba.subExists(event)) {
                    // The arguments are packed into an array for raiseEventFromDifferentThread,
                    // EventName first and then the message, which is the same order the type 3
                    // branch passes to raiseEvent.
                    ba.raiseEventFromDifferentThread(sender, null, 0, event, true, new Object[]{EventName, message});
                }
            }

            if (CallAdapterE) {
                String event = EventName.toLowerCase(BA.cul) + "_"
                        + CallAdapter.getEvents(sender, EventName)[2].toLowerCase(BA.cul);

                if (ba.subExists(event)) {
                    Object[] ret = CallAdapter.onError(sender, EventName, message);
                    if (ret != null) {
                        ba.raiseEventFromDifferentThread(sender, null, 0, event, true, ret);
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless bro is set. Otherwise it sends a generic error broadcast with a message
     * extra, and then a second broadcast whose action carries the message. When NetworkUtil
     * reports no network, it also sends a third broadcast with no extras.
     */
    private void SendErrorBroadcasts(String message) {
        if (bro) {
            Intent intent = new Intent("com.sylavio.retrofit.ERROR");
            intent.putExtra("message", message);
            // The broadcasts are implicit intents with no package set, so they reach receivers
            // registered for these actions, and ba.context supplies the Context that sends them.
            ba.context.sendBroadcast(intent);

            // The message is part of the action name, so receivers can register for one specific
            // error. For example, "timeout" gives "com.sylavio.retrofit.ERROR_timeout". A null
            // message yields the suffix "null" through string concatenation.
            Intent intent2 = new Intent("com.sylavio.retrofit.ERROR_" + message);
            intent2.putExtra("message", message);
            ba.context.sendBroadcast(intent2);

            // The network check runs for every error, so a failure while offline yields three
            // broadcasts and one while online yields two.
            if (!NetworkUtil.isNetworkAvailable(ba.context)) {
                ba.context.sendBroadcast(new Intent("com.sylavio.retrofit.NETWORK_ERROR"));
            }
        }
    }

    /**
     * Records a finished download on Req as type 5 with no response body and fills the download
     * sub-record. It then raises the shared download event with the message, path, name and size
     * when SucDEb is set and the sub exists.
     */
    private void CallDownloadEvents(Amir_RetrofitRequest Req, Object sender, String EventName, String path, String name, long size, String message) {
        if (Req != null) {
            Req.Type = 5;
            Req.EventName = EventName;
            Req.Sender = sender;
            Req.Message = message;
            Req.ResponseBody = null;
            Req.EndTime = DateTime.getNow();
            // NewDLR must run before the three assignments below, because they write into
            // Req.Amir_RetrofitDownloadRequest.
            Req.NewDLR();
            Req.Amir_RetrofitDownloadRequest.Name = name;
            Req.Amir_RetrofitDownloadRequest.Path = path;
            Req.Amir_RetrofitDownloadRequest.Size = size;
        }

        if (SucDEb) {
            // For SucDE "Net" the sub name is net_downloadsucess.
            String event = SucDE.toLowerCase(BA.cul) + "_DownloadSucess".toLowerCase(BA.cul);
            if (ba.subExists(event)) {
                ba.raiseEvent(sender, event, EventName, message, path, name, size);
            }
        }
    }

    /**
     * Raises EV plus _ondone only when Single is set and that sub exists. event is the already
     * lower-cased EventName, so "Login" gives login_ondone. When resp is null, as on errors, the
     * message is wrapped in a text/plain body, so the sub receives a response object as its third
     * argument whenever the event is raised.
     */
    private void CallDone(Object sender, final String event, boolean success, String message, Amir_ResponseBody resp) {
        if (Single) {
            final String EVENT = event + "_onDone".toLowerCase(BA.cul);
            if (ba.subExists(EVENT)) {
                if (resp == null) {
                    resp = new Amir_ResponseBody();
                    // The media type has no charset, so ResponseBody.create encodes the message as
                    // UTF-8.
                    resp.InitializeR(ResponseBody.create(MediaType.parse("text/plain"), message));
                }

                ba.raiseEventFromDifferentThread(sender, null, 0, EVENT,
                        true, new Object[]{success, message, resp});
            }
        }
    }

    /**
     * Download counterpart of CallDone that raises EV plus _ondownloaddone with success, message,
     * path and name. Failures arrive with an empty path and name from the callers and go through
     * raiseEventFromDifferentThread, while successes use raiseEvent directly.
     */
    private void CallDoneD(Object sender, final String event, boolean success, String message, final String path, final String name) {
        if (Single) {
            final String EVENT = event + "_onDownloadDone".toLowerCase(BA.cul);
            if (ba.subExists(EVENT)) {
                if (!success) {
                    ba.raiseEventFromDifferentThread(sender, null, 0, EVENT,
                            true, new Object[]{success, message, path, name});
                } else {
                    ba.raiseEvent(sender, EVENT, success, message, path, name);
                }
            }
        }
    }

    /**
     * Minimal setup from a base URL alone: it creates a fresh Builder, turns broadcasts off and
     * builds r. Unlike Initialize, it copies no event flags, so Single, the shared events and
     * CallAdapterE keep their current field values. It creates no dispatcher map either, so
     * isDispatcher must stay false after this setup.
     */
    public void Initialize2(BA ba, String baseUrl) {
        this.ba = ba;
        bro = false;
        (bui = new Builder()).Initialize(ba).baseUrl(baseUrl);
        r = bui.r.build();
        r2 = r;
    }

    /**
     * Delegates to Initialize2 with a fixed base URL. Requests that pass absolute URLs are
     * unaffected by that base, because resolving an absolute URL returns it unchanged.
     */
    public void Initialize3(BA ba) {
        Initialize2(ba,"http://square.github.io/");
    }

    /**
     * Returns the stored builder itself, so changes made to it take effect the next time Release
     * rebuilds r.
     */
    public Builder NewBuilder() {
        return this.bui;
    }

    public CookieManager CookieManager() {
        return new CookieManager();
    }

    /**
     * Thin view over r.mcookieManager, plus parsing helpers. It reads r on each call, so after
     * Release it works on the new client's cookie manager.
     */
    public class CookieManager {
        /**
         * Parses one Set-Cookie header value in the context of url, which supplies the default
         * domain and path. OkHttp returns null when the value cannot be parsed.
         */
        public Cookie ParseCookie(String url, String setCookie) {
            return Cookie.parse(HttpUrl.parse(url), setCookie);
        }

        /**
         * Builds Headers from the map and parses every Set-Cookie header in it. A map holds one
         * value per key, so only one Set-Cookie value can be passed this way.
         */
        public List<Cookie> ParseAllCookie(String url, Map<String, String> headerMap) {
            Headers headers = Headers.of(headerMap);
            return Cookie.parseAll(HttpUrl.parse(url), headers);
        }

        public List<Cookie> LoadAll() {
            return r.mcookieManager.LoadAll();
        }

        public void Clear() {
            r.mcookieManager.clear();
        }

        public void ClearSession() {
            r.mcookieManager.clearSession();
        }

        /**
         * Returns the cookies the manager selects for sending to url, as its loadForRequest
         * decides.
         */
        public List<Cookie> LoadForRequest(String url) {
            return r.mcookieManager.loadForRequest(HttpUrl.parse(url));
        }

        public void SaveFromResponse(String url, List<Cookie> cookies) {
            r.mcookieManager.saveFromResponse(HttpUrl.parse(url), cookies);
        }
    }

    /**
     * Read-only wrapper that exposes the fields of an OkHttp Cookie as getters B4A code can call.
     * Cookie(Cookie) below creates one around any cookie returned by the manager.
     */
    public class CookieItem {
        Cookie cookie;

        public CookieItem(Cookie cookie) {
            this.cookie = cookie;
        }

        public String getDomain() {
            return cookie.domain();
        }

        public String getName() {
            return cookie.name();
        }

        public String getPath() {
            return cookie.path();
        }

        public String getValue() {
            return cookie.value();
        }

        public boolean getHostOnly() {
            return cookie.hostOnly();
        }

        public boolean getPersistent() {
            return cookie.persistent();
        }

        public boolean getSecure() {
            return cookie.secure();
        }

        /**
         * OkHttp stores expiresAt in milliseconds since the epoch.
         */
        public long getExpiresAt() {
            return cookie.expiresAt();
        }

        public boolean getHttpOnly() {
            return cookie.httpOnly();
        }

        /**
         * Parses url and asks the cookie whether its domain, path and secure rules allow it to be
         * sent there.
         */
        public boolean Matches(String url) {
            return cookie.matches(HttpUrl.parse(url));
        }
    }

    public CookieItem Cookie(Cookie cookie) {
        return new CookieItem(cookie);
    }

    /**
     * Delegates every call to r.mcache, reading r each time. Each method of the urls class calls
     * r.mcache.urls() again and works on the iterator that call returns.
     */
    public class CacheManager {
        public void Delete() throws IOException {
            r.mcache.delete();
        }

        public void Close() throws IOException {
            r.mcache.close();
        }

        public void Initialize() throws IOException {
            r.mcache.initialize();
        }

        public void EvictAll() throws IOException {
            r.mcache.evictAll();
        }

        public class urls {

            public urls() {
            }

            public boolean hasNext() throws IOException {
                return r.mcache.urls().hasNext();
            }

            public String Next() throws IOException {
                return r.mcache.urls().next();
            }

            public void remove() throws IOException {
                r.mcache.urls().remove();
            }
        }

        /**
         * urlsIterator is created once per CacheManager, and Cache() creates a new CacheManager on
         * each call.
         */
        urls urlsIterator = new urls();

        public urls getUrlsIterator() {
            return urlsIterator;
        }

        /**
         * Each pass of the loop calls r.mcache.urls() once for the hasNext test and once more for
         * the next read.
         */
        public List<String> getUrlsList() throws IOException {
            List<String> list = new ArrayList<String>();
            while (r.mcache.urls().hasNext()) {
                list.add(r.mcache.urls().next());
            }
            return list;
        }

        public int writeAbortCount() {
            return r.mcache.writeAbortCount();
        }

        public int writeSuccessCount() {
            return r.mcache.writeSuccessCount();
        }

        public long size() throws IOException {
            return r.mcache.size();
        }

        public long maxSize() {
            return r.mcache.maxSize();
        }

        public void flush() throws IOException {
            r.mcache.flush();
        }

        public boolean isClosed() {
            return r.mcache.isClosed();
        }



        /**
         * The directory helpers act on the cache directory File directly. getDirectoryDelete
         * deletes the directory entry itself and returns File.delete's result, which is false for
         * a non-empty directory.
         */
        public String getDirectoryPath() {
            return r.mcache.directory().getPath();
        }

        public String getDirectoryName() {
            return r.mcache.directory().getName();
        }

        public long getDirectoryUsableSpace() {
            return r.mcache.directory().getUsableSpace();
        }

        public long getDirectoryFreeSpace() {
            return r.mcache.directory().getFreeSpace();
        }

        public long getDirectoryTotalSpace() {
            return r.mcache.directory().getTotalSpace();
        }

        public boolean getDirectoryDelete() {
            return r.mcache.directory().delete();
        }

        public void DirectoryDeleteOnExit() {
            r.mcache.directory().deleteOnExit();
        }

        public File getDirectory() {
            return r.mcache.directory();
        }

        public Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR() {
            return r.REWRITE_CACHE_CONTROL_INTERCEPTOR1;
        }

        public Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR_OFFLINE() {
            return r.REWRITE_CACHE_CONTROL_INTERCEPTOR_OFFLINE1;
        }


    }

    /**
     * Each call returns a new CacheManager bound to this instance. The manager holds no state of
     * its own beyond its urls object.
     */
    public CacheManager Cache() {
        return new CacheManager();
    }

    /**
     * Generic request chosen by HTTP method name. parameters goes to r.Start with the method
     * lower-cased, so "POST" becomes "post". The record is filled before the call starts, and its
     * fields change later as callbacks arrive. Errors come as rx Throwables, so they go to
     * CallEvents as type 3 and the _onerror event carries only the message.
     */
    @SuppressWarnings("unused")
    public Amir_RetrofitRequest Start(final String method, final String EventName, String Url, Object parameters) {
        // EV is the lower-cased prefix for per-request events. CallEvents still receives the
        // original EventName, so the shared events carry it as the caller typed it.
        final String EV = EventName.toLowerCase(BA.cul);


        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        // getRequestSender records Req as LastRetrofitRequest and returns either the shared Sender
        // or Req itself. The returned object becomes the sender of every event for this request.
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        // FullUrl resolves Url against the client's base URL as a relative reference. For example,
        // with base path /api/, "users" gives /api/users, while "/users" replaces the path with
        // /users.
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = method;
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        // initEventName, initUrl, initMethod and initParams keep the inputs of the call, with
        // initMethod lower-cased with BA.cul.
        Req.initMethod = method.toLowerCase(BA.cul);
        Req.initParams = new Object[]{parameters};

        if (isDispatcher) {
            // Registration happens before r.Start, so the map already holds the record if a
            // callback fires during the call.
            dispatcherMap.put(Url, Req);
        }

        // LastRequest and the record both take the object that r.Start returns. Storing it in
        // LastRequest lets Unsubscribe(null) cancel this call until a later request replaces it.
        Req.SetRequestObject(LastRequest =
                r.Start(Url, method.toLowerCase(), parameters, new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                        // On completion the shared events run first, and then the per-request sub
                        // EV_oncompleted is raised with no arguments.
                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(BA.cul));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error order: CallEvents type 3 marks Req failed and raises the shared
                        // events, CallDone raises _ondone with success false, and then EV_onerror
                        // receives the message.
                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 3);

                        CallDone(Sender, EV, false, e.getMessage(), null);

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onError".toLowerCase(BA.cul), e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Each response body is wrapped in a new Amir_ResponseBody, which
                        // CallEvents, CallDone and the _onnext event then share.
                        Amir_ResponseBody resp = new Amir_ResponseBody();
                        resp.InitializeR(responseBody);

                        CallEvents(Req, Sender, EventName, "", resp, 2);
                        CallDone(Sender, EV, true, "OK", resp);

                        if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                    true, new Object[]{resp});
                        }
                    }
                }));

        return Req;
    }

    /**
     * Sends body as given through r.body. Unlike the other methods that build a record, Body does
     * not put it into dispatcherMap even when isDispatcher is set. Its MethodName is "Body".
     */
    @SuppressWarnings("unused")
    public Amir_RetrofitRequest Body(final String EventName, String Url, Object body) {
        final String EV = EventName.toLowerCase(BA.cul);


        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "Body";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "body";
        Req.initParams = new Object[]{body};

        Req.SetRequestObject(LastRequest =
                r.body(Url, body, new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(BA.cul));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 3);

                        CallDone(Sender, EV, false, e.getMessage(), null);

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onError".toLowerCase(BA.cul), e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Amir_ResponseBody resp = new Amir_ResponseBody();
                        resp.InitializeR(responseBody);

                        CallEvents(Req, Sender, EventName, "", resp, 2);
                        CallDone(Sender, EV, true, "OK", resp);


                        if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                    true, new Object[]{resp});
                        }
                    }
                }));

        return Req;
    }

    /**
     * DELETE with map handed to r.delete, where a null map becomes an empty one. This method and
     * the other BaseSubscriber-based ones receive Novate Throwables, so errors go to CallEvents as
     * type 4 and EV_onerror receives both the message and e.getCode().
     */
    @SuppressWarnings("unused")
    public Amir_RetrofitRequest Delete(final String EventName, String Url, Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<String, Object>();
        }

        final String EV = EventName.toLowerCase(BA.cul);


        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "Delete";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "delete";
        Req.initParams = new Object[]{map};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.delete(Url, map, new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(BA.cul));
                        }
                    }

                    @Override
                    public void onError(com.tamic.novate.Throwable e) {
                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);

                        CallDone(Sender, EV, false, e.getMessage(), null);

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                    true, new Object[]{e.getMessage(), e.getCode()});
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Amir_ResponseBody resp = new Amir_ResponseBody();
                        resp.InitializeR(responseBody);

                        CallEvents(Req, Sender, EventName, "", resp, 2);
                        CallDone(Sender, EV, true, "OK", resp);


                        if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                    true, new Object[]{resp});
                        }
                    }
                }));

        return Req;
    }

    /**
     * Plain download of Url, used when no DownloadOptions is set. Besides onCompleted and onError
     * it reports onStart, onProgress, onSucess and onCancel. Success goes through
     * CallDownloadEvents rather than CallEvents type 2.
     */
    private Amir_RetrofitRequest Download1(final String EventName, String Url) {

        final String EV = EventName.toLowerCase(BA.cul);
        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "Download";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "download";
        Req.initParams = new Object[]{};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.download(Url, new DownLoadCallBack() {
                    @Override
                    public void onError(com.tamic.novate.Throwable e) {

                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);

                        CallDoneD(Sender, EV, false, e.getMessage(), "", "");

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                    true, new Object[]{e.getMessage(), e.getCode()});
                        }
                    }

                    @Override
                    public void onSucess(String message, String path, String name, long size) {

                        // SetFileSave copies or moves the file before any success event is raised,
                        // so when saving works, subs already find the file at its target location.
                        SetFileSave(path, name);
                        CallDownloadEvents(Req, Sender, EventName, path, name, size, message);
                        CallDoneD(Sender, EV, true, message, path, name);

                        if (ba.subExists(EV + "_onSucess".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onSucess".toLowerCase(BA.cul), message, path, name, size);
                        }
                    }

                    @Override
                    public void onStart(String savePath) {
                        super.onStart(savePath);
                        if (ba.subExists(EV + "_onStart".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onStart".toLowerCase(BA.cul), true, new Object[]{savePath});
                        }
                    }

                    // Cancellation raises _oncancel and skips CallEvents. Req keeps IsRunning true
                    // and IsComplete false after a cancel.
                    @Override
                    public void onCancel() {
                        super.onCancel();
                        if (ba.subExists(EV + "_onCancel".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onCancel".toLowerCase(BA.cul));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // super.onCompleted runs first, and then CallEvents type 1 marks the
                        // record complete and no longer running.
                        super.onCompleted();

                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(BA.cul));
                        }
                    }

                    @Override
                    public void onProgress(String url, int progress, long total, long current) {
                        super.onProgress(url, progress, total, current);

                        // SetDownloadProgress updates any attached views first. The event then
                        // receives the progress scaled by getMaxInteger, with total and current
                        // passed through unchanged.
                        SetDownloadProgress(progress);

                        if (ba.subExists(EV + "_onProgress".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onProgress".toLowerCase(BA.cul),
                                    url, getMaxInteger(progress), total, current);
                        }
                    }
                }));

        return Req;
    }

    /**
     * Chooses the download path. Without options it uses Download1. Otherwise the file name is
     * Download.Name2 when it is set, or else the name FileUtil derives from the URL.
     * Download.Streaming then selects between Download2 and DownloadMin, and both receive
     * Download.Key and Download.Dir2.
     */
    public Amir_RetrofitRequest Download(String EventName, String Url) {
        if (Download == null) {
            return Download1(EventName, Url);
        }

        String Name = !Download.Name2.isEmpty() &&
                Download.Name2 != null &&
                Download.Name2 != "" ? Download.Name2 : FileUtil.getFileNameWithURL(Url);

        if (Download.Streaming) {
            return Download2(EventName, Download.Key, Url, Download.Dir2, Name);
        } else {
            return DownloadMin(EventName, Download.Key, Url, Download.Dir2, Name);
        }
    }

    /**
     * Download through r.download with a key, a directory and a file name. Apart from the call
     * made on r, it matches DownloadMin event for event.
     */
    private Amir_RetrofitRequest Download2(final String EventName, String key, String Url, String dir, String Name) {

        final String EV = EventName.toLowerCase(BA.cul);
        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "Download";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "download";
        // initParams is empty, so the record keeps neither the key, the directory nor the name
        // used for this download.
        Req.initParams = new Object[]{};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.download(key, Url, dir, Name, new DownLoadCallBack() {
                    @Override
                    public void onError(com.tamic.novate.Throwable e) {

                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);

                        CallDoneD(Sender, EV, false, e.getMessage(), "", "");

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                    true, new Object[]{e.getMessage(), e.getCode()});
                        }
                    }

                    @Override
                    public void onSucess(String message, String path, String name, long size) {

                        SetFileSave(path, name);
                        CallDownloadEvents(Req, Sender, EventName, path, name, size, message);
                        CallDoneD(Sender, EV, true, message, path, name);


                        if (ba.subExists(EV + "_onSucess".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onSucess".toLowerCase(BA.cul), message, path, name, size);
                        }
                    }

                    @Override
                    public void onStart(String savePath) {
                        super.onStart(savePath);
                        if (ba.subExists(EV + "_onStart".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onStart".toLowerCase(BA.cul), true, new Object[]{savePath});
                        }
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        if (ba.subExists(EV + "_onCancel".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onCancel".toLowerCase(BA.cul));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(BA.cul));
                        }
                    }

                    @Override
                    public void onProgress(String url, int progress, long total, long current) {
                        super.onProgress(url, progress, total, current);

                        SetDownloadProgress(progress);

                        if (ba.subExists(EV + "_onProgress".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onProgress".toLowerCase(BA.cul),
                                    url, getMaxInteger(progress), total, current);
                        }
                    }
                }));

        return Req;
    }

    /**
     * Same flow as Download2, but the download is started with r.downloadMin.
     */
    private Amir_RetrofitRequest DownloadMin(final String EventName, String key, String Url, String dir, String Name) {

        final String EV = EventName.toLowerCase(BA.cul);
        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "Download";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "download";
        Req.initParams = new Object[]{};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.downloadMin(key, Url, dir, Name, new DownLoadCallBack() {
                    @Override
                    public void onError(com.tamic.novate.Throwable e) {

                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);

                        CallDoneD(Sender, EV, false, e.getMessage(), "", "");

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                    true, new Object[]{e.getMessage(), e.getCode()});
                        }
                    }

                    @Override
                    public void onSucess(String message, String path, String name, long size) {

                        SetFileSave(path, name);
                        CallDownloadEvents(Req, Sender, EventName, path, name, size, message);
                        CallDoneD(Sender, EV, true, message, path, name);

                        if (ba.subExists(EV + "_onSucess".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onSucess".toLowerCase(BA.cul), message, path, name, size);
                        }
                    }

                    @Override
                    public void onStart(String savePath) {
                        super.onStart(savePath);
                        if (ba.subExists(EV + "_onStart".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onStart".toLowerCase(BA.cul), true, new Object[]{savePath});
                        }
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        if (ba.subExists(EV + "_onCancel".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onCancel".toLowerCase(BA.cul));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(BA.cul));
                        }
                    }

                    @Override
                    public void onProgress(String url, int progress, long total, long current) {
                        super.onProgress(url, progress, total, current);

                        SetDownloadProgress(progress);

                        if (ba.subExists(EV + "_onProgress".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onProgress".toLowerCase(BA.cul),
                                    url, getMaxInteger(progress), total, current);
                        }
                    }
                }));

        return Req;
    }


    /**
     * GET with map handed to r.get, where a null map becomes an empty one. It uses the same
     * callback flow as Delete: type 4 errors, and an error event with message and code.
     */
    public Amir_RetrofitRequest Get(final String EventName, String Url, Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<String, Object>();
        }

        final String EV = EventName.toLowerCase(BA.cul);
        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "Get";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "get";
        Req.initParams = new Object[]{map};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.get(Url, map, new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(BA.cul));
                        }
                    }

                    @Override
                    public void onError(com.tamic.novate.Throwable e) {

                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);
                        CallDone(Sender, EV, false, e.getMessage(), null);

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                    true, new Object[]{e.getMessage(), e.getCode()});
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Amir_ResponseBody resp = new Amir_ResponseBody();
                        resp.InitializeR(responseBody);

                        CallEvents(Req, Sender, EventName, "", resp, 2);
                        CallDone(Sender, EV, true, "OK", resp);

                        if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                    true, new Object[]{resp});
                        }
                    }
                }));

        return Req;
    }

    /**
     * Simulates a request without touching the network. It raises EV_onnext with a body built from
     * mediaType and content, or EV_onerror, and then EV_oncompleted. The sender is the Sender
     * field, which is null unless set. It produces no shared events, no CallDone and no dispatcher
     * entry, and the returned record is empty.
     */
    public Amir_RetrofitRequest FakeRequest(String EventName, boolean succeed, String mediaType, String content) {
        String EV = EventName.toLowerCase(BA.cul);

        if (succeed) {
            Amir_ResponseBody res = new Amir_ResponseBody();
            // MediaType.parse returns null for a malformed type string, and ResponseBody.create
            // then treats the content as UTF-8 text.
            res.InitializeR(ResponseBody.create(MediaType.parse(mediaType), content));
            if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                        true, new Object[]{res});
            }
        } else {
            // "UNKNOW" and -1 fill the message and code arguments, so a sub written for the
            // two-argument error event of Get fits here too.
            if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                        true, new Object[]{"UNKNOW", -1});
            }
        }

        // _onnext and _onerror go through raiseEventFromDifferentThread, while _oncompleted is
        // raised with raiseEvent.
        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
            ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(BA.cul));
        }
        return new Amir_RetrofitRequest();
    }

    /**
     * GET through r.getStream. After the usual success events it also writes the body to
     * outputStream when that stream is non-null, and a StreamingCallback reports the write. That
     * callback raises EV_onsucess with the size and the stream, and EV_onprogress with percent,
     * bytes, total, speed and the stream. It reuses EV_onerror with message and code, so that sub
     * covers both request failures and write failures.
     */
    public Amir_RetrofitRequest GetStreaming(final String EventName, String Url, OutputStream outputStream) {

        final String EV = EventName.toLowerCase(BA.cul);
        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "Get";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "get";
        Req.initParams = new Object[]{outputStream};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.getStream(Url, new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(BA.cul));
                        }
                    }

                    @Override
                    public void onError(com.tamic.novate.Throwable e) {

                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);
                        CallDone(Sender, EV, false, e.getMessage(), null);

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                    true, new Object[]{e.getMessage(), e.getCode()});
                        }
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        Amir_ResponseBody resp = new Amir_ResponseBody();
                        resp.InitializeR(responseBody);

                        CallEvents(Req, Sender, EventName, "", resp, 2);
                        CallDone(Sender, EV, true, "OK", resp);

                        if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                    true, new Object[]{resp});
                        }

                        // The same ResponseBody object backs resp and this write, which starts
                        // after the _onnext event has been handed to
                        // raiseEventFromDifferentThread.
                        if (outputStream != null) {
                            StreamingCallback callback = new StreamingCallback() {
                                @Override
                                public void onSucess(long size) {
                                    if (ba.subExists(EV + "_onSucess".toLowerCase(BA.cul))) {
                                        ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onSucess".toLowerCase(BA.cul),
                                                true, new Object[]{size, outputStream});
                                    }
                                }

                                @Override
                                public void onProgress(int percent, long downloaded, long total, int speedInKB) {
                                    if (ba.subExists(EV + "_onProgress".toLowerCase(BA.cul))) {
                                        ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onProgress".toLowerCase(BA.cul),
                                                true, new Object[]{percent, downloaded, total, speedInKB, outputStream});
                                    }
                                }

                                @Override
                                public void onError(com.tamic.novate.Throwable e) {
                                    if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                                        ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                                true, new Object[]{e.getMessage(), e.getCode()});
                                    }
                                }
                            };
                            new Manager(callback, outputStream).writeResponseBodyToDisk(responseBody);
                        }

                    }
                }));

        return Req;
    }

    /**
     * HEAD request through r.head. It has the same record, dispatcher and error handling as Get,
     * with MethodName "Head".
     */
    public Amir_RetrofitRequest Head(final String EventName, String Url, Map<String, Object> map) {
        final String EV = EventName.toLowerCase(BA.cul);

        if (map == null) {
            map = new HashMap<String, Object>();
        }

        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "Head";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "head";
        Req.initParams = new Object[]{map};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.head(Url, map, new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(BA.cul));
                        }
                    }

                    @Override
                    public void onError(com.tamic.novate.Throwable e) {

                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);
                        CallDone(Sender, EV, false, e.getMessage(), null);

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                    true, new Object[]{e.getMessage(), e.getCode()});
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Amir_ResponseBody resp = new Amir_ResponseBody();
                        resp.InitializeR(responseBody);

                        CallEvents(Req, Sender, EventName, "", resp, 2);
                        CallDone(Sender, EV, true, "OK", resp);

                        if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                    true, new Object[]{resp});
                        }
                    }
                }));

        return Req;
    }

    /**
     * OPTIONS request through r.Options, with the same flow as Get.
     */
    @SuppressWarnings("unused")
    public Amir_RetrofitRequest Options(final String EventName, String Url, Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<String, Object>();
        }

        final String EV = EventName.toLowerCase(BA.cul);

        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "Options";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "options";
        Req.initParams = new Object[]{map};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.Options(Url, map, new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(BA.cul));
                        }
                    }

                    @Override
                    public void onError(com.tamic.novate.Throwable e) {

                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);
                        CallDone(Sender, EV, false, e.getMessage(), null);

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                    true, new Object[]{e.getMessage(), e.getCode()});
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Amir_ResponseBody resp = new Amir_ResponseBody();
                        resp.InitializeR(responseBody);

                        CallEvents(Req, Sender, EventName, "", resp, 2);
                        CallDone(Sender, EV, true, "OK", resp);

                        if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                    true, new Object[]{resp});
                        }
                    }
                }));

        return Req;
    }

    /**
     * Form post in which one chooses the call: r.form when true, r.form2 when false. LastRequest
     * is assigned inside each branch and attached to the record only after the branch, so the
     * record has no request object until r.form or r.form2 returns. initParams keeps both map and
     * one.
     */
    public Amir_RetrofitRequest Form(final String EventName, String Url, Map<String, Object> map, boolean one) {
        if (map == null) {
            map = new HashMap<String, Object>();
        }

        final String EV = EventName.toLowerCase(BA.cul);

        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "Form";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "form";
        Req.initParams = new Object[]{map, one};

        // The subscribers in both branches are identical, so only the call made on r differs
        // between them.
        if (one) {

            if (isDispatcher) {
                dispatcherMap.put(Url, Req);
            }

            LastRequest = r.form(Url, map,
                    new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                            CallEvents(Req, Sender, EventName, "", null, 1);

                            if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                                ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(BA.cul));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            CallEvents(Req, Sender, EventName, e.getMessage(), null, 3);
                            CallDone(Sender, EV, false, e.getMessage(), null);

                            if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                                ba.raiseEvent(Sender, EV + "_onError".toLowerCase(BA.cul), e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            Amir_ResponseBody resp = new Amir_ResponseBody();
                            resp.InitializeR(responseBody);

                            CallEvents(Req, Sender, EventName, "", resp, 2);
                            CallDone(Sender, EV, true, "OK", resp);

                            if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                                ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                        true, new Object[]{resp});
                            }
                        }
                    });
        } else {

            if (isDispatcher) {
                dispatcherMap.put(Url, Req);
            }

            LastRequest = r.form2(Url, map,
                    new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                            CallEvents(Req, Sender, EventName, "", null, 1);

                            if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                                ba.raiseEvent(Sender, EV + "_onCompleted".toLowerCase(BA.cul));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            CallEvents(Req, Sender, EventName, e.getMessage(), null, 3);
                            CallDone(Sender, EV, false, e.getMessage(), null);

                            if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                                ba.raiseEvent(Sender, EV + "_onError".toLowerCase(BA.cul), e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            Amir_ResponseBody resp = new Amir_ResponseBody();
                            resp.InitializeR(responseBody);

                            CallEvents(Req, Sender, EventName, "", resp, 2);
                            CallDone(Sender, EV, true, "OK", resp);

                            if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                                ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                        true, new Object[]{resp});
                            }
                        }
                    });

        }

        // Attaching here gives the record the same object that LastRequest now holds, whichever
        // branch ran.
        Req.SetRequestObject(LastRequest);

        return Req;
    }

    /**
     * Posts a JSON string through r.json. Its subscriber receives rx Throwables, yet errors are
     * recorded as type 4, so the shared error event goes through raiseEventFromDifferentThread.
     * Completion is also raised that way here, with an empty argument array.
     */
    public Amir_RetrofitRequest Json(final String EventName, String Url, String json) {

        final String EV = EventName.toLowerCase(BA.cul);

        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "Json";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "json";
        Req.initParams = new Object[]{json};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(
                LastRequest = r.json(Url, json,
                        new Subscriber<ResponseBody>() {
                            @Override
                            public void onCompleted() {

                                CallEvents(Req, Sender, EventName, "", null, 1);

                                if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                                    ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(BA.cul),
                                            true, new Object[]{});
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);
                                CallDone(Sender, EV, false, e.getMessage(), null);

                                if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                                    // The rx Throwable carries no code, so EV_onerror for Json
                                    // takes a single argument, while the one for Get takes two.
                                    // Subs must match the method that started the request.
                                    ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                            true, new Object[]{e.getMessage()});
                                }
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                Amir_ResponseBody resp = new Amir_ResponseBody();
                                resp.InitializeR(responseBody);

                                CallEvents(Req, Sender, EventName, "", resp, 2);

                                CallDone(Sender, EV, true, "OK", resp);

                                if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                                    ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                            true, new Object[]{resp});
                                }
                            }
                        }));

        return Req;
    }

    /**
     * Posts a ready RequestBody through r.postRequestBody. The record is labelled "Json" and
     * "json" just as in Json, so MethodName does not tell the two apart.
     */
    public Amir_RetrofitRequest PostRequestBody(final String EventName, String Url, RequestBody body) {

        final String EV = EventName.toLowerCase(BA.cul);

        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "Json";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "json";
        Req.initParams = new Object[]{body};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(
                LastRequest = r.postRequestBody(Url, body,
                        new Subscriber<ResponseBody>() {
                            @Override
                            public void onCompleted() {

                                CallEvents(Req, Sender, EventName, "", null, 1);

                                if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                                    ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(BA.cul),
                                            true, new Object[]{});
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);
                                CallDone(Sender, EV, false, e.getMessage(), null);

                                if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                                    ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                            true, new Object[]{e.getMessage()});
                                }
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                Amir_ResponseBody resp = new Amir_ResponseBody();
                                resp.InitializeR(responseBody);

                                CallEvents(Req, Sender, EventName, "", resp, 2);

                                CallDone(Sender, EV, true, "OK", resp);

                                if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                                    ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                            true, new Object[]{resp});
                                }
                            }
                        }));

        return Req;
    }

    /**
     * Serializes o with a new Gson instance using Gson's defaults. For example, a Map with key a
     * and value 1 becomes {"a":1}.
     */
    public String toJson(Object o) {
        return new Gson().toJson(o);
    }

    /**
     * POST with map handed to r.post, where a null map becomes an empty one. It shares the flow of
     * Put and Patch, with completion raised through raiseEventFromDifferentThread.
     */
    public Amir_RetrofitRequest Post(final String EventName, String Url, Map<String, Object> map) {

        final String EV = EventName.toLowerCase(BA.cul);

        if (map == null) {
            map = new HashMap<String, Object>();
        }
        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "Post";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "post";
        Req.initParams = new Object[]{map};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.post(Url, map, new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(BA.cul),
                                    true, new Object[]{});
                        }
                    }

                    @Override
                    public void onError(com.tamic.novate.Throwable e) {

                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);
                        CallDone(Sender, EV, false, e.getMessage(), null);


                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                    true, new Object[]{e.getMessage(), e.getCode()});
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Amir_ResponseBody resp = new Amir_ResponseBody();
                        resp.InitializeR(responseBody);

                        CallEvents(Req, Sender, EventName, "", resp, 2);

                        CallDone(Sender, EV, true, "OK", resp);

                        if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                    true, new Object[]{resp});
                        }
                    }
                }));
        return Req;
    }

    /**
     * PUT with map through r.put, where a null map becomes an empty one; errors carry message and
     * code.
     */
    public Amir_RetrofitRequest Put(final String EventName, String Url, Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<String, Object>();
        }

        final String EV = EventName.toLowerCase(BA.cul);

        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "Put";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "put";
        Req.initParams = new Object[]{map};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.put(Url, map, new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(BA.cul),
                                    true, new Object[]{});
                        }
                    }

                    @Override
                    public void onError(com.tamic.novate.Throwable e) {

                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);
                        CallDone(Sender, EV, false, e.getMessage(), null);

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                    true, new Object[]{e.getMessage(), e.getCode()});
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Amir_ResponseBody resp = new Amir_ResponseBody();
                        resp.InitializeR(responseBody);

                        CallEvents(Req, Sender, EventName, "", resp, 2);

                        CallDone(Sender, EV, true, "OK", resp);

                        if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                    true, new Object[]{resp});
                        }
                    }
                }));

        return Req;
    }

    /**
     * PATCH with map through r.PATCH, where a null map becomes an empty one; errors carry message
     * and code.
     */
    public Amir_RetrofitRequest Patch(final String EventName, String Url, Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<String, Object>();
        }

        final String EV = EventName.toLowerCase(BA.cul);

        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "Patch";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "patch";
        Req.initParams = new Object[]{map};


        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.PATCH(Url, map, new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(BA.cul),
                                    true, new Object[]{});
                        }
                    }

                    @Override
                    public void onError(com.tamic.novate.Throwable e) {

                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);
                        CallDone(Sender, EV, false, e.getMessage(), null);

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                    true, new Object[]{e.getMessage(), e.getCode()});
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Amir_ResponseBody resp = new Amir_ResponseBody();
                        resp.InitializeR(responseBody);

                        CallEvents(Req, Sender, EventName, "", resp, 2);

                        CallDone(Sender, EV, true, "OK", resp);

                        if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                    true, new Object[]{resp});
                        }
                    }
                }));

        return Req;
    }

    /**
     * Uploads a prepared RequestBody through r.upload. rx errors are recorded as type 4, and
     * EV_onerror receives only the message.
     */
    public Amir_RetrofitRequest Upload(final String EventName, String Url, RequestBody body) {
        final String EV = EventName.toLowerCase(BA.cul);

        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "Upload";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "upload";
        Req.initParams = new Object[]{body};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.upload(Url, body, new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(BA.cul),
                                    true, new Object[]{});
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);

                        CallDone(Sender, EV, false, e.getMessage(), null);

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                    true, new Object[]{e.getMessage()});
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Amir_ResponseBody resp = new Amir_ResponseBody();
                        resp.InitializeR(responseBody);

                        CallEvents(Req, Sender, EventName, "", resp, 2);

                        CallDone(Sender, EV, true, "OK", resp);

                        if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                    true, new Object[]{resp});
                        }
                    }
                }));

        return Req;
    }

    /**
     * Multipart upload that combines named RequestBody parts with one file part through
     * r.uploadFileWithPartMap. initParams keeps both inputs.
     */
    public Amir_RetrofitRequest UploadFileWithPartMap(final String EventName, String Url, Map<String, RequestBody> requestBodyMap, MultipartBody.Part multipartBody) {
        final String EV = EventName.toLowerCase(BA.cul);

        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "UploadFileWithPartMap";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "uploadfilewithpartmap";
        Req.initParams = new Object[]{requestBodyMap, multipartBody};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.uploadFileWithPartMap(Url, requestBodyMap, multipartBody, new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(BA.cul),
                                    true, new Object[]{});
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);

                        CallDone(Sender, EV, false, e.getMessage(), null);

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                    true, new Object[]{e.getMessage()});
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Amir_ResponseBody resp = new Amir_ResponseBody();
                        resp.InitializeR(responseBody);

                        CallEvents(Req, Sender, EventName, "", resp, 2);

                        CallDone(Sender, EV, true, "OK", resp);

                        if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                    true, new Object[]{resp});
                        }
                    }
                }));

        return Req;
    }

    /**
     * Posts a list of parts that the caller has already built, through r.uploadFileWithPartList.
     */
    public Amir_RetrofitRequest PostMultipart(final String EventName, String Url,  List<MultipartBody.Part> parts) {
        final String EV = EventName.toLowerCase(BA.cul);

        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "PostMultipart";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "postmultipart";
        Req.initParams = new Object[]{parts};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.uploadFileWithPartList(Url, parts, new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(BA.cul),
                                    true, new Object[]{});
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);

                        CallDone(Sender, EV, false, e.getMessage(), null);

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                    true, new Object[]{e.getMessage()});
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Amir_ResponseBody resp = new Amir_ResponseBody();
                        resp.InitializeR(responseBody);

                        CallEvents(Req, Sender, EventName, "", resp, 2);

                        CallDone(Sender, EV, true, "OK", resp);

                        if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                    true, new Object[]{resp});
                        }
                    }
                }));

        return Req;
    }

    /**
     * Uploads one file part together with a description body through r.uploadFlie. MethodName is
     * "UploadFile2", while initMethod is "uploadfilewithdescription".
     */
    public Amir_RetrofitRequest UploadFileWithDescription(final String EventName, String Url, RequestBody desc, MultipartBody.Part multipartBody) {
        final String EV = EventName.toLowerCase(BA.cul);

        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "UploadFile2";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "uploadfilewithdescription";
        Req.initParams = new Object[]{desc, multipartBody};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.uploadFlie(Url, desc, multipartBody, new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(BA.cul),
                                    true, new Object[]{});
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);

                        CallDone(Sender, EV, false, e.getMessage(), null);

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                    true, new Object[]{e.getMessage()});
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Amir_ResponseBody resp = new Amir_ResponseBody();
                        resp.InitializeR(responseBody);

                        CallEvents(Req, Sender, EventName, "", resp, 2);

                        CallDone(Sender, EV, true, "OK", resp);

                        if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                    true, new Object[]{resp});
                        }
                    }
                }));

        return Req;
    }

    /**
     * Uploads a map of named bodies through r.uploadFlies, with the single-argument error event
     * used by the other rx-based uploads.
     */
    public Amir_RetrofitRequest UploadFiles(final String EventName, String Url, Map<String, RequestBody> files) {
        final String EV = EventName.toLowerCase(BA.cul);

        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "UploadFiles";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "uploadfiles";
        Req.initParams = new Object[]{files};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.uploadFlies(Url, files, new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                        CallEvents(Req, Sender, EventName, "", null, 1);

                        if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(BA.cul),
                                    true, new Object[]{});
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);
                        CallDone(Sender, EV, false, e.getMessage(), null);

                        if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                    true, new Object[]{e.getMessage()});
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Amir_ResponseBody resp = new Amir_ResponseBody();
                        resp.InitializeR(responseBody);

                        CallEvents(Req, Sender, EventName, "", resp, 2);
                        CallDone(Sender, EV, true, "OK", resp);

                        if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                            ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                    true, new Object[]{resp});
                        }
                    }
                }));

        return Req;
    }

    /**
     * Builds the file path from Dir and filename with B4A's File.Combine and uploads that file
     * through r.uploadImage. The record keeps Dir and filename rather than the File object, and
     * the file's existence is not checked here.
     */
    public Amir_RetrofitRequest UploadImage(final String EventName, String Url, String Dir, String filename) {
        final String EV = EventName.toLowerCase(BA.cul);
        final Amir_RetrofitRequest Req = new Amir_RetrofitRequest();
        final Object Sender = getRequestSender(Req);

        Req.StartTime = DateTime.getNow();
        Req.Url = Url;
        Req.FullUrl = r.retrofit.baseUrl().resolve(Url).toString();
        Req.Sender = Sender;
        Req.EventName = EV;
        Req.IsRunning = true;
        Req.MethodName = "UploadImage";
        Req.r = this;
        Req.initEventName = EV;
        Req.initUrl = Url;
        Req.initMethod = "uploadimage";
        Req.initParams = new Object[]{Dir, filename};

        if (isDispatcher) {
            dispatcherMap.put(Url, Req);
        }

        Req.SetRequestObject(LastRequest =
                r.uploadImage(Url, new File(anywheresoftware.b4a.objects.streams.File.Combine(Dir, filename)),
                        new Subscriber<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                CallEvents(Req, Sender, EventName, "", null, 1);

                                if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                                    ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(BA.cul),
                                            true, new Object[]{});
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                CallEvents(Req, Sender, EventName, e.getMessage(), null, 4);

                                CallDone(Sender, EV, false, e.getMessage(), null);

                                if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                                    ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                            true, new Object[]{e.getMessage()});
                                }
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                Amir_ResponseBody resp = new Amir_ResponseBody();
                                resp.InitializeR(responseBody);

                                CallEvents(Req, Sender, EventName, "", resp, 2);

                                CallDone(Sender, EV, true, "OK", resp);

                                if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                                    ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                            true, new Object[]{resp});
                                }
                            }
                        }));

        return Req;
    }

    public OkHttpClient getClient() {
        return r.okHttpClient;
    }

    /**
     * Wraps the client's base URL in a new baseUrl object on each call.
     */
    public baseUrl getRetrofitBaseUrl() {
        return new baseUrl(r.retrofit.baseUrl());
    }


    /**
     * Calls a method by name on obj, or on r.apiManager when obj is null, and subscribes to the
     * Observable it returns after applying r's scheduler and error transformers. The first public
     * method whose name matches exactly is used; with overloads, which one getMethods lists first
     * is not specified. No record is created, so CallEvents receives null and only events are
     * raised. It returns the Subscription, or null when no method matches.
     */
    public Object NewRequest(final BA ba, final String EventName, Object obj, String MethodName, Object... params) throws ClassNotFoundException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        final String EV = EventName.toLowerCase(BA.cul);

        // Passing null leaves LastRetrofitRequest untouched and yields the Sender field, which is
        // null unless set, as the sender of every event from this call.
        final Object Sender = getRequestSender(null);

        boolean exist = false;
        Method method = null;

        if (obj == null) {
            obj = r.apiManager;
        }

        for (Method m : obj.getClass().getMethods()) {
            if (m.getName().equals(MethodName)) {
                method = m;
                exist = true;
                break;
            }
        }

        if (exist) {
            // The invoked method must return an Observable, or the cast throws ClassCastException.
            // The subscription is also stored in LastRequest, so Unsubscribe(null) then targets
            // it.
            return LastRequest = ((Observable<ResponseBody>) method.invoke(obj, params)).compose(r.schedulersTransformer)
                    .compose(r.handleErrTransformer())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                            CallEvents(null, Sender, EventName, "", null, 1);

                            if (ba.subExists(EV + "_onCompleted".toLowerCase(BA.cul))) {
                                ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onCompleted".toLowerCase(BA.cul),
                                        true, new Object[]{});
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            CallEvents(null, Sender, EventName, e.getMessage(), null, 4);
                            CallDone(Sender, EV, false, e.getMessage(), null);

                            if (ba.subExists(EV + "_onError".toLowerCase(BA.cul))) {
                                ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onError".toLowerCase(BA.cul),
                                        true, new Object[]{e.getMessage()});
                            }
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            Amir_ResponseBody resp = new Amir_ResponseBody();
                            resp.InitializeR(responseBody);

                            CallEvents(null, Sender, EventName, "", resp, 2);
                            CallDone(Sender, EV, true, "OK", resp);

                            if (ba.subExists(EV + "_onNext".toLowerCase(BA.cul))) {
                                ba.raiseEventFromDifferentThread(Sender, null, 0, EV + "_onNext".toLowerCase(BA.cul),
                                        true, new Object[]{resp});
                            }
                        }
                    });
        }
        return null;
    }

    /**
     * Uses the same reflective lookup as NewRequest, but returns the Observable wrapped in a
     * myObservable without subscribing to it here. When no method matches, it returns an
     * uninitialized myObservable instead of null.
     */
    public myObservable NewRequest2(Object obj, String MethodName, Object... params)
            throws ClassNotFoundException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {

        boolean exist = false;
        Method method = null;

        if (obj == null) {
            obj = r.apiManager;
        }

        for (Method m : obj.getClass().getMethods()) {
            if (m.getName().equals(MethodName)) {
                method = m;
                exist = true;
                break;
            }
        }

        if (exist) {
            return new myObservable().Initialize((Observable<ResponseBody>) method.invoke(obj, params));
        }

        return new myObservable();
    }

    /**
     * Static access to the client in r2, which any instance's most recent Initialize, Initialize2
     * or Release set. r2 starts out null, so some instance must be initialized before these
     * helpers are called.
     */
    public static class Amir_GetApiClass {
        public static Object Service(Class c) {
            return r2.retrofit.create(c);
        }

        public static Object ApiClass() {
            return r2.apiManager;
        }

        public static Observable.Transformer schedulersTransformer() {
            return r2.schedulersTransformer;
        }

        public static Observable.Transformer onDdoTransformer() {
            return r2.onDdoTransformer;
        }

        public static Observable.Transformer schedulersTransformerDown() {
            return r2.schedulersTransformerDown;
        }

        public static Observable.Transformer handleErrTransformer() {
            return r2.handleErrTransformer();
        }
    }

    /**
     * Resets Tag and Sender to null, empties the dispatcher map and rebuilds everything from the
     * stored builder through Initialize. After Release, events again use each request's record as
     * the sender. After Initialize2, the stored builder is the one created there, so Release runs
     * the full Initialize with that builder's settings.
     */
    public Retrofit Release(BA ba) {
        Tag = null;
        Sender = null;

        if (isDispatcher) {
            dispatcherMap.clear();
        }

        Initialize(ba, bui);
        return this;
    }

    /**
     * A null argument targets LastRequest, the most recent call. Otherwise obj must be a
     * Subscription, such as the value NewRequest returns, or the cast fails.
     */
    public void Unsubscribe(Object obj) {
        if (obj == null) {
            ((Subscription) LastRequest).unsubscribe();
        } else {
            ((Subscription) obj).unsubscribe();
        }
    }

    public boolean isUnsubscribed(Object obj) {
        if (obj == null) {
            return ((Subscription) LastRequest).isUnsubscribed();
        } else {
            return ((Subscription) obj).isUnsubscribed();
        }
    }

    /**
     * Looks up a method that returns a retrofit2 Call instead of an Observable and wraps the
     * result in an Amir_CallBack. The comparison uses MethodName lower-cased with BA.cul, so
     * "GetUser" matches only a method named getuser. With no match, an uninitialized Amir_CallBack
     * is returned.
     */
    public Amir_CallBack RequestWithCallback(Object obj, String MethodName, Object... params)
            throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {


        boolean exist = false;
        Method method = null;

        if (obj == null) {
            obj = r.apiManager;
        }

        for (Method m : obj.getClass().getMethods()) {
            if (m.getName().equals(MethodName.toLowerCase(BA.cul))) {
                method = m;
                exist = true;
                break;
            }
        }


        if (exist) {
            Amir_CallBack c = new Amir_CallBack();
            // The method found must return a Call; any other return type fails the cast with
            // ClassCastException.
            c.Initialize((Call<ResponseBody>) method.invoke(obj, params));
            return c;
        }

        return new Amir_CallBack();
    }

    public RequestBodyCreate getRB() {
        return new RequestBodyCreate();
    }

    public Amir_Utils getUtils() {
        return new Amir_Utils();
    }

    /**
     * Cancels async, or myAsync when async is null, passes mayInterruptIfRunning on to cancel and
     * returns what cancel returns. With Sub set, it also unsubscribes LastAsycnRequest.Obj; if
     * that is null, Unsubscribe falls back to LastRequest.
     */
    public boolean UnsubscribeAsync(Async async, boolean Sub, boolean mayInterruptIfRunning) {
        boolean b = false;
        if (async == null) {
            b = myAsync.cancel(mayInterruptIfRunning);
            if (Sub) {
                Unsubscribe(myAsync.LastAsycnRequest.Obj);
            }

        } else {
            b = async.cancel(mayInterruptIfRunning);
            if (Sub) {
                Unsubscribe(async.LastAsycnRequest.Obj);
            }
        }

        return b;
    }

    /**
     * Reports the cancelled state of async, or of myAsync when async is null, rather than the
     * state of a subscription; isUnsubscribed reports that.
     */
    public boolean isUnsubscribedAsync(Async async) {
        if (async == null) {
            return myAsync.isCancelled();
        } else {
            return async.isCancelled();
        }
    }

    /**
     * Starts a new Async for Req with an empty string array and makes it the default for
     * UnsubscribeAsync and isUnsubscribedAsync. It replaces any earlier Async without cancelling
     * it.
     */
    public Async DoInBackground(final Amir_RetrofitRequest Req) {
        myAsync = new Async(Req, this);
        myAsync.execute(new String[0]);

        return myAsync;
    }

    /**
     * Creates options bound to this instance and applies their defaults. This method does not
     * assign the Download field itself.
     */
    public DownloadOptions SetDownloadOptions() {
        DownloadOptions options = new DownloadOptions(this);
        options.Default();
        return options;
    }

    /**
     * Scales a percentage to Download.Max with integer arithmetic. For example, 33 percent with
     * Max 10 gives 330 / 100 = 3. With no options, or with Max exactly 100, the value passes
     * through unchanged. The product is computed in int before the division.
     */
    private int getMaxInteger(int num) {
        if (Download != null) {
            if (Download.Max == 100) {
                return num;
            }

            return num * Download.Max / 100;
        }

        return num;
    }

    /**
     * Same scaling against a view's own maximum. For example, progress 40 with a bar maximum of
     * 250 gives 10000 / 100 = 100.
     */
    private int getMaxInteger2(int Max, int num) {
        return num * Max / 100;
    }

    /**
     * The three outputs are independent; any combination of IsProgress, IsProgress2 and
     * IsProgress3 can be active. p and p2 are scaled to their own getMax, while p3's text uses the
     * Download.Max scaling. For example, 40 percent with Max 200 puts "80" between labelBefore and
     * labelAfter.
     */
    private void SetDownloadProgress(int progress) {
        if (Download != null) {
            if (Download.IsProgress) {
                Download.p.setProgress(getMaxInteger2(Download.p.getMax(), progress));
            }

            if (Download.IsProgress2) {
                Download.p2.setProgress(getMaxInteger2(Download.p2.getMax(), progress));
            }

            if (Download.IsProgress3) {
                Download.p3.setText(Download.labelBefore + String.valueOf(getMaxInteger(progress)) + Download.labelAfter);
            }
        }
    }

    /**
     * Runs only when options exist and SaveFile is set. Without isCut, the downloaded file is
     * copied into Download.Dir and the original stays in place; with isCut, it is moved with
     * File.renameTo. The target name is Download.Name when that is non-empty, and otherwise the
     * downloaded name.
     */
    private void SetFileSave(String path, String name) {
        if (Download != null && Download.SaveFile) {
            try {
                if (!Download.isCut) {
                    if (Download.Name.isEmpty()) {
                        anywheresoftware.b4a.objects.streams.File.Copy(path, name, Download.Dir, name);
                    } else {
                        anywheresoftware.b4a.objects.streams.File.Copy(path, name, Download.Dir, Download.Name);
                    }
                } else {
                    File file = new File(path, name);

                    if (Download.Name.isEmpty()) {
                        file.renameTo(new File(Download.Dir, name));
                    } else {
                        file.renameTo(new File(Download.Dir, Download.Name));
                    }
                }
            } catch (IOException e) {
                // Only an IOException reaches this handler. The message is logged, and the callers
                // still raise the success events afterwards.
                BA.Log("Save Downloaded File Error : " + e.getMessage());
            }
        }
    }

    /**
     * Records a non-null Req as LastRetrofitRequest and then picks the event sender: the shared
     * Sender field when it is set, otherwise Req itself, which is null when this is called with
     * null.
     */
    private Object getRequestSender(Amir_RetrofitRequest Req) {
        if (Req != null) {
            LastRetrofitRequest = Req;
        }
        if (Sender == null) {
            return Req;
        }
        return Sender;
    }

    /**
     * Returns the class of the client's retrofit object, not the object itself.
     */
    public Class<?> getObject() {
        return r.retrofit.getClass();
    }

    /**
     * Prefixes Object's default class-and-hash text with the B4A short name.
     */
    @Override
    public String toString() {
        return "Amir_Retrofit : " + super.toString();
    }

    /**
     * Creates a service implementation for interface c from this instance's client.
     * Amir_GetApiClass.Service does the same through the static r2.
     */
    public Object CreateService(Class<?> c) {
        return r.retrofit.create(c);
    }

    public static String About() {
        return " Example Author ";
    }

}
