// Stand-in for MPAndroidChart 2.x's PieDataSet (served only from JitPack): the slices' values and
// colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<Entry> yVals;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;

    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals == null ? new ArrayList<Entry>() : yVals;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public void resetColors() {
        colors = new ArrayList<>();
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void addEntry(Entry e) {
        yVals.add(e);
    }

    public void addColor(int color) {
        colors.add(color);
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    /** The colour of slice index, cycling through the colours. */
    public int getColor(int index) {
        return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
    }
}
