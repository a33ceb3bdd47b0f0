/*
 * Binds an exhibit list row. setItem() stores the entity, sets bit 0x1 and requests a rebind, and
 * executeBindings() rebinds the logo image and name text when that bit or the full-rebind bit 0x4
 * is set.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.EntityObject;

public class ExhibitListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, and the constructor's invalidateAll() replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    public final ImageView logoImage;
    public final RelativeLayout rootLayout;
    private final TextView nameText;

    public ExhibitListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            );
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which alone matches the single mask in
                // executeBindings().
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItem(EntityObject Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked block, so an item set during the pass
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.zalvero.database.object.EntityObject Item = mItem;

        // 0x5 is 0x1 or 0x4. After setItem() the flags are 0x1, so 0x1 & 0x5 is nonzero and both
        // binders run with the new item, the logo falling back to companylogo as its placeholder.
        if ((dirtyFlags & 0x5L) != 0) {
                ru.zalvero.util.DataBinders.ImageBinder.bindImageFieldWithPlaceholder(this.logoImage, Item, "image", getDrawableFromResource(this.logoImage, R.drawable.companylogo));
                ru.zalvero.util.DataBinders.TextBinder.bindText(this.nameText, Item, "name");
        }
    }
    public static ExhibitListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag with a RuntimeException that
        // names the tag.
        if (!"layout/component_exhibit_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExhibitListItemBinding(bindingComponent, view);
    }
    private ru.zalvero.database.object.EntityObject mItem;
}
