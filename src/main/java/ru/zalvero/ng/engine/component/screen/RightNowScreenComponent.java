/*
 * Builds the "right now" screen on the "content" template: one "list" component flagged for
 * current events in a "content" region, with the screen named by the right_now string.
 */
package ru.zalvero.ng.engine.component.screen;

import org.zalvero.optimization.R;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCRegion;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.screen.callbacks.SectionedListScreen;
import ru.zalvero.ng.engine.manager.NoteDataManager;

public class RightNowScreenComponent extends SectionedListScreen {

    public RightNowScreenComponent(ComponentObject componentObject, BaseComponent parentComponent) {
        super(componentObject, parentComponent);
        DCScreenComponentObject screen = (DCScreenComponentObject) this.data;
        // The template is looked up by name through NoteDataManager.
        screen.setTemplate(NoteDataManager.findItemByName("content"));
        ViewComponentObject currentEvents = new ViewComponentObject();
        DCRegion contentRegion = new DCRegion("content");
        currentEvents.setType("list");
        currentEvents.putParam("isCurrentEvents", true);
        // isNeedForceToFire is copied from the screen data and is false when the data lacks it.
        currentEvents.putParam("isNeedForceToFire", getData().getBoolean("isNeedForceToFire", false));
        contentRegion.addViewComponent(currentEvents);
        screen.addRegion(contentRegion);
        screen.putParam("name", ZalveroApplication.getInstance().getResources().getString(R.string.right_now));
    }
}
