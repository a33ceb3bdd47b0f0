/*
 * Serves a list of note components to a ViewPager. instantiateItem builds a fresh view from the
 * page's component and adds it to the container; destroyItem removes it, so each page object is
 * the view itself. setComponents replaces the whole list but does not call notifyDataSetChanged.
 * The index-based helpers read per-page state or pass events to one page's component.
 */
package ru.zalvero.ng.engine.component.pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.zalvero.ng.engine.component.gallery.item.BaseNoteComponent;
import ru.zalvero.ng.model.KeyValue;

public class ComponentPagerAdapter extends PagerAdapter {
    private final List<BaseNoteComponent> components = new ArrayList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is created every time a page is instantiated; views are not reused between
        // pages.
        View view = getComponent(position).createView(container.getContext(), container);
        container.addView(view);
        return view;
    }

    public void setComponents(Collection<BaseNoteComponent> components) {
        this.components.clear();
        this.components.addAll(components);
    }

    @Override
    public int getCount() {
        return components.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Matches by equality because instantiateItem returns the view itself as the page key.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * A page counts as enabled when its component is collapsible. Any index outside 0 to
     * getCount() - 1 throws from List.get.
     */
    public boolean isEnabledAt(int index) {
        return getComponent(index).isCollapsible();
    }

    public boolean isVisibleAt(int index) {
        return getComponent(index).hasContent();
    }

    /**
     * Delivers the event to the component at that index only.
     */
    public void dispatchEvent(KeyValue event, int index) {
        getComponent(index).onEvent(event);
    }

    public BaseNoteComponent getComponent(int index) {
        return components.get(index);
    }
}
