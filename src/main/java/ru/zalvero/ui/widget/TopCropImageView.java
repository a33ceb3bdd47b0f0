/*
 * Scales the image uniformly with a matrix so it fills the padded view area. The matrix has no
 * translation, so the image stays anchored at the top-left and any excess is cut off at the right
 * or bottom. scaleToFill runs in setFrame before the frame changes, using the old size, and again
 * in onLayout with the new size.
 */
package ru.zalvero.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TopCropImageView extends ImageView {

    public TopCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        scaleToFill();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        scaleToFill();

        return super.setFrame(l, t, r, b);
    }

    private void scaleToFill() {
        Drawable drawable = getDrawable();

        if (drawable != null) {
            Matrix matrix = getImageMatrix();

            float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

            float drawableWidth = drawable.getIntrinsicWidth();
            float drawableHeight = drawable.getIntrinsicHeight();

            float scale;
            // Compares the aspect ratios by cross-multiplying; a wider image is scaled to the
            // height and a taller one to the width. Example: a 200 by 100 image in a 300 by 300
            // view gives 60000 > 30000, so scale 3 makes it 600 by 300 and the right 300 px are
            // cut off.
            boolean byWidth =
                    (drawableWidth * viewHeight > drawableHeight * viewWidth);

            if (byWidth)
                scale = viewHeight / drawableHeight;
            else
                scale = viewWidth / drawableWidth;

            matrix.setScale(scale, scale);

            setImageMatrix(matrix);
        }
    }

}
