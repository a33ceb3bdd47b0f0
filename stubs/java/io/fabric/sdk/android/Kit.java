// Stand-in for Fabric's Kit (Fabric is not served and its service is closed): a kit that Fabric.with
// starts on this machine.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit<Result> {
    private Context context;

    public Context getContext() {
        return context;
    }

    public abstract String getIdentifier();

    public abstract String getVersion();

    protected boolean onPreExecute() {
        return true;
    }

    protected abstract Result doInBackground();

    final void initialize(Context context) {
        this.context = context;
        if (onPreExecute()) {
            doInBackground();
        }
    }
}
