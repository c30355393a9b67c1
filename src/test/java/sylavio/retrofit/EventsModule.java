/*
 * Stands in for an app's class module in tests: the library raises events into the
 * underscore-prefixed methods below, and each one records a line of text. A test builds one, gives
 * its ba to the library object, then calls await to run the Robolectric main looper until enough
 * matching lines have arrived. It then calls count to check the totals. The log is the only shared
 * state; any thread that raises an event writes to it, and count reads it under the list's lock.
 */
package sylavio.retrofit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;
import org.robolectric.RuntimeEnvironment;

/** A class module of an app that uses the library: the subs its events go to. Each call is logged as "sub arg...". */
class EventsModule {
    final BA ba;
    /**
     * Streaming a synchronized list is not itself locked, so count holds the list's monitor while
     * it reads.
     */
    final List<String> log = Collections.synchronizedList(new ArrayList<>());

    EventsModule() {
        // The inner BA is a process BA over the Robolectric application. The outer BA has this
        // object as eventsTarget, so raiseEvent2 calls these instance methods and skips the
        // paused-activity check.
        ba = new BA(new BA(RuntimeEnvironment.getApplication(), null, null, null, "main"), this, null, "events");
        // Only methods starting with "_" are registered, under lower-cased names; an event raised
        // as "Net_OnNext" therefore reaches _net_onnext, while on, count and await are never
        // called as subs.
        ba.loadHtSubs(getClass());
    }

    /**
     * Joins the sub name and args with spaces, so on("call_onresponse", 200, "ok") logs
     * "call_onresponse 200 ok".
     */
    private String on(String sub, Object... args) {
        StringBuilder sb = new StringBuilder(sub);
        for (Object a : args) sb.append(' ').append(a);
        log.add(sb.toString());
        return "";
    }

    String _net_onnext(Amir_ResponseBody b) throws IOException { return on("net_onnext", b.getString()); }
    String _net_oncompleted() { return on("net_oncompleted"); }
    String _net_onerror(String message, int code) { return on("net_onerror", code); }
    String _net_ondone(boolean success, String message, Amir_ResponseBody b) { return on("net_ondone", success); }
    String _net_result(Amir_ResponseBody b) throws IOException { return on("net_result", b.getString()); }
    String _req_onnext(Amir_ResponseBody b) throws IOException { return on("req_onnext", b.getString()); }
    String _req_oncompleted() { return on("req_oncompleted"); }
    String _req_onerror(String message) { return on("req_onerror", message); }
    String _all_complete(String ev) { return on("all_complete", ev); }
    String _all_sucess(String ev, Amir_ResponseBody b) { return on("all_sucess", ev); }
    String _all_error(String ev, String message) { return on("all_error", ev); }
    String _dl_onstart(String path) { return on("dl_onstart"); }
    String _dl_onprogress(String url, int progress, long total, long current) { return on("dl_onprogress", progress); }
    String _dl_onsucess(String key, String path, String name, long size) { return on("dl_onsucess", name, size); }
    String _dl_oncompleted() { return on("dl_oncompleted"); }
    String _dl_oncancel() { return on("dl_oncancel"); }
    String _dl_onerror(String message, int code) { return on("dl_onerror", code); }
    String _stream_onsucess(long size, OutputStream out) { return on("stream_onsucess", size); }
    String _call_onresponse(int code, Amir_ResponseBody b) throws IOException { return on("call_onresponse", code, b.getString()); }
    String _log_onlog(String message) { return on("log_onlog", message); }
    String _retry_onretry(int i, int count, String type, Request request) { return on("retry_onretry", i); }
    /**
     * Unlike the other subs, this returns the socket itself, so the code that raised the event
     * gets the same socket back.
     */
    Object _ssl_getsslsocket(Amir_SSLSocket socket) {
        on("ssl_getsslsocket");
        return socket;
    }

    /**
     * Matches by prefix: "net_on" counts net_onnext, net_oncompleted and net_onerror together.
     */
    int count(String prefix) {
        synchronized (log) {
            return (int) log.stream().filter(e -> e.startsWith(prefix)).count();
        }
    }

    /** Runs the main thread's messages until n events starting with prefix have come (10 s at most). */
    void await(String prefix, int n) throws InterruptedException {
        // Each pass idles the main looper, which runs what BA.handler queued through
        // raiseEventFromUI or raiseEventFromDifferentThread. It then sleeps 5 ms so that events
        // from worker threads can arrive.
        for (long end = System.currentTimeMillis() + 10000; count(prefix) < n; Thread.sleep(5)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("waiting for " + n + " " + prefix + " in " + log);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
