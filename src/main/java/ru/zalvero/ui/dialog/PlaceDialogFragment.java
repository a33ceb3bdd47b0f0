/*
 * Dialog that lists place names as a radio group and reports the picked list index to a
 * caller-supplied consumer. newInstance insists on the consumer and stores the list and current
 * place in fields. onCreateContent adds one styled button per entry through ItemAddConsumer and
 * createRadioButton, checks the current place, then attaches PlaceCheckedChangeListener. That
 * listener records the choice, calls onSelected and dismisses. The fields are package-visible so
 * those helper classes can read and write them.
 */
package ru.zalvero.ui.dialog;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.annimon.stream.Objects;
import com.app.databinding.ElementDialogRadioButtonBinding;
import com.app.databinding.FillerDialogSelectRoomBinding;

import java.util.ArrayList;
import java.util.List;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.DrawableUtils;

public class PlaceDialogFragment extends BaseDialogFragment {

    private static final String TAG = PlaceDialogFragment.class.getSimpleName();
    /**
     * Receives the index in places of the chosen entry; newInstance rejects a null consumer.
     */
    com.annimon.stream.function.Consumer<Integer> onSelected;
    /**
     * Place shown as checked when the dialog opens; PlaceCheckedChangeListener overwrites it on
     * each new choice.
     */
    String selectedPlace;
    List<String> places = new ArrayList<>();

    /**
     * Throws RuntimeException for a null consumer. A null places list is stored as given and later
     * fails in onCreateContent with NullPointerException.
     */
    public static PlaceDialogFragment newInstance(com.annimon.stream.function.Consumer<Integer> onItemClickAction, List<String> places, String selectedPlace) {
        if (onItemClickAction == null) {
            throw new RuntimeException("You must set onItemClickAction!");
        }
        PlaceDialogFragment dialogFragment = new PlaceDialogFragment();
        dialogFragment.setOnSelected(onItemClickAction);
        dialogFragment.setPlaces(places);
        dialogFragment.setSelectedPlace(selectedPlace);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View onCreateContent(LayoutInflater inflater, ViewGroup container) {
        FillerDialogSelectRoomBinding binding = FillerDialogSelectRoomBinding.inflate(inflater, container, false);

        int color = ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR);
        Resources resources = container.getResources();
        // Icon size is the button image length minus the general padding, both in pixels; for
        // example, 48 minus 8 gives 40.
        int size = resources.getDimensionPixelSize(R.dimen.button_image_length)
                - resources.getDimensionPixelSize(R.dimen.general_padding);
        int white = resources.getColor(android.R.color.white);

        // Empties the group so it holds only the buttons added below.
        binding.radioGroup.removeAllViews();
        // Two tints of the theme gradient start colour, at alpha fractions 0.2 and 0.1, plus plain
        // white make up every button's state background.
        Drawable translucent = new ColorDrawable(DrawableUtils.withAlpha(color, 0.2F));
        Drawable faint = new ColorDrawable(DrawableUtils.withAlpha(color, 0.1F));
        Drawable whiteBackground = new ColorDrawable(white);

        // One radio button per place, ids match list indices
        com.annimon.stream.IntStream.range(0, places.size()).forEach(ItemAddConsumer.create(this,
                resources, translucent, faint, whiteBackground, binding, inflater, size));
        // indexOf gives -1 when selectedPlace is null or absent, and check(-1) clears the
        // selection. The listener is attached only afterwards, so this initial check never calls
        // onSelected or dismisses the dialog.
        binding.radioGroup.check(places.indexOf(selectedPlace));
        binding.radioGroup.setOnCheckedChangeListener(PlaceCheckedChangeListener.create(this));
        binding.setClickListener(PlaceDismissClickListener.create(this));
        return binding.getRoot();
    }

    @Override
    protected String getTitle(Resources resources) {
        return resources.getString(R.string.dialog_fragment_select_place);
    }

    final View createRadioButton(LayoutInflater inflater, RadioGroup parent, int index, StateListDrawable background, int size) {
        ElementDialogRadioButtonBinding binding = ElementDialogRadioButtonBinding.inflate(inflater, parent, false);
        String place = places.get(index);

        Resources resources = parent.getResources();
        RadioButton radioButton = (RadioButton) binding.getRoot();

        binding.setBackgroundDrawable(background);
        // The id equals the 0-based list index, so a checked id maps straight back into places.
        radioButton.setId(index);

        Drawable normal = resources.getDrawable(R.drawable.dialog_radio_button_normal);
        Drawable active = resources.getDrawable(R.drawable.dialog_radio_button_active);

        // Both icons are scaled to the same size, so the checked and unchecked icons match in
        // dimensions.
        Drawable normalScaled = CommonUtils.scaleDrawable(resources, normal, size);
        Drawable activeScaled = CommonUtils.scaleDrawable(resources, active, size);

        StateListDrawable buttonDrawable = DrawableUtils.createTintedStateDrawable(resources, R.array.state_checked,
                ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR), new Drawable[]{activeScaled, normalScaled});

        binding.setText(place);
        // Objects.equals tolerates null, so with duplicate names every equal entry starts checked,
        // and the radio group keeps only one checked.
        radioButton.setChecked(Objects.equals(place, selectedPlace));
        binding.setButtonDrawable(buttonDrawable);

        return radioButton;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show up the next
     * time the dialog reads it.
     */
    public void setPlaces(List<String> places) {
        this.places = places;
    }

    public void setSelectedPlace(String selectedPlace) {
        this.selectedPlace = selectedPlace;
    }

    public void setOnSelected(com.annimon.stream.function.Consumer<Integer> onItemClickAction) {
        onSelected = onItemClickAction;
    }
}
