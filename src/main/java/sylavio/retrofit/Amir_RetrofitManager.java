/*
 * Looks up, counts and cancels the requests held in the given Retrofit's dispatcherMap. Initialize
 * must come first, because every other method reads through the stored Retrofit.
 */
package sylavio.retrofit;

/** The requests of a Retrofit with a dispatcher, by URL (a later request to a URL replaces the earlier). */
public class Amir_RetrofitManager {
    private Retrofit retrofit;

    public Amir_RetrofitManager Initialize(Retrofit retrofit) {
        this.retrofit = retrofit;
        return this;
    }

    public Amir_RetrofitRequest Get(String Url) {
        return retrofit.dispatcherMap.get(Url);
    }

    public int getSize() {
        return retrofit.dispatcherMap.size();
    }

    /** Cancels the requests still running and forgets them all. */
    public void CancelAll() {
        // Requests that have finished are only dropped, not unsubscribed.
        for (Amir_RetrofitRequest req : retrofit.dispatcherMap.values()) if (req.IsRunning) req.Unsubscribe();
        retrofit.dispatcherMap.clear();
    }
}
