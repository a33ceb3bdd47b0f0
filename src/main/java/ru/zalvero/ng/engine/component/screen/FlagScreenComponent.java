/*
 * A sectioned list screen that adds nothing in its constructor and only turns section display on.
 */
package ru.zalvero.ng.engine.component.screen;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.screen.callbacks.SectionedListScreen;

public class FlagScreenComponent extends SectionedListScreen {

    public FlagScreenComponent(ComponentObject componentObject, BaseComponent parentComponent) {
        super(componentObject, parentComponent);

    }

    /**
     * Returning true makes this screen show its sections.
     */
    @Override
    protected boolean shouldShowSections() {
        return true;
    }

}
