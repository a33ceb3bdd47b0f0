/*
 * A debug-drawer action that shows a Spinner of labels. When the user picks a different row, it
 * reports the matching entry of values to a listener. labels and values are parallel lists matched
 * by position. selectedIndex remembers the current row across getView calls, so selectValue can
 * preset it before the view is built.
 */
package ru.zalvero.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.List;

import org.zalvero.optimization.R;

public class DebugSpinnerModule<T> implements io.palaima.debugdrawer.actions.Action {
    public interface OnValueSelectedListener<T> {
        void onValueSelected(T value);
    }

    private final List<T> values;
    private final List<String> labels;
    private final OnValueSelectedListener<T> listener;
    /**
     * Index into both labels and values. It starts at 0 and is kept in step with the spinner by
     * onItemSelected.
     */
    private int selectedIndex = 0;

    public DebugSpinnerModule(List<String> labels, List<T> values, OnValueSelectedListener<T> listener) {
        this.values = values;
        this.labels = labels;
        this.listener = listener;
    }

    /**
     * A value not in the list leaves the selection unchanged. For duplicates, the first match is
     * used.
     */
    public void selectValue(T value) {
        if (values.contains(value)) {
            selectedIndex = values.indexOf(value);
        }
    }

    @Override
    public View getView(LinearLayout parent) {
        final Context context = parent.getContext();
        final Resources res = context.getResources();

        final LinearLayout.LayoutParams lpParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
        );

        lpParams.topMargin = res.getDimensionPixelOffset(R.dimen.dd_padding_small);

        final Spinner spinner = new Spinner(context);
        spinner.setLayoutParams(lpParams);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Comparing with selectedIndex keeps the setSelection call in getView, and any
                // re-selection of the current row, from firing the listener.
                if (listener != null && position != selectedIndex) {
                    listener.onValueSelected(values.get(position));
                }

                selectedIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // NOP
            }
        });

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context,
                R.layout.dd_debug_drawer_module_actions_spinner_item, labels);

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);

        // With an empty list there is no row to select, so the stored index is not applied.
        if (!values.isEmpty()) {
            spinner.setSelection(selectedIndex);
        }

        return spinner;
    }

    @Override
    public void onOpened() {
        // NOP
    }

    @Override
    public void onClosed() {
        // NOP
    }

    @Override
    public void onResume() {
        // NOP
    }

    @Override
    public void onPause() {
        // NOP
    }

    @Override
    public void onStart() {
        // NOP
    }

    @Override
    public void onStop() {
        // NOP
    }
}
