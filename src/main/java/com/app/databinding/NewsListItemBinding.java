/*
 * Binds a news list row to one entity: a date shown with a format string resource, an image with a
 * logo placeholder, and the name. The flag scheme matches the other item bindings, with 0x1 for a
 * new entity and 0x2 for a full rebind, and any pass refreshes all three bound views together. The
 * trailing arrow icon is exposed but never updated.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.util.binding.BaseBindings;
import ru.zalvero.util.binding.DateBinder;
import ru.zalvero.util.ImageBinder;

public class NewsListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // next_icon has no binding expression, so it is found by id and stored at index 4, after
        // the four tagged views.
        sViewsWithIds.put(R.id.next_icon, 4);
    }
    public final TextView date;
    public final ImageView image;
    private EntityObject entity;

    private long dirtyFlags = -1;
    public final TextView name;
    private final RelativeLayout root;
    public final ImageView nextIcon;

    public NewsListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[3];
        this.date.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Found by id rather than by tag, so there is no tag to clear, and executeBindings never
        // touches it.
        this.nextIcon = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        notifyPropertyChanged(69);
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

        // Either bit refreshes the date, image and name together.
        if ((dirtyFlags & 0x3L) != 0) {

            // The format pattern is read from resources on every pass rather than cached in a
            // field.
            DateBinder.setElementDate(this.date, entity, "date", this.date.getResources().getString(R.string.news_date_format));
            ImageBinder.bindImageFieldWithPlaceholder(this.image, entity, "image", getDrawableFromResource(this.image, R.drawable.companylogo));
            BaseBindings.bindText(this.name, entity, "name");
        }
    }

    public static NewsListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's name, including a null tag.
        if (!"layout/component_news_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsListItemBinding(bindingComponent, view);
    }
}
