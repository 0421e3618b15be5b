/*
 * Robolectric tests of two Network helpers for RxJava 2 requests. nullCheck, applied with compose,
 * must turn a null item into an error with a readable message and let other values through.
 * checkNetwork must return the request unchanged while a network is active, and fail at once when
 * none is.
 */
package com.rensaNex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Test
    public void nullCheckTurnsAMissingAnswerIntoAReadableError() {
        // Retrofit hands on a null body (HTTP 204, or JSON null) as the value.
        Observable<String> nullBody = new Observable<String>() {
            @Override
            protected void subscribeActual(Observer<? super String> observer) {
                observer.onSubscribe(Disposables.empty());
                observer.onNext(null);
                observer.onComplete();
            }
        };
        TestObserver<String> missing = nullBody.compose(Network.<String>nullCheck()).test();
        missing.assertNoValues();
        assertEquals("没有获取到数据", missing.errors().get(0).getMessage());

        // An empty string is still a value, so the transformer must pass it through and complete.
        Observable.just("").compose(Network.<String>nullCheck()).test().assertResult("");
    }

    @Test
    public void checkNetworkFailsAtOnceWhenOffline() {
        Context context = RuntimeEnvironment.getApplication();
        Observable<String> request = Observable.just("answer");
        // Robolectric's default connectivity shadow reports an active network, so the very same
        // Observable instance must come back.
        assertSame(request, Network.checkNetwork(context, request));

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes checkNetwork treat the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        TestObserver<String> offline = Network.checkNetwork(context, request).test();
        offline.assertNoValues();
        assertEquals("网络不可用，请检查网络连接", offline.errors().get(0).getMessage());
    }
}
