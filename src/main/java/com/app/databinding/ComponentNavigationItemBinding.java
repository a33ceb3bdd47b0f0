/*
 * Keeps a navigation item's title text and click listener in step with its two views. Each setter
 * stores a value, sets its dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the lock and writes only the views whose own bit, or the full-rebind bit, is set.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

/**
 * Binds component_navigation_item: the title inside a clickable frame. Dirty bits are 1 for the
 * title, 2 for the click listener and 4 for a full rebind.
 */
public class ComponentNavigationItemBinding extends ViewDataBinding {

    /**
     * No included layouts and no views mapped by id, so both views are located through their tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout rootLayout;
    private final TextView titleView;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1L;
    private String mTitle;
    private View.OnClickListener mOnClickListener;

    public ComponentNavigationItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 is the slot count: index 0 is the root frame and index 1 the title.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(76);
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
            // The flags are read and cleared under the same lock the setters use. A setter running
            // at the same time either lands before the read and is applied in this pass, or sets a
            // bit for the next pass.
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        View.OnClickListener onClickListener = this.mOnClickListener;
        // 5 is the title bit plus the full-rebind bit. After invalidateAll the flags are 4, and 4
        // & 5 sets the text. After setTitle alone the flags are 1: the text is set, and 1 & 6 is
        // zero, so the listener is left as it was.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 6) != 0) {
            this.rootLayout.setOnClickListener(onClickListener);
        }
    }

    /**
     * Uses the process-wide default binding component.
     */
    public static ComponentNavigationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ComponentNavigationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ComponentNavigationItemBinding) DataBindingUtil.inflate(inflater, R.layout.component_navigation_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Throws unless the root carries this layout's exact tag, so a view from another layout is
     * never wrapped.
     */
    public static ComponentNavigationItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/component_navigation_item_0".equals(view.getTag())) {
            return new ComponentNavigationItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
