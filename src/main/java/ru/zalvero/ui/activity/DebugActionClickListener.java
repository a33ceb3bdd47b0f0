/*
 * Debug drawer button listener that captures one ScreenActivity. Each click calls
 * ScreenActivity.openNetworkInspector with that activity, so unlike the shared singleton
 * listeners, each activity needs its own instance.
 */
package ru.zalvero.ui.activity;

final class DebugActionClickListener implements io.palaima.debugdrawer.actions.ButtonAction.Listener {

    private final ScreenActivity activity;

    private DebugActionClickListener(ScreenActivity activity) {
        this.activity = activity;
    }

    public static io.palaima.debugdrawer.actions.ButtonAction.Listener create(ScreenActivity activity) {
        return new DebugActionClickListener(activity);
    }

    @Override
    public void onClick() {
        ScreenActivity.openNetworkInspector(activity);
    }
}
