/*
 * Renders the place row of a meeting card. createView binds the meeting entity and a theme tint,
 * then bindPlace shows the first linked place's name and attaches a tap handler only for places
 * with an image to open. onResume reloads the entity.
 */
package ru.zalvero.ng.engine.component.detail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.MeetingEntityBinding;

import java.util.List;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.EntityComponent;
import ru.zalvero.ng.engine.manager.ThemeManager;

public class PlaceComponent extends EntityComponent {

    /**
     * Kept as a field so bindPlace can write into the binding that createView inflated; bindPlace
     * must therefore run after inflation.
     */
    private MeetingEntityBinding binding;

    public PlaceComponent(ComponentObject componentData, BaseComponent parent) {
        super(componentData, parent);
    }

    @Override
    public View createView(Context context, ViewGroup container) {
        binding = MeetingEntityBinding.inflate(LayoutInflater.from(context), container, false);
        // A single empty state set matches every view state, so the tint is one theme color
        // whatever the view's state.
        ColorStateList tintList = new ColorStateList(new int[][]{new int[]{}}, new int[]{ThemeManager.getColor(ThemeManager.ColorType.TINT_COLOR)});

        binding.setMeeting(entity);
        binding.setTintList(tintList);
        bindPlace();
        binding.executePendingBindings();
        return binding.getRoot();
    }

    private void bindPlace() {
        List<EntityObject> places = entity.getOtherEntitiesOfType("place");
        String placeName = "";
        if (!places.isEmpty()) {
            EntityObject place = places.get(0);
            placeName = place.getString("name");
            EntityObject placeFloor = place.getParent();
            // A place is openable when it has its own image, or when its parent (placeFloor) has
            // an image and the place has coordinates; a place with coordinates under a parent
            // without an image gets no listener.
            boolean premiumPlace = (placeFloor != null
                    && placeFloor.hasParam("image")
                    && place.hasParam("coordinates"))
                    || place.hasParam("image");
            if (premiumPlace) {
                binding.setClickListener(PlaceClickListener2.create(this, place));
            }
        }
        // With no linked places the label is set to an empty string.
        binding.setInfo(placeName);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshEntity();
    }
}
