/*
 * Runs one asynchronous GET through a shared OkHttp client and reports the outcome to a target
 * module. The caller calls _initialize first and then _download. OkHttp finishes on its own
 * thread, where done stores the success flag and body. JobDone in the target is then invoked
 * through CallSubDelayed2, with this job as its argument. Only after that event should _getstring
 * or _getinputstream read the body, and _release drops it.
 */
package ir.telrorix.toobaaosul;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Class module: one HTTP download; when it ends, JobDone(job) is raised in the target module. */
public class httpjob {
    /**
     * One static client serves every job, so all downloads share its connection pool and settings.
     */
    private static final OkHttpClient client = updateserver.Redirect.to(new OkHttpClient.Builder()).build();
    private BA ba;
    private Object _target;
    private byte[] _body;
    public String _jobname = "";
    public boolean _success = false;

    public String _initialize(BA _ba, String _name, Object _target) {
        ba = _ba;
        _jobname = _name;
        this._target = _target;
        return "";
    }

    public String _download(String _link) {
        client.newCall(new Request.Builder().url(_link).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) { done(false, null); }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Try-with-resources closes the response, and with it the connection, even when
                // reading the body throws.
                try (Response r = response) {
                    done(r.isSuccessful(), r.body().bytes());
                }
            }
        });
        return "";
    }

    private void done(boolean success, byte[] body) {
        _success = success;
        _body = body;
        // CallSubDelayed2 queues JobDone instead of calling it directly, because done runs on an
        // OkHttp worker thread and not on the main thread.
        anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba, _target, "JobDone", this);
    }

    /**
     * Needs a body: after onFailure or _release, _body is null and this throws.
     */
    public String _getstring() { return new String(_body, StandardCharsets.UTF_8); }

    public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _getinputstream() {
        anywheresoftware.b4a.objects.streams.File.InputStreamWrapper in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
        in.setObject(new ByteArrayInputStream(_body));
        return in;
    }

    public String _release() {
        _body = null;
        return "";
    }
}
