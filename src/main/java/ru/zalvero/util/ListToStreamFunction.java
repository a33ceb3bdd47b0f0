package ru.zalvero.util;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

import java.util.List;

import ru.zalvero.database.object.EntityObject;

/**
 * Stateless; wraps each entity list via Stream.of. Only the shared instance exists, because the
 * constructor is private.
 */
final class ListToStreamFunction implements Function<List<EntityObject>, Stream<EntityObject>> {
    
    private static final ListToStreamFunction INSTANCE = new ListToStreamFunction();
    
    private ListToStreamFunction() {
    }
    
    public static Function<List<EntityObject>, Stream<EntityObject>> getInstance() {
        return INSTANCE;
    }
    
    @Override
    public Stream<EntityObject> apply(List<EntityObject> entities) {
        return Stream.of(entities);
    }
}
