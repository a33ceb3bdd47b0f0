/*
 * Starts an email composer addressed to the captured address when the send-mail control is tapped,
 * and does nothing if no app can handle the intent.
 */
package ru.zalvero.ng.engine.component.detail;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class EmailClickListener implements View.OnClickListener {

    private final String email;
    private final Context context;

    private EmailClickListener(String email, Context context) {
        this.email = email;
        this.context = context;
    }

    public static View.OnClickListener create(String email, Context context) {
        return new EmailClickListener(email, context);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("text/plain");
        // A mailto: URI with ACTION_SENDTO limits the choice to mail apps; the address goes in
        // EXTRA_EMAIL, which expects a String array.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        if (componentName != null) {
            context.startActivity(intent);
        }
    }
}
