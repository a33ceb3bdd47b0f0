package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonParser;
import io.realm.Realm;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.zalvero.optimization.R;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.functions.EntityParser;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.util.RealmUtils;

/** Personal notes: a note written on an event's note screen is saved on "Done" and linked; the viewer deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class NotesTest {

    @After
    public void clearStore() {
        // other test classes count the stored events and users
        RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
    }

    @Test
    public void noteIsSavedOnDoneAndDeletedFromItsViewer() {
        // the screens take the first stored template named "content": start from an empty store
        RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
        SettingsManager.getInstance().updateSettings(new JsonParser().parse(
                "{\"settings\":{\"isNoteEnabled\":true}}").getAsJsonObject());
        new EntityParser().parseEntities(new JsonParser().parse("{"
                + "\"template\":[{\"id\":1331,\"name\":\"content\",\"regions\":[{\"name\":\"topbar\"},{\"name\":\"content\"}]}],"
                + "\"content\":[{\"type\":\"event\",\"data\":[{\"id\":1332,\"name\":\"Keynote\"}]}]}")
                .getAsJsonObject(), null);
        EntityObject event = NoteDataManager.findNote("event", 1332);

        Activity editor = open(ScreenActions.noteScreenWithParent(event, false));
        ((EditText) editor.findViewById(R.id.note_text)).setText("bring slides");
        find(editor.getWindow().getDecorView(), "Done").performClick();
        EntityObject note = NoteDataManager.findNote("event", 1332).getNote();
        assertEquals("bring slides", note.getString("text"));
        assertEquals("Keynote", note.getString("title"));

        Activity viewer = open(ScreenActions.noteScreenWithParent(NoteDataManager.findNote("event", 1332), false));
        viewer.findViewById(R.id.note_view_component_remove_button).performClick();
        assertNull(NoteDataManager.findNote("event", 1332).getNote());
    }

    private static Activity open(ActionObject action) {
        return Robolectric.buildActivity(ScreenActivity.class,
                ScreenActivity.createIntent(RuntimeEnvironment.application, action.getComponent2())).setup().get();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
