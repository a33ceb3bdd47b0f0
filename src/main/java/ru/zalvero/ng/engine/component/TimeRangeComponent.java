/*
 * Time range bar that dispatches a filterByTime event with both pin values whenever the range
 * changes. Bounds and starting pins come from the component data, where zero counts as unset.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.zalvero.optimization.R;

import com.app.databinding.TimelineBinding;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.navigation.EventFactory;

public class TimeRangeComponent extends EntityComponent {

    public TimeRangeComponent(ComponentObject component, BaseComponent parent) {
        super(component, parent);
    }


    @Override
    public View createView(Context context, ViewGroup parent) {
        TimelineBinding binding = TimelineBinding.inflate(LayoutInflater.from(context), parent, false);

        String hour = context.getResources().getString(R.string.short_hour);
        // The formatter appends the localized short hour suffix to each label value.
        binding.setFormatter(value -> value.concat(hour));

        int left = data.getInt("startTime");
        int right = data.getInt("endTime");
        int leftPinValue = data.getInt("left_pin_value");
        int rightPinValue = data.getInt("right_pin_value");

        // Zero means unset, so a missing start becomes 9, a missing end becomes 21, and each
        // missing pin takes its bound. For example, startTime 8 with no left_pin_value gives a
        // left pin of 8.
        if (left == 0) left = 9;
        if (right == 0) right = 21;
        if (leftPinValue == 0) leftPinValue = left;
        if (rightPinValue == 0) rightPinValue = right;

        binding.setRangeListener((rangeBar, leftPinIndex, rightPinIndex, leftPinValue1, rightPinValue1) -> {
            // Pin values arrive as strings and are parsed here; a non-numeric value would throw
            // NumberFormatException.
            dispatchEvent(EventFactory.filterByTime(Integer.parseInt(leftPinValue1), Integer.parseInt(rightPinValue1)));
        });
        binding.setPaddingLeft(left);
        binding.setPaddingTop(right);
        binding.setPaddingRight(leftPinValue);
        binding.setPaddingBottom(rightPinValue);
        binding.setPosition(data.getInt("timeStep"));

        return binding.getRoot();
    }
}
