/*
 * Builds the screen for choosing the next fire event. It has a "topbar" region titled with the
 * fire string, whose right-aligned icon replaces the screen with current events. It is followed by
 * a "content" region holding a single "fire_next_event_choose" component. The screen itself is
 * named with the fire title string.
 */
package ru.zalvero.ng.engine.component.screen;

import org.zalvero.optimization.R;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCRegion;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.screen.callbacks.SectionedListScreen;
import ru.zalvero.ng.navigation.ScreenActions;

public class FireEventChooseScreenComponent extends SectionedListScreen {

    public FireEventChooseScreenComponent(ComponentObject componentObject, BaseComponent parentComponent) {
        super(componentObject, parentComponent);
        final DCScreenComponentObject screen = (DCScreenComponentObject) this.data;
        DCRegion topbarRegion = new DCRegion("topbar");
        // The topbar is built directly as a "topbar" view component rather than through
        // ContentFactory.topBar.
        ViewComponentObject topbar = new ViewComponentObject();
        topbar.setType("topbar");
        topbar.putParam("name", ZalveroApplication.getInstance().getString(R.string.fire));
        EntityObject icon = new EntityObject();
        icon.putParam("imageName", "ic_choose_event");
        icon.putParam("alignment", "right");
        // Tapping the icon swaps this screen for the current-events one.
        icon.setAction(ScreenActions.replaceWithCurrentEvents());
        topbar.addEntity(icon);
        topbarRegion.addViewComponent(topbar);
        screen.addRegion(topbarRegion);
        DCRegion contentRegion = new DCRegion("content");
        ViewComponentObject fireNextEventChoose = new ViewComponentObject();
        fireNextEventChoose.setType("fire_next_event_choose");
        contentRegion.addViewComponent(fireNextEventChoose);
        screen.addRegion(contentRegion);
        // The screen name uses fire_title while the topbar uses fire.
        screen.putParam("name", ZalveroApplication.getInstance().getString(R.string.fire_title));
    }
}
