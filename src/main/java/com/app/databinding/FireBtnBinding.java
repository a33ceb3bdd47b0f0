/*
 * Wraps the fire_btn layout, whose root is a single image button, and exposes that button. There
 * is no id table; the button is the root and takes slot 0. The constructor flags a rebind, but
 * executeBindings only clears the flags. An instance comes from inflate, or from bind once the
 * root tag is checked.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.zalvero.optimization.R;

public class FireBtnBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageButton button;
    private long mDirtyFlags = -1L;

    public FireBtnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 1: the button is the root and the only view held.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.button = (ImageButton) bindings[0];
        // The button's tag is cleared once mapping has used it, and setRootTag then stores this
        // binding on the same view.
        this.button.setTag(null);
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
            // A value of 1 is the full-rebind flag, the only bit this binding defines.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist here, so this always answers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags ends the pending state that the constructor's invalidateAll
            // started.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FireBtnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FireBtnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates the layout through the shared utility, which builds this binding and returns it
        // cast to this type.
        return (FireBtnBinding) DataBindingUtil.inflate(inflater, R.layout.fire_btn, root, attachToRoot, bindingComponent);
    }

    public static FireBtnBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of an inflated fire_btn view carries this tag; any other tag, or none, triggers
        // the exception.
        if ("layout/fire_btn_0".equals(view.getTag())) {
            return new FireBtnBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
