/*
 * Shows a rating as a row of single-star RatingBar views, each able to display a fraction of a
 * star. Attributes or constructor defaults go through init, which only stores the settings;
 * buildStars, called from onFinishInflate, creates the star views from them, and invalidate
 * spreads the current rating over those stars. Touches on the stars go through one shared listener
 * from RatingBarTouchListener; a release on a star sets the rating to that star's id, or hands the
 * value to the primary listener instead.
 */
package ru.zalvero.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

import org.zalvero.optimization.R;

public class HyperRatingBar extends LinearLayout {
    /**
     * Checked on each release, so setIsIndicator blocks touch input at once, while the stars' own
     * indicator flag only changes on the next buildStars or setClickable.
     */
    boolean isIndicator;
    float rating;
    private int starSize;
    private float stepSize;

    private Drawable emptyDrawable;
    private Drawable fullDrawable;
    private int starCount;
    private List<RatingBar> starViews;
    private View.OnTouchListener touchListener;

    OnRatingChangedListener ratingChangedListener;

    /**
     * When set, it takes over rating changes from touches: the bar then neither updates its own
     * rating nor calls the regular listener.
     */
    OnRatingChangedListener primaryRatingChangedListener;

    public interface OnRatingChangedListener {
        void onRatingChanged(float rating);
    }

    /**
     * The name the bindings and the rate dialog use for a rating listener.
     */
    public interface RatingListener extends OnRatingChangedListener {
    }

    public void setOnRatingChangedListener(OnRatingChangedListener ratingChangedListener) {
        this.ratingChangedListener = ratingChangedListener;
    }

    public void setPrimaryOnRatingChangedListener(OnRatingChangedListener ratingChangedListener) {
        this.primaryRatingChangedListener = ratingChangedListener;
    }

