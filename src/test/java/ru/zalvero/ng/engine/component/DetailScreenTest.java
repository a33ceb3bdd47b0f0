package ru.zalvero.ng.engine.component;

import static ru.zalvero.ng.engine.component.Screens.find;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonParser;
import io.realm.Realm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.functions.EntityParser;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.util.RealmUtils;

/** Catalogue and detail: a list screen shows the exhibits of its filter; a tapped row opens the exhibit's detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class DetailScreenTest {

    @Test
    public void tappedRowOpensTheExhibitDetail() {
        // the screens take the first stored template of a name: start from an empty store
        RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
        new EntityParser().parseEntities(new JsonParser().parse("{"
                + "\"template\":[{\"id\":1361,\"name\":\"content_fullscreen\",\"regions\":[{\"name\":\"topbar\"},{\"name\":\"content\"}]}],"
                + "\"component\":[{\"id\":1362,\"type\":\"screen\",\"name\":\"Exhibitors\",\"template\":{\"id\":1361},"
                + "\"regions\":[{\"name\":\"content\",\"components\":[{\"id\":1363}]}]},"
                + "{\"id\":1363,\"type\":\"list\",\"filters\":[{\"type\":\"content\",\"entityType\":\"exhibit\"}]}],"
                + "\"content\":[{\"type\":\"exhibit\",\"data\":[{\"id\":1364,\"name\":\"Acme\",\"description\":\"Robots and more\"}]}]}")
                .getAsJsonObject(), null);
        Activity list = open(ScreenActivity.createIntent(RuntimeEnvironment.application, NoteDataManager.findItemById(1362)));
        View row = find(list.getWindow().getDecorView(), "Acme");
        assertNotNull("row shown", row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();

        Activity detail = open(shadowOf(list).getNextStartedActivity());
        assertNotNull("description shown", find(detail.getWindow().getDecorView(), "Robots and more"));
    }

    private static Activity open(android.content.Intent intent) {
        Activity activity = Robolectric.buildActivity(ScreenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

}
