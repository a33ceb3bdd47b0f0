/*
 * Fills a small block of the partial_component_fire_description layout, with a title, a body text
 * and an icon in a linear-layout root. The setters for title, text and icon each store a value,
 * raise their own dirty bit and queue a rebind. executeBindings applies only the values whose bits
 * are set, using the binding adapters for texts and drawables. No inflate method is offered, so an
 * instance comes only from bind on a view whose tag names this layout.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PartialComponentFireDescriptionBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * There is no id table; the title, icon and text are found by binding tag at slots 1, 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView iconView;
    private long mDirtyFlags = -1L;
    private Drawable mIcon;
    /**
     * Null until setText is called, so a full rebind before then hands null to the text adapter.
     */
    private String mText;
    private String mTitle;
    private final LinearLayout root;
    public final TextView textView;
    public final TextView titleView;

    public PartialComponentFireDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers the root plus the three tagged views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.textView = (TextView) bindings[3];
        this.textView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-rebind bit and matches all three masks in executeBindings.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property listeners under this fixed id after the title bit is set.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * The parameter name is capitalised, but it is stored in mIcon like any other value.
     */
    public void setIcon(Drawable Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            // Bit 4 marks the icon and is tested by mask 12.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        String text = this.mText;
        // The three locals are read after the lock is released, so each reflects the latest setter
        // call that ran before this line.
        Drawable icon = this.mIcon;
        // Dirty bits: 0x1 title, 0x2 text, 0x4 icon, 0x8 full rebind.
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        // Mask 9 is the title bit or the full-rebind bit. For example, setText alone leaves flags
        // 2: 2 & 10 sets the body text, while 2 & 9 and 2 & 12 are 0, so the title and icon are
        // left as they are.
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 12) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
    }

    public static PartialComponentFireDescriptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind is the only way in; a root whose tag is not this layout's makes it throw.
        if ("layout/partial_component_fire_description_0".equals(view.getTag())) {
            return new PartialComponentFireDescriptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
