/*
 * Binds a section header: a title, a frame and an icon. Gravity, text and icon color come from
 * setters, while the title's text color and the frame's background color come from named fields of
 * an entity. Each setter marks its own bit, and 0x10 is the full rebind. executeBindings applies
 * only the groups whose bits are set, so changing one input leaves the other views as they were.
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
import ru.zalvero.util.ViewBinder;

public class SectionHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final TextView title;
    private EntityObject entity;
    private int iconColor;
    private int gravity;
    private String text;

    /**
     * Bits: 0x1 entity, 0x2 icon color, 0x4 gravity, 0x8 text, 0x10 full rebind. The starting
     * value of -1 marks everything.
     */
    private long dirtyFlags = -1;

    private final FrameLayout root;

    private final ImageView icon;

    public SectionHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three tagged views: the frame at index 0, the title at 1 and the icon at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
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
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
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
        int iconColor = this.iconColor;
        int gravity = this.gravity;
        String text = this.text;

        // Example: setGravity alone leaves 0x4. 0x4 & 0x14 is nonzero, so gravity is applied. 0x4
        // & 0x18, 0x4 & 0x11 and 0x4 & 0x12 are all 0, so the text, colors and icon are left
        // alone.
        if ((dirtyFlags & 0x14L) != 0) {

            this.title.setGravity(gravity);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The title text comes from setText, not from the entity, so replacing the entity
            // never changes it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, text);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Both colors are looked up by field name on the entity and reapplied only on a new
            // entity or a full rebind.
            BaseBindings.bindTextColor(this.title, entity, "textColor");
            ViewBinder.bindBackgroundColor(this.root, entity, "backgroundColor");
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The icon color becomes a solid ColorDrawable set as the view's background, not an
            // image tint.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, android.databinding.adapters.Converters.convertColorToDrawable(iconColor));
        }
    }
    public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {

        return (SectionHeaderBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.component_section_header, root, attachToRoot, bindingComponent);
    }
    public static SectionHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or untagged, throws here.
        if (!"layout/component_section_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SectionHeaderBinding(bindingComponent, view);
    }
}
