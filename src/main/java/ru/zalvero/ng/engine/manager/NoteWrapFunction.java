package ru.zalvero.ng.engine.manager;

import com.a.a.a.d;

import ru.zalvero.database.model.TreeNode;
import ru.zalvero.database.object.EntityObject;

/**
 * Stateless. Wraps each TreeNode in a new EntityObject.
 */
final class NoteWrapFunction implements d {

    private static final NoteWrapFunction INSTANCE = new NoteWrapFunction();

    private NoteWrapFunction() {
    }

    public static d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object item) {
        return new EntityObject((TreeNode) item);
    }

}
