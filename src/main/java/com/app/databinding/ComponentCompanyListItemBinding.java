/*
 * Binds one company row in a list. The entity supplies the name text, the HTML info text, a link
 * and an image, and a Drawable acts as the image placeholder. Bit 0x1 marks the company, bit 0x2
 * marks the image and bit 0x4 marks a full rebind. executeBindings redraws only the views whose
 * bits are set, and it reads theme colors for the link only on a full rebind. Instances come only
 * from bind, which checks the root's layout tag.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.util.DataBinders;
import ru.zalvero.util.ThemeColors;

public class ComponentCompanyListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The filler layout and the triangle view are found by resource id at indexes 5 and 6, so
     * their tags are left in place.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.zalvero.optimization.R.id.filler_company_content, 5);
        sViewsWithIds.put(org.zalvero.optimization.R.id.component_company_list_item_triangle, 6);
    }
    
    private EntityObject company;
    private Drawable image;
    public final View triangle;
    public final LinearLayout fillerContent;
    public final TextView infoView;
    public final TextView linkView;
    public final ImageView imageView;
    public final TextView nameView;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;
    
    /**
     * mapBindings fills seven slots: tagged views 0 to 4 and the two id-mapped views 5 and 6. Tags
     * are cleared only on the tagged ones.
     */
    public ComponentCompanyListItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.triangle = (View) bindings[6];
        this.fillerContent = (LinearLayout) bindings[5];
        this.infoView = (TextView) bindings[3];
        this.infoView.setTag(null);
        this.linkView = (TextView) bindings[4];
        this.linkView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    /**
     * Fields are read from the entity by key ("info", "link", "name", "image") during binding, so
     * replacing the entity redraws every view that depends on it.
     */
    public void setCompany(EntityObject company) {
        this.company = company;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * A new placeholder reaches imageView only through mask 0x7. The texts, which use 0x5, are not
     * rebound when only the image changes.
     */
    public void setImage(Drawable image) {
        this.image = image;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, then reads both variables once so that the
     * whole pass uses one consistent pair.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        
        EntityObject company = null;
        Drawable image = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        company = this.company;
        image = this.image;
        
        // Mask 0x5 covers a company change or a full rebind. The three text and link views all
        // come from the same entity.
        if ((dirtyFlags & 0x5L) != 0) {
            DataBinders.TextBinder.bindHtmlText(infoView, company, "info");
            DataBinders.ViewBinder.bindLinkClick(linkView, company, "link");
            
            DataBinders.TextBinder.bindText(nameView, company, "name");
        }
        if ((dirtyFlags & 0x4L) != 0) {
            linkView.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            DataBinders.ViewBinder.setRoundedBackground(linkView, ThemeColors.getThemeColor(ThemeManager.ColorType.ADDITIONAL_ELEMENTS_COLOR));
            
        }
        // The image view needs both the entity's "image" field and the placeholder, so any of the
        // three bits triggers a rebind of it.
        if ((dirtyFlags & 0x7L) != 0) {
            DataBinders.ImageBinder.bindImageFieldWithPlaceholder(imageView, company, "image", image);
        }
    }

    /**
     * Throws a RuntimeException when the root's tag is not this layout's tag.
     */
    public static ComponentCompanyListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/component_company_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentCompanyListItemBinding(bindingComponent, view);
    }
}
