/*
 * Shared stateless stream Function that maps an entity to SectionComponent.getNodeKey; the
 * argument must be an EntityObject or the cast throws.
 */
package ru.zalvero.ng.engine.component.list.entity;

import ru.zalvero.database.object.EntityObject;

final class NodeKeyFunction implements com.annimon.stream.function.Function {
    private static final NodeKeyFunction instance = new NodeKeyFunction();

    private NodeKeyFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(final Object entity) {
        return SectionComponent.getNodeKey((EntityObject) entity);
    }
}
