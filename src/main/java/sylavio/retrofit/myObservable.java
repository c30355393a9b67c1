/*
 * Wraps an unsent Retrofit Observable of a raw body for B4A code. Initialize keeps it. Subscribe
 * passes it through the scheduler and error transformers of Retrofit.Amir_GetApiClass, then
 * subscribes. Each signal becomes an event, and the returned subscription lets the caller cancel.
 */
package sylavio.retrofit;

import anywheresoftware.b4a.BA;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;

/**
 * A service call not sent yet. Subscribe sends it; the results come on the main thread as
 * EventName_onNext(body), EventName_onError(message) and EventName_onCompleted.
 */
public class myObservable {
    private Observable<ResponseBody> observable;

    public myObservable Initialize(Observable<ResponseBody> observable) {
        this.observable = observable;
        return this;
    }

    public boolean IsInitialized() {
        return observable != null;
    }

    /** Returns the subscription, for Retrofit.Unsubscribe. */
    @SuppressWarnings("unchecked")
    public Object Subscribe(final BA ba, String EventName) {
        final String ev = EventName.toLowerCase(BA.cul);
        return observable.compose(Retrofit.Amir_GetApiClass.schedulersTransformer())
                .compose(Retrofit.Amir_GetApiClass.handleErrTransformer())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        // raiseEvent runs on whatever thread calls the subscriber, unlike the
                        // cross-thread raise in Amir_CallBack.
                        ba.raiseEvent(myObservable.this, ev + "_onnext", new Amir_ResponseBody().InitializeR(body));
                    }

                    @Override
                    public void onCompleted() {
                        ba.raiseEvent(myObservable.this, ev + "_oncompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the Rx contract a run ends in either onError or onCompleted, never
                        // both, so a caller should handle both events.
                        ba.raiseEvent(myObservable.this, ev + "_onerror", e.getMessage());
                    }
                });
    }
}
