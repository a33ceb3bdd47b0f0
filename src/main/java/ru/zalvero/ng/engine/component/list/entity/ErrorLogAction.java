/*
 * One shared RxJava error callback. It prints the received Throwable's stack trace and does
 * nothing else; MenuComponent passes it as the error handler of its unread-count subscription.
 */
package ru.zalvero.ng.engine.component.list.entity;

final class ErrorLogAction implements rx.functions.Action1 {

    private final static ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
