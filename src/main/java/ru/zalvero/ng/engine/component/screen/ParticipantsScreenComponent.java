/*
 * Builds the participants screen. The current item's children, if any, form a first date-sorted
 * section with an empty name. Each non-empty user relationship group then becomes a surname-sorted
 * section. A list object built afterwards goes into "content".
 */
package ru.zalvero.ng.engine.component.screen;

import java.util.List;
import java.util.Map;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.screen.callbacks.SectionedListScreen;
import ru.zalvero.ng.navigation.SortKeyFactory;
import ru.zalvero.util.CommonUtils;

public class ParticipantsScreenComponent extends SectionedListScreen {

    public ParticipantsScreenComponent(ComponentObject componentObject, BaseComponent parentComponent) {
        super(componentObject, parentComponent);
        DCScreenComponentObject queryScreen = (DCScreenComponentObject) componentObject;
        // All sections are skipped when the incoming screen has no regions.
        if (!queryScreen.getRegions().isEmpty()) {
            if (!currentItem.getChildren().isEmpty()) {
                // This unnamed section comes first and appears only when there are children.
                addSection("", SortKeyFactory.sortByDateStart().sortedCopy(CommonUtils.toList(currentItem.getChildren())));
            }
            Map<String, List<EntityObject>> users = currentItem.groupByRelationship("user");
            com.annimon.stream.Stream.of(users.keySet())
                    .filter(UserGroupNotEmptyPredicate.of(users))
                    .forEach(UserGroupConsumer.of(this, users));
            addSection("content", buildListObject());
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
