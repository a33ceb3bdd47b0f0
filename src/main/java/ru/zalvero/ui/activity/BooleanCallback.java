/*
 * Stateless singleton adapter that forwards every DebugSwitch toggle to
 * ScreenActivity.onDebugToggled, so one shared instance can be registered anywhere.
 */
package ru.zalvero.ui.activity;

import ru.zalvero.util.DebugSwitch;

final class BooleanCallback implements DebugSwitch.OnToggleListener {

    private static final BooleanCallback INSTANCE = new BooleanCallback();

    private BooleanCallback() {
    }

    public static DebugSwitch.OnToggleListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onToggled(boolean enabled) {
        ScreenActivity.onDebugToggled(enabled);
    }
}
