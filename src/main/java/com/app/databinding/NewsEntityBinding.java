/*
 * Shows one news entity in a frame: its image, its "name" field as text and its "info" field as
 * HTML. setEntity marks bit 0x1 and invalidateAll marks 0x2. executeBindings clears the bits under
 * the lock and, if either bit was set, refreshes all three views together. The inflate and bind
 * factories build the binding from a layout resource or from an already inflated root.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.util.binding.BaseBindings;
import ru.zalvero.util.ImageBinder;

public class NewsEntityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final ImageView icon;
    private EntityObject entity;

    /**
     * Bit 0x1 means a new entity and 0x2 a full rebind. The value is -1 only until the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1;
    private final FrameLayout root;
    public final TextView info;
    public final TextView name;

    public NewsEntityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged views are mapped: the frame at index 0, the icon at 1, the name at 2 and the
        // info text at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.info = (TextView) bindings[3];
        this.info.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setEntity(EntityObject entity) {
        this.entity = entity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EntityObject entity = this.entity;

        // Mask 0x3 covers both bits, so a new entity and a full rebind do the same work. Changes
        // to individual fields are not tracked.
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo drawable is resolved again on each pass and passed as the placeholder for
            // the "image" field.
            ImageBinder.bindImageFieldWithPlaceholder(this.icon, entity, "image", getDrawableFromResource(this.icon, R.drawable.companylogo));
            BaseBindings.bindHtml(this.info, entity, "info");
            BaseBindings.bindTextField(this.name, entity, "name");
        }
    }

    public static NewsEntityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NewsEntityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (NewsEntityBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.component_news_entity, root, attachToRoot, bindingComponent);
    }
    public static NewsEntityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or not tagged at all, throws instead of being bound.
        if (!"layout/component_news_entity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsEntityBinding(bindingComponent, view);
    }
}
