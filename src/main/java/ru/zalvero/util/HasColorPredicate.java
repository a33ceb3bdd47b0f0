/*
 * Stateless predicate that is true when an entity has a colorHEX param.
 * EventUtils.findColoredChild uses the one shared instance, since the constructor is private.
 */
package ru.zalvero.util;

import com.annimon.stream.function.Predicate;

import ru.zalvero.database.object.EntityObject;

final class HasColorPredicate implements Predicate<EntityObject> {
    
    private static final HasColorPredicate INSTANCE = new HasColorPredicate();
    
    private HasColorPredicate() {
    }
    
    public static Predicate<EntityObject> getInstance() {
        return INSTANCE;
    }
    
    @Override
    public boolean test(EntityObject entity) {
        return entity.hasParam("colorHEX");
    }
}
