/*
 * On any received broadcast, turns on the debug flag in DebugPreferences and finishes the current
 * activity; the intent's contents are not read.
 */
package ru.zalvero;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.engine.manager.DebugPreferences;

public class ZalveroDebugSecretCodeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DebugPreferences.getInstance().setDebug(true);
        ActivityStackManager.finishCurrentActivity();
    }
}
