/*
 * Binds one event list item layout. Setters store values such as the event, rating, subtitle and
 * listeners, each setting its own bit in dirtyFlags and requesting a rebind. executeBindings takes
 * and clears the flags under the object lock, derives visibility and flag values from the stored
 * fields, and then touches only the views whose inputs changed. Bit 0x1000, set by invalidateAll,
 * marks a full rebind and is part of every mask, so the first pass after construction applies
 * everything, theme colours included. Instances come from inflate, or from bind on a view that
 * carries the expected layout tag.
 */
package com.app.databinding;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ui.widget.HyperRatingBar;
import ru.zalvero.ui.widget.RatingView;
import ru.zalvero.util.DataBinders;
import ru.zalvero.util.ThemeColors;

public class EventEntityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expression get fixed slots 13 to 15 in the array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.helper_layout, 13);
        sViewsWithIds.put(R.id.event_info_layout, 14);
        sViewsWithIds.put(R.id.content, 15);
    }
    // views
    public final TextView nameView;
    public final LinearLayout itemLayout;
    public final ImageView placeIcon;
    public final TextView subtitleView;
    public final TextView dateView;
    public final ImageView timeIcon;
    public final FrameLayout contentView;
    public final LinearLayout eventInfoLayout;
    public final CheckBox checkBox;
    public final LinearLayout helperLayout;
    private final LinearLayout rootView;
    public final RatingView ratingView;
    private final View divider;
    private final TextView infoView;
    private final LinearLayout clickableLayout;
    private final TextView dateStartView;
    // variables
    private boolean readOnly;
    private View.OnClickListener itemClickListener;
    private EntityObject event;
    private float rating;
    private int maxRating;
    private String subtitle;
    private View.OnClickListener checkClickListener;
    private HyperRatingBar.RatingListener starClickListener;
    private boolean infoVisible;
    private boolean checked;
    private View.OnClickListener layoutClickListener;
    private ColorStateList tintColors;
    /**
     * Starting at -1 sets every bit, so the binding already reports pending work before
     * invalidateAll runs.
     */
    private long dirtyFlags = -1;
    /**
     * Reached from bind or through DataBindingUtil on inflation. localFieldCount is 0 because this
     * binding registers no observable fields.
     */
    public EventEntityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns 16 slots, with index 0 the root LinearLayout. Slots 1 to 12 are
        // views tagged for binding, and their tags are cleared below. Slots 13 to 15 come from
        // sViewsWithIds and are not touched.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.itemLayout = (LinearLayout) bindings[7];
        this.itemLayout.setTag(null);
        this.placeIcon = (ImageView) bindings[8];
        this.placeIcon.setTag(null);
        this.subtitleView = (TextView) bindings[9];
        this.subtitleView.setTag(null);
        this.dateView = (TextView) bindings[6];
        this.dateView.setTag(null);
        this.timeIcon = (ImageView) bindings[4];
        this.timeIcon.setTag(null);
        this.contentView = (FrameLayout) bindings[15];
        this.eventInfoLayout = (LinearLayout) bindings[14];
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.helperLayout = (LinearLayout) bindings[13];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.divider = (View) bindings[11];
        this.divider.setTag(null);
        this.infoView = (TextView) bindings[12];
        this.infoView.setTag(null);
        this.clickableLayout = (LinearLayout) bindings[3];
        this.clickableLayout.setTag(null);
        this.dateStartView = (TextView) bindings[5];
        this.dateStartView.setTag(null);
        this.ratingView = (RatingView) bindings[10];
        this.ratingView.setTag(null);
        // setRootTag links the root view to this binding before invalidateAll schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4096 is 0x1000, the full-rebind bit. It replaces the flags rather than ORing into
            // them, since every block in executeBindings tests this bit anyway.
            dirtyFlags = 4096;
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

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        synchronized (this) {
            // Each setter owns one bit: 0x1 readOnly, 0x2 item listener, 0x4 event, 0x8 rating,
            // 0x10 maxRating, 0x20 subtitle, 0x40 check listener, 0x80 star listener, 0x100
            // infoVisible, 0x200 checked, 0x400 layout listener.
            dirtyFlags |= 0x1L;
        }
        // The number passed is this property's binding-resource id, reported to property-change
        // callbacks before the rebind is requested.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public void setEvent(EntityObject event) {
        this.event = event;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setRating(float rating) {
        this.rating = rating;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public void setMaxRating(int maxRating) {
        this.maxRating = maxRating;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    public void setOnCheckClickListener(View.OnClickListener checkClickListener) {
        this.checkClickListener = checkClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public void setStarClickListener(HyperRatingBar.RatingListener starClickListener) {
        this.starClickListener = starClickListener;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    public void setInfoVisible(boolean infoVisible) {
        this.infoVisible = infoVisible;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setOnLayoutClickListener(View.OnClickListener layoutClickListener) {
        this.layoutClickListener = layoutClickListener;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    public void setTintColors(ColorStateList tintColors) {
        this.tintColors = tintColors;
    }

    /**
     * No observable objects are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter called during the pass
        // therefore sets a fresh bit and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read into locals once, so every derived value in this pass comes from the
        // same snapshot.
        boolean readOnly = this.readOnly;
        View.OnClickListener itemClickListener = this.itemClickListener;
        EntityObject event = this.event;
        float rating = this.rating;
        int maxRating = this.maxRating;
        String subtitle = this.subtitle;
        View.OnClickListener checkClickListener = this.checkClickListener;
        HyperRatingBar.RatingListener starClickListener = this.starClickListener;
        boolean infoVisible = this.infoVisible;
        boolean checked = this.checked;
        View.OnClickListener layoutClickListener = this.layoutClickListener;
        boolean emptyReadOnly = false;
        int subtitleVisibility = 0;
        boolean subtitlePresent = false;
        boolean subtitleAbsent = false;
        boolean infoVisibleYes = false;
        int infoVisibleFlag2 = 0;
        String notEmptyInfo = null;
        int notEmptyReadOnlyFlag1 = 0;

        // Mask 0x1019 covers full rebind, readOnly, rating and maxRating. Any of them rebinds the
        // rating view, which receives the negation of readOnly.
        if ((dirtyFlags & 0x1019L) != 0) {
            emptyReadOnly = !readOnly;
        }
        // Mask 0x1022 covers the item listener and the subtitle. subtitlePresent is true whenever
        // an item click listener is set, and it is passed as the underline flag for the subtitle
        // text.
        if ((dirtyFlags & 0x1022L) != 0) {
            subtitlePresent = itemClickListener != null;
            if ((dirtyFlags & 0x1020L) != 0) {
                // TextUtils.isEmpty treats null and "" alike, so either one gives GONE.
                subtitleAbsent = TextUtils.isEmpty(subtitle);
                if ((dirtyFlags & 0x1020L) != 0) {
                    if (subtitleAbsent) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                subtitleVisibility = subtitleAbsent
                        ? android.view.View.GONE
                        : android.view.View.VISIBLE;
            }
        }
        // Mask 0x1104 covers both event and infoVisible, since the divider depends on both. Bit
        // 0x40000 records that infoVisible is true, for the check that follows.
        if ((dirtyFlags & 0x1104L) != 0) {
            if ((dirtyFlags & 0x1104L) != 0) {
                if (infoVisible) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // the info text is only checked when the info is meant to be visible
        if ((dirtyFlags & 0x40000L) != 0) {
            // With a null event, notEmptyInfo stays null and the flag stays 0.
            notEmptyInfo = event != null ? event.getString("info") : null;
            notEmptyReadOnlyFlag1 = !TextUtils.isEmpty(notEmptyInfo)
                    ? 1 : 0;
        }
        if ((dirtyFlags & 0x1104L) != 0) {
            // Example: infoVisible true with info "Bring tickets" gives VISIBLE. infoVisible true
            // with empty info gives GONE, and so does infoVisible false, because the flag keeps
            // its default 0 when bit 0x40000 is clear.
            infoVisibleYes = infoVisible && notEmptyReadOnlyFlag1 != 0;
            if ((dirtyFlags & 0x1104L) != 0) {
                if (infoVisibleYes) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            infoVisibleFlag2 = infoVisibleYes
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Theme colours are applied only on a full rebind. A theme change therefore shows only
            // after invalidateAll.
            this.nameView.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            DataBinders.ImageBinder.setImageResourceTinted(this.placeIcon, R.drawable.place_icon, ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            this.subtitleView.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            this.dateView.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            DataBinders.ImageBinder.setImageResourceTinted(this.timeIcon, R.drawable.icon_time, ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            this.dateStartView.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
        }
        // A new event rewrites the name, the duration from dateStart to dateEnd, the info field
        // through bindHtmlOrHide, and the start date formatted with the event_date_format string.
        if ((dirtyFlags & 0x1004L) != 0) {
            DataBinders.TextBinder.bindText(this.nameView, event, "name");
            DataBinders.TimeTextBinder.bindDuration(this.dateView, event, "dateStart", "dateEnd");
            DataBinders.TextBinder.bindHtmlOrHide(this.infoView, event, "info");
            DataBinders.TimeTextBinder.bindFormattedDate(dateStartView, event, "dateStart", dateStartView.getResources().getString(R.string.event_date_format));
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            this.itemLayout.setOnClickListener(itemClickListener);
        }
        // An empty or null subtitle hides the whole itemLayout, not just the subtitle text.
        if ((dirtyFlags & 0x1020L) != 0) {
            this.itemLayout.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x1022L) != 0) {
            DataBinders.TextBinder.bindTextMaybeUnderlined(this.subtitleView, subtitle, subtitlePresent);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // The adapter calls setChecked only when the state differs, which avoids a redundant
            // change callback.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.checkBox.setOnClickListener(checkClickListener);
        }
        if ((dirtyFlags & 0x1104L) != 0) {
            this.divider.setVisibility(infoVisibleFlag2);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.clickableLayout.setOnClickListener(layoutClickListener);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            this.ratingView.setStarClickListener(starClickListener);
        }
        // ratingView is shown only while infoVisible is true. Its rating, maximum and
        // readOnly-derived flag are bound separately under mask 0x1019.
        if ((dirtyFlags & 0x1100L) != 0) {
            DataBinders.ViewBinder.setVisibleFlag(this.ratingView, infoVisible);
        }
        if ((dirtyFlags & 0x1019L) != 0) {
            DataBinders.RatingBinder.bind(this.ratingView, emptyReadOnly, rating, maxRating);
        }
    }

    public static EventEntityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EventEntityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates component_event_entity, the layout whose root tag bind checks for, and casts
        // the resulting binding.
        return (EventEntityBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.component_event_entity, root, attachToRoot, bindingComponent);
    }

    public static EventEntityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout. Any other view fails with a
        // RuntimeException that names the tag it actually has.
        if (!"layout/component_event_entity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventEntityBinding(bindingComponent, view);
    }
}
