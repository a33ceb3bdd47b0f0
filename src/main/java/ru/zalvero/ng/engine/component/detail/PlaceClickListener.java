/*
 * Click listener that makes its ObjectDetailComponent log the lazy fullscreen screen for one
 * captured place entity.
 */
package ru.zalvero.ng.engine.component.detail;

import android.view.View;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.factory.ScreenFactory;

final class PlaceClickListener implements View.OnClickListener {

    private final ObjectDetailComponent owner;
    private final EntityObject place;


    private PlaceClickListener(ObjectDetailComponent owner, EntityObject place) {
        this.owner = owner;
        this.place = place;
    }


    public static View.OnClickListener create(ObjectDetailComponent owner, EntityObject place) {
        return new PlaceClickListener(owner, place);
    }


    @Override
    public void onClick(View v) {
        // The place is fixed when bindPlace creates the listener, so later changes to the entity's
        // linked places do not affect it.
        owner.logRecord(ScreenFactory.lazyFullscreenScreen(place));
    }

}
