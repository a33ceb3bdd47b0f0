/*
 * Click listener for the info panel when a place has several events. It disables the panel and
 * opens a "list" content screen of type "event", titled with the place name.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

import java.util.Collection;

import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.ng.navigation.ScreenActions;

final class EventListClickListener implements View.OnClickListener {

  private final IndoorComponent component;
  private final IndoorComponent.IndoorViewHolder holder;
  private final Collection entities;
  private final String name;

  private EventListClickListener(IndoorComponent component, IndoorComponent.IndoorViewHolder holder,
                                 Collection entities, String name) {
    this.component = component;
    this.holder = holder;
    this.entities = entities;
    this.name = name;
  }

  public static View.OnClickListener of(IndoorComponent component, IndoorComponent.IndoorViewHolder holder,
                                        Collection entities, String name) {
    return new EventListClickListener(component, holder, entities, name);
  }

  @Override
  public void onClick(View v) {
    holder.infoView.setEnabled(false);
    // Only ids go to the screen: IdFunction maps each entity in the collection to its id, in
    // iteration order.
    component.performAction(ScreenActions.contentDateScreen("list", name, "event",
        IterableUtils.mapToList(entities, IdFunction.getInstance())));
  }
}
