package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import java.util.List;

import ru.zalvero.database.object.EntityObject;

final class ListToStreamFunction implements Function<List<EntityObject>, com.annimon.stream.Stream<EntityObject>> {

    private static final ListToStreamFunction INSTANCE = new ListToStreamFunction();
    private ListToStreamFunction() {
    }

    public static Function<List<EntityObject>, com.annimon.stream.Stream<EntityObject>> getInstance() {
        return INSTANCE;
    }
    @Override
    public com.annimon.stream.Stream<EntityObject> apply(List<EntityObject> entityObjects) {
        // The list is passed unchanged to com.annimon.stream.Stream.of. The instance is shared because it holds no
        // state.
        return com.annimon.stream.Stream.of(entityObjects);
    }
}
