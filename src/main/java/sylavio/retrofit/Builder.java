/*
 * Collects client settings for a B4A program through chained calls that each return this.
 * Initialize must come first. It stores the BA that the retry and log interceptors raise their
 * events through, and it creates the Options from that BA's context. Any other call made before it
 * meets a null r. The public switches and the header mode are set directly by the caller.
 */
package sylavio.retrofit;

import android.content.Context;

import anywheresoftware.b4a.BA;

import com.sylavio.Retry;
import com.sylavio.myLogger;
import com.tamic.novate.Novate;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * What Retrofit.Initialize builds its client from: the base URL, interceptors and SSL in r, the
 * shared event names and switches, the header mode ("ADD", "UPDATE" or "REMOVE"), the dispatcher
 * and the error broadcasts.
 */
public class Builder {
    public Options r;
    public boolean addHeaderRuntime, isDispatcher, bro;
    public String type;
    /**
     * Kept for the interceptors that are made later.
     */
    private BA ba;

    /** The client builder, with the event prefixes, their switches and the call adapter Retrofit takes over. */
    public static class Options extends Novate.Builder {
        public String ComE2, SucE2, ErrE2;
        public boolean ComEb2, ErrEb2, SucEb2, SingleEvent, CallAdapterE;
        public CallAdapter CallAdapter;

        /**
         * Package-private, so code outside this package gets an Options only through Initialize.
         */
        Options(Context context) {
            super(context);
        }
    }

    public Builder Initialize(BA ba) {
        this.ba = ba;
        r = new Options(ba.context);
        return this;
    }

    public Builder baseUrl(String url) {
        r.baseUrl(url);
        return this;
    }

    /** Sends each request again, up to Count times, while the condition Type holds (see com.sylavio.Retry). */
    public Builder AddRetry(int Count, String EventName, String Type) {
        // Each call adds one more interceptor.
        r.addInterceptor(new Retry(Count, ba, EventName, Type));
        return this;
    }

    /** As AddRetry, for the Message types: Msg is the text the status message is matched against. */
    public Builder AddRetry2(int Count, String EventName, String Type, String Msg) {
        r.addInterceptor(new Retry(Count, ba, EventName, Type, Msg));
        return this;
    }

    /** Logs each call at Level (NONE, BASIC, HEADERS, BODY) to EventName_onLog, or to the log when EventName is "". */
    public Builder AddLogger(String EventName, String Level) {
        // An empty EventName gives a logger built without the BA or an event name.
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor(EventName.isEmpty() ? new myLogger() : new myLogger(ba, EventName));
        // valueOf is case-sensitive and throws for an unknown name, so "BODY" works where "body"
        // fails.
        r.addInterceptor(logger.setLevel(HttpLoggingInterceptor.Level.valueOf(Level)));
        return this;
    }

    /** HTTPS connections are made by Factory and trusted by TrustManager (an X509 one). */
    public Builder SSLSocketFactory(SSLSocketFactory Factory, TrustManager TrustManager) {
        // Throws ClassCastException unless TrustManager is an X509TrustManager.
        r.sslSocketFactory(Factory, (X509TrustManager) TrustManager);
        return this;
    }
}
