/*
 * Click listener bound to one place entity: each click asks ActionHandler to run
 * ScreenActions.lazyFullscreenScreen for that place. LinkComponentFactory creates it for the first
 * place that ImageGalleryPredicate accepts.
 */
package ru.zalvero.ng.engine.component.factory;

import android.view.View;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.ActionHandler;
import ru.zalvero.ng.navigation.ScreenActions;

final class MapClickListener implements View.OnClickListener {

    private final EntityObject place;

    private MapClickListener(EntityObject place) {
        this.place = place;
    }

    public static View.OnClickListener create(EntityObject place) {
        return new MapClickListener(place);
    }

    @Override public void onClick(View v) {
        ActionHandler.handleAction(ScreenActions.lazyFullscreenScreen(place));
    }

}
