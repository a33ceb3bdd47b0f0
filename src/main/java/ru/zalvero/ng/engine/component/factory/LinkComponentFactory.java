/*
 * Chooses component classes for group, list, screen and default link items. It also offers static
 * helpers that build click listeners for a site's map place and its web link. Each helper returns
 * null when there is nothing to open, so callers must handle a missing listener.
 */
package ru.zalvero.ng.engine.component.factory;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Stream;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.detail.ContactComponent;
import ru.zalvero.ng.engine.component.gallery.item.NoteButtonComponent;
import ru.zalvero.ng.engine.component.list.NoteListComponent;
import ru.zalvero.ng.engine.component.list.entity.CoverCompactComponent;
import ru.zalvero.ng.engine.component.list.entity.ExhibitListItemComponent;
import ru.zalvero.ng.engine.component.screen.FlagScreenComponent;

public class LinkComponentFactory extends ComponentFactory {
    public LinkComponentFactory(ComponentObject<?> componentObject, BaseComponent parent) {
        super(componentObject, parent);
    }

    /**
     * Walks the site's related place entities in order and keeps the first one that
     * ImageGalleryPredicate accepts. For places [no image, with image] the second is used; with no
     * match the result is null.
     */
    public static View.OnClickListener createMapClickListener(EntityObject existingSite) {
        final EntityObject mapEntity = (EntityObject)
            Stream.of(existingSite.getOtherEntitiesOfType("place"))
            .filter(ImageGalleryPredicate.getInstance())
            .findFirst()
            .orElse(null);
        return mapEntity != null ? MapClickListener.create(mapEntity) : null;
    }

    public static View.OnClickListener createLinkClickListener(Context context, EntityObject site) {
        final String link = site.getString("link");
        // TextUtils.isEmpty treats both null and an empty string as missing, so neither one gets a
        // listener.
        return !TextUtils.isEmpty(link) ? LinkClickListener.create(context, link) : null;
    }

    @Override
    protected BaseComponent createGroupComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        return new NoteButtonComponent(fcomponent, parent);
    }

    @Override
    protected BaseComponent createListComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        // A NoteListComponent parent gets the compact cover. Any other parent, null included since
        // instanceof is false for null, gets ExhibitListItemComponent.
        return parent instanceof NoteListComponent
                ? new CoverCompactComponent(fcomponent, parent)
                : new ExhibitListItemComponent(fcomponent, parent);
    }

    @Override
    protected BaseComponent createScreenComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        return new ContactComponent(fcomponent, parent);
    }

    @Override
    protected BaseComponent createDefault(ComponentObject<?> fcomponent, BaseComponent parent) {
        // Any kind that is not a group, list or screen item gets a FlagScreenComponent.
        return new FlagScreenComponent(fcomponent, parent);
    }
}
