/*
 * Stream Consumer that passes each element, cast to TreeNode, to EntityParser.storeNode together
 * with the PreferenceStore fixed at creation; any other element type throws ClassCastException.
 */
package ru.zalvero.ng.functions;

import com.annimon.stream.function.Consumer;

import ru.zalvero.database.model.TreeNode;
import ru.zalvero.ng.engine.manager.PreferenceStore;

final class EntityConsumer implements Consumer {
    private final PreferenceStore target;

    private EntityConsumer(PreferenceStore target) {
        this.target = target;
    }

    public static Consumer create(PreferenceStore target) {
        return new EntityConsumer(target);
    }

    @Override
    public void accept(Object o) {
        EntityParser.storeNode(target, (TreeNode) o);
    }
}
