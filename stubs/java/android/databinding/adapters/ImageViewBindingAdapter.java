/*
 * Stand-in for android.databinding.adapters.ImageViewBindingAdapter of the Android data binding
 * runtime: the image setter that the app's bindings call.
 */
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
