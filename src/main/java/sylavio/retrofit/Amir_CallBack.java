/*
 * Lets a B4A program send a Retrofit call of a raw body and get its outcome as events. Initialize
 * keeps the call, Enqueue sends it on the HTTP client's thread and passes each outcome back, and
 * Cancel stops it. Both Enqueue and Cancel need Initialize first.
 */
package sylavio.retrofit;

import anywheresoftware.b4a.BA;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A service call to send in the background. The answer comes on the main thread as
 * EventName_onResponse(code, body) (the error body for a failed status) or EventName_onFailure(message).
 */
public class Amir_CallBack {
    private Call<ResponseBody> call;

    public void Initialize(Call<ResponseBody> call) {
        this.call = call;
    }

    public boolean IsInitialized() {
        return call != null;
    }

    public void Enqueue(final BA ba, String EventName) {
        // Event subs are looked up by their lower-case name.
        final String ev = EventName.toLowerCase(BA.cul);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> r) {
                // The body is wrapped so the handler can read it more than once.
                Amir_ResponseBody body = new Amir_ResponseBody().InitializeR(r.isSuccessful() ? r.body() : r.errorBody());
                // false means a missing sub raises no error.
                ba.raiseEventFromDifferentThread(Amir_CallBack.this, null, 0, ev + "_onresponse", false, new Object[]{r.code(), body});
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                ba.raiseEventFromDifferentThread(Amir_CallBack.this, null, 0, ev + "_onfailure", false, new Object[]{t.getMessage()});
            }
        });
    }

    public void Cancel() {
        call.cancel();
    }
}
