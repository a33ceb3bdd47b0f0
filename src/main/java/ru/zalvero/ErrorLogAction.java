package ru.zalvero;

/**
 * Shared error handler for initTrueTime. It casts the payload to Throwable before passing it to
 * Timber.e.
 */
final class ErrorLogAction implements rx.functions.Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object args) {
        final Throwable error = (Throwable) args;
        timber.log.Timber.e(error);
    }
}
