/*
 * Starts Robolectric with the real ZalveroApplication, then reads back the server keys, server
 * list and theme colours its start stored in ServerConfig and ThemeManager, and finally applies a
 * one-colour theme.
 */
package ru.zalvero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.zalvero.ng.engine.manager.ServerConfig;
import ru.zalvero.ng.engine.manager.ThemeManager;

/** The application's start reads keys.json and theme.json from the assets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZalveroApplication.class)
public class StartupConfigTest {

    @Test
    public void startStoresServerKeysAndThemeColours() {
        assertEquals("zalvero-local-api-key", ServerConfig.getApiKey());
        assertEquals("100000000001", ServerConfig.getGcmSenderId());
        // No preferred server chosen yet: the keys file's serverURL is used.
        assertEquals("http://127.0.0.1:8787/", ServerConfig.getPreferredServerUrl());
        List<ServerConfig.ServerEntry> servers = ServerConfig.getServerList();
        assertEquals(2, servers.size());
        assertEquals("Production (default)", servers.get(0).getName());

        // parseColor turns the theme's HEX string into the same packed ARGB int that ThemeManager
        // returns.
        assertEquals(Color.parseColor("#0D1B2A"), ThemeManager.getColor(ThemeManager.ColorType.TINT_COLOR));
        // "alpha": 0.6 becomes the alpha byte 153.
        assertEquals(153, Color.alpha(ThemeManager.getColor(ThemeManager.ColorType.ACTIVE_INDOOR_COLOR)));
    }

    @Test
    public void themeWithoutAKeyDropsThatColour() {
        // The theme JSON names only tintColor, given as an object with a HEX member.
        ThemeManager.applyTheme("{\"tintColor\":{\"HEX\":\"#000000\"}}");
        assertEquals(Color.BLACK, ThemeManager.getColor(ThemeManager.ColorType.TINT_COLOR));
        // A colour whose key the applied theme lacks is reported as absent by hasColor.
        assertFalse(ThemeManager.hasColor(ThemeManager.ColorType.STATUS_BAR_COLOR));
    }
}
