package ru.zalvero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.zalvero.ZalveroDebugSecretCodeReceiver;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.DebugPreferences;
import ru.zalvero.ng.engine.manager.ServerConfig;
import ru.zalvero.ng.engine.manager.SessionManager;
import ru.zalvero.ng.engine.manager.SettingsManager;

/** Job 23, the debug settings: secret code, server switch and the bundled-instance switch. */
@RunWith(RobolectricTestRunner.class)
public class DebugDrawerSettingsTest {

    @Test
    public void secretCodeTurnsDebugModeOn() {
        DebugPreferences.getInstance().setDebug(false);
        Application app = RuntimeEnvironment.getApplication();
        Intent code = new Intent("android.provider.Telephony.SECRET_CODE", Uri.parse("android_secret_code://7253"));
        assertEquals(ZalveroDebugSecretCodeReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(code, 0).get(0).activityInfo.name);
        // Robolectric registers manifest receivers by their actions alone, so the code's data goes no further.
        app.sendBroadcast(new Intent(code.getAction()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DebugPreferences.getInstance().isDebug());
    }

    @Test
    public void switchingServerClearsTheSessionAndRebuildsTheClient() {
        SessionManager.setUserId(7);
        SessionManager.setAccessToken("token");
        ZalveroApiManager.setInstanceRegistered(true);
        ZalveroApiManager before = ZalveroApiManager.getInstance();
        ManagerItemConsumer.getInstance().onValueSelected(new ServerConfig.ServerEntry("Dev", "http://127.0.0.1:9/"));
        assertFalse(SessionManager.isLoggedIn());
        assertEquals("", SessionManager.getAccessToken());
        assertEquals("http://127.0.0.1:9/", ServerConfig.getPreferredServerUrl());
        assertNotSame(before, ZalveroApiManager.getInstance());
        assertFalse(ZalveroApiManager.isInstanceRegistered());
    }

    @Test
    public void localJsonSwitchServesTheBundledInstance() {
        DebugToggleListener.getInstance().onCheckedChanged(true);
        assertTrue(SettingsManager.getInstance().isLocalJson());
        assertEquals(1000, ZalveroApiManager.getInstance().loadInstance().toBlocking().first().body()
                .data.getAsJsonObject("settings").get("startingComponentId").getAsInt());
    }
}
