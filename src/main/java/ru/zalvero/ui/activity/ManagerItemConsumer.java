/*
 * Shared stateless debug spinner listener that casts the selected value to
 * ServerConfig.ServerEntry and passes it to ScreenActivity.onServerSelected. The spinner must hold
 * ServerEntry values, or a ClassCastException follows.
 */
package ru.zalvero.ui.activity;

import ru.zalvero.ng.engine.manager.ServerConfig;
import ru.zalvero.util.DebugSpinnerModule;

final class ManagerItemConsumer implements DebugSpinnerModule.OnValueSelectedListener {

    private static final ManagerItemConsumer INSTANCE = new ManagerItemConsumer();

    private ManagerItemConsumer() {
    }

    public static DebugSpinnerModule.OnValueSelectedListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onValueSelected(Object value) {
        ScreenActivity.onServerSelected((ServerConfig.ServerEntry) (value));
    }
}
