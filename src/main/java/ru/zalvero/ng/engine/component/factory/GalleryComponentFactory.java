/*
 * Builds the gallery components. Group and list items yield null, while screen items and every
 * other kind go through the same parameter-based choice.
 */
package ru.zalvero.ng.engine.component.factory;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.ImageComponent;
import ru.zalvero.ng.engine.component.gallery.item.ExpandableTextComponent;
import ru.zalvero.ng.engine.component.list.entity.GalleryImageComponent;

public class GalleryComponentFactory extends ComponentFactory {
    public GalleryComponentFactory(ComponentObject<?> componentObject, BaseComponent parent) {
        super(componentObject, parent);
    }

    @Override
    protected BaseComponent createGroupComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        return null;
    }

    @Override
    protected BaseComponent createListComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        return null;
    }

    @Override
    protected BaseComponent createScreenComponent(ComponentObject<?> fcomponent, BaseComponent parent) {
        // The preview parameter is checked first, so an object with both parameters becomes a
        // GalleryImageComponent. An object with only ARGUMENT_GALLERY_IMAGE becomes an
        // ExpandableTextComponent, and one with neither becomes an ImageComponent.
        return fcomponent.hasParam("ARGUMENT_GALLERY_PREVIEW")
                ? new GalleryImageComponent(fcomponent, parent)
                : fcomponent.hasParam("ARGUMENT_GALLERY_IMAGE")
                    ? new ExpandableTextComponent(fcomponent, parent)
                    : new ImageComponent(fcomponent, parent);
    }

    @Override
    protected BaseComponent createDefault(ComponentObject<?> fcomponent, BaseComponent parent) {
        // Delegating makes the default path the same as the screen path.
        return createScreenComponent(fcomponent, parent);
    }
}
