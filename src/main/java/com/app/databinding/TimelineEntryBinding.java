/*
 * Binds one timeline row from values set through the overridden base setters and from two
 * observables reached through listEntity. Setters and observable callbacks only mark bits and ask
 * for a rebind. executeBindings() then takes the flags, works out visibilities from the event,
 * line colour and observables, and updates each group of views only when its mask matches. During
 * that pass updateRegistration() ties listEntity's timeText and timeIndicatorVisible to slots 0
 * and 1, so a later change to either arrives in onFieldChange() and marks bit 0x1 or 0x2.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.base.databinding.model.ObservableBool;
import ru.zalvero.base.databinding.model.ObservableString;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.list.entity.EventListItemComponent;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ui.widget.TimeLine;

/**
 * Binds one timeline row. Each setter sets one bit of mDirtyFlags (0x4 event through 0x1000 click
 * listener), the two observables set 0x1 and 0x2, and 0x2000 is the full-rebind bit that every
 * mask in executeBindings() includes.
 */
public class TimelineEntryBinding extends BaseTimeLineEntityBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 12 and 13 are found by these ids rather than by tags, and they go to the base
     * constructor without a setTag(null).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name_and_time_layout, 12);
        sViewsWithIds.put(R.id.time_line_container, 13);
    }
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootLayout;
    private final ImageView mStartIcon;
    private final TextView mTitleText;
    private final ImageView mTimeIcon;
    private final TextView mSubtitleText;
    private final LinearLayout mContentLayout;
    private final ImageView mEndIcon;
    private final TextView mLabelText;

    public TimelineEntryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings() has to run before the base constructor because that constructor takes six
        // of the mapped views, so the private constructor receives the finished array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TimelineEntryBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local field ids, 0 and 1, handled by onFieldChange(int, Object, int).
        super(bindingComponent, root, 2
            , (ImageView) bindings[10]
            , (TimeLine) bindings[5]
            , (CheckBox) bindings[1]
            , (View) bindings[11]
            , (LinearLayout) bindings[12]
            , (View) bindings[13]
            );
        // The views held by the base class have their layout tags cleared like the rest.
        this.collapseIcon.setTag(null);
        this.timeLine.setTag(null);
        this.checkBox.setTag(null);
        this.divider.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mStartIcon = (ImageView) bindings[2];
        this.mStartIcon.setTag(null);
        this.mTitleText = (TextView) bindings[3];
        this.mTitleText.setTag(null);
        this.mTimeIcon = (ImageView) bindings[4];
        this.mTimeIcon.setTag(null);
        this.mSubtitleText = (TextView) bindings[6];
        this.mSubtitleText.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[7];
        this.mContentLayout.setTag(null);
        this.mEndIcon = (ImageView) bindings[8];
        this.mEndIcon.setTag(null);
        this.mLabelText = (TextView) bindings[9];
        this.mLabelText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Pending bits are dropped because 0x2000
                // alone satisfies every mask in executeBindings().
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings() rather than running it here.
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

    @Override
    public void setEvent(EntityObject event) {
        this.event = event;
        synchronized(this) {
            // Every setter follows the same order: store the value, mark its bit under the lock,
            // then call notifyPropertyChanged(id) and requestRebind().
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setListEntity(EventListItemComponent listEntity) {
        // Bit 0x8 makes the next pass read both observables from the new listEntity and register
        // them again, so later changes come from the new entity's observables.
        this.listEntity = listEntity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setLineColor(int lineColor) {
        // Bit 0x10 feeds mask 0x2010, which covers the time colour, divider colour and visibility,
        // and the icon tint.
        this.lineColor = lineColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setHideCurrentTimeIndicator(boolean hideCurrentTimeIndicator) {
        // Stored in hideTimeIndicator and applied through mask 0x2020.
        this.hideTimeIndicator = hideCurrentTimeIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean checked) {
        // Bit 0x40 sets the checkbox state, while its click listener uses a separate bit, 0x1000.
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Converted to a drawable and set as mRootLayout's background under mask 0x2080.
        this.backgroundColor = backgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPrimaryAlpha(float primaryAlpha) {
        // primaryAlpha applies to the title text and secondaryAlpha to the label text.
        this.primaryAlpha = primaryAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setSecondaryAlpha(float secondaryAlpha) {
        this.secondaryAlpha = secondaryAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setDetailEvent(EntityObject detailEvent) {
        // Under bit 0x400, a non-null detailEvent shows mContentLayout and its name goes to
        // mLabelText.
        this.detailEvent = detailEvent;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setIconEvent(EntityObject iconEvent) {
        // Under bit 0x800, a non-null iconEvent shows mStartIcon and supplies its "icon" image.
        this.iconEvent = iconEvent;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setOnButtonClickListener(View.OnClickListener onButtonClickListener) {
        // Mask 0x3000 is this bit plus the full-rebind bit.
        this.onButtonClickListener = onButtonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the timeText observable and id 1 is timeIndicatorVisible, matching the slot
        // numbers used in executeBindings(). Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableString) object, fieldId);
            case 1 :
                return onVisibilityFlagChanged((ObservableBool) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and returns true, so the next pass reads timeText again. Any
     * other fieldId is ignored.
     */
    private boolean onTitleChanged(ObservableString observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works the same way for timeIndicatorVisible, marking bit 0x2 for the next pass.
     */
    private boolean onVisibilityFlagChanged(ObservableBool observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes made during this pass mark
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EntityObject event = this.event;
        EventListItemComponent listEntity = this.listEntity;
        int lineColor = this.lineColor;
        // These defaults hold when their branch is skipped: false for both indicator values and
        // null for the subtitle text.
        boolean timeIndicatorVisibleGet = false;
        boolean hideTimeIndicator = this.hideTimeIndicator;
        boolean checked = this.checked;
        int backgroundColor = this.backgroundColor;
        float primaryAlpha = this.primaryAlpha;
        float secondaryAlpha = this.secondaryAlpha;
        EntityObject detailEvent = this.detailEvent;
        String listEntityTimeTextValue = null;
        boolean timeIndicatorHidden = false;
        EntityObject iconEvent = this.iconEvent;
        View.OnClickListener onButtonClickListener = this.onButtonClickListener;
        int collapseIconVisibility;

        // 0x2004 is the event bit plus full rebind. A null event counts as not collapsed, so the
        // collapse icon stays VISIBLE.
        if ((dirtyFlags & 0x2004L) != 0) {
            // read event.collapsed
            boolean eventCollapsed;
            if (event != null) {
                eventCollapsed = event.getBoolean("collapsed");
            } else {
                eventCollapsed = false;
            }
            if((dirtyFlags & 0x2004L) != 0) {
                if(eventCollapsed) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


            // read collapsed? View.GONE : View.VISIBLE
            collapseIconVisibility = ((eventCollapsed) ? (View.GONE) : (View.VISIBLE));
        } else {
            // This value is never shown, because the icon is set only under the same 0x2004 mask.
            collapseIconVisibility = View.VISIBLE;
        }
        // 0x200b covers the timeText bit 0x1, the flag bit 0x2, listEntity 0x8 and full rebind,
        // and each inner mask picks the observable it needs.
        if ((dirtyFlags & 0x200bL) != 0) {
            if ((dirtyFlags & 0x2009L) != 0) {
                // read listEntity != null ? listEntity.timeText : null
                ObservableString listEntityTimeText = ((listEntity != null) ? (listEntity.timeText) : (null));
                // Slot 0 matches localFieldId 0 in onFieldChange(), so a later change to this
                // observable marks bit 0x1.
                updateRegistration(0, listEntityTimeText);
                // A missing listEntity or observable yields null, which is then passed to the
                // subtitle text.
                listEntityTimeTextValue = ((listEntityTimeText != null) ? (listEntityTimeText.getValue()) : (null));
            } else {
                listEntityTimeTextValue = null;
            }
            if ((dirtyFlags & 0x200aL) != 0) {
                // read listEntity != null ? listEntity.timeIndicatorVisible : null
                ObservableBool timeIndicatorVisible = ((listEntity != null) ? (listEntity.timeIndicatorVisible) : (null));
                updateRegistration(1, timeIndicatorVisible);
                timeIndicatorVisibleGet = ((timeIndicatorVisible != null) ? (timeIndicatorVisible.get()) : (false));
                // Inside this branch the two values are opposite. With no listEntity, timeLine
                // gets false and mSubtitleText gets true.
                timeIndicatorHidden = !timeIndicatorVisibleGet;
            }
        }
        int dividerVisibility;
        if ((dirtyFlags & 0x2010L) != 0) {
            // read lineColor == ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR)
            boolean isGradientStartColor = lineColor == ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR);
            if((dirtyFlags & 0x2010L) != 0) {
                if(isGradientStartColor) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            dividerVisibility = ((isGradientStartColor) ? (View.INVISIBLE) : (View.VISIBLE));
        } else {
            // This value is not used when 0x10 and 0x2000 are clear, because the divider is
            // updated only under the same mask.
            dividerVisibility = View.VISIBLE;
        }
        // Evaluated only when its bit is dirty. Otherwise it is false, but then the views that use
        // it are not touched either.
        boolean detailEventPresent = (dirtyFlags & 0x2400L) != 0 ? detailEvent != null : false;
        boolean iconEventPresent = (dirtyFlags & 0x2800L) != 0 ? iconEvent != null : false;
        if ((dirtyFlags & 0x2004L) != 0) {
            this.collapseIcon.setVisibility(collapseIconVisibility);
            // The times come from the event's "dateStart" and "dateEnd" fields and the title from
            // "name".
            ru.zalvero.util.DataBinders.TimeLineBinder.bindEventTime(this.timeLine, event, "dateStart", "dateEnd");
            ru.zalvero.util.DataBinders.TextBinder.bindText(this.mTitleText, event, "name");
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            ru.zalvero.util.DataBinders.TimeTextBinder.setTimeColor(this.timeLine, lineColor);
            // The divider's background is the line colour turned into a drawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, android.databinding.adapters.Converters.convertColorToDrawable(lineColor));
            this.divider.setVisibility(dividerVisibility);
            // The three icons get the line colour as a tint only when getBuildSdkInt() returns 8 or more.
            // Otherwise their filter is left unchanged.
            if(getBuildSdkInt() >= 8) {

                this.mStartIcon.setColorFilter(lineColor);
                this.mTimeIcon.setColorFilter(lineColor);
                this.mEndIcon.setColorFilter(lineColor);
            }
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            ru.zalvero.util.DataBinders.TimeLineBinder.setHideTimeIndicator(this.timeLine, hideTimeIndicator);
        }
        if ((dirtyFlags & 0x200aL) != 0) {
            // Runs under the same 0x200a mask that computed both values, so neither is a leftover
            // default.
            ru.zalvero.util.DataBinders.ViewBinder.setVisibleFlag(this.timeLine, timeIndicatorVisibleGet);
            ru.zalvero.util.DataBinders.ViewBinder.setVisibleFlag(this.mSubtitleText, timeIndicatorHidden);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            // CompoundButtonBindingAdapter changes the checkbox only when the new value differs
            // from its current state.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // The listener is set whenever the listener bit or the full-rebind bit is dirty, even
            // when the new listener is null.
            this.checkBox.setOnClickListener(onButtonClickListener);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mRootLayout, android.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // The image binder is still called when iconEvent is null, and in that case the view
            // is also flagged hidden.
            ru.zalvero.util.DataBinders.ViewBinder.setVisibleFlag(this.mStartIcon, iconEventPresent);
            ru.zalvero.util.DataBinders.ImageBinder.bindImageField(this.mStartIcon, iconEvent, "icon");
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setAlpha(this.mTitleText, primaryAlpha);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            // Covers timeText changes, a new listEntity and full rebind.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleText, listEntityTimeTextValue);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            ru.zalvero.util.DataBinders.ViewBinder.setVisibleFlag(this.mContentLayout, detailEventPresent);
            ru.zalvero.util.DataBinders.TextBinder.bindText(this.mLabelText, detailEvent, "name");
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setAlpha(this.mLabelText, secondaryAlpha);
        }
    }
}
