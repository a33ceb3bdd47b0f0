/*
 * Base class for note components, with defaults that subclasses override: not collapsible and
 * without content. NoteButtonComponent overrides both.
 */
package ru.zalvero.ng.engine.component.gallery.item;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.EntityComponent;

public abstract class BaseNoteComponent extends EntityComponent {

    public BaseNoteComponent(ComponentObject object, BaseComponent parent) {
        super(object, parent);
    }

    public boolean isCollapsible() {
        return false;
    }

    public boolean hasContent() {
        return false;
    }
}
