/*
 * Gets a push registration token from the Instance ID service on a worker thread and passes it to
 * the API manager to register the device. No token is requested unless
 * ZalveroApiManager.canRegisterPushToken() allows it. Any exception on the way is logged through
 * Timber and not rethrown, so a failed refresh simply ends the intent.
 */
package ru.zalvero.ng.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.ServerConfig;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // When this is false, no token is fetched and nothing is sent.
            if (ZalveroApiManager.canRegisterPushToken()) {
                InstanceID instanceID = InstanceID.getInstance(this);
                String token = instanceID.getToken(ServerConfig.getGcmSenderId(), "GCM", null);
                Log.i(TAG, "GCM Registration Token received");
                sendTokenToServer(token);
            }
        } catch (Exception e) {
            timber.log.Timber.d("Failed to complete token refresh");
            timber.log.Timber.e(e);
        }
    }

    private void sendTokenToServer(String token) {
        ZalveroApiManager.getInstance().registerDevice(token);
    }
}
