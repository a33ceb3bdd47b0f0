/*
 * Click handler for a gallery thumbnail: each click dispatches a gallery preview click event
 * carrying the component's index, read at click time so it reflects the latest bind.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

import ru.zalvero.ng.navigation.EventFactory;

final class GalleryImageClickListener implements View.OnClickListener {
    private final GalleryImageComponent component;

    private GalleryImageClickListener(final GalleryImageComponent component) {
        this.component = component;
    }

    public static View.OnClickListener create(final GalleryImageComponent component) {
        return new GalleryImageClickListener(component);
    }

    @Override
    public void onClick(final View view) {
        component.dispatchEvent(EventFactory.galleryPreviewClick(component.index));
    }
}
