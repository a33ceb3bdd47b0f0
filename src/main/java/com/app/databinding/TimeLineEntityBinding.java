/*
 * Concrete timeline row binding: setters inherited from BaseTimeLineEntityBinding store their
 * values, set a dirty bit and request a rebind, and executeBindings applies only what changed. It
 * also watches two observable values on the list entity, its time text and its time indicator
 * flag, through registration slots 0 and 1. Changes to those objects therefore rebind the row
 * without any setter being called. Bit 0x2000 is the full-rebind bit set by invalidateAll and is
 * part of every mask. The line colour drives the divider, the timeline colour and the tint of
 * three icons.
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
import ru.zalvero.util.DataBinders;

public class TimeLineEntityBinding extends BaseTimeLineEntityBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two views without binding expressions are mapped by id, to slots 12 and 13. The
        // rest are found through their binding tags.
        sViewsWithIds.put(R.id.name_and_time_layout, 12);
        sViewsWithIds.put(R.id.time_line_container, 13);
    }
    // views
    private final RelativeLayout rootLayout;
    private final ImageView entityIcon;
    private final TextView titleView;
    private final LinearLayout detailLayout;
    private final ImageView detailIcon;
    private final TextView detailTitleView;
    private final ImageView statusIcon;
    private final TextView statusTextView;
    // variables
    private long dirtyFlags = -1;
    public TimeLineEntityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The views are mapped first so the private constructor can hand them to the superclass
        // constructor, which must run before any field here is set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TimeLineEntityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves observer slots 0 and 1, which hold listEntity.timeText and
        // listEntity.timeIndicatorVisible.
        super(bindingComponent, root, 2
            , (ImageView) bindings[10]
            , (TimeLine) bindings[8]
            , (CheckBox) bindings[1]
            , (View) bindings[11]
            , (LinearLayout) bindings[12]
            , (View) bindings[13]
        );
        // Binding tags are cleared only on views that had one. nameAndTimeLayout and
        // timeLineContainer are left alone.
        this.collapseIcon.setTag(null);
        this.timeLine.setTag(null);
        this.checkBox.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.entityIcon = (ImageView) bindings[2];
        this.entityIcon.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.detailLayout = (LinearLayout) bindings[4];
        this.detailLayout.setTag(null);
        this.detailIcon = (ImageView) bindings[5];
        this.detailIcon.setTag(null);
        this.detailTitleView = (TextView) bindings[6];
        this.detailTitleView.setTag(null);
        this.statusIcon = (ImageView) bindings[7];
        this.statusIcon.setTag(null);
        this.statusTextView = (TextView) bindings[9];
        this.statusTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8192 is 0x2000, one bit above the highest setter bit, 0x1000.
            dirtyFlags = 8192;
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

    @Override
    public void setEvent(EntityObject event) {
        this.event = event;
        synchronized (this) {
            // Bit layout: 0x1 timeText and 0x2 timeIndicatorVisible come from observable changes.
            // Setters use 0x4 event, 0x8 listEntity, 0x10 lineColor, 0x20
            // hideCurrentTimeIndicator, 0x40 checked, 0x80 backgroundColor, 0x100 primaryAlpha,
            // 0x200 secondaryAlpha, 0x400 detailEvent, 0x800 iconEvent and 0x1000 button listener.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setListEntity(EventListItemComponent listEntity) {
        this.listEntity = listEntity;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // Bit 0x8 falls inside both observable masks, so the next pass re-registers slots 0 and 1
        // against the new entity's fields.
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setHideCurrentTimeIndicator(boolean hideCurrentTimeIndicator) {
        // The parameter is stored in the differently named hideTimeIndicator field.
        this.hideTimeIndicator = hideCurrentTimeIndicator;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setPrimaryAlpha(float primaryAlpha) {
        this.primaryAlpha = primaryAlpha;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setSecondaryAlpha(float secondaryAlpha) {
        this.secondaryAlpha = secondaryAlpha;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setIconEvent(EntityObject iconEvent) {
        this.iconEvent = iconEvent;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setDetailEvent(EntityObject detailEvent) {
        this.detailEvent = detailEvent;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setOnButtonClickListener(View.OnClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration in executeBindings. A true
        // result tells the framework to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onStringChanged((ObservableString) object, fieldId);
            case 1 :
                return onBoolChanged((ObservableBool) object, fieldId);
        }
        return false;
    }
    private boolean onStringChanged(ObservableString object, int fieldId) {
        // Only fieldId 0 marks the time text dirty. Any other id returns false and triggers no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBoolChanged(ObservableBool object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a setter or observable change
        // during this pass schedules another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EntityObject event = this.event;
        EventListItemComponent listEntity = this.listEntity;
        int lineColor = this.lineColor;
        boolean timeLineVisible = false;
        boolean hideCurrentTimeIndicator = this.hideTimeIndicator;
        boolean checked = this.checked;
        int backgroundColor = this.backgroundColor;
        float primaryAlpha = this.primaryAlpha;
        float secondaryAlpha = this.secondaryAlpha;
        EntityObject detailEvent = this.detailEvent;
        String timeText = null;
        boolean statusTextVisible = false;
        EntityObject iconEvent = this.iconEvent;
        View.OnClickListener onButtonClickListener = this.onButtonClickListener;
        int eventCollapsed = 0;
        int dividerVisibility = 0;
        boolean iconEventNotNull = false;
        boolean detailEventNotNull = false;

        // Mask 0x2004 means a full or event rebind. A null event counts as not collapsed, which
        // leaves the collapse icon VISIBLE.
        if ((dirtyFlags & 0x2004L) != 0) {
            boolean eventCollapsedYes = false;
            if (event != null) {
                // read event.collapsed
                eventCollapsedYes = event.getBoolean("collapsed");
            }
            if ((dirtyFlags & 0x2004L) != 0) {
                if (eventCollapsedYes) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            eventCollapsed = eventCollapsedYes
                    ? android.view.View.GONE
                    : android.view.View.VISIBLE;
        }
        // Mask 0x200b groups listEntity with its two observables. Each inner mask re-reads only
        // the observable that changed, unless listEntity itself or a full rebind requires both.
        if ((dirtyFlags & 0x200bL) != 0) {
            if ((dirtyFlags & 0x2009L) != 0) {
                ObservableString observeTimeText = null;
                if (listEntity != null) {
                    // read listEntity.timeText
                    observeTimeText = listEntity.timeText;
                }
                // Registration follows the current listEntity. Passing null drops the old
                // listener, and the new object's changes reach onFieldChange with id 0.
                updateRegistration(0, observeTimeText);
                if (observeTimeText != null) {
                    // read listEntity.timeText.value
                    timeText = observeTimeText.getValue();
                }
            }
            if ((dirtyFlags & 0x200aL) != 0) {
                ObservableBool observeTimeLineVisible = null;
                if (listEntity != null) {
                    // read listEntity.timeIndicatorVisible
                    observeTimeLineVisible = listEntity.timeIndicatorVisible;
                }
                updateRegistration(1, observeTimeLineVisible);
                if (observeTimeLineVisible != null) {
                    timeLineVisible = observeTimeLineVisible.get();
                }
                // The status text is shown exactly when the time indicator is not. A null
                // listEntity or a null flag therefore shows the status text.
                statusTextVisible = !timeLineVisible;
            }
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            // read lineColor == ThemeManager.getColor(ColorType.GRADIENT_START_COLOR)
            boolean viewHideTimeIndicatorGradient = (lineColor) == (ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
            if ((dirtyFlags & 0x2010L) != 0) {
                if (viewHideTimeIndicatorGradient) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Example: when lineColor equals the theme's gradient start colour, the divider
            // becomes INVISIBLE and still takes its space. Any other colour leaves it VISIBLE.
            dividerVisibility = viewHideTimeIndicatorGradient
                    ? android.view.View.INVISIBLE
                    : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // read detailEvent != null
            detailEventNotNull = (detailEvent) != (null);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // read iconEvent != null
            iconEventNotNull = (iconEvent) != (null);
        }

        if ((dirtyFlags & 0x2004L) != 0) {
            this.collapseIcon.setVisibility(eventCollapsed);
            DataBinders.TimeLineBinder.bindEventTime(this.timeLine, event, "dateStart", "dateEnd");
            DataBinders.TextBinder.bindText(this.titleView, event, "name");
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            // lineColor feeds the timeline time colour, the divider background and the icon tints
            // together, so all of them change in one pass.
            DataBinders.TimeTextBinder.setTimeColor(this.timeLine, lineColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, android.databinding.adapters.Converters.convertColorToDrawable(lineColor));
            this.divider.setVisibility(dividerVisibility);
            // The setColorFilter calls sit behind a check that the build SDK is at least API level
            // 8.
            if (getBuildSdkInt() >= 8) {
                this.entityIcon.setColorFilter(lineColor);
                this.detailIcon.setColorFilter(lineColor);
                this.statusIcon.setColorFilter(lineColor);
            }
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            DataBinders.TimeLineBinder.setHideTimeIndicator(this.timeLine, hideCurrentTimeIndicator);
        }
        if ((dirtyFlags & 0x200aL) != 0) {
            // timeLine and statusTextView always receive opposite visibility flags.
            DataBinders.ViewBinder.setVisibleFlag(this.timeLine, timeLineVisible);
            DataBinders.ViewBinder.setVisibleFlag(this.statusTextView, statusTextVisible);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        // Mask 0x3000 is the full bit plus 0x1000, the button listener bit. The listener is
        // attached to the checkbox.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.checkBox.setOnClickListener(onButtonClickListener);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            // backgroundColor is converted to a colour drawable and set as the root layout's
            // background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, android.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // A null iconEvent hides entityIcon, and the image is still bound with that null
            // event.
            DataBinders.ViewBinder.setVisibleFlag(this.entityIcon, iconEventNotNull);
            DataBinders.ImageBinder.bindImageField(this.entityIcon, iconEvent, "icon");
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setAlpha(this.titleView, primaryAlpha);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // detailLayout is shown only for a non-null detailEvent, whose name fills the detail
            // title.
            DataBinders.ViewBinder.setVisibleFlag(this.detailLayout, detailEventNotNull);
            DataBinders.TextBinder.bindText(this.detailTitleView, detailEvent, "name");
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setAlpha(this.detailTitleView, secondaryAlpha);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            // A null timeText, which results when listEntity or its timeText is null, is passed to
            // the adapter as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusTextView, timeText);
        }
    }

}
