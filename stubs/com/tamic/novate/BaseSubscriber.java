// Stand-in for the outside HTTP library com.tamic.novate: a subscriber that gets failures as coded errors.
package com.tamic.novate;

import com.tamic.novate.Exception.NovateException;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {
    public abstract void onError(Throwable e);

    @Override
    public void onError(java.lang.Throwable e) {
        onError(NovateException.handleException(e));
    }
}
