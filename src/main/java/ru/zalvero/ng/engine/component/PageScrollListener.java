package ru.zalvero.ng.engine.component;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

/**
 * Adapts the pager callback to GalleryComponent.onPageChanged and passes both numbers in the same
 * order.
 */
final class PageScrollListener implements RecyclerViewPager.a_2 {

    private final GalleryComponent component;

    private PageScrollListener(final GalleryComponent component) {
        this.component = component;
    }

    public static RecyclerViewPager.a_2 create(final GalleryComponent component) {
        return new PageScrollListener(component);
    }

    @Override
    public void ax(final int n, final int n2) {
        GalleryComponent.onPageChanged(this.component, n, n2);
    }
}
