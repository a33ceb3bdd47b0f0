/*
 * Holds references to a title and a description text inside a constraint-layout root for the
 * about_fire_page_3 layout. Both texts are located by id through the static table, and the root is
 * located as slot 0. The constructor then flags a full rebind, but executeBindings only resets the
 * flags. Callers reach an instance through inflate, or through bind after the root's layout tag
 * has been checked.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.stetho.R;

public class AboutFirePage3Binding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView description;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;
    public final TextView title;

    static {
        sViewsWithIds.put(R.id.title, 1);
        // The title takes slot 1 and the description takes slot 2; the constructor casts those
        // same slots, so a renumbering here must be matched there.
        sViewsWithIds.put(org.zalvero.optimization.R.id.description, 2);
    }

    public AboutFirePage3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers the root plus the two id-mapped texts.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.description = (TextView) bindings[2];
        this.root = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag then records this binding on it.
        this.root.setTag(null);
        this.title = (TextView) bindings[1];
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
            // A value of 1 stands for a full rebind of this binding, the only flag it uses.
            this.mDirtyFlags = 1;
        }
        // Queues executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered with this binding, so a field change is never
        // reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are read and zeroed together under the lock, so a flag set concurrently is
            // either seen in this pass or left for the next one.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static AboutFirePage3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AboutFirePage3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AboutFirePage3Binding) DataBindingUtil.inflate(inflater, org.zalvero.optimization.R.layout.about_fire_page_3, root, attachToRoot, bindingComponent);
    }

    public static AboutFirePage3Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag is exactly this layout's first variant is accepted; any other tag,
        // null included, ends in the exception.
        if ("layout/about_fire_page_3_0".equals(view.getTag())) {
            return new AboutFirePage3Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
