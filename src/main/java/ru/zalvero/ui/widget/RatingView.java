/*
 * LinearLayout that shows an event's rating and, in active mode, takes a new one. The setters only
 * store state; refresh() removes all children and rebuilds them. The first child is a summary
 * column, added only when votes is above zero. It holds the rating text and, in active mode, a
 * small indicator bar with the vote count. The second child is the main star bar. It is read-only
 * and shows the stored rating when inactive. When active it is an editable whole-star bar starting
 * at zero, whose changes reach starClickListener through RatingViewListener and
 * dispatchRatingChange.
 */
package ru.zalvero.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.zalvero.optimization.R;

public class RatingView extends LinearLayout {

    private boolean active = false;
    private int votes = 0;
    private float rating = 0;

    /**
     * Together with the CEILING mode set in init, a rating of 3.41 prints as "3.5" and 4.0 prints
     * as "4".
     */
    private DecimalFormat ratingFormat = new DecimalFormat("#.#");
    private HyperRatingBar.OnRatingChangedListener starClickListener;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RatingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        ratingFormat.setRoundingMode(RoundingMode.CEILING);
        setupDivider();
        // Runs with default state (votes 0, inactive), so a fresh view shows only a read-only bar
        // at rating 0.
        refresh();
    }

    private void setupDivider() {
        GradientDrawable src = new GradientDrawable();
        src.setColor(getResources().getColor(R.color.filter_selector));
        src.setShape(GradientDrawable.RECTANGLE);
        // A 6 by 6 px rectangle placed only between children, so it is visible only when the
        // summary column exists.
        src.setSize(6, 6);

        setDividerDrawable(src);

        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    public void refresh() {
        Context context = getContext();
        // Clearing first keeps repeated refresh calls from stacking duplicate children.
        removeAllViews();

        addRatingView(context);
        addRatingBar(context);
    }

    private void addRatingView(Context context) {
        // With zero or negative votes there is no summary column, so the main bar stands alone.
        if (votes > 0) {
            Resources r = context.getResources();

            LinearLayout ll = new LinearLayout(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            int sideMargin = r.getDimensionPixelSize(R.dimen.general_margin);
            lp.setMargins(sideMargin, 0, sideMargin, 0);
            ll.setLayoutParams(lp);
            ll.setOrientation(VERTICAL);

            TextView tv = new TextView(context);
            tv.setText(ratingFormat.format(rating));
            tv.setTextColor(0xff000000);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.rating_view_current_rating_text_size));
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            ll.addView(tv);

            // The main bar is then taken by user input, so the current average moves here as a
            // small bar with 0.1 steps plus the vote count.
            if (active) {
                HyperRatingBar ratingBar = new HyperRatingBar(context);
                ratingBar.setRating(rating);
                ratingBar.setIsIndicator(true);
                ratingBar.setStepSize(.1f);
                ratingBar.setStarSize(r.getDimensionPixelSize(R.dimen.rating_bar_small_star_size));
                ratingBar.setEmptyDrawable(r.getDrawable(R.drawable.rating_star_full_unselected));
                ratingBar.setFullDrawable(r.getDrawable(R.drawable.rating_star_full_selected));
                ratingBar.buildStars();
                ll.addView(ratingBar);

                View votes_count = createVotesView(context, votes);
                // Inflating with this view as root and attachToRoot false gives the row
                // LinearLayout params, which is what this cast relies on.
                LayoutParams votes_lp = (LayoutParams) votes_count.getLayoutParams();
                if (votes_lp != null) {
                    votes_lp.setMargins(0, 0, r.getDimensionPixelSize(R.dimen.general_padding), 0);
                }
                ll.addView(votes_count);
            }

            addView(ll);
        }
    }

    private void addRatingBar(Context context) {
        LinearLayout ll = new LinearLayout(context);
        Resources r = context.getResources();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        int sideMargin = r.getDimensionPixelSize(R.dimen.general_margin);
        lp.setMargins(sideMargin, 0, sideMargin, 0);
        ll.setLayoutParams(lp);
        ll.setOrientation(VERTICAL);

        if (active) {
            TextView tv = new TextView(context);
            tv.setText(R.string.rate_event);
            tv.setTextColor(0xff000000);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.rating_view_hint_text_size));
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            ll.addView(tv);
        }

        HyperRatingBar ratingBar = new HyperRatingBar(context);
        // Inactive bars are indicators with 0.1 steps that show the stored rating; active bars
        // take whole stars, use the empty-star drawable and start at 0.
        ratingBar.setIsIndicator(!active);
        ratingBar.setStepSize(active ? 1 : .1f);
        ratingBar.setStarSize(r.getDimensionPixelSize(R.dimen.rating_bar_normal_star_size));
        ratingBar.setEmptyDrawable(r.getDrawable(active ? R.drawable.rating_star_empty : R.drawable.rating_star_full_unselected));
        ratingBar.setFullDrawable(r.getDrawable(R.drawable.rating_star_full_selected));
        ratingBar.setRating(active ? 0 : rating);
        // The listener is attached only if setStarClickListener was called before this refresh, so
        // the listener must be set before refresh().
        if (active && starClickListener != null) {
            ratingBar.setPrimaryOnRatingChangedListener(RatingViewListener.create(RatingView.this));
        }
        // Called after every setter so that the stars are built with the final size, drawables and
        // rating.
        ratingBar.buildStars();

        LayoutParams rb_lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Bottom margin separates the bar from the vote count below it.
        rb_lp.setMargins(0, 0, 0, sideMargin);
        ratingBar.setLayoutParams(rb_lp);

        ll.addView(ratingBar);

        // In inactive mode the vote count sits under the main bar, because no summary column holds
        // it.
        if (!active) {
            View votes_count = createVotesView(context, votes);
            LayoutParams votes_lp = (LayoutParams) votes_count.getLayoutParams();
            if (votes_lp != null) {
                votes_lp.setMargins(0, 0, sideMargin, 0);
            }
            ll.addView(votes_count);
        }

        addView(ll);
    }

    /**
     * Reached only through the listener attached in addRatingBar, which exists only when
     * starClickListener was non-null at refresh time.
     */
    final void dispatchRatingChange(float rating) {
        starClickListener.onRatingChanged(rating);
    }

    private View createVotesView(Context context, int votes) {
        LinearLayout ll = (LinearLayout) LayoutInflater
                .from(context)
                .inflate(R.layout.rating_view_rate_count, this, false);
        TextView votes_view = (TextView) ll.findViewById(R.id.votes_count);
        // Shows the raw count as a plain integer, aligned right by the gravity set on the row.
        votes_view.setText(String.valueOf(votes));
        ll.setGravity(Gravity.RIGHT);
        return ll;
    }

    /**
     * Like the other setters, this takes effect only on the next refresh().
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setStarClickListener(HyperRatingBar.OnRatingChangedListener listener) {
        this.starClickListener = listener;
    }
}
