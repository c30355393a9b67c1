/*
 * Runs a request on an AsyncTask: doInBackground copies the request's Sender onto the Retrofit
 * when it is set, calls Start2, and keeps the result in LastAsycnRequest, always returning null.
 */
package sylavio.retrofit;

import android.os.AsyncTask;

public class Async extends AsyncTask<String, Integer, String> {
    public Amir_RetrofitRequest request;
    public Amir_RetrofitRequest LastAsycnRequest;
    public Retrofit r;

    public Async(Amir_RetrofitRequest request, Retrofit r) {
        this.request = request;
        this.r = r;
    }

    @Override
    protected String doInBackground(String... params) {
        if (request.Sender != null)
            r.Sender = request.Sender;
        LastAsycnRequest = request.Start2(r);
        return null;
    }

    @Override
    public String toString() {
        return "Retrofit Request ("+request.EventName+") In Background : "+super.toString();
    }
}
