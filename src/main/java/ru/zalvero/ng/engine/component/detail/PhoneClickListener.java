/*
 * Click listener that opens the system dialer with a captured phone number, and does so only when
 * some activity can handle the dial intent.
 */
package ru.zalvero.ng.engine.component.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PhoneClickListener implements View.OnClickListener {

    private final String phone;
    private final Context context;


    private PhoneClickListener(String phone, Context context) {
        this.phone = phone;
        this.context = context;
    }


    public static View.OnClickListener create(String phone, Context context) {
        return new PhoneClickListener(phone, context);
    }


    @Override
    public void onClick(View v) {
        // ACTION_DIAL only pre-fills the dialer; it does not place the call. For example, phone
        // "123" becomes the URI tel:123.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:".concat(phone)));
        // Checking resolveActivity first avoids ActivityNotFoundException when no dialer is
        // installed.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

}
