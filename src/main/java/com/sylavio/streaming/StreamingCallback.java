/*
 * Receives the reports Manager sends from its writer thread: progress by percent, completion, or a
 * single failure.
 */
package com.sylavio.streaming;

import com.tamic.novate.Throwable;

/** What Manager reports while it writes a body out, from its own thread. */
public interface StreamingCallback {
    void onSucess(long size);

    void onProgress(int percent, long downloaded, long total, int speedInKB);

    void onError(Throwable e);
}
