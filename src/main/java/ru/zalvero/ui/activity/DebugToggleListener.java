package ru.zalvero.ui.activity;

/**
 * Stateless, so one shared instance serves every caller; bX forwards the flag to ScreenActivity.
 */
final class DebugToggleListener implements io.palaima.debugdrawer.a.e.a_2 {

    private static final DebugToggleListener INSTANCE = new DebugToggleListener();

    private DebugToggleListener() {
    }

    public static io.palaima.debugdrawer.a.e.a_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void bX(boolean checked) {
        ScreenActivity.access$2200(checked);
    }
}
