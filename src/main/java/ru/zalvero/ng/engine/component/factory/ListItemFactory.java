/*
 * Chooses components for list item objects. List items depend on the parent's type, screen items
 * get ContactComponent2, the default kind gets EventListScreenComponent and group items yield
 * null.
 */
package ru.zalvero.ng.engine.component.factory;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.detail.ContactComponent2;
import ru.zalvero.ng.engine.component.list.NoteListComponent;
import ru.zalvero.ng.engine.component.list.entity.CoverBannerComponent;
import ru.zalvero.ng.engine.component.list.entity.UserListComponent;
import ru.zalvero.ng.engine.component.screen.EventListScreenComponent;

public class ListItemFactory extends ComponentFactory {
    public ListItemFactory(ComponentObject<?> componentObject, BaseComponent parent) {
        super(componentObject, parent);
    }

    @Override
    protected BaseComponent createGroupComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        // Null means no group component is built here.
        return null;
    }

    @Override
    protected BaseComponent createListComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        // A NoteListComponent parent gets the banner cover. Any other parent, null included
        // because instanceof is false for null, gets UserListComponent.
        return parent instanceof NoteListComponent
                ? new CoverBannerComponent(fcomponent, parent)
                : new UserListComponent(fcomponent, parent);
    }

    @Override
    protected BaseComponent createScreenComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        return new ContactComponent2(fcomponent, parent);
    }

    @Override
    protected BaseComponent createDefault(ComponentObject<?> fcomponent, BaseComponent parent) {
        // Every kind that is not a group, list or screen item ends here.
        return new EventListScreenComponent(fcomponent, parent);
    }
}
