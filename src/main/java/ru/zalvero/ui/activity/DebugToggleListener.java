package ru.zalvero.ui.activity;

/**
 * Stateless, so one shared instance serves every caller; onCheckedChanged forwards the flag to
 * ScreenActivity.
 */
final class DebugToggleListener implements io.palaima.debugdrawer.actions.SwitchAction.Listener {

    private static final DebugToggleListener INSTANCE = new DebugToggleListener();

    private DebugToggleListener() {
    }

    public static io.palaima.debugdrawer.actions.SwitchAction.Listener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        ScreenActivity.onLocalJsonToggled(checked);
    }
}
