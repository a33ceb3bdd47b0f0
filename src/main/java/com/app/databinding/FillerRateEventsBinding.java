/*
 * Binds a rating prompt made of a title, a rating bar and two buttons, each driven by its own
 * setter. Every setter stores its value, ORs in one bit and requests a rebind. executeBindings
 * copies and clears the flags under the lock and then updates only the views whose masks meet a
 * set bit. Bit 32 is the full refresh from invalidateAll and is part of every mask, so the
 * constructor's call makes the first pass apply all values and the theme colours together.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.util.DataBinders.ViewBinder;
import ru.zalvero.util.ThemeColors;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ui.widget.HyperRatingBar;

public class FillerRateEventsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final HyperRatingBar ratingBar;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final Button primaryButton;
    private final Button secondaryButton;
    /**
     * Bits are 1 for rating, 2 for the secondary listener, 4 for the rating listener, 8 for the
     * primary listener, 16 for title and 32 for a full refresh. The constructor replaces the
     * all-ones start value with 32.
     */
    private long dirtyFlags = -1;
    private HyperRatingBar.RatingListener ratingListener;
    private float rating;
    private View.OnClickListener secondaryClickListener;
    private String title;
    private View.OnClickListener primaryClickListener;

    public FillerRateEventsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, all tagged and none found by id: 0 is the root, 1 the rating bar, 2 the
        // title, 3 the primary button and 4 the secondary button.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.primaryButton = (Button) bindings[3];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[4];
        this.secondaryButton.setTag(null);
        this.ratingBar = (HyperRatingBar) bindings[1];
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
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

    public void setRating(float rating) {
        this.rating = rating;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public void setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    public void setRatingListener(HyperRatingBar.RatingListener ratingListener) {
        this.ratingListener = ratingListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    public void setPrimaryClickListener(View.OnClickListener primaryClickListener) {
        this.primaryClickListener = primaryClickListener;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(96);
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
        float rating = this.rating;
        View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        HyperRatingBar.RatingListener ratingListener = this.ratingListener;
        View.OnClickListener primaryClickListener = this.primaryClickListener;
        String title = this.title;
        // Calling setRating(3f) and then setTitle("Rate") before a pass leaves the flags at 17. 17
        // & 48 is 16, so the title is set, and 17 & 33 is 1, so the rating is set, while 17 & 40,
        // 17 & 34 and 17 & 36 are 0 and the listeners stay as they were.
        if ((dirtyFlags & 48) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 40) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
        }
        // Theme colours are applied only on a full refresh: the primary button gets the gradient
        // start colour as its text colour, and the secondary button gets it as a rounded
        // background.
        if ((dirtyFlags & 32) != 0) {
            this.primaryButton.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
            ViewBinder.setRoundedBackground(this.secondaryButton, ThemeColors.getThemeColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
        }
        if ((dirtyFlags & 34) != 0) {
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 36) != 0) {
            // On a full refresh the listener is attached before setRating runs below; whether that
            // call reaches the listener is up to the rating bar.
            this.ratingBar.setOnRatingChangedListener(ratingListener);
        }
        if ((dirtyFlags & 33) != 0) {
            // The float goes to the bar as stored and no range is checked here, so if setRating
            // was never called, the first pass applies the default 0.
            this.ratingBar.setRating(rating);
        }
    }

    public static FillerRateEventsBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FillerRateEventsBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FillerRateEventsBinding) DataBindingUtil.inflate(inflater, R.layout.filler_rate_events, viewGroup, attachToRoot, bindingComponent);
    }

    public static FillerRateEventsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or no tag at all, ends in a RuntimeException that names the tag found.
        if ("layout/filler_rate_events_0".equals(view.getTag())) {
            return new FillerRateEventsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
