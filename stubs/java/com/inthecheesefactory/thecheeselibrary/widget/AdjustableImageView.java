// Stand-in for AdjustableImageView (com.inthecheesefactory.thecheeselibrary is not served): an
// ImageView whose adjustViewBounds also scales the image up to the given width or height, keeping
// the image's aspect ratio.
package com.inthecheesefactory.thecheeselibrary.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdjustableImageView extends ImageView {

    public AdjustableImageView(Context context) {
        super(context);
    }

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int imageWidth = drawable == null ? 0 : drawable.getIntrinsicWidth();
        int imageHeight = drawable == null ? 0 : drawable.getIntrinsicHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (!getAdjustViewBounds() || imageWidth <= 0 || imageHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (widthMode != MeasureSpec.UNSPECIFIED && heightMode != MeasureSpec.EXACTLY) {
            // The width leads: fill it and derive the height, within the height limit if any.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * imageHeight / imageWidth;
            if (heightMode == MeasureSpec.AT_MOST && height > MeasureSpec.getSize(heightMeasureSpec)) {
                height = MeasureSpec.getSize(heightMeasureSpec);
                width = height * imageWidth / imageHeight;
            }
            setMeasuredDimension(width, height);
        } else if (heightMode != MeasureSpec.UNSPECIFIED && widthMode != MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int width = height * imageWidth / imageHeight;
            if (widthMode == MeasureSpec.AT_MOST && width > MeasureSpec.getSize(widthMeasureSpec)) {
                width = MeasureSpec.getSize(widthMeasureSpec);
                height = width * imageHeight / imageWidth;
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
