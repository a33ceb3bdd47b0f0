/*
 * Shared transformer applied by every ZalveroApiManager request method: it swaps the source for a
 * NoConnectionException error when the device is offline, then subscribes on the IO scheduler and
 * delivers on the Android main thread.
 */
package ru.zalvero.network;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class ApiObservableTransformer<T> implements Observable.Transformer<T, T> {

    private static final ApiObservableTransformer instance = new ApiObservableTransformer();

    public static Observable.Transformer getInstance() {
        return instance;
    }

    private ApiObservableTransformer() {
    }

    @Override
    public Observable<T> call(Observable<T> input) {
        Observable<T> value;
        // The check runs when compose is called, not at subscription, so an Observable built while
        // offline fails even if it is subscribed later online.
        if (!ZalveroApiManager.isNetworkAvailable()) {
            value = Observable.error(new ZalveroApiManager.NoConnectionException());
        } else {
            value = input;
        }
        return value
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
