/*
 * Picks the component class for each kind of component object. For list items the choice depends
 * on the parent's type. Group items get null, screen items get ObjectDetailComponent and any other
 * kind gets ParticipantsScreenComponent.
 */
package ru.zalvero.ng.engine.component.factory;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.detail.ObjectDetailComponent;
import ru.zalvero.ng.engine.component.event.EventFireComponent;
import ru.zalvero.ng.engine.component.list.NoteListComponent;
import ru.zalvero.ng.engine.component.list.entity.CollapsedCoverComponent;
import ru.zalvero.ng.engine.component.list.entity.EventListItemComponent;
import ru.zalvero.ng.engine.component.list.entity.NearestEventComponent;
import ru.zalvero.ng.engine.component.list.event.CurrentEventsListComponent;
import ru.zalvero.ng.engine.component.screen.ParticipantsScreenComponent;

/**
 * Фабрика компонентов по умолчанию
 *
 */
public class DefaultComponentFactory extends ComponentFactory {
    public DefaultComponentFactory(ComponentObject<?> componentObject, BaseComponent parent) {
        super(componentObject, parent);
    }

    @Override
    protected BaseComponent createGroupComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        // Null means this factory builds no component for group items.
        return null;
    }

    @Override
    protected BaseComponent createListComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        // A null parent gives the same result as the final return, because instanceof is false for
        // null.
        if (parent == null) {
            return new EventListItemComponent(fcomponent, parent);
        } else if (parent instanceof NoteListComponent) {
            return new CollapsedCoverComponent(fcomponent, parent);
        } else if (parent instanceof CurrentEventsListComponent ||
                    parent instanceof EventFireComponent) {
            return new NearestEventComponent(fcomponent, parent);
        }
        // A parent of any other type, including NearestEventComponent's own kind, falls through to
        // this class.
        return new EventListItemComponent(fcomponent, parent);
    }

    @Override
    protected BaseComponent createScreenComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        return new ObjectDetailComponent(fcomponent, parent);
    }

    @Override
    protected BaseComponent createDefault(ComponentObject<?> fcomponent, BaseComponent parent) {
        return new ParticipantsScreenComponent(fcomponent, parent);
    }
}
