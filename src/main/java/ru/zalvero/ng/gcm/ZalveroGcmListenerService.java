/*
 * Receives incoming push messages and passes their text and parameters to DCLifecycleManager.
 */
package ru.zalvero.ng.gcm;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

import ru.zalvero.ng.engine.manager.DCLifecycleManager;

public class ZalveroGcmListenerService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // A missing "message" key becomes the empty string, while a missing "params" stays null.
        String message = data.getString("message", "");
        String params = data.getString("params");

        DCLifecycleManager.getInstance().handlePush(this, message, params);
    }
}
