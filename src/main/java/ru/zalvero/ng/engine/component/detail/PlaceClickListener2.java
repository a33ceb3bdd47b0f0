/*
 * Opens a full-screen view of a place by handing ScreenActions.lazyFullscreenScreen to
 * PlaceComponent.logRecord when the place row is tapped.
 */
package ru.zalvero.ng.engine.component.detail;

import android.view.View;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.navigation.ScreenActions;

final class PlaceClickListener2 implements View.OnClickListener {

    private final PlaceComponent placeComponent;
    /**
     * Despite its name, PlaceComponent.bindPlace passes the place entity here, not the meeting.
     */
    private final EntityObject event;

    private PlaceClickListener2(PlaceComponent placeComponent, EntityObject event) {
        this.placeComponent = placeComponent;
        this.event = event;
    }

    public static View.OnClickListener create(PlaceComponent placeComponent, EntityObject event) {
        return new PlaceClickListener2(placeComponent, event);
    }

    @Override
    public void onClick(View v) {
        placeComponent.logRecord(ScreenActions.lazyFullscreenScreen(event));
    }
}
