/*
 * Error action for the instance request. It logs the Throwable through Timber and clears the
 * manager's requesting flag so that the next foreground event can request again.
 */
package ru.zalvero.ng.engine.manager;

final class UpdateErrorCallback implements rx.functions.Action1 {

    private final UpdateInfoManager manager;

    private UpdateErrorCallback(UpdateInfoManager manager) {
        this.manager = manager;
    }

    public static rx.functions.Action1 create(UpdateInfoManager manager) {
        return new UpdateErrorCallback(manager);
    }

    @Override
    public void call(Object o) {
        timber.log.Timber.e((Throwable) o);
        manager.requesting = false;
    }
}
