// The project's own alias of the app's styleable TimeLine (the code names it com.widget.res.Styleable;
// no library serves it): index 0 is the attribute that hides the current-time marker.
package com.widget.res;

public final class Styleable {
    public static final int[] TimeLine = org.zalvero.optimization.R.styleable.TimeLine;

    private Styleable() {
    }
}
