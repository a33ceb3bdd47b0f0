/*
 * Maps component kinds to fixed classes without looking at the parent. List items become
 * MeetingListItemComponent, screen items become PlaceComponent and the default kind becomes
 * ParticipantsListScreenComponent. Group items yield null.
 */
package ru.zalvero.ng.engine.component.factory;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.detail.PlaceComponent;
import ru.zalvero.ng.engine.component.list.entity.MeetingListItemComponent;
import ru.zalvero.ng.engine.component.screen.ParticipantsListScreenComponent;

/**
 * Фабрика для комопнентов списка.
 *
 **/
public class ScreenComponentFactory extends ComponentFactory {
    public ScreenComponentFactory(ComponentObject<?> componentObject, BaseComponent parent) {
        super(componentObject, parent);
    }

    @Override
    protected BaseComponent createGroupComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        // Null means this factory builds nothing for group items.
        return null;
    }

    @Override
    protected BaseComponent createListComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        // The parent argument is only passed along, so every parent type gets the same class.
        return new MeetingListItemComponent(fcomponent, parent);
    }

    @Override
    protected BaseComponent createScreenComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        return new PlaceComponent(fcomponent, parent);
    }

    @Override
    protected BaseComponent createDefault(ComponentObject<?> fcomponent, BaseComponent parent) {
        return new ParticipantsListScreenComponent(fcomponent, parent);
    }
}
