/*
 * Builds EntityObject instances for UI use: a right-aligned note icon tagged noteIcon, and a poll
 * item. The objects are assembled from typed fields and putParam entries. withNoteViewIcon starts
 * from the add icon and changes only its image when the entity already has a note.
 */
package ru.zalvero.ng.navigation;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.model.server.Poll;

/**
 * The factory for object
 */
public class ObjectFactory {

    public static EntityObject withNoteViewIcon(EntityObject entityObject) {
        EntityObject result = createNoteAddIcon();
        // Only the imageName param is overwritten; alignment and the noteIcon tag stay as
        // createNoteAddIcon set them.
        if (entityObject.containsType("note")) {
            result.putParam("imageName", "note_view_icon");
        }
        return result;
    }

    public static EntityObject createNoteAddIcon() {
        EntityObject result = new EntityObject();
        result.putParam("imageName", "note_add_icon");
        result.putParam("alignment", "right");
        result.putParam("PARAM_ICON_TAG", "noteIcon");
        return result;
    }

    public static EntityObject createPoll(Poll poll) {
        // Copies the poll's id, question, active flag and vote count into params, and the new item
        // starts expanded (collapsed=false).
        EntityObject newObject = new EntityObject();
        newObject.setType("poll");
        newObject.setId(poll.id);
        newObject.putParam("PARAM_POLL_QUESTION", poll.question);
        newObject.putParam("PARAM_POLL_ACTIVE", poll.active);
        newObject.putParam("PARAM_VOTES_COUNT", poll.votes);
        newObject.putParam("collapsed", false);
        return newObject;
    }

}
