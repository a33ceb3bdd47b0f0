// Stand-in for TrueTimeRx (served only from JitPack, and its NTP query would leave this machine).
// initializeRx returns an rx.Observable that, on subscription, takes the device clock instead of
// asking the NTP pool, marks TrueTime initialised and emits the time.
package com.instacart.library.truetime;

import java.util.Date;

import rx.Observable;

public class TrueTimeRx extends TrueTime {
    private static final TrueTimeRx INSTANCE = new TrueTimeRx();
    private int connectionTimeoutMillis;
    private int retryCount;

    private TrueTimeRx() {
    }

    public static TrueTimeRx build() {
        return INSTANCE;
    }

    public TrueTimeRx withConnectionTimeout(int timeoutInMillis) {
        connectionTimeoutMillis = timeoutInMillis;
        return this;
    }

    public TrueTimeRx withRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public Observable<Date> initializeRx(String ntpPool) {
        return Observable.fromCallable(TrueTime::sync);
    }
}
