/*
 * A plain record of one request. The request code fills the public fields, SetRequestObject stores
 * the running subscription for Unsubscribe, and the init fields let Start2 send the same request
 * again.
 */
package sylavio.retrofit;

import rx.Subscription;

/**
 * One request as the request methods record it: its state and result, the call to cancel, and the
 * original arguments to send it again.
 */
public class Amir_RetrofitRequest {
    public int Type;
    public String EventName, Message, Url, FullUrl, MethodName;
    public Object Sender;
    public Amir_ResponseBody ResponseBody;
    public long StartTime, EndTime;
    public boolean IsRunning, IsComplete, IsSuccess;
    public Retrofit r;
    public String initEventName, initUrl, initMethod;
    public Object[] initParams;
    /** The subscription of the running call. */
    public Object Obj;
    /** The saved file of a finished download (type 5). */
    public DownloadRequest Amir_RetrofitDownloadRequest;

    public static class DownloadRequest {
        public String Name, Path;
        public long Size;
    }

    /**
     * This replaces any earlier download record.
     */
    public void NewDLR() {
        Amir_RetrofitDownloadRequest = new DownloadRequest();
    }

    public void SetRequestObject(Object obj) {
        Obj = obj;
    }

    /** Sends the recorded request again on r; returns the new request. */
    public Amir_RetrofitRequest Start2(Retrofit r) {
        // Uses the Retrofit passed in rather than the field r, and needs the init fields to be
        // set.
        return Amir_Utils.RunRequest(r, initMethod, initEventName, initUrl, initParams);
    }

    /** Cancels the call; a request that was never sent has nothing to cancel. */
    public void Unsubscribe() {
        // Obj must be an rx Subscription, or the cast throws.
        if (Obj != null) ((Subscription) Obj).unsubscribe();
    }
}
