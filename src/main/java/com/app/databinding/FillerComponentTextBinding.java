/*
 * Binds a text component row made of an image, a name line, a body text and a next arrow, and
 * fills them from an EntityObject. setItem, setShowImage, setText and setShowName each store a
 * value, set their own bit and request a rebind. executeBindings copies and clears the flags under
 * the lock, then hands the item to the image and text binders for each view whose mask meets a set
 * bit. Every mask includes the item bit, so a new item refreshes all three views, while a
 * visibility or text change touches only its own view.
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

import com.inthecheesefactory.thecheeselibrary.widget.AdjustableImageView;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.util.DataBinders.ImageBinder;
import ru.zalvero.util.DataBinders.TextBinder;

public class FillerComponentTextBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView nextImage;
    public final RelativeLayout rootLayout;
    public final AdjustableImageView image;
    public final TextView textView;
    public final TextView nameView;
    private EntityObject item;
    /**
     * Bits are 1 for item, 2 for showImage, 4 for text, 8 for showName and 16 for a full refresh.
     * The constructor replaces the initial all-ones value with 16.
     */
    private long dirtyFlags = -1;
    private boolean showImage;
    private String text;
    private boolean showName;

    public FillerComponentTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 the image, 2 the name and 3 the text, all tagged, and 4 is
        // the next arrow, found by id and never touched by a pass.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.nextImage = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (AdjustableImageView) bindings[1];
        this.image.setTag(null);
        this.textView = (TextView) bindings[3];
        this.textView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.filler_component_text_image_next, 4);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.dirtyFlags != 0;
            return pending;
        }
    }

    public void setItem(EntityObject item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(36);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EntityObject item = this.item;
        boolean showImage = this.showImage;
        String text = this.text;
        boolean showName = this.showName;
        // Mask 19 is bits 16, 2 and 1, so the image, bound with the key "image", is rebound when
        // the item changes, when its visibility changes or on a full refresh.
        if ((19 & dirtyFlags) != 0) {
            ImageBinder.bindImageHideable(this.image, item, "image", showImage);
        }
        // Mask 21 is bits 16, 4 and 1. Both the item and the text string go to bindHtmlOrHide, so
        // a new item on its own also redraws the body text.
        if ((21 & dirtyFlags) != 0) {
            TextBinder.bindHtmlOrHide(this.textView, item, text);
        }
        // Mask 25 is bits 16, 8 and 1. Calling setShowName(false) leaves the flags at 8, so 8 & 19
        // and 8 & 21 are 0 and only the name view is rebound.
        if ((25 & dirtyFlags) != 0) {
            TextBinder.bindTextHideable(this.nameView, item, "name", showName);
        }
    }

    public static FillerComponentTextBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FillerComponentTextBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FillerComponentTextBinding) DataBindingUtil.inflate(inflater, R.layout.filler_component_text, viewGroup, attachToRoot, bindingComponent);
    }

    public static FillerComponentTextBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/filler_component_text_0".equals(view.getTag())) {
            return new FillerComponentTextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
