package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.zalvero.optimization.R;

/** The media screen shows its gallery, titled by it, as a pager of its images with a preview strip; a tapped preview turns the pager to its image and takes the highlight. */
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
            View preview = previews.getChildAt(1).findViewById(R.id.image);
            app.touch(preview);
            Screens.idleUntil(() -> app.find("Expo hall") != null);
            assertNull(app.find("Opening ceremony"));
            assertTrue("tapped preview highlighted", ((ViewGroup) preview.getParent()).getChildAt(1).isShown());
        } finally {
            app.stop();
        }
    }
}
