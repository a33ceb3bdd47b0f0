/*
 * Single shared Action1 that takes a Throwable from an error stream and only writes it to the
 * Timber error log.
 */
package ru.zalvero.ng.engine.manager;

import rx.functions.Action1;

final class ThrowableLogger implements Action1 {

    private static final ThrowableLogger INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        timber.log.Timber.e((Throwable) o);
    }
}
