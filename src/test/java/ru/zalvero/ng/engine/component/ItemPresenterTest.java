package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.ng.engine.manager.PrefsManager;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.ng.navigation.ObjectFactory;

/** Top bar of the notes job: the note icon turns a tap into NOTE_CLICK and can be hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ItemPresenterTest {

    private final List<String> events = new ArrayList<>();
    private ItemPresenter topBar;
    private ViewGroup bar;

    @Before
    public void setUp() {
        PrefsManager.setPreferences(RuntimeEnvironment.application.getSharedPreferences("theme", 0));
        BaseComponent screen = new BaseComponent() {
            @Override
            public void onEvent(KeyValue event) {
                events.add(event.key);
            }
        };
        ViewComponentObject data = new ViewComponentObject();
        data.setType("topbar");
        data.putParam("name", "Notes");
        topBar = new ItemPresenter(data, screen);
        bar = (ViewGroup) topBar.createView(RuntimeEnvironment.application, new FrameLayout(RuntimeEnvironment.application));
        topBar.onEvent(EventFactory.addIconToTopBar(ObjectFactory.createNoteAddIcon()));
    }

    @Test
    public void noteIconTapReachesTheScreenAsNoteClick() {
        ViewGroup rightIcons = (ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
        assertEquals(1, rightIcons.getChildCount());
        rightIcons.getChildAt(0).performClick();
        assertEquals("NOTE_CLICK", events.get(events.size() - 1));
    }

    @Test
    public void hiddenNoteIconComesBackWithItsNewImage() {
        ViewGroup rightIcons = (ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
        topBar.onEvent(EventFactory.hideNoteIcon());
        assertEquals(0, rightIcons.getChildCount());
        topBar.onEvent(EventFactory.updateIconTitle("note_view_icon"));
        assertEquals(1, rightIcons.getChildCount());
    }
}
