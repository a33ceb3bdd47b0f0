/*
 * Click listener for the info panel when the selected place holds exhibits. It disables the panel
 * and builds a navigation action from the flags captured at bind time. With single set it opens a
 * fullscreen view of the one exhibit. Otherwise it opens a list screen when isFormula is set, or
 * else a slider over the exhibits whose position is written before the action runs.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

import java.util.List;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.navigation.ScreenActions;

final class ExhibitClickListener implements View.OnClickListener {

  private final IndoorComponent component;
  private final IndoorComponent.IndoorViewHolder holder;
  private final boolean single;
  private final String name;
  private final List exhibits;
  private final boolean isFormula;

  private ExhibitClickListener(IndoorComponent component, IndoorComponent.IndoorViewHolder holder, boolean single,
                               String name, List exhibits, boolean isFormula) {
    this.component = component;
    this.holder = holder;
    this.single = single;
    this.name = name;
    this.exhibits = exhibits;
    this.isFormula = isFormula;
  }

  public static View.OnClickListener of(IndoorComponent component, IndoorComponent.IndoorViewHolder holder,
                                        boolean single, String name, List exhibits, boolean isFormula) {
    return new ExhibitClickListener(component, holder, single, name, exhibits, isFormula);
  }

  @Override
  public void onClick(View v) {
    // Enabled again in IndoorComponent.onResume, so repeated taps do not start more navigation.
    holder.infoView.setEnabled(false);
    String title = name;
    if (single) {
      title = component.currentRoom.getString("name");
    }
    List list;
    if (single) {
      list = component.getChildRooms();
    } else {
      list = exhibits;
    }
    // exhibits.get(0) needs a non-empty list when single is true; IndoorComponent sets single only
    // for exactly one exhibit. With single false, entity is null and position stays 0.
    EntityObject entity = single ? (EntityObject) exhibits.get(0) : null;
    int position = entity != null ? list.indexOf(entity) : 0;

    ActionObject action;
    if (single) {
      action = ScreenActions.fullscreenForEntityNamed(entity, entity.getString("name"));
    } else {
      if (isFormula) {
        action = ScreenActions.contentDateEntitiesScreen("list", title, exhibits);
      } else {
        action = ScreenActions.contentDateEntitiesScreen("slider", title, list);
        // The position goes into the slider component of the screen this action describes, before
        // performAction runs.
        component.setSliderPosition(action.getComponent(), position);
      }
    }
    component.performAction(action);
  }
}
