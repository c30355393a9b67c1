/*
 * Copies an OkHttp response body into a caller-supplied stream on a newly started thread, and
 * reports progress, success or failure to a StreamingCallback. The stream and the callback are
 * fixed at construction. Each call to writeResponseBodyToDisk starts its own thread and returns at
 * once, so every callback method runs on that thread and not on the caller's.
 */
package com.sylavio.streaming;

import com.tamic.novate.Exception.NovateException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/** Writes a response body to an output stream on a thread of its own, reporting each new percent. */
public class Manager {
    private final StreamingCallback callback;
    private final OutputStream out;

    public Manager(StreamingCallback callback, OutputStream out) {
        this.callback = callback;
        this.out = out;
    }

    /** The stream is flushed, not closed: it stays the caller's. */
    public void writeResponseBodyToDisk(ResponseBody body) {
        new Thread(() -> {
            // contentLength is -1 when the length is unknown; in that case percent stays 0 and
            // onProgress fires only once, on the first chunk.
            long total = body.contentLength(), done = 0, start = System.currentTimeMillis();
            int last = -1;
            try (InputStream in = body.byteStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Progress is reported only when the whole percent changes, so a body of known
                    // length makes at most 101 onProgress calls, however many chunks arrive.
                    if (percent != last) {
                        last = percent;
                        // Speed is bytes per elapsed millisecond scaled to KB per second:
                        // 2,048,000 bytes after 1000 ms gives 2000. Math.max keeps a chunk that
                        // arrives within the first millisecond from dividing by zero.
                        callback.onProgress(percent, done, total, (int) (done * 1000 / 1024 / Math.max(1, System.currentTimeMillis() - start)));
                    }
                }
                out.flush();
                // Runs only after the whole body has been copied and flushed; done is the byte
                // count that was actually written.
                callback.onSucess(done);
            } catch (IOException e) {
                // Any read or write failure ends the copy early, so onSucess is not called; the
                // body's stream is still closed by the try block.
                callback.onError(NovateException.handleException(e));
            }
        }).start();
    }
}
