/*
 * Per-index step of PlaceDialogFragment's radio list build. For each index an IntStream passes in,
 * it makes a checked-state background from the three captured drawables. It then adds the radio
 * button that createRadioButton builds for that place index to the binding's radio group. All
 * arguments are captured once, so one instance serves the whole loop.
 */
package ru.zalvero.ui.dialog;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;

import com.app.databinding.FillerDialogSelectRoomBinding;

import org.zalvero.optimization.R;

import ru.zalvero.util.DrawableUtils;

final class ItemAddConsumer implements com.annimon.stream.function.IntConsumer {

    private final PlaceDialogFragment fragment;
    private final Resources resources;
    private final Drawable translucentDrawable;
    private final Drawable faintDrawable;
    private final Drawable whiteDrawable;
    private final FillerDialogSelectRoomBinding binding;
    private final LayoutInflater inflater;
    /**
     * Icon edge in pixels that createRadioButton uses to scale the radio icons.
     */
    private final int size;

    private ItemAddConsumer(PlaceDialogFragment fragment, Resources resources, Drawable translucentDrawable, Drawable faintDrawable, Drawable whiteDrawable, FillerDialogSelectRoomBinding binding, LayoutInflater inflater, int size) {
        this.fragment = fragment;
        this.resources = resources;
        this.translucentDrawable = translucentDrawable;
        this.faintDrawable = faintDrawable;
        this.whiteDrawable = whiteDrawable;
        this.binding = binding;
        this.inflater = inflater;
        this.size = size;
    }

    public static com.annimon.stream.function.IntConsumer create(PlaceDialogFragment fragment, Resources resources, Drawable translucentDrawable, Drawable faintDrawable, Drawable whiteDrawable, FillerDialogSelectRoomBinding binding, LayoutInflater inflater, int size) {
        return new ItemAddConsumer(fragment, resources, translucentDrawable, faintDrawable, whiteDrawable, binding, inflater, size);
    }

    @Override
    public void accept(int index) {
        // A new StateListDrawable is made for every button, so each button tracks its own state
        // even though the three colour drawables are shared objects.
        StateListDrawable background = DrawableUtils.createStateDrawableFromResources(resources, R.array.state_checked_with_selector, new Drawable[]{translucentDrawable, faintDrawable, whiteDrawable});
        // The index becomes both the button's view id and its position in places, which
        // PlaceCheckedChangeListener relies on when it maps the checked id back to a place.
        binding.radioGroup.addView(fragment.createRadioButton(inflater, binding.radioGroup, index, background, size));
    }
}
