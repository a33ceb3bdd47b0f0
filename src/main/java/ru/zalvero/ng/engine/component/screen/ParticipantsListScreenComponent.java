/*
 * Builds the participant list. The current item's users are grouped by relationship, and each
 * non-empty group becomes a surname-sorted section through the filter and consumer classes.
 * Finally a list object from buildListObject goes into the "content" region.
 */
package ru.zalvero.ng.engine.component.screen;

import java.util.List;
import java.util.Map;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.screen.callbacks.SectionedListScreen;

public class ParticipantsListScreenComponent extends SectionedListScreen {

    public ParticipantsListScreenComponent(ComponentObject componentObject, BaseComponent parentComponent) {
        super(componentObject, parentComponent);
        DCScreenComponentObject queryScreen = (DCScreenComponentObject) componentObject;
        // Nothing is added when the incoming screen has no regions.
        if (!queryScreen.getRegions().isEmpty()) {
            Map<String, List<EntityObject>> users = currentItem.groupByRelationship("user");
            com.annimon.stream.Stream.of(users.keySet())
                    .filter(ParticipantGroupNotEmptyPredicate.of(users))
                    .forEach(ParticipantGroupConsumer.of(this, users));
            // Runs only after every group section has been added.
            addSection("content", buildListObject());
        }
    }

}
