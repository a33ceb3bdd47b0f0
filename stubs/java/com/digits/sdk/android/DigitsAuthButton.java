// Stand-in for Digits' DigitsAuthButton (not served; phone sign-in is a host service, closed since
// 2017, that is not rebuilt). There is no SMS flow here: a click completes the sign-in on this
// machine. It reuses the active session or makes one with a fresh local OAuth token, stores it as
// active and reports it to the callback on the main looper, so the app's own code after sign-in
// runs.
package com.digits.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterAuthToken;

import java.security.SecureRandom;

public class DigitsAuthButton extends Button implements View.OnClickListener {
    private AuthCallback callback;

    public DigitsAuthButton(Context context) {
        this(context, null);
    }

    public DigitsAuthButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public DigitsAuthButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnClickListener(this);
    }

    public void setCallback(AuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        final AuthCallback target = callback;
        if (target == null) {
            throw new IllegalArgumentException("AuthCallback must not be null");
        }
        SessionManager<DigitsSession> sessions = Digits.getSessionManager();
        DigitsSession session = sessions.getActiveSession();
        if (session == null) {
            SecureRandom random = new SecureRandom();
            session = new DigitsSession(new TwitterAuthToken(randomString(random), randomString(random)),
                    random.nextLong() & Long.MAX_VALUE, "");
            sessions.setActiveSession(session);
        }
        final DigitsSession signedIn = session;
        new Handler(Looper.getMainLooper()).post(() -> target.success(signedIn, signedIn.getPhoneNumber()));
    }

    private static String randomString(SecureRandom random) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
