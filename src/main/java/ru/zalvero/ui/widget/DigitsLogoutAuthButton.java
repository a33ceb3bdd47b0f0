/*
 * A Digits sign-in button that clears the active Digits session on each click before the base
 * button's click handling runs.
 */
package ru.zalvero.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.digits.sdk.android.DigitsAuthButton;
import com.digits.sdk.android.Digits;

public class DigitsLogoutAuthButton extends DigitsAuthButton {

    public DigitsLogoutAuthButton(Context context) {
        super(context);
    }

    public DigitsLogoutAuthButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        Digits.getSessionManager().clearActiveSession();
        super.onClick(v);
    }
}
