/*
 * On an Instance ID token refresh, starts RegistrationIntentService so the new token is fetched
 * and sent to the server.
 */
package ru.zalvero.ng.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class ZalveroInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
