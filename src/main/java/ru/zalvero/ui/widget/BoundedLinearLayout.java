/*
 * Caps how large a LinearLayout may measure itself: a maximum width and height read from layout
 * attributes are written into the measure specs before the normal LinearLayout measuring runs.
 */
package ru.zalvero.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.zalvero.optimization.R;

/**
 * A {@link LinearLayout} that will cap its measurement of a particular dimension.
 */
public class BoundedLinearLayout extends LinearLayout {
    private final int maxWidth;
    private final int maxHeight;

    public BoundedLinearLayout(Context context) {
        super(context);
        maxWidth = 0;
        maxHeight = 0;
    }

    public BoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoundedView);

        // Index 0 is the width cap and index 1 the height cap; an absent attribute gives 0, which
        // means no cap, the same as the one-argument constructor.
        maxWidth = a.getDimensionPixelSize(0, 0);
        maxHeight = a.getDimensionPixelSize(1, 0);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Only the size is lowered and the mode is kept; e.g. a cap of 300 turns AT_MOST 500 into
        // AT_MOST 300, while a spec of 200 passes unchanged.
        if (maxWidth > 0 && maxWidth < width) {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
        }

        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (maxHeight > 0 && maxHeight < height) {
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
