package ru.zalvero.ng.engine.manager;

final class ErrorLogger implements rx.b.b {

    private static final ErrorLogger instance = new ErrorLogger();

    private ErrorLogger() {
    }

    public static rx.b.b getInstance() {
        return instance;
    }

    /**
     * Casts to Throwable, so any other argument throws ClassCastException.
     */
    @Override
    public void call(Object o) {
        a.a.a_2.H((Throwable) o);
    }
}
