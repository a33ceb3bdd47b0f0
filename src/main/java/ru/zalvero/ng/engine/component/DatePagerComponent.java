/*
 * Date pager that turns entity timestamps into a sorted list of distinct values, shows one page
 * per value, and sends a filterByDate event for the page shown. The constructor fills dates and
 * may pick selectedDate; createView inflates the expanded or collapsed layout, binds the adapter
 * to that list and picks the starting page. Page changes, arrow buttons and onScrollEvent events
 * drive it from then on. DatePagerHolder keeps the views and, in the expanded layout only, shrinks
 * the indicator and helper areas as a list scrolls and animates them back when a page is picked.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.zalvero.optimization.R;

import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.ng.engine.component.list.event.ListComponent;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.model.view.ViewGroupHolder;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.ui.pager.DatePagerAdapter;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.ViewHelper;

public class DatePagerComponent extends DCCollectionComponent {

	private DatePagerHolder holder;

	private DatePagerAdapter adapter;

	/**
	 * Ascending and duplicate-free; positions in this list are pager positions.
	 */
	private List<Long> dates = new ArrayList<>();

	/**
	 * Stays null when dates is empty or no date fits, and createView then starts at page 0.
	 */
	private Date selectedDate;

	private boolean collapsed;

	public DatePagerComponent(ComponentObject data, BaseComponent parent) {
        super(data, parent);
        // Casts data, so this component needs a ViewComponentObject. Its own entities are read
        // from the "date" field; without them, getEntities() is read from "dateStart".
        Collection<EntityObject> dateEntities = ((ViewComponentObject) data).getEntities();
		if (!dateEntities.isEmpty()) {
			loadDates(dateEntities);
		} else {
			selectDate(getEntities(), "dateStart");
		}
    }

    protected void loadDates(Collection<EntityObject> dateEntities) {
        selectDate(dateEntities, "date");
    }

    protected void selectDate(Collection<EntityObject> dateEntities, String from) {
        dates.clear();
        // Each raw field value goes through CommonUtils.secondsToMillis and then
        // CommonUtils.startOfDay; distinct then drops repeated results, so each value appears
        // once.
        dates.addAll(com.annimon.stream.Stream.of(dateEntities)
                .map(LongFieldExtractor.create(from))
                .map(StartOfDayFunction.getInstance())
                .map(EndOfDayFunction.getInstance())
                .distinct()
                .collect(com.annimon.stream.Collectors.toList()));
        // Sorting keeps pager order chronological and lets findFirst below return the earliest
        // match.
        Collections.sort(dates);
        if (!dates.isEmpty()) {
            Date now = Calendar.getInstance().getTime();
            Date today = data.getDate("date");
            // A zero "date" in data selects the first value that is before now and whose
            // CommonUtils.nextDay is after now, or null if none matches.
            if (today.getTime() == 0L) {
                selectedDate = com.annimon.stream.Stream.of(dates)
                        .map(LongToDateFunction.getInstance())
                        .filter(AfterDatePredicate.create(now))
                        .filter(SameDayPredicate.create(now))
                        .findFirst()
                        .orElse(null);
            } else {
                // Otherwise the first value in ascending order whose day key is not before the
                // given day is chosen. Example: values for days 3, 5 and 9 of one year, with a
                // given day 4, pick day 5.
                long todayValue = toMillis(CommonUtils.calendarOf(today.getTime()));
                long minDiff = IterableUtils.findFirst(dates,
                        DateRangePredicate.create(this, todayValue));
                selectedDate = new Date(minDiff);
            }
        }
    }

    // true when the day of the given millis is not before the given day value
    static boolean isOnOrAfterDay(DatePagerComponent component, Long day, Long millis) {
        return day - component.toMillis(CommonUtils.calendarOf(millis)) <= 0L;
    }

    /**
     * Builds an ordering key, not real epoch time: (366 * YEAR + DAY_OF_YEAR) * 86,400,000. For
     * example, year 10 and day 3 give 3,663 days, which is 316,483,200,000. Compare only with keys
     * built the same way. The trailing 1000L makes the product long, since 366 * 86,400,000 would
     * overflow int.
     */
    private long toMillis(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 366L * 24 * 60 * 60 * 1000
                + calendar.get(Calendar.DAY_OF_YEAR) * 24 * 60 * 60 * 1000L;
    }

	@Override
	public View createView(Context context, ViewGroup vg) {
		// The collapsed flag decides the layout, the holder setup, and whether arrow styling and
		// scroll shrinking apply.
		collapsed = data.getBoolean("collapsed");
		View v = LayoutInflater.from(context).inflate(collapsed ? R.layout.component_date_pager_collapsed
				: R.layout.component_date_pager, vg, false);
		holder = DatePagerHolder.bind(v, collapsed);
		// The adapter is kept across createView calls and gets the same dates list each time.
		if (adapter == null) {
			adapter = new DatePagerAdapter(context);
		}
		if (!collapsed) {
			Resources resources = context.getResources();
			holder.nextButton.setBackgroundDrawable(resources.getDrawable(
					R.drawable.siis_icon_arrow_right_white
			));
			holder.prevButton.setBackgroundDrawable(resources.getDrawable(
					R.drawable.siis_icon_arrow_left_white
			));

			int tintColor = ThemeManager.getColor(ThemeManager.ColorType.TINT_COLOR);
			int disabledColor = android.support.v4.graphics.ColorUtils
					.setAlphaComponent(tintColor, 127);
			// A state list uses the first spec that matches, so enabled buttons get the tint color
			// and all others fall to the empty spec, at alpha 127 of 255.
			ColorStateList colorStateList = new ColorStateList(new int[][]{
					new int[]{android.R.attr.state_enabled}, // enabled
					new int[]{} // disabled
			}, new int[]{
					tintColor,
					disabledColor
			});
			holder.prevButton.setSupportBackgroundTintList(colorStateList);
			holder.nextButton.setSupportBackgroundTintList(colorStateList);
		}
		holder.datePager.setAdapter(adapter);
		holder.indicator.setViewPager(holder.datePager);
		adapter.setDates(dates);
		adapter.setCollapsed(collapsed);
		adapter.notifyDataSetChanged();
		holder.indicator.notifyDataSetChanged();
		// The listener is set on the indicator, which is bound to the pager by setViewPager above.
		holder.indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset,
						  int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Guards the dates.get inside the page handler against an empty list.
				if (!dates.isEmpty()) {
					DatePagerComponent.this.onPageSelected(position, holder);
				}
				if (!collapsed) {
					// Picking a page restores the full heights that scrolling may have shrunk.
					holder.restoreLayouts();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		int currentItem = 0;

        if (dates.size() < 2) {
            // nothing to page through, hide arrows
			holder.nextButton.setVisibility(View.GONE);
			holder.prevButton.setVisibility(View.GONE);
		} else if (selectedDate == null) {
            holder.prevButton.setEnabled(false);
        } else {
            // selectedDate is built from a value in dates, so its millis locate its page.
            currentItem = dates.indexOf(selectedDate.getTime());
        }
		holder.indicator.setCurrentItem(currentItem);
        if (!dates.isEmpty()) {
            // Sends the initial filter for the starting page, because no page-change callback
            // fires for it. Posted, since a pager that is a list header is created while that
            // list is laid out, and the list may not change then.
            final long date = dates.get(currentItem);
            v.post(() -> dispatchEvent(EventFactory.filterByDate(date)));
        }
        return v;
	}

    private void updateArrows(int position, DatePagerHolder holder) {
        // Example: with three dates, position 2 disables next, position 0 disables previous, and
        // position 1 enables both.
        holder.nextButton.setEnabled(position != dates.size() - 1);
        holder.prevButton.setEnabled(position != 0);
	}

	private void onPageSelected(int position, DatePagerHolder holder) {
		dispatchEvent(EventFactory.filterByDate(dates.get(position)));
		updateArrows(position, holder);
	}

	@Override
	public void onEvent(KeyValue event) {
		switch (event.key) {
			case "onScrollEvent":
				// scrollReady is set only after the first layout has recorded the heights, and a
				// collapsed holder has no layout params to change.
				if (holder != null && holder.scrollReady && !collapsed) {
					holder.onScroll((ListComponent.ScrollState2) event.value);
				}
				break;
			default:
				break;
		}
	}

	public static class DatePagerHolder extends ViewGroupHolder {

		/**
		 * Captured only for the expanded layout; both stay null when collapsed.
		 */
		ViewGroup.LayoutParams indicatorLayoutParams;
		RelativeLayout.LayoutParams helperLayoutParams;

		final RelativeLayout helperLayout;

		final ViewPager datePager;
		final CirclePageIndicator indicator;
		final AppCompatImageButton nextButton;
		final AppCompatImageButton prevButton;
		final LinearLayout indicatorContainer;
		final FrameLayout nextContainer;
		final FrameLayout prevContainer;

		/**
		 * Zero until HolderLayoutListener reads them; the shrink methods do nothing while they are
		 * zero.
		 */
		int indicatorHeight;
		int helperHeight;

		/**
		 * Starts as a dimension in pixels and is reduced by indicatorHeight once layout is known.
		 */
		int scrollLimit;

		boolean scrollReady = false;

		private boolean atTop = true;
		private boolean fullyCollapsed = false;

		public static DatePagerHolder bind(View v, boolean collapsed) {
			// A holder already stored in the view's tag is reused instead of being built again.
			DatePagerHolder holder = (DatePagerHolder) v.getTag();
			if (holder == null) {
				holder = new DatePagerHolder(v, collapsed);
			}
			return holder;
		}

		private DatePagerHolder(View v, boolean collapsed) {
			super(v);
			scrollLimit = v.getContext().getResources().getDimensionPixelSize(R.dimen.y_scroll_decrease_limit);
			datePager = (ViewPager) v.findViewById(R.id.date_pager);
			helperLayout = (RelativeLayout) v.findViewById(R.id.pager_helper);

			indicator = (CirclePageIndicator) v.findViewById(R.id.pager_indicator);

			nextButton = (AppCompatImageButton) v
					.findViewById(R.id.button_next);
			prevButton = (AppCompatImageButton) v
					.findViewById(R.id.button_previous);
			indicatorContainer = (LinearLayout) v
					.findViewById(R.id.indicator_container);
			nextContainer = (FrameLayout) v.findViewById(R.id.button_next_container);
			prevContainer = (FrameLayout) v.findViewById(R.id.button_prev_container);
			if (!collapsed) {
				indicatorLayoutParams = indicatorContainer.getLayoutParams();
				helperLayoutParams = (RelativeLayout.LayoutParams) helperLayout.getLayoutParams();
				ViewHelper.addGlobalLayoutListenerOnce(v,
                        HolderLayoutListener.create(this));
			}
			View.OnClickListener clickListener = PagerButtonClickListener.create(this);
			nextButton.setOnClickListener(clickListener);
			prevButton.setOnClickListener(clickListener);
			// Both container taps go through the buttons' own click path, so the same offset logic
			// applies.
			nextContainer.setOnClickListener(NextContainerClickListener.create(this));
			prevContainer.setOnClickListener(ActionClickListener.create(this));
		}

		void onActionClick(View v) {
			prevButton.callOnClick();
		}

		public void setHelperHeightRatio(float ratio) {
			if (helperHeight == 0) {
				return;
			}
			// Example: helperHeight 200 and ratio 0.325 give 200 - 65 = 135; the layout is
			// requested only when the height changes.
			int newHeight = (int) (helperHeight - helperHeight * ratio);
			if (helperLayoutParams.height != newHeight) {
				helperLayoutParams.height = newHeight;
				helperLayout.requestLayout();
			}
		}

		private void restoreLayouts() {
			if (helperHeight != 0) {
				ViewHelper.animateHeight(helperLayout, helperLayoutParams.height, helperHeight);
				ViewHelper.animateHeight(indicatorContainer, indicatorLayoutParams.height, indicatorHeight);
			}
		}

		public void applyIndicatorOffset(int offset) {
			if (indicatorHeight == 0) {
				return;
			}
			// Example: indicatorHeight 40 and offset 50 give -10, which is clamped to 0 so the
			// indicator is fully hidden.
			int newHeight = indicatorHeight - offset;
			if (newHeight < 0) {
				newHeight = 0;
			}
			if (indicatorLayoutParams.height != newHeight) {
				indicatorLayoutParams.height = newHeight;
				indicatorContainer.requestLayout();
			}
		}

		public void onScroll(ListComponent.ScrollState2 scrollState) {
			int y = Math.abs(scrollState.origin.y);
			if ((y > scrollLimit && fullyCollapsed) || (y == 0 && atTop)) {
				// already fully collapsed or already at the top
				return;
			}
			applyIndicatorOffset(y);
            // Below indicatorHeight only the indicator shrinks; the helper changes once y reaches
            // it or returns to 0.
            if (y >= indicatorHeight || y == 0) {
                if (y > scrollLimit) {
                    y = scrollLimit;
                }
                // Example: indicatorHeight 40, scrollLimit 160 and y 120 give 80 * 100 / 160 = 50,
                // then 0.5 * 0.65 = 0.325. A y of 0 gives ratio 0 and the full height.
                setHelperHeightRatio((Math.round((y - (y == 0 ? 0 : indicatorHeight)) * 100 / scrollLimit) / 100f) * 0.65f);
                fullyCollapsed = y >= scrollLimit;
            }
			atTop = y == 0;
		}
	}
}
