/*
 * Click listener that forwards a tap on the next-button container to nextButton.callOnClick. That
 * call passes the button itself, so PagerButtonClickListener sees the button_next id and moves
 * forward.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

final class NextContainerClickListener implements View.OnClickListener {

    private final DatePagerComponent.DatePagerHolder holder;

    private NextContainerClickListener(DatePagerComponent.DatePagerHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(DatePagerComponent.DatePagerHolder holder) {
        return new NextContainerClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.nextButton.callOnClick();
    }
}
