/*
 * Builds the list content: list items become NamedContentComponent, screen items become
 * GalleryComponent and group items yield null. createDefault is not overridden here, so the
 * default kind follows ComponentFactory.
 */
package ru.zalvero.ng.engine.component.factory;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.GalleryComponent;
import ru.zalvero.ng.engine.component.list.entity.NamedContentComponent;

/**
 * Фабрика для компонентов списка
 *
 */
public class ListComponentFactory extends ComponentFactory {
    public ListComponentFactory(ComponentObject<?> componentObject, BaseComponent parent) {
        super(componentObject, parent);
    }

    @Override
    protected BaseComponent createGroupComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        // Null means this factory builds no group component.
        return null;
    }

    @Override
    protected BaseComponent createListComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        return new NamedContentComponent(fcomponent, parent);
    }

    @Override
    protected BaseComponent createScreenComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        return new GalleryComponent(fcomponent, parent);
    }
}