    public void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.HyperRatingBar);
        // Attribute indices: 0 star count (default 5), 1 rating (0), 2 star size, 3 empty
        // drawable, 4 full drawable, 5 step size (1), 6 indicator flag (false); a missing drawable
        // attribute yields null.
        int size = a.getDimensionPixelSize(2,
                getResources().getDimensionPixelSize(R.dimen.rating_bar_normal_star_size));
        float rating = a.getFloat(1, 0);
        int starCount = a.getInt(0, 5);
        Drawable fullDrawable = a.getDrawable(4);
        Drawable emptyDrawable = a.getDrawable(3);
        float stepSize = a.getFloat(5, 1);
        boolean isIndicator = a.getBoolean(6, false);
        init(starCount, rating, emptyDrawable, fullDrawable, size, stepSize, isIndicator);
        a.recycle();
    }

    /**
     * Without attributes the bar gets five stars, a rating of 1, the bundled empty and selected
     * star drawables and the normal star size.
     */
    public HyperRatingBar(Context context) {
        super(context);
        Resources resources = context.getResources();
        init(5, 1, resources.getDrawable(R.drawable.rating_star_empty),
                resources.getDrawable(R.drawable.rating_star_full_selected),
                resources.getDimensionPixelSize(R.dimen.rating_bar_normal_star_size), 1, false);
    }

    public HyperRatingBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HyperRatingBar(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        readAttributes(context, attributeSet);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
        this.invalidate();
    }

    /**
     * The view's own clickable state is left as is; only the indicator flag of the star views
     * already built is flipped.
     */
    @Override
    public void setClickable(boolean enable) {
        for (RatingBar ratingBar : starViews) {
            ratingBar.setIsIndicator(!enable);
        }
    }


    /**
     * Only stores the settings and creates a fresh touch listener and an empty star list; no star
     * views exist until buildStars runs.
     */
    public void init(int starCount, float rating, Drawable emptyDrawable, Drawable fullDrawable,
                     int starSize, float stepCount, boolean isIndicator) {
        this.setWeightSum(this.starCount);
        this.touchListener = RatingBarTouchListener.create(this);
        this.starViews = new ArrayList<>();
        this.starCount = starCount;
        this.rating = rating;
        this.emptyDrawable = emptyDrawable;
        this.fullDrawable = fullDrawable;
        this.starSize = starSize;
        this.stepSize = stepCount;
        this.isIndicator = isIndicator;
    }

    // Each star's view id is its 1-based rating value
    private boolean onStarTouch(View view, MotionEvent event) {
        // Always returns true, so the star's RatingBar never handles the touch itself; only
        // ACTION_UP on a non-indicator bar can change the rating, and releasing on the star equal
        // to the current rating does nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && !isIndicator) {
            int starRating = view.getId();
            if (rating != starRating) {
                if (primaryRatingChangedListener != null) {
                    primaryRatingChangedListener.onRatingChanged(starRating);
                } else {
                    setRating(starRating);
                    if (ratingChangedListener != null) {
                        ratingChangedListener.onRatingChanged(rating);
                    }
                }
            }
        }
        return true;
    }

    boolean handleTouch(View view, MotionEvent event) {
        return onStarTouch(view, event);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        for (int i = 0; i < starViews.size(); i++) {
            RatingBar star = starViews.get(i);
            // Star i shows rating minus i clamped to 0..1; e.g. rating 2.5 over five stars gives
            // 1, 1, 0.5, 0, 0.
            float diff = rating - i;
            if (diff >= 1) {
                star.setRating(1f);
            } else if (diff <= 0) {
                star.setRating(0f);
            } else {
                star.setRating(diff);
            }
        }
    }

    /**
     * This and the later setters for drawables, step size and star size only store the value;
     * existing stars change only when buildStars runs again.
     */
    public void setEmptyDrawable(Drawable emptyDrawable) {
        this.emptyDrawable = emptyDrawable;
    }

    public void setFullDrawable(Drawable fullDrawable) {
        this.fullDrawable = fullDrawable;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        buildStars();
    }

    private LayerDrawable createStarDrawable() {
        //noinspection ConstantConditions
        LayerDrawable starRate = (LayerDrawable) getResources().getDrawable(R.drawable.rating_bar_star_rate);
        assert starRate != null;
        // Both progress layers are clipped from the left, so a star's level reveals the full
        // drawable from its left edge over the empty one.
        starRate.setDrawableByLayerId(android.R.id.background, emptyDrawable);
        starRate.setDrawableByLayerId(android.R.id.secondaryProgress, new ClipDrawable(emptyDrawable, Gravity.LEFT,
                ClipDrawable.HORIZONTAL));
        starRate.setDrawableByLayerId(android.R.id.progress, new ClipDrawable(fullDrawable, Gravity.LEFT,
                ClipDrawable.HORIZONTAL));
        return starRate;
    }

    public void buildStars() {
        // Clearing the views and the list first lets buildStars run again without doubling the
        // stars.
        this.removeAllViews();
        starViews.clear();
        int starPadding = this.getResources().getDimensionPixelSize(R.dimen.rating_bar_small_star_padding);
        // One params object with width 0 and weight 1 is shared by every container, so the stars
        // split the row width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT, 1f);
        for (int i = 0; i < starCount; i++) {
            FrameLayout starContainer = new FrameLayout(this.getContext());
            starContainer.setPadding(0, starPadding, starPadding, 0);
            LayerDrawable drawable = createStarDrawable();
            // mutate keeps each star's drawable state separate from the others loaded from the
            // same resource.
            drawable.mutate();
            RatingBar ratingBar = new RatingBar(this.getContext());
            starContainer.setLayoutParams(params);
            ratingBar.setOnTouchListener(touchListener);
            ratingBar.setId(i + 1);
            ratingBar.setNumStars(1);
            ratingBar.setStepSize(stepSize);
            ratingBar.setProgressDrawable(drawable);
            ratingBar.setIsIndicator(isIndicator);
            FrameLayout.LayoutParams centerLayout = new FrameLayout.LayoutParams(starSize, starSize);
            centerLayout.gravity = Gravity.CENTER_HORIZONTAL;
            ratingBar.setLayoutParams(centerLayout);
            starViews.add(ratingBar);
            starContainer.addView(ratingBar);
            this.addView(starContainer);
        }
        // Applies the stored rating to the freshly built stars.
        invalidate();
    }

    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    public void setStarSize(int starSize) {
        this.starSize = starSize;
    }
}
