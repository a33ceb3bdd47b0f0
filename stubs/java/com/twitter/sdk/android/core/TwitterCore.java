// Stand-in for Twitter Kit's TwitterCore (not served; Twitter sign-in is a host service that is not
// rebuilt): the Fabric kit that holds the app's auth config.
package com.twitter.sdk.android.core;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class TwitterCore extends Kit<Boolean> {
    private final TwitterAuthConfig authConfig;

    public TwitterCore(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
    }

    public static TwitterCore getInstance() {
        TwitterCore core = Fabric.getKit(TwitterCore.class);
        if (core == null) {
            throw new IllegalStateException("Must start Twitter Kit with Fabric.with() first");
        }
        return core;
    }

    public TwitterAuthConfig getAuthConfig() {
        return authConfig;
    }

    @Override
    public String getIdentifier() {
        return "com.twitter.sdk.android:twitter-core";
    }

    @Override
    public String getVersion() {
        return "local";
    }

    @Override
    protected Boolean doInBackground() {
        return true;
    }
}
