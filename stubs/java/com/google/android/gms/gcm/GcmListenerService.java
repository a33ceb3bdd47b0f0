// Stand-in for GCM's GcmListenerService (play-services-gcm is not served; GCM is a host service
// that is not rebuilt). A push is delivered the way the service delivers it: an intent with the
// action com.google.android.c2dm.intent.RECEIVE whose extras are the message data and "from".
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            Bundle data = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
            String messageType = data.getString("message_type");
            data.remove("message_type");
            if ("deleted_messages".equals(messageType)) {
                onDeletedMessages();
            } else {
                String from = data.getString("from");
                data.remove("from");
                onMessageReceived(from, data);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
