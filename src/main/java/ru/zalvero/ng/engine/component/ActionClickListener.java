/*
 * Click listener that forwards each click on its view to the DatePagerHolder it was created with,
 * through that holder's onActionClick method.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {

  private final DatePagerComponent.DatePagerHolder target;

  private ActionClickListener(DatePagerComponent.DatePagerHolder target) {
    this.target = target;
  }

  public static View.OnClickListener create(DatePagerComponent.DatePagerHolder holder) {
    return new ActionClickListener(holder);
  }

  @Override
  public void onClick(View v) {
    target.onActionClick(v);
  }
}
