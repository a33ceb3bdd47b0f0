package ru.zalvero.ng.navigation;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.SimpleListComponent;

/**
 * The registry of per-entity-type component factories, as the engine's ComponentFactory names it
 * (createComponent). The experts of a question list are the engine's own SimpleListComponent rule,
 * so no factory is registered for them.
 */
public class ComponentRegistry {

    public static ru.zalvero.ng.engine.component.factory.ComponentFactory createComponent(String type, ComponentObject object, BaseComponent parent) {
        return parent instanceof SimpleListComponent ? null : ComponentFactory.createComponent(type, object, parent);
    }
}
