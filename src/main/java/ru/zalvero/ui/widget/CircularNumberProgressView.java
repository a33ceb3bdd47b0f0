/*
 * Draws the progress as a whole-number percentage centered inside a circular progress ring. Each
 * measure pass resizes the text so the widest label, "100%", fits the ring, and the text color
 * follows the ring color.
 */
package ru.zalvero.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

public class CircularNumberProgressView extends CircularProgressView {
    private float progress = 0f;

    private Paint textPaint = new Paint();

    public CircularNumberProgressView(Context context) {
        this(context, null);
    }

    public CircularNumberProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularNumberProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        textPaint.setTextSize(0);
        textPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress is a fraction, so 0.456 becomes "46%".
        String data = String.valueOf(Math.round(progress * 100)).concat("%");
        float xPos = (canvas.getWidth() - textPaint.measureText(data)) / 2;
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs sit centered vertically.
        float yPos = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
        canvas.drawText(data, xPos, yPos, textPaint);
    }

    // Picks the largest text size at which "100%" fits into the square inscribed in the circle
    private void updateTextSize() {
        float textSize = 0f;
        // Inner diameter divided by the square root of 2 is the side of the inscribed square; e.g.
        // 200 px left after padding and both ring thicknesses gives 141.
        int maxTextWidthSquare = (int) ((getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - getThickness() * 2) / Math.sqrt(2));
        int real = 100;
        String measuredDemo = String.valueOf(real).concat("%");
        for (float measuredWidth = 0f; measuredWidth < maxTextWidthSquare;
                measuredWidth = textPaint.measureText(measuredDemo)) {
            textSize++;
            textPaint.setTextSize(textSize);
        }
        // The loop stops at the first size whose text reaches the limit, so one size smaller is
        // the largest that stays under it.
        textPaint.setTextSize(textSize - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateTextSize();
    }

    @Override
    public void setProgress(float progress) {
        // Values not above the current progress are ignored, so the number only rises; anything
        // above 1, such as 1.3, is stored as 1 and shown as 100%.
        if (progress > this.progress){
            if (progress > 1){
                progress = 1;
            }
            this.progress = progress;
        }
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        textPaint.setColor(color);
    }
}
