/*
 * Click listener that opens the room-selection dialog under the tag "selectRoom" using the
 * fragment manager captured at creation.
 */
package ru.zalvero.ng.engine.component;

import android.support.v4.app.FragmentManager;
import android.view.View;

import ru.zalvero.ui.dialog.PlaceDialogFragment;

final class DialogClickListener implements View.OnClickListener {

  private final PlaceDialogFragment dialog;
  private final FragmentManager fragmentManager;

  private DialogClickListener(PlaceDialogFragment dialog, FragmentManager fragmentManager) {
    this.dialog = dialog;
    this.fragmentManager = fragmentManager;
  }

  public static View.OnClickListener of(PlaceDialogFragment dialog, FragmentManager fragmentManager) {
    return new DialogClickListener(dialog, fragmentManager);
  }

  @Override
  public void onClick(View v) {
    // Skipping the call while the dialog is already added keeps a second tap from adding the same
    // fragment again.
    if (!dialog.isAdded()) {
      dialog.show(fragmentManager, "selectRoom");
    }
  }
}
