// Stand-in for MPAndroidChart 2.x's Legend (served only from JitPack); the stand-in chart draws no
// legend of its own.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
