/*
 * Click listener for the empty-list retry button; each click calls onRetryClick on the
 * ListComponent it was created for.
 */
package ru.zalvero.ng.engine.component.list.event;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    private final ListComponent owner;

    private RetryClickListener(ListComponent owner) { this.owner = owner; }

    public static View.OnClickListener create(ListComponent owner) { return new RetryClickListener(owner); }

    @Override public void onClick(View v) { owner.onRetryClick(); }
}
