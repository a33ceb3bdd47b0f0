package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonParser;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import io.realm.Realm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.zalvero.optimization.R;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.functions.EntityParser;
import ru.zalvero.ui.activity.ScreenActivity;

/** Galleries: a gallery screen shows its first gallery as a pager of its images with a preview strip; a tapped preview turns the pager to its image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class GalleryTest {

    @Test
    public void tappedPreviewTurnsThePager() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        new EntityParser().parseEntities(new JsonParser().parse("{"
                + "\"template\":[{\"id\":1431,\"name\":\"content_fullscreen\",\"regions\":[{\"name\":\"topbar\"},{\"name\":\"content\"}]}],"
                + "\"component\":[{\"id\":1432,\"type\":\"screen\",\"template\":{\"id\":1431},"
                + "\"regions\":[{\"name\":\"content\",\"components\":[{\"id\":1433}]}]},"
                + "{\"id\":1433,\"type\":\"gallery\",\"filters\":[{\"type\":\"content\",\"entityType\":\"assetGallery\"}]}],"
                + "\"image\":[{\"id\":1434,\"image\":\"file:///photo.png\"}],"
                + "\"content\":[{\"type\":\"assetImage\",\"data\":[" + asset(1435, "Opening") + "," + asset(1436, "Expo") + ","
                + asset(1437, "Party") + "]},{\"type\":\"assetGallery\",\"data\":[{\"id\":1438,\"name\":\"Photos\","
                + "\"relationships\":[{\"type\":\"assetImage\",\"identifiers\":[1435,1436,1437]}]}]}]}").getAsJsonObject(), null);
        Activity screen = Robolectric.buildActivity(ScreenActivity.class,
                ScreenActivity.createIntent(RuntimeEnvironment.application, NoteDataManager.findItemById(1432))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerViewPager pager = (RecyclerViewPager) screen.findViewById(R.id.imagesViewPager);
        RecyclerView previews = (RecyclerView) screen.findViewById(R.id.preview);
        assertEquals(0, pager.getCurrentPosition() % 3);
        assertNotNull("first page shown", MapsTest.find(pager, TextView.class, "Opening"));

        clickable(previews.getChildAt(2)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentPosition() % 3);
    }

    private static View clickable(View view) {
        for (int i = 0; !view.hasOnClickListeners() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found.hasOnClickListeners()) {
                return found;
            }
        }
        return view;
    }

    private static String asset(int id, String info) {
        return "{\"id\":" + id + ",\"image\":1434,\"preview\":1434,\"info\":\"" + info + "\"}";
    }
}
