/*
 * Radio group listener for PlaceDialogFragment. A new check records the chosen place, reports its
 * index through onSelected and closes the dialog.
 */
package ru.zalvero.ui.dialog;

import android.widget.RadioGroup;

final class PlaceCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    private final PlaceDialogFragment fragment;

    private PlaceCheckedChangeListener(PlaceDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static RadioGroup.OnCheckedChangeListener create(PlaceDialogFragment fragment) {
        return new PlaceCheckedChangeListener(fragment);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is a list index because createRadioButton sets each button's id to its index
        // in places.
        fragment.selectedPlace = fragment.places.get(checkedId);
        fragment.onSelected.accept(checkedId);
        fragment.dismiss();
    }
}
