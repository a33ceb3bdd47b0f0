/*
 * Draws a rounded, antialiased horizontal segment at one fixed y, either between two thumbs' x
 * positions or from a given x to one thumb. Stroke width, colour and y are set once in the
 * constructor and never change afterwards.
 */
package ru.zalvero.ui.widget.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

public class LineSegmentRenderer {
    private final Paint paint;
    private final float y;

    public LineSegmentRenderer(final Context context, final float y, final float lineThickness, final int color) {

        // lineThickness is in dp and is converted to pixels once, so 2 dp on a density-2 display
        // gives a 4 px stroke.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineThickness,
                context.getResources().getDisplayMetrics());

        this.paint = new Paint();
        this.paint.setColor(color);
        this.paint.setStrokeWidth(stroke);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setAntiAlias(true);

        this.y = y;
    }

    public void drawLine(Canvas canvas, RangeThumb slider1, RangeThumb slider2) {
        // Both ends come from getX, which on RangeThumb returns the stored centre rather than the
        // view's own position.
        canvas.drawLine(slider1.getX(), this.y, slider2.getX(), this.y, this.paint);
    }

    public void drawLine(Canvas canvas, float start, RangeThumb slider2) {
        canvas.drawLine(start, this.y, slider2.getX(), this.y, this.paint);
    }
}
