/*
 * Exposes by id the parts of the item_filter row: a background image, left, middle and right
 * icons, category, centre and main texts, a content group and a touch overlay, all inside a
 * relative-layout root. Every child is found through the static id table, and only the root comes
 * from slot 0. No value is bound: executeBindings just clears the dirty flag, so callers set the
 * views directly through the public fields.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

public class ItemFilterBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Nine ids take slots 1 to 9, one per child field, so each cast in the constructor must read
     * the slot given here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView background;
    public final TextView category;
    public final TextView centerText;
    public final RelativeLayout content;
    public final ImageView icon;
    public final ImageView leftIcon;
    private long mDirtyFlags = -1L;
    private final RelativeLayout root;
    public final ImageView rightIcon;
    public final TextView text;
    /**
     * Typed as a plain View, so any view class placed under this id can be cast to it.
     */
    public final View touchOverlay;

    static {
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.category, 4);
        sViewsWithIds.put(com.facebook.stetho.R.id.icon, 5);
        sViewsWithIds.put(R.id.center_text, 6);
        sViewsWithIds.put(com.facebook.stetho.R.id.text, 7);
        sViewsWithIds.put(R.id.right_icon, 8);
        sViewsWithIds.put(R.id.touch_overlay, 9);
    }

    public ItemFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 10 is the root at slot 0 plus the nine id-mapped children.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.background = (ImageView) bindings[1];
        this.category = (TextView) bindings[4];
        this.centerText = (TextView) bindings[6];
        this.content = (RelativeLayout) bindings[3];
        this.icon = (ImageView) bindings[5];
        this.leftIcon = (ImageView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // Only the root has its tag cleared here; the children are looked up by id and have no
        // binding tag to remove.
        this.root.setTag(null);
        this.rightIcon = (ImageView) bindings[8];
        this.text = (TextView) bindings[7];
        this.touchOverlay = (View) bindings[9];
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
            // Setting the single full-rebind bit makes hasPendingBindings true until the next
            // pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to react to, so the answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flags, because no view property is bound.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemFilterBinding) DataBindingUtil.inflate(inflater, R.layout.item_filter, root, attachToRoot, bindingComponent);
    }

    public static ItemFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is compared against the view's tag, so a null tag is handled without an
        // exception from the comparison itself; the mismatch still ends in the RuntimeException
        // below.
        if ("layout/item_filter_0".equals(view.getTag())) {
            return new ItemFilterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
