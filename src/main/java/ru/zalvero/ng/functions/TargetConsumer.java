/*
 * Stream Consumer that adds each element, cast to Param, to the TreeNode fixed at creation through
 * addParam; a non-Param element throws ClassCastException.
 */
package ru.zalvero.ng.functions;

import com.annimon.stream.function.Consumer;

import ru.zalvero.database.model.Param;
import ru.zalvero.database.model.TreeNode;

final class TargetConsumer implements Consumer {
    private final TreeNode target;

    private TargetConsumer(TreeNode target) {
        this.target = target;
    }

    public static Consumer create(TreeNode target) {
        return new TargetConsumer(target);
    }

    @Override
    public void accept(Object o) {
        target.addParam((Param) o);
    }
}
