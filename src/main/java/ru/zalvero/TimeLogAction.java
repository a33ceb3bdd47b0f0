package ru.zalvero;

import java.util.Date;

/**
 * Shared success handler for initTrueTime. The payload is cast to Date, so any other type throws
 * ClassCastException.
 */
final class TimeLogAction implements rx.b.b {
    private static final TimeLogAction INSTANCE = new TimeLogAction();

    private TimeLogAction() {
    }

    public static rx.b.b getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object args) {
        final Date date = (Date) args;
        a.a.a_2.e("Got time: %d", date.getTime());
    }
}
