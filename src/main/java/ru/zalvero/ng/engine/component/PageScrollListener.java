/*
 * Forwards the pager's page-change callback, with both of its int arguments, to
 * GalleryComponent.onPageChanged for the component it was created with.
 */
package ru.zalvero.ng.engine.component;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

final class PageScrollListener implements RecyclerViewPager.OnPageChangedListener {

    private final GalleryComponent component;

    private PageScrollListener(final GalleryComponent component) {
        this.component = component;
    }

    public static RecyclerViewPager.OnPageChangedListener create(final GalleryComponent component) {
        return new PageScrollListener(component);
    }

    @Override
    public void OnPageChanged(final int n, final int n2) {
        GalleryComponent.onPageChanged(this.component, n, n2);
    }
}
