/*
 * Binds a menu row (container, icon, title and subtitle) to an entity, two colors, a click
 * listener, a subtitle-visibility flag and a badge count. Each setter stores its value, sets its
 * own bit in dirtyFlags and requests a rebind. executeBindings then takes and clears the bits
 * under the instance lock and refreshes only the views whose inputs changed. Bit 0x80 means a full
 * rebind, and every mask tested in executeBindings contains it, so invalidateAll refreshes every
 * view.
 */
package com.app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.util.DrawableUtils;
import ru.zalvero.util.binding.BaseBindings;
import ru.zalvero.util.ImageBinder;
import ru.zalvero.util.ViewBinder;
import ru.zalvero.ng.engine.manager.ThemeManager;

public class MenuListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final ImageView icon;
    private EntityObject entity;
    private int accentColor;
    private View.OnClickListener clickListener;
    private boolean subtitleVisible;
    private int badgeCount;
    private int backgroundColor;

    /**
     * Pending-change bits: 0x1 entity, 0x2 accent, 0x8 click listener, 0x10 subtitle visibility,
     * 0x20 badge count, 0x40 background color, 0x80 full rebind. The starting value of -1 has
     * every bit set.
     */
    private long dirtyFlags = -1;

    private final LinearLayout container;

    private final TextView subtitle;

    private final TextView title;

    public MenuListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills an array of four views by binding index, with the container at 0. Each view's tag
        // is cleared once it has been found.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replacing the bits rather than OR-ing them is enough, because 0x80 on its own
            // satisfies every mask checked in executeBindings.
            dirtyFlags = 0x80L;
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
        // The field is written before the bit is set under the lock, so a rebind that later sees
        // the bit also sees the new value.
        this.entity = entity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public void setSubtitleVisible(boolean subtitleVisible) {
        this.subtitleVisible = subtitleVisible;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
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
            // Snapshot and clear happen in one locked step. A setter called while views are being
            // updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EntityObject entity = this.entity;
        int accentColor = this.accentColor;
        View.OnClickListener clickListener = this.clickListener;
        int subtitleVisibility = 0;
        boolean subtitleVisible = this.subtitleVisible;
        int badgeCount = this.badgeCount;
        int backgroundColor = this.backgroundColor;
        int roundedDrawableColor = 0;
        ColorStateList colorStateListOfInts1 = null;

        // Mask 0xc2 means accent, background or full rebind. Example: setAccentColor alone leaves
        // 0x2, so the color state list is rebuilt, but 0x2 & 0xc0 is 0, so the subtitle's faded
        // background is neither recomputed nor reapplied.
        if ((dirtyFlags & 0xc2L) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                // Depends only on backgroundColor, so it is computed under 0xc0, the same mask
                // that applies it further down; otherwise the local stays 0.
                roundedDrawableColor = DrawableUtils.withAlpha(backgroundColor, 0.2f);
            }
            colorStateListOfInts1 = DrawableUtils.createColorStateListFromInts(backgroundColor, accentColor);
        }

        if ((dirtyFlags & 0x90L) != 0) {
            if ((dirtyFlags & 0x90L) != 0) {
                if (subtitleVisible) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // GONE rather than INVISIBLE, so a hidden subtitle takes no space in the container.
            subtitleVisibility = subtitleVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xc2L) != 0) {

                // api target 21

            if (getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(colorStateListOfInts1);
            }
            this.title.setTextColor(colorStateListOfInts1);
            this.subtitle.setTextColor(colorStateListOfInts1);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Reached only on a new entity or a full rebind; the title shows the entity's "name"
            // field.
            ImageBinder.bindFirstImage(this.icon, entity);
            BaseBindings.bindText(this.title, entity, "name");
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The theme color is read only on a full rebind. A theme change after binding needs
            // invalidateAll to reach the container.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.container, DrawableUtils.createStateDrawable(0, ThemeManager.getColor(ThemeManager.ColorType.MENU_ELEMENT_BACKGROUND_COLOR)));
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.subtitle.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The subtitle's text comes from badgeCount, not from the entity.
            BaseBindings.bindCountWithLimit(this.subtitle, badgeCount, 99);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewBinder.applyRoundedBackground(this.subtitle, roundedDrawableColor, 3);
        }
    }
    /**
     * Accepts only a root tagged with this layout's name. Any other tag, including null, throws
     * before any view is cast.
     */
    public static MenuListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/component_menu_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuListItemBinding(bindingComponent, view);
    }
}
