/*
 * Click handler for a navigation item that makes the item dispatch a fresh apply-filter event from
 * EventFactory on every click.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

import ru.zalvero.ng.navigation.EventFactory;

final class NavigationClickListener implements View.OnClickListener {
  private final NavigationItemComponent item;

  private NavigationClickListener(NavigationItemComponent item) {
    this.item = item;
  }


  public static View.OnClickListener create(NavigationItemComponent item) {
    return new NavigationClickListener(item);
  }

  @Override
  public void onClick(View v) {
    item.dispatchEvent(EventFactory.applyFilter());
  }
}
