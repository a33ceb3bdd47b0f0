/*
 * Shared, stateless RxJava error action that logs each received Throwable through Timber. Any
 * other input type throws ClassCastException.
 */
package ru.zalvero.ng.engine.manager;

final class ErrorLogger implements rx.functions.Action1 {

    private static final ErrorLogger instance = new ErrorLogger();

    private ErrorLogger() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        timber.log.Timber.e((Throwable) o);
    }
}
