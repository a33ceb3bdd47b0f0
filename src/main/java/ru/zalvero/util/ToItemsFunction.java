/*
 * Stateless function that returns a relationship's entity list, used by
 * EventUtils.findColoredChild before ListToStreamFunction flattens the lists. The private
 * constructor leaves the shared instance as the only one.
 */
package ru.zalvero.util;

import com.annimon.stream.function.Function;

import java.util.List;

import ru.zalvero.database.object.DCRelationshipObject;
import ru.zalvero.database.object.EntityObject;

final class ToItemsFunction implements Function<DCRelationshipObject, List<EntityObject>> {
    
    private static final ToItemsFunction INSTANCE = new ToItemsFunction();
    
    private ToItemsFunction() {
    }
    
    public static Function<DCRelationshipObject, List<EntityObject>> getInstance() {
        return INSTANCE;
    }
    
    @Override
    public List<EntityObject> apply(DCRelationshipObject relationship) {
        return relationship.getEntities();
    }
}
