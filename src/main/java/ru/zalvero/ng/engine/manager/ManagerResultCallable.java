/*
 * Zero-argument RxJava function that calls DCLifecycleManager.getResult on its manager each time
 * it is invoked, so the result is fetched at call time, not at construction.
 */
package ru.zalvero.ng.engine.manager;

import rx.functions.Func0;

final class ManagerResultCallable implements Func0 {

    private final DCLifecycleManager manager;

    private ManagerResultCallable(DCLifecycleManager manager) {
        this.manager = manager;
    }

    public static Func0 of(DCLifecycleManager manager) {
        return new ManagerResultCallable(manager);
    }

    @Override
    public Object call() {
        return DCLifecycleManager.getResult(manager);
    }
}
