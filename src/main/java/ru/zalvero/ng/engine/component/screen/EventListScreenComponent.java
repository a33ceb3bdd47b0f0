/*
 * Builds the screen listing the events attached to the current item: a section header with the
 * count, a collapsed date changer and a date-sorted event list, all in the "content" region. When
 * the settings enable questions to the user, it also switches the template to a footer layout and
 * adds a question block to a new "footer" region. Sections are added in the order they are meant
 * to appear.
 */
package ru.zalvero.ng.engine.component.screen;

import com.annimon.stream.Collectors;

import java.util.List;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCRegion;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.TemplateObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.database.object.filter.ContentFilter;
import ru.zalvero.database.object.filter.FilterObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.screen.callbacks.SectionedListScreen;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.navigation.SortKeyFactory;

public class EventListScreenComponent extends SectionedListScreen {

    public EventListScreenComponent(ComponentObject componentObject, BaseComponent parentComponent) {
        super(componentObject, parentComponent);
        // An empty event list still produces the list section, but without filter, sort, header or
        // date changer.
        List<EntityObject> events = currentItem.getOtherEntitiesOfType("event");
        ViewComponentObject listObject = new ViewComponentObject();
        listObject.setType("list");
        if (!events.isEmpty()) {
            FilterObject filter = new ContentFilter();
            filter.putParam("entityType", "event");
            filter.setEntities(events);
            listObject.addFilter(filter);
            listObject.setSort(SortKeyFactory.sortByDateStart());
            ViewComponentObject dateChanger = new ViewComponentObject();
            dateChanger.putParam("collapsed", true);
            dateChanger.setType("date_changer");
            // One date entity per event, each carrying that event's dateStart.
            dateChanger.setEntities((List<EntityObject>) com.annimon.stream.Stream.of(events).map(EventToDateFunction.getInstance()).collect(Collectors.toList()));
            ViewComponentObject sectionHeader = new ViewComponentObject();
            sectionHeader.setType("section_header");
            // The header text is a plural resource chosen by the "amount" param, for example 3
            // events selects the plural form for 3.
            sectionHeader.putParam("plurals", R.plurals.take_parts_in_events);
            sectionHeader.putParam("amount", events.size());
            addSection("content", sectionHeader);
            addSection("content", dateChanger);
        }
        addSection("content", listObject);

        if(SettingsManager.getInstance().isQuestionToUserEnabled()) {
            DCScreenComponentObject screen = (DCScreenComponentObject) this.data;
            TemplateObject template = screen.getTemplate();
            // Both the template and the screen get a "footer" region before the question block is
            // added as a footer section.
            template.setName("footer_content_fullscreen");
            template.addRegion(new DCRegion("footer"));

            screen.addRegion(new DCRegion("footer"));
            ViewComponentObject sendQuestionBlock = new ViewComponentObject();
            // The current item's id is passed on as expertId.
            sendQuestionBlock.putParam("expertId", this.currentItem.getId());
            sendQuestionBlock.setType("sendQuestion");
            addSection("footer", sendQuestionBlock);
        }
    }

    /**
     * Turns section display on for this screen.
     */
    @Override
    protected boolean shouldShowSections() {
        return true;
    }

}
