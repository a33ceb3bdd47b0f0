/*
 * Success handler for the TrueTime subscription: casts the emitted value to Date and logs its
 * epoch milliseconds through Timber at error priority.
 */
package ru.zalvero;

import java.util.Date;

final class TimeLogAction implements rx.functions.Action1 {
    private static final TimeLogAction INSTANCE = new TimeLogAction();

    private TimeLogAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object args) {
        final Date date = (Date) args;
        timber.log.Timber.e("Got time: %d", date.getTime());
    }
}
