/*
 * Click listener for the info panel when the selected place has exactly one event. It disables the
 * panel and opens a fullscreen screen for that event, titled with the event_title string resource.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.navigation.ScreenActions;

final class EventClickListener implements View.OnClickListener {

  private final IndoorComponent component;
  private final IndoorComponent.IndoorViewHolder holder;
  private final EntityObject entity;

  private EventClickListener(IndoorComponent component, IndoorComponent.IndoorViewHolder holder,
                             EntityObject entity) {
    this.component = component;
    this.holder = holder;
    this.entity = entity;
  }

  public static View.OnClickListener of(IndoorComponent component, IndoorComponent.IndoorViewHolder holder,
                                        EntityObject entity) {
    return new EventClickListener(component, holder, entity);
  }

  @Override
  public void onClick(View v) {
    // IndoorComponent.onResume enables the panel again, so repeated taps do not fire while the
    // next screen opens.
    holder.infoView.setEnabled(false);
    component.performAction(ScreenActions.fullscreenForEntityNamed(entity, holder.container.getResources()
        .getString(R.string.event_title)));
  }
}
