package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.zalvero.optimization.R;

/** Job 11: the media screen shows its gallery, titled by it, as a pager of its images with a preview strip; a tapped preview turns the pager to its image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    @Test
    public void tappedPreviewTurnsThePager() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            app.tap("Media");
            assertNotNull("gallery title", app.find("Photos"));
            assertNotNull("first page shown", app.find("Opening ceremony"));

            RecyclerView previews = (RecyclerView) app.current().findViewById(R.id.preview);
            app.tap(previews.getChildAt(1).findViewById(R.id.image));
            Screens.idleUntil(() -> app.find("Expo hall") != null);
            assertNull(app.find("Opening ceremony"));
        } finally {
            app.stop();
        }
    }
}
