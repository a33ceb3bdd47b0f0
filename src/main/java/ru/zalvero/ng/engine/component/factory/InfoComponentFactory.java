/*
 * Builds the info components: group items become NoteComponent, list items become
 * TextLinkComponent and screen items yield null. It also replaces the group tag with the entity's
 * name.
 */
package ru.zalvero.ng.engine.component.factory;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.gallery.item.NoteComponent;
import ru.zalvero.ng.engine.component.list.entity.TextLinkComponent;

public class InfoComponentFactory extends ComponentFactory {
    public InfoComponentFactory(ComponentObject<?> componentObject, BaseComponent parent) {
        super(componentObject, parent);
    }

    @Override
    protected BaseComponent createGroupComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        return new NoteComponent(fcomponent, parent);
    }

    @Override
    protected BaseComponent createListComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        return new TextLinkComponent(fcomponent, parent);
    }

    @Override
    protected BaseComponent createScreenComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        return null;
    }

    @Override
    protected String getGroupTag() {
        final EntityObject textLinkEntity =
                getComponentObject().getEntity();

        // Without an entity, the base class tag is kept. Otherwise the name string is used, so an
        // entity named "Rules" gives the tag "Rules", and entities with the same name share one
        // tag.
        return textLinkEntity == null ? super.getGroupTag() : textLinkEntity.getString("name");
    }
}
