/*
 * Binds a note row: name text taken from an entity, plus a click listener and a background that
 * both go on the button container. Each setter stores a value, sets one dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock and reapplies only the views
 * whose own bit, or the full-rebind bit, is set. button, compactLabel and fullLabel are found and
 * exposed, and no values are bound to them here.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.util.DataBinders;

/**
 * Binds note: the entity's name above a link button and a second button container. Dirty bits are
 * 1 entity, 2 click listener, 4 button background and 8 full rebind.
 */
public class NoteBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button button;
    public final FrameLayout buttonContainer;
    public final View compactLabel;
    public final View fullLabel;
    private final LinearLayout rootLayout;
    private final TextView nameView;
    /**
     * -1 until the constructor's invalidateAll sets the full-rebind bit 8.
     */
    private long mDirtyFlags = -1L;
    private EntityObject mEntity;
    private View.OnClickListener mClickListener;
    private Drawable mButtonBackground;

    public NoteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5, all located through tags since no views are mapped by id. Each tag is
        // cleared once its view is stored.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.button = (Button) bindings[2];
        this.button.setTag(null);
        this.buttonContainer = (FrameLayout) bindings[3];
        this.buttonContainer.setTag(null);
        this.compactLabel = (View) bindings[4];
        this.compactLabel.setTag(null);
        this.fullLabel = (View) bindings[5];
        this.fullLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setEntity(EntityObject entity) {
        this.mEntity = entity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * In executeBindings this listener is set on buttonContainer, not on the Button field.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public void setButtonBackground(Drawable buttonBackground) {
        this.mButtonBackground = buttonBackground;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(14);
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
        EntityObject entity = this.mEntity;
        View.OnClickListener clickListener = this.mClickListener;
        Drawable buttonBackground = this.mButtonBackground;
        // Each mask adds the full-rebind bit 8 to one setter bit: 9 = 8+1 for the entity, 10 = 8+2
        // for the listener, 12 = 8+4 for the background. After setButtonBackground alone the flags
        // are 4, so only 4 & 12 is nonzero, and the text and listener are not reapplied.
        if ((dirtyFlags & 9) != 0) {
            // The text is read from the entity's "name" field through DataBinders rather than from
            // a plain string.
            DataBinders.TextBinder.bindText(this.nameView, entity, "name");
        }
        if ((dirtyFlags & 10) != 0) {
            this.buttonContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 12) != 0) {
            // The background goes on the same container that receives the click listener.
            ViewBindingAdapter.setBackground(this.buttonContainer, buttonBackground);
        }
    }

    public static NoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (NoteBinding) DataBindingUtil.inflate(inflater, R.layout.note, root, attachToRoot, bindingComponent);
    }

    /**
     * Throws RuntimeException unless the root carries "layout/note_0". DataBinderMapper reaches
     * this method for R.layout.note.
     */
    public static NoteBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/note_0".equals(view.getTag())) {
            return new NoteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
