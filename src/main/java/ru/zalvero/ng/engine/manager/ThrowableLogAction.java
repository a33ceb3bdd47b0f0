/*
 * Stateless shared error callback that logs each received Throwable through Timber at error level,
 * stack trace included; nothing is rethrown.
 */
package ru.zalvero.ng.engine.manager;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1 {

    private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

    private ThrowableLogAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        timber.log.Timber.e((Throwable) o);
    }
}
