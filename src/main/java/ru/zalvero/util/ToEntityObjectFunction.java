/*
 * Adapts RealmUtils.toEntityObject to the stream library's untyped Function, so a stream of
 * TreeNode values maps to entity objects through one shared instance.
 */
package ru.zalvero.util;

import ru.zalvero.database.model.TreeNode;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class ToEntityObjectFunction implements com.annimon.stream.function.Function {
    private static final ToEntityObjectFunction INSTANCE = new ToEntityObjectFunction();

    private ToEntityObjectFunction() {}

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Any input that is not a TreeNode fails this cast with ClassCastException.
        return RealmUtils.toEntityObject((TreeNode) input);
    }
}
