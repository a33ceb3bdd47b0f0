/*
 * Click listener that asks its ObjectDetailComponent to log the closest-events screen for that
 * component's entity.
 */
package ru.zalvero.ng.engine.component.detail;

import android.view.View;

import ru.zalvero.ng.factory.ScreenFactory;

final class OpenClickListener implements View.OnClickListener {

    private final ObjectDetailComponent owner;


    private OpenClickListener(ObjectDetailComponent owner) {
        this.owner = owner;
    }


    public static View.OnClickListener create(ObjectDetailComponent owner) {
        return new OpenClickListener(owner);
    }


    @Override
    public void onClick(View v) {
        // The entity is read at click time, so it reflects any refreshEntity call made since the
        // listener was created.
        owner.logRecord(ScreenFactory.closestEventsScreen(owner.entity));
    }

}
