/*
 * Holds one activity result for later delivery: create captures the request code, result code,
 * data and error text, and each accept call forwards them with the given component to
 * TemplateScreenComponent.deliverActivityResult.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import android.content.Intent;

import ru.zalvero.ng.engine.component.BaseComponent;

/**
 * Deferred launch Consumer
 */

final class DeferredLaunchConsumer implements com.annimon.stream.function.Consumer {

    /**
     * Holds the activity-result arguments until accept supplies the BaseComponent that
     * deliverActivityResult needs.
     */
    private final int requestCode;
    private final int resultCode;
    private final Intent resultData;
    private final String errorText;

    private DeferredLaunchConsumer(int requestCode, int resultCode, Intent resultData, String errorText) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.resultData = resultData;
        this.errorText = errorText;
    }

    /**
     * Returned as the plain Consumer interface, and nothing is delivered until accept runs.
     */
    public static com.annimon.stream.function.Consumer create(int requestCode, int resultCode, Intent resultData, String errorText) {
        return new DeferredLaunchConsumer(requestCode, resultCode, resultData, errorText);
    }

    @Override
    public void accept(Object baseComponent) {
        // The argument must be a BaseComponent or the cast throws ClassCastException; one instance
        // can be applied to several components, each getting the same final values.
        TemplateScreenComponent.deliverActivityResult(requestCode, resultCode, resultData, errorText, (BaseComponent) baseComponent);
    }
}
