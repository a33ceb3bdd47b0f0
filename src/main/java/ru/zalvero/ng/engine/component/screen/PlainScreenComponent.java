/*
 * A sectioned list screen with no additions of its own; all it shows comes from
 * SectionedListScreen and the component data.
 */
package ru.zalvero.ng.engine.component.screen;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.screen.callbacks.SectionedListScreen;

public class PlainScreenComponent extends SectionedListScreen {

    public PlainScreenComponent(ComponentObject componentObject, BaseComponent parentComponent) {
        super(componentObject, parentComponent);
    }

}
