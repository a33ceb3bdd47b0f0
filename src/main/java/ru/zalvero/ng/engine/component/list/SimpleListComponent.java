/*
 * Adds nothing to FilterableListComponent and takes the same constructor arguments; it only gives
 * that behaviour its own type.
 */
package ru.zalvero.ng.engine.component.list;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.FilterableListComponent;

public class SimpleListComponent extends FilterableListComponent {

    public SimpleListComponent(ComponentObject data, BaseComponent parent) {
        super(data, parent);
    }
}
