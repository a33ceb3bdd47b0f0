/*
 * Binds a title, a description and an image into the fire_achievement_fragment layout, and also
 * exposes a close button, an email image and an inner linear layout by id. Each setter stores its
 * value, sets its own dirty bit and queues a rebind. executeBindings then pushes only the values
 * whose bit is set, or all three on a full rebind. Setters may run before the first pass, because
 * the values are read from the fields when the pass runs.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

public class FireAchievementFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps only the views that have an id and no binding: close button to 4, layout to 5, email to
     * 6. The tagged image, title and description fill slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView closeButton;
    public final ImageView email;
    private final ImageView image;
    public final LinearLayout layout;
    private long mDirtyFlags = -1L;
    private String mDescription;
    /**
     * Defaults to 0 until setImageResource is called, so a full rebind before then passes 0 to the
     * image view.
     */
    private int mImageResource;
    private String mTitle;
    private final RelativeLayout root;
    private final TextView titleText;
    private final TextView descriptionText;

    static {
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(com.google.android.gms.R.id.email, 6);
    }

    public FireAchievementFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 7 holds the root, the three tagged views and the three id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.closeButton = (ImageView) bindings[4];
        this.email = (ImageView) bindings[6];
        this.layout = (LinearLayout) bindings[5];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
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
            // Bit 8 is the full-rebind bit. It makes every mask in executeBindings match.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 1 marks the title. The mask 9 in executeBindings tests for it together with the
            // full-rebind bit.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    public void setDescription(String description) {
        this.mDescription = description;
        synchronized (this) {
            // Bit 2 marks the description and is matched by mask 10.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    public void setImageResource(int imageResource) {
        this.mImageResource = imageResource;
        synchronized (this) {
            // Bit 4 marks the image and is matched by mask 12.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(43);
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
            this.mDirtyFlags = 0;
        }
        // The values are read after the flags are taken, so a setter that runs during this pass
        // sets its bit again and is picked up on the next pass.
        String title = this.mTitle;
        String description = this.mDescription;
        int imageResource = this.mImageResource;
        // Dirty bits: 0x1 title, 0x2 description, 0x4 image, 0x8 full rebind.
        if ((dirtyFlags & 12) != 0) {
            this.image.setImageResource(imageResource);
        }
        // For example, after setTitle and setImageResource the flags are 5: 5 & 12 is 4, so the
        // image is set, 5 & 9 is 1, so the title is set, and 5 & 10 is 0, so the description is
        // left as it is.
        if ((dirtyFlags & 9) != 0) {
            this.titleText.setText(title);
        }
        if ((dirtyFlags & 10) != 0) {
            this.descriptionText.setText(description);
        }
    }

    public static FireAchievementFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FireAchievementFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FireAchievementFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fire_achievement_fragment, root, attachToRoot, bindingComponent);
    }

    public static FireAchievementFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag ends in a RuntimeException that includes the tag found.
        if ("layout/fire_achievement_fragment_0".equals(view.getTag())) {
            return new FireAchievementFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
