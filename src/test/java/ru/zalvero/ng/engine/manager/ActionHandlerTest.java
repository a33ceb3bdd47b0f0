package ru.zalvero.ng.engine.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.ui.activity.ScreenActivity;
import server.ZalveroServer;

/** Job 5: each action type that ActionHandler handles reaches its target on the current screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZalveroApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionHandlerTest {

    private ZalveroServer server;
    private ScreenActivity screen;

    @Before
    public void openStartScreen() throws Exception {
        server = LaunchFlowTest.startLocalServer();
        screen = Robolectric.buildActivity(ScreenActivity.class, LaunchFlowTest.launch()).setup().get();
        // The start screen opens the first-run guide.
        shadowOf(screen).clearNextStartedActivities();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void actionsReachTheirTargets() {
        ActionHandler.handleAction(ScreenActions.modalNodeScreen(NoteDataManager.findItemById(1002)));
        Intent modal = shadowOf(screen).getNextStartedActivity();
        assertTrue(modal.getBooleanExtra("EXTRA_MODAL", false));
        assertEquals(1002, NoteDataManager.findItemByGeneratedId(
                modal.getIntExtra("EXTRA_SCREEN_COMPONENT_OBJECT_GENERATED_ID", 0)).getId());

        // "next" from the menu replaces the root component of the current screen.
        ActionObject menuChoice = ScreenActions.nextNodeScreen(NoteDataManager.findItemById(1003));
        menuChoice.putParam("from_menu", true);
        ActionHandler.handleAction(menuChoice);
        assertEquals(1003, screen.getScreenComponent().getData().getId());

        ActionObject web = ScreenActions.screenOfType("web");
        web.putParam("link", "example.org");
        ActionHandler.handleAction(web);
        assertEquals("http://example.org", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void actionWithoutTargetOpensNothing() {
        ActionHandler.handleAction(ScreenActions.screenOfType("modal"));
        ActionHandler.handleAction(null);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(1000, screen.getScreenComponent().getData().getId());
    }
}
