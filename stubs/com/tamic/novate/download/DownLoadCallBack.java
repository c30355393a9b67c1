// Stand-in for the outside HTTP library com.tamic.novate: what a file download reports, on the main thread.
package com.tamic.novate.download;

import com.tamic.novate.Throwable;

public abstract class DownLoadCallBack {
    public void onStart(String savePath) {
    }

    public void onCancel() {
    }

    public void onCompleted() {
    }

    public void onProgress(String url, int progress, long total, long current) {
    }

    public abstract void onError(Throwable e);

    public abstract void onSucess(String key, String path, String name, long size);
}
