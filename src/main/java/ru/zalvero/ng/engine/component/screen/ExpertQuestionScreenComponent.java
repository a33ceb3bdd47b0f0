/*
 * Builds the screen for writing a question to an expert. It holds a content region with a
 * "question" entity carrying the current item's id as expertId, and uses the full-screen content
 * template. Its topbar has a right-aligned send icon bound to the send-question action. The
 * content region is added before the topbar region.
 */
package ru.zalvero.ng.engine.component.screen;

import android.content.res.Resources;

import java.util.Collection;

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
import ru.zalvero.ng.navigation.ContentFactory;
import ru.zalvero.ng.navigation.ScreenActions;

public class ExpertQuestionScreenComponent extends SectionedListScreen {

    public ExpertQuestionScreenComponent(ComponentObject componentObject, BaseComponent parentComponent) {
        super(componentObject, parentComponent);
        DCScreenComponentObject screen = (DCScreenComponentObject) this.data;
        // The entity carries only its type and the expert id.
        EntityObject note = new EntityObject();
        note.setType("question");
        note.putParam("expertId", this.currentItem.getId());
        ViewComponentObject viewComponent = new ViewComponentObject(note);
        DCRegion contentRegion = new DCRegion("content");
        contentRegion.addViewComponent(viewComponent);
        screen.addRegion(contentRegion);
        // The template is looked up by name through NoteDataManager.
        screen.setTemplate(NoteDataManager.findItemByName("content_fullscreen"));
        addSendQuestionTopbar(screen.getRegions());
    }

    private void addSendQuestionTopbar(Collection<DCRegion> regions) {
        DCRegion topbarRegion = new DCRegion("topbar");
        ViewComponentObject topbar = ContentFactory.topBar(this);
        final Resources resources = ZalveroApplication.getInstance().getResources();
        EntityObject icon = new EntityObject();
        icon.putParam("imageName", "icon_send_message.png");
        icon.putParam("alignment", "right");
        // The icon's action is ScreenActions.sendQuestionScreen(), and the topbar title is the
        // send-question string.
        icon.setAction(ScreenActions.sendQuestionScreen());
        topbar.addEntity(icon);
        topbar.putParam("name", resources.getString(R.string.send_question_to_expert));
        topbarRegion.addViewComponent(topbar);
        regions.add(topbarRegion);
    }

}
