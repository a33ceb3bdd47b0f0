/*
 * Stateless shared function that wraps each TreeNode in a new EntityObject; findNotesOfType maps
 * query results through it one item at a time.
 */
package ru.zalvero.ng.engine.manager;

import com.annimon.stream.function.Function;

import ru.zalvero.database.model.TreeNode;
import ru.zalvero.database.object.EntityObject;

final class NoteWrapFunction implements Function {

    private static final NoteWrapFunction INSTANCE = new NoteWrapFunction();

    private NoteWrapFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object item) {
        return new EntityObject((TreeNode) item);
    }

}
