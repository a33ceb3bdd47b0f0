package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonParser;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.functions.EntityParser;
import ru.zalvero.ui.activity.ScreenActivity;

/** Filter block: topic tiles above the exhibitors; a tapped tile leaves the exhibitors of that topic. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class FilterBlockTest {

    @Test
    public void tappedTileFiltersTheList() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        new EntityParser().parseEntities(new JsonParser().parse("{"
                + "\"template\":[{\"id\":1451,\"name\":\"content\",\"regions\":[{\"name\":\"topbar\"},{\"name\":\"content\"}]}],"
                + "\"component\":[{\"id\":1452,\"type\":\"screen\",\"name\":\"Exhibitors\",\"template\":{\"id\":1451},"
                + "\"regions\":[{\"name\":\"content\",\"components\":[{\"id\":1453},{\"id\":1454}]}]},"
                + "{\"id\":1453,\"type\":\"filterBlock\",\"name\":\"Topics\",\"size\":\"small\",\"action\":{\"type\":\"filter\"},"
                + "\"filters\":[{\"type\":\"content\",\"entityType\":\"term\"}]},"
                + "{\"id\":1454,\"type\":\"list\",\"sort\":{\"type\":\"key\",\"key\":\"name\"},\"filters\":[{\"type\":\"content\",\"entityType\":\"exhibit\"}]}],"
                + "\"content\":[{\"type\":\"vocabulary\",\"data\":[{\"id\":1459,\"name\":\"Topics\"}]},"
                + "{\"type\":\"term\",\"data\":[{\"id\":1455,\"name\":\"AI\",\"vocabularyId\":1459},{\"id\":1456,\"name\":\"Cloud\",\"vocabularyId\":1459}]},"
                + "{\"type\":\"exhibit\",\"data\":[{\"id\":1457,\"name\":\"Acme\",\"relationships\":[{\"type\":\"term\",\"identifiers\":[1455]}]},"
                + "{\"id\":1458,\"name\":\"Bolt\",\"relationships\":[{\"type\":\"term\",\"identifiers\":[1456]}]}]}]}")
                .getAsJsonObject(), null);
        View root = Robolectric.buildActivity(ScreenActivity.class, ScreenActivity.createIntent(
                RuntimeEnvironment.application, NoteDataManager.findItemById(1452))).setup().get().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[AI, Cloud, Acme, Bolt]", names(root, new ArrayList<>()).toString());

        tile(root, "AI").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[AI, Cloud, Acme]", names(root, new ArrayList<>()).toString());
    }

    private static View tile(View view, String name) {
        if (view.getTag() instanceof EntityObject && name.equals(((EntityObject) view.getTag()).getString("name"))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tile(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> names(View view, List<String> names) {
        String text = view instanceof TextView && view.isShown() ? ((TextView) view).getText().toString() : "";
        if (text.matches("AI|Cloud|Acme|Bolt") && !names.contains(text)) {
            names.add(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            names(((ViewGroup) view).getChildAt(i), names);
        }
        return names;
    }
}
