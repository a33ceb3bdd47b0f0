/*
 * Binds a list card showing an event title, a place name, a speaker name and a progress bar. It
 * also drives an included status block through that block's own binding. Each setter stores a
 * value and marks a dirty bit. executeBindings writes only the changed views, passes text, color
 * and visibility on to the included binding, and ends by running that binding's pending work.
 * invalidateAll and hasPendingBindings also cover the included binding, so the two behave as one
 * unit.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.util.DataBinders;

/**
 * Binds the nearest-event card: the speaker's name, the event and place names, the progress bar
 * and the included on-air status. Dirty bits are 0x1 entity, 0x2 place, 0x4 onAirVisible, 0x8
 * name, 0x10 statusText, 0x20 progress, 0x40 accentColor and 0x80 full rebind. user and
 * clickable are held for the component only and bind no view.
 */
public class ComponentNearestEventListItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Eight slots, 0 to 7, hold the layout's own views and the included binding at slot 6.
        sIncludes = new IncludedLayouts(8);
        // The status block is included in the text column (view 2), in slot 6.
        sIncludes.setIncludes(2,
            new String[] {"partial_fire_on_air"},
            new int[] {6},
            new int[] {R.layout.partial_fire_on_air});
    }
    public final ImageView avatar;
    public final ProgressBar progressBar;
    public final PartialFireOnAirBinding statusLayout;
    private final LinearLayout rootLayout;
    private final LinearLayout textLayout;
    private final TextView nameView;
    private final TextView titleView;
    private final TextView placeView;
    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1L;
    private EntityObject mEntity;
    private EntityObject mPlace;
    private EntityObject mUser;
    private boolean mOnAirVisible;
    private boolean mClickable;
    private String mName;
    private String mStatusText;
    private int mProgress;
    private int mAccentColor;

    public ComponentNearestEventListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 6 comes back as a PartialFireOnAirBinding rather than a view because the include
        // was registered in sIncludes. Every other slot is a plain view.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.textLayout = (LinearLayout) bindings[2];
        this.textLayout.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.placeView = (TextView) bindings[5];
        this.placeView.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.statusLayout = (PartialFireOnAirBinding) bindings[6];
        // Links the included binding to this one as its container.
        setContainedBinding(this.statusLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too; otherwise a full rebind here would leave its
        // views unrefreshed.
        this.statusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This is reached only when this binding's own bits are clear. The card still counts as
        // pending while the status block has changes it has not applied.
        return this.statusLayout.hasPendingBindings();
    }

    public void setEntity(EntityObject entity) {
        this.mEntity = entity;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setPlace(EntityObject place) {
        this.mPlace = place;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    /**
     * Stores the value without setting a dirty bit or requesting a rebind, so a change here never
     * schedules executeBindings.
     */
    public void setUser(EntityObject user) {
        this.mUser = user;
    }

    public void setOnAirVisible(boolean onAirVisible) {
        this.mOnAirVisible = onAirVisible;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    public void setClickable(boolean clickable) {
        // Like setUser, this only stores the value.
        this.mClickable = clickable;
    }

    public void setName(String name) {
        this.mName = name;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setStatusText(String statusText) {
        this.mStatusText = statusText;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    public void setAccentColor(int accentColor) {
        this.mAccentColor = accentColor;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(99);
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
        EntityObject place = this.mPlace;
        boolean onAirVisible = this.mOnAirVisible;
        String name = this.mName;
        String statusText = this.mStatusText;
        int progress = this.mProgress;
        int accentColor = this.mAccentColor;
        // Each mask pairs one setter bit with the full-rebind bit 0x80. Example: after setPlace
        // alone the flags are 0x2. Then 0x2 & 0x82 is nonzero, so the place text is rebound, while
        // 0x2 & 0x81 is zero, so the title keeps its text.
        if ((dirtyFlags & 0x81L) != 0) {
            // The title is read from the entity's "name" field through DataBinders. It is not the
            // name property, which fills nameView instead.
            DataBinders.TextBinder.bindText(this.titleView, entity, "name");
        }
        if ((dirtyFlags & 0x82L) != 0) {
            DataBinders.TextBinder.bindText(this.placeView, place, "name");
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Visibility is set on the included layout's root view, reached through getRoot.
            DataBinders.ViewBinder.setVisibleFlag(this.statusLayout.getRoot(), onAirVisible);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Text and color go to the included binding through its setters, which mark that
            // binding's own dirty bits.
            this.statusLayout.setText(statusText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.statusLayout.setColor(accentColor);
        }
        // This runs after the setters above, so the status block applies the new text and color in
        // the same pass. It runs on every execution, even when no bit here was set.
        executeBindingsOn(this.statusLayout);
    }

    /**
     * Throws RuntimeException unless the root carries this exact tag.
     */
    public static ComponentNearestEventListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/component_nearest_event_list_item_0".equals(view.getTag())) {
            return new ComponentNearestEventListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
