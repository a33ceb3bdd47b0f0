// Stand-in for GCM's GcmReceiver (play-services-gcm is not served; GCM is a host service). The
// manifest names it for c2dm broadcasts; like the real one it hands a received message to the
// app's own service that filters com.google.android.c2dm.intent.RECEIVE, and a registration
// change to the one that filters com.google.android.gms.iid.InstanceID.
package com.google.android.gms.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GcmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast's category names the app; the service's filter has none.
        Intent service = new Intent(intent.getAction()).putExtras(intent);
        service.setPackage(context.getPackageName());
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
            service.setAction("com.google.android.gms.iid.InstanceID");
        }
        context.startService(service);
    }
}
