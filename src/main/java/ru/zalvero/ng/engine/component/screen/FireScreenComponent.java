/*
 * Builds the fire screen on the "content" template. An optional topbar carries the fire title and
 * a right-aligned icon that replaces the screen with current events. A content region holds a
 * "fire" component flagged for current events. When the settings disable the fire state, the
 * topbar is skipped and only the content region remains.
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
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.navigation.ScreenActions;

public class FireScreenComponent extends SectionedListScreen {

    public FireScreenComponent(ComponentObject componentObject, BaseComponent parentComponent) {
        super(componentObject, parentComponent);
        DCScreenComponentObject screen = (DCScreenComponentObject) this.data;
        // The template is looked up by name through NoteDataManager.
        screen.setTemplate(NoteDataManager.findItemByName("content"));
        if (!SettingsManager.getInstance().isFireStateDisabled()) {
            DCRegion topbarRegion = new DCRegion("topbar");
            String servicesTitle = ZalveroApplication.getInstance().getString(R.string.fire_title);
            ViewComponentObject topbar = new ViewComponentObject();
            topbar.setType("topbar");
            topbar.putParam("name", servicesTitle);
            EntityObject icon = new EntityObject();
            icon.putParam("imageName", "firecurrentevents");
            icon.putParam("alignment", "right");
            // Same replace-with-current-events action as the choose screen's icon.
            icon.setAction(ScreenActions.replaceWithCurrentEvents());
            topbar.addEntity(icon);
            topbarRegion.addViewComponent(topbar);
            screen.addRegion(topbarRegion);
        }
        DCRegion contentRegion = new DCRegion("content");
        ViewComponentObject fire = new ViewComponentObject();
        fire.setType("fire");
        // isCurrentEvents is always true here.
        fire.putParam("isCurrentEvents", true);
        contentRegion.addViewComponent(fire);
        screen.addRegion(contentRegion);
    }
}
