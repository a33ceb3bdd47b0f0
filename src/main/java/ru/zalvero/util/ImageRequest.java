package ru.zalvero.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.request.target.Target;

import ru.zalvero.database.object.EntityObject;

/**
 * The app's load of one image entity: Glide's request for it (made by
 * CommonUtils.createImageRequest), with the options the image views share. Each option changes the
 * request in place and returns this request.
 */
public class ImageRequest<T> {
    private final GenericRequestBuilder<?, ?, ?, T> request;
    private final Context context;
    private final EntityObject entity;

    ImageRequest(GenericRequestBuilder<?, ?, ?, T> request, Context context, EntityObject entity) {
        this.request = request;
        this.context = context;
        this.entity = entity;
    }

    /**
     * The image appears at once, without Glide's fade, so reused views never fade in an image.
     */
    public ImageRequest<T> withDefaults() {
        request.dontAnimate();
        return this;
    }

    /**
     * A tenth-size version is shown while the full image loads.
     */
    public ImageRequest<T> withExtraOptions() {
        request.thumbnail(0.1f);
        return this;
    }

    public ImageRequest<T> placeholder(int resourceId) {
        request.placeholder(resourceId);
        return this;
    }

    public ImageRequest<T> placeholder(Drawable drawable) {
        request.placeholder(drawable);
        return this;
    }

    public ImageRequest<T> error(Drawable drawable) {
        request.error(drawable);
        return this;
    }

    /**
     * Only the request made by createImageRequest can be turned into a bitmap load; the disk cache
     * strategy is kept.
     */
    public ImageRequest<Bitmap> asBitmap() {
        return new ImageRequest<>(((DrawableTypeRequest<?>) request).asBitmap(), context, entity);
    }

    public Target<T> into(ImageView imageView) {
        return request.into(imageView);
    }

    public <Y extends Target<T>> Y into(Y target) {
        return request.into(target);
    }

    static Object toResourceName(ImageRequest source, String name) {
        return CommonUtils.getDrawableId(source.context, CommonUtils.toResourceName(name));
    }

    static Object resolveImageUrl(ImageRequest source, String url) {
        return CommonUtils.resolveImageUrl(url);
    }

    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn onto a new bitmap of its
     * intrinsic size (at least 1 x 1).
     */
    static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    static Drawable bitmapToDrawable(Bitmap bitmap) {
        return new BitmapDrawable(CommonUtils.getAppContext().getResources(), bitmap);
    }

    /**
     * A bitmap is handed on as a drawable; anything else unchanged.
     */
    @SuppressWarnings("unchecked")
    static void setTargetValue(Target target, Object value) {
        setTargetRawValue(target, value instanceof Bitmap ? bitmapToDrawable((Bitmap) value) : value);
    }

    @SuppressWarnings("unchecked")
    static void setTargetRawValue(Target target, Object value) {
        target.onResourceReady(value, null);
    }
}
