/*
 * Click listener shared by both arrow buttons. It moves the indicator, and through it the bound
 * pager, by one page chosen from the clicked view's id. Example: page 2 with button_next gives
 * page 3; any other id gives page 1.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

import org.zalvero.optimization.R;

final class PagerButtonClickListener implements View.OnClickListener {

    private final DatePagerComponent.DatePagerHolder holder;

    private PagerButtonClickListener(DatePagerComponent.DatePagerHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(DatePagerComponent.DatePagerHolder holder) {
        return new PagerButtonClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        int offset = v.getId() == R.id.button_next ? 1 : -1;
        int currentItem = holder.datePager.getCurrentItem();
        holder.indicator.setCurrentItem(currentItem + offset);
    }
}
