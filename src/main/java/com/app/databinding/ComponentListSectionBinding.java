/*
 * Binds a list section row with three parts: a name taken from an EntityObject, an optional title
 * with a tinted icon, and an action icon that shows only when a click listener is set. Four
 * setters each store a value, set one dirty bit and schedule a rebind. executeBindings then
 * applies to views only the parts whose own bit or the full-rebind bit is set. Every view is found
 * by binding tag, with no id map and no inflate helper, so instances come only from bind, which
 * checks the layout tag.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.util.TextBinder;

public class ComponentListSectionBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView actionIcon;
    public final TextView nameText;
    private final RelativeLayout rootLayout;
    private final LinearLayout titleContainer;
    private final ImageView icon;
    private final TextView titleText;
    private EntityObject item;
    private int iconColor;
    private View.OnClickListener mOnClickListener;
    private String sectionTitle;
    /**
     * Dirty bits are 0x1 item, 0x2 iconColor, 0x4 click listener, 0x8 section title and 0x10 full
     * rebind.
     */
    private long mDirtyFlags = -1;

    public ComponentListSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionIcon = (ImageView) bindings[5];
        this.actionIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleContainer = (LinearLayout) bindings[2];
        this.titleContainer.setTag(null);
        this.icon = (ImageView) bindings[3];
        this.icon.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask used by executeBindings, so a full rebind applies all
            // four values at once.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public void setItem(EntityObject Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setIconColor(int IconColor) {
        this.iconColor = IconColor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    public void setOnClickListener(View.OnClickListener OnClickListener) {
        // On the next executeBindings, the listener is attached to the whole row, not to the
        // action icon.
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    public void setSectionTitle(String SectionTitle) {
        this.sectionTitle = SectionTitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean sectionTitleEmpty = false;
        EntityObject item = null;
        int actionIconAndroidVISIBLEActionIcon1AndroidINVISIBLE = 0;
        View.OnClickListener onClickListener = null;
        boolean onClickListenerFalseOnClickListenerNull = false;
        String sectionTitle = null;
        int titleContainerAndroidVISIBLETitleContaine = 0;
        int iconColor = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        item = this.item;
        iconColor = this.iconColor;
        onClickListener = this.mOnClickListener;
        sectionTitle = this.sectionTitle;
        // Mask 0x14 is the listener bit or full rebind. For example, setOnClickListener(null) sets
        // 0x4, the null check gives 4, and the icon keeps its layout space while the row loses its
        // listener.
        if ((dirtyFlags & 0x14L) != 0) {
            onClickListenerFalseOnClickListenerNull = onClickListener == null;
            if ((dirtyFlags & 0x14L) != 0) {
                if (onClickListenerFalseOnClickListenerNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // The action icon is hidden (INVISIBLE) when there is no click listener
            actionIconAndroidVISIBLEActionIcon1AndroidINVISIBLE = onClickListenerFalseOnClickListenerNull ? 4 : 0;
        }
        // Mask 0x18 covers the title. TextUtils.isEmpty treats null and "" alike, so
        // setSectionTitle("") yields 8 and still passes the empty text to titleText. Any other
        // title yields 0.
        if ((dirtyFlags & 0x18L) != 0) {
            sectionTitleEmpty = TextUtils.isEmpty(sectionTitle);
            if ((dirtyFlags & 0x18L) != 0) {
                if (sectionTitleEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // The title container is removed (GONE) when there is no section title
            titleContainerAndroidVISIBLETitleContaine = sectionTitleEmpty ? 8 : 0;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.actionIcon.setVisibility(actionIconAndroidVISIBLEActionIcon1AndroidINVISIBLE);
            // Passing null here clears any listener set earlier on the row.
            this.rootLayout.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleContainer.setVisibility(titleContainerAndroidVISIBLETitleContaine);
            TextViewBindingAdapter.setText(this.titleText, sectionTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The icon is tinted only when getBuildSdkInt reports 8 or newer. Below that, the
            // color is stored but not applied.
            if (getBuildSdkInt() >= 8) {
                this.icon.setColorFilter(iconColor);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Hands item to TextBinder.bindHtmlOrHide with the key "name". Only an item change or
            // a full rebind triggers this call.
            TextBinder.bindHtmlOrHide(this.nameText, item, "name");
        }
    }

    public static ComponentListSectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from component_list_section is accepted; anything else throws.
        if (!"layout/component_list_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentListSectionBinding(bindingComponent, view);
    }
}
