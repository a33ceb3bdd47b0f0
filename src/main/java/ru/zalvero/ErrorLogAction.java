package ru.zalvero;

/**
 * Shared error handler for initTrueTime. It casts the payload to Throwable before passing it to
 * a.a.a_2.H.
 */
final class ErrorLogAction implements rx.b.b {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static rx.b.b getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object args) {
        final Throwable error = (Throwable) args;
        a.a.a_2.H(error);
    }
}
