/*
 * Pages through a list of dates given in epoch milliseconds, inflating one view per page.
 * instantiateItem picks the collapsed or full layout from the current collapsed flag, fills the
 * day and month text through a DateViewHolder, and tints the text only in the full layout. The
 * inflated view itself is the page key: isViewFromObject compares against it and destroyItem
 * removes it.
 */
package ru.zalvero.ui.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.view.ViewGroupHolder;

public class DatePagerAdapter extends PagerAdapter {
    private final LayoutInflater inflater;
    /**
     * Starts empty, so getCount is 0 before setDates. setDates stores the caller's list itself,
     * which getCount and instantiateItem then read.
     */
    private List<Long> dates = new ArrayList<>();
    private boolean collapsed;

    public DatePagerAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDates(List<Long> dates) {
        this.dates = dates;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        long date = dates.get(position);
        int layoutId;
        if (collapsed) {
            layoutId = R.layout.date_pager_element_collapsed;
        } else {
            layoutId = R.layout.date_pager_element;
        }
        View view = inflater.inflate(layoutId, container, false);
        DateViewHolder viewHolder = DateViewHolder.fromView(view);
        // The "d" pattern gives the day without a leading zero. "MMMM''yy" gives the full month
        // name, a literal apostrophe and a two-digit year.
        viewHolder.dayText.setText(String.valueOf(DateFormat.format("d", date)));
        viewHolder.monthText.setText(DateFormat.format("MMMM''yy", date));
        if (!collapsed) {
            int colorTint = ThemeManager.getColor(ThemeManager.ColorType.TINT_COLOR);
            viewHolder.dayText.setTextColor(colorTint);
            viewHolder.monthText.setTextColor(colorTint);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * Read when a page is instantiated, so only pages built after the call use the other layout.
     */
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public static class DateViewHolder extends ViewGroupHolder {
        TextView dayText;
        TextView monthText;

        protected DateViewHolder(View itemView) {
            super(itemView);

            dayText = (TextView) itemView.findViewById(R.id.date_number);
            monthText = (TextView) itemView.findViewById(R.id.date_text);
        }

        public static DateViewHolder fromView(View view) {
            // The ViewGroupHolder constructor sets the tag, so repeated calls on the same view
            // reuse one holder, and an untagged view gets a new one.
            DateViewHolder holder = (DateViewHolder) view.getTag();
            if (holder == null) {
                holder = new DateViewHolder(view);
            }
            return holder;
        }
    }
}
