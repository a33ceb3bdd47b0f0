/*
 * Activity that sets no content view. It turns a push launch intent into a serialized
 * PushProcessor.PushInfo, saves it in the push processor's storage and closes. createIntent marks
 * the intent with process_push and carries either PUSH_ACTION JSON or PUSH_SKIP. handleIntent then
 * runs DCLifecycleManager.initStorage, except for a skipped push while screens remain stacked.
 */
package ru.zalvero.ui.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.engine.manager.DCLifecycleManager;
import ru.zalvero.ng.engine.manager.PushProcessor;
import ru.zalvero.util.CommonUtils;

public class StartTransparentActivity extends Activity {

    public static Intent createIntent(Context context, String pushInfoJson) {
        Intent intent = new Intent(context, StartTransparentActivity.class)
                .putExtra("process_push", true);
        // A null pushInfoJson sets PUSH_SKIP instead of PUSH_ACTION, so handleIntent saves no push
        // info for it.
        if (pushInfoJson != null) {
            intent.putExtra("PUSH_ACTION", pushInfoJson);
        } else {
            intent.putExtra("PUSH_SKIP", true);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        // Only intents marked process_push cancel the app's notifications and touch push storage;
        // other launches go straight to initStorage.
        if (intent.hasExtra("process_push")) {
            ((NotificationManager) getSystemService(
                    NOTIFICATION_SERVICE)).cancelAll();
            if (!intent.getBooleanExtra("PUSH_SKIP", false)) {
                PushProcessor.PushInfo info;
                if (intent.hasExtra("PUSH_ACTION")) {
                    info = PushProcessor.PushInfo.fromActionJson(intent.getStringExtra("PUSH_ACTION"));
                } else {
                    // Presence is tested with hasExtra rather than by value, so a stored component
                    // id of 0 still selects fromComponentId; otherwise entity_name and entity_id,
                    // which defaults to 0, are used.
                    long componentId = intent.getLongExtra("component_id_extra", 0L);
                    boolean hasComponentId = intent.hasExtra("component_id_extra");
                    info = hasComponentId
                            ? PushProcessor.PushInfo.fromComponentId(componentId)
                            : PushProcessor.PushInfo.fromEntity(intent.getStringExtra("entity_name"), intent.getIntExtra("entity_id", 0));
                }
                // Hand the serialized push over to the push processor before closing
                String pushInfoJson = CommonUtils.gson.toJson(info);
                DCLifecycleManager.getInstance()
                        .getPushProcessor().getStorage().savePushInfo(pushInfoJson);
                finish();
            } else {
                // For a skipped push, storage is initialised only when ActivityStackManager's
                // screen stack is empty.
                finish();
                if (!ActivityStackManager.getScreenStack().isEmpty()) {
                    return;
                }
            }
        }
        DCLifecycleManager.getInstance()
                .initStorage(this);
    }
}
