/*
 * Final Rx mapping step of the fetch pipeline: it treats the collected list as TreeNode models and
 * converts them with EntityObject.fromModels into EntityObject values.
 */
package ru.zalvero.ng.engine.manager;

import java.util.List;

import ru.zalvero.database.model.TreeNode;
import ru.zalvero.database.object.EntityObject;

import rx.functions.Func1;

final class ObjectListMapper implements Func1 {

    private static final ObjectListMapper INSTANCE = new ObjectListMapper();

    private ObjectListMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object item) {
        return EntityObject.fromModels((List<TreeNode>) item);
    }

}
