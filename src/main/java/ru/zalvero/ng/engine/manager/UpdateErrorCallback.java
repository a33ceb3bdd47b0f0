package ru.zalvero.ng.engine.manager;

/**
 * Error handler for the request started by requestUpdateInfo.
 */
final class UpdateErrorCallback implements rx.b.b {

    private final UpdateInfoManager manager;

    private UpdateErrorCallback(UpdateInfoManager manager) {
        this.manager = manager;
    }

    public static rx.b.b create(UpdateInfoManager manager) {
        return new UpdateErrorCallback(manager);
    }

    @Override
    public void call(Object o) {
        a.a.a_2.H((Throwable) o);
        // Clearing the flag after an error lets the next onForeground request again.
        manager.requesting = false;
    }
}
