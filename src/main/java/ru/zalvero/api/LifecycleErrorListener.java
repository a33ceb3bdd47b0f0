package ru.zalvero.api;

import ru.zalvero.ng.engine.manager.DCLifecycleManager;

/**
 * Callbacks for a request's start and for failures typed by DCLifecycleManager.ErrorType.
 */
public interface LifecycleErrorListener {
    void onRequestStarted();
    void onError(DCLifecycleManager.ErrorType errorType);
}
