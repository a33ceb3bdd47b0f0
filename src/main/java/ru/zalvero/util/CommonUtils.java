/*
 * Static helpers used across the app: resource ids looked up from image names, URL joining, Glide
 * image request setup, local-time calendar arithmetic, elapsed-time logging, unit conversion and
 * small Rx and EventBus wrappers. Image names pass through toResourceName before getIdentifier, so
 * server image names and drawable names meet in one lowercase, underscore form. Several methods
 * read shared state from SettingsManager (asset path, timeline end hour) and from the
 * ZalveroApplication singleton. The only objects held by the class itself are the shared Gson and
 * Paint instances.
 */
package ru.zalvero.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import com.annimon.stream.Collectors;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.SettingsManager;

import rx.Observable;

public class CommonUtils {
    /**
     * serializeSpecialFloatingPointValues lets NaN and Infinity be written as JSON instead of Gson
     * throwing on them.
     */
    public static final com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
            .serializeSpecialFloatingPointValues().create();

    public static boolean isOptimization(String packageName) {
        return "optimization".equals(packageName);
    }

    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, "drawable", toResourceName(name));
    }

    /**
     * Strips the extension at the last dot before converting the name, so "icon.png" becomes
     * "icon". A dot at position 0 is not treated as an extension, so ".hidden" is kept whole.
     */
    public static int getDrawableIdFromName(Context context, String name) {
        final int dotPos = name.lastIndexOf(".");

        return getResourceId(context, "drawable",
                toResourceName(dotPos > 0 ?
                        name.substring(0, dotPos) : name)
        );
    }

    public static int getResourceId(Context context, String resourceType, String resourceName) {
        Resources resources = context.getResources();
        final String packageName = context.getPackageName();
        // Resources.getIdentifier returns 0 when no resource of that type and name exists, and
        // callers treat 0 as "no image".
        return resources.getIdentifier(resourceName, resourceType, packageName);
    }

    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size;
    }

    public static long secondsToMillis(long seconds) {
        return TimeUnit.SECONDS.toMillis(seconds);
    }

    public static long millisToSeconds(long millis) {
        return TimeUnit.MILLISECONDS.toSeconds(millis);
    }

    public static void openUrl(Context context, String url) {
        if (url != null) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }

            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    /**
     * Dithering plus bitmap filtering gives smoother scaled bitmap drawing. The instance is
     * shared, so changing it affects every caller.
     */
    public static final Paint filterPaint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);

    public static String resolveImageUrl(String url) {
        return joinUrl(url, SettingsManager.getInstance().getAssetPath());
    }

    /**
     * An empty or null url yields null. A url that already contains "://" is returned unchanged.
     * Otherwise it is appended to baseUrl with exactly one slash between them: base "assets" and
     * url "a.png" give "assets/a.png", and base "assets/" gives the same.
     */
    public static String joinUrl(String url, String baseUrl) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("://")) {
                url = baseUrl.concat(baseUrl.endsWith("/") ? "" : "/").concat(url);
            }
        } else {
            url = null;
        }

        return url;
    }

    /**
     * Chooses among three sources. An empty string is used for a null entity or an entity with no
     * "image". A drawable resource id is used when "type" is "static". Otherwise the image path is
     * resolved against the asset base. Every branch then gets center cropping and full disk
     * caching before being wrapped with its context and entity.
     */
    public static ImageRequest<?> createImageRequest(Context context, EntityObject entity) {
        DrawableTypeRequest req;
        final com.bumptech.glide.RequestManager glide = Glide.with(context);
        if (entity == null) {
            req = glide.load("");
        } else {
            final String imageUrl = entity.getString("image");
            if (TextUtils.isEmpty(imageUrl)) {
                req = glide.load("");
            } else {
                String type = entity.getString("type");
                if (com.annimon.stream.Objects.equals("static", type)) {
                    req = glide.load(Integer.valueOf(getDrawableId(context, toResourceName(imageUrl))));
                } else {
                    req = glide.load(CommonUtils.resolveImageUrl(imageUrl));
                }
            }
        }

        req.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);

        return new ImageRequest<>(req, context, entity);
    }

    /**
     * The inputs are in seconds and are multiplied by 1000 for DateFormat. "kk" is the 1–24 hour
     * of day, in the default time zone.
     */
    public static String formatTimeRange(long startTime, long endTime) {
        return String.format("%s - %s", DateFormat.format("kk:mm", startTime * 1000L),
                DateFormat.format("kk:mm", endTime * 1000L));
    }

    /**
     * With no end, the end falls on the same local day as start, at the SettingsManager
     * timeline-end hour and minute 0. Seconds and milliseconds are carried over from start. start
     * must be non-null in that case.
     */
    public static Pair<Date, Date> createDateRange(Date start, Date end) {
        if (end == null) {
            final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            calendar.setTime(start);
            calendar.set(Calendar.HOUR_OF_DAY,
                    SettingsManager.getInstance().getTimeLineEnd());
            calendar.set(Calendar.MINUTE, 0);
            end = new Date(calendar.getTimeInMillis());
        }

        return new Pair<>(start, end);
    }

    /**
     * The nanosecond difference is truncated to whole milliseconds, so 1.9 ms logs as 1.
     */
    public static void logElapsed(String tag, long startNanos, long endNanos) {
        final long elapsed = TimeUnit.NANOSECONDS.toMillis(endNanos - startNanos);
        Log.d("Timing", String.format("%s: %d millis", tag, elapsed));
    }

    public static long now() {
        return System.nanoTime();
    }

    public static void logElapsedSince(String tag, long startNanos) {
        logElapsed(tag, startNanos, now());
    }

    /**
     * The elapsed time is logged only if the runnable returns normally; an exception skips the
     * log.
     */
    public static void timeRunnable(String tag, Runnable runnable) {
        long time = now();
        runnable.run();
        logElapsedSince(tag, time);
    }

    public static <T> T timeSupplier(String tag, RealmUtils.ValueSupplier<T> supplier) {
        long time = now();
        T value = supplier.getValue();
        logElapsedSince(tag, time);

        return value;
    }

    /**
     * Clears the hour, minute, second and millisecond fields, giving local midnight of the same
     * calendar day.
     */
    public static long startOfDay(long millis) {
        final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(millis);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    private static final char[] hexDigits = new char[] {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * The name "header_menu" maps, in any letter case, to "menuheader". Otherwise a trailing
     * ".png" is removed, hyphens become underscores and the result is lowercased: "top-bar.png"
     * becomes "top_bar". The suffix is matched before lowercasing, so only lowercase ".png" is
     * removed.
     */
    public static String toResourceName(String imageUrl) {
        if (TextUtils.equals(imageUrl.toLowerCase(), "header_menu")) {
            return "menuheader";
        }

        return imageUrl.replaceAll(".png$", "").replaceAll("-", "_").toLowerCase();
    }

    /**
     * Looks up the image entity by id. An empty "image" value gives 0, the same value
     * getIdentifier uses for "not found".
     */
    public static int getRecordImageDrawableId(int imageId, Context context) {
        final String url = NoteDataManager.findImage(imageId).getString("image");

        return TextUtils.isEmpty(url) ? 0 : getDrawableIdFromName(context, url);
    }

    public static int getDrawableIdForName(String name, Context context) {
        return TextUtils.isEmpty(name) ? 0 : getDrawableIdFromName(context, name);
    }

    /**
     * A null collection gives a new empty list. Otherwise a new list with the elements in
     * iteration order is returned.
     */
    public static <T> List<T> toList(Collection<T> collection) {
        if (collection != null) {
            return com.annimon.stream.Stream.of(collection).collect(Collectors.toList());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Same computation as getScreenSize.
     */
    public static Point getDisplaySize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size;
    }

    /**
     * Finds the gcd by repeated subtraction. gcd(12, 18) computes r = 18 - 12 = 6, which is not
     * above 12, then recurses to gcd(6, 12), then to gcd(6, 6), which returns 6. gcd(4, 20)
     * reduces larger through 16, 12 and 8 until r = 4, then returns gcd(4, 4) = 4.
     */
    public static int gcd(int value1, int value2) {
        if (value1 == value2) {
            return value1;
        } else {
            int larger = Math.max(value1, value2);
            int smaller = Math.min(value1, value2);

            int r;
            while((r = larger - smaller) > smaller) {
                larger = r;
            }

            return r != 0 ? gcd(r, smaller) : smaller;
        }
    }

    /**
     * value serves both to pick the plural form and as the format argument, so "%d" in the
     * resource shows the same number.
     */
    public static String getPluralString(int resourceId, int value) {
        return ZalveroApplication.getInstance().getApplicationContext().getResources()
                .getQuantityString(resourceId, value, value);
    }

    /**
     * The drawable must be a BitmapDrawable or the cast throws. The result is square (dimension by
     * dimension) and unfiltered, so the aspect ratio is not kept.
     */
    public static Drawable scaleDrawable(Resources resources, Drawable drawable, int dimension) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        bitmap = Bitmap.createScaledBitmap(bitmap, dimension, dimension, false);

        return new BitmapDrawable(resources, bitmap);
    }

    public static Context getAppContext() {
        return ZalveroApplication.getInstance();
    }

    public static String getString(int stringId) {
        return getAppContext().getString(stringId);
    }

    /**
     * Scales by horizontal physical dpi over 160. At xdpi 320, 10 dp gives 20 px.
     */
    public static int dpToPx(Resources res, int dpPixels) {
        final float xdpi = res.getDisplayMetrics().xdpi;
        final float px = dpPixels * (xdpi / 160);

        return Math.round(px);
    }

    /**
     * Divides by scaledDensity, which includes the user's font scale. At scaledDensity 2.0, 30 px
     * gives 15.
     */
    public static int pxToDp(Resources res, float pxPixels) {
        final float scaledDensity = res.getDisplayMetrics().scaledDensity;
        return Math.round(pxPixels / scaledDensity);
    }

    /**
     * Adds one calendar day in the default time zone. Month and year rollover are handled by
     * Calendar.
     */
    public static Date nextDay(Date date) {
        final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTime();
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * select keeps only the elements that are instances of filterClass and casts them.
     */
    public static <T> Collection<T> filterByClass(Collection<?> classes, Class<? extends T> filterClass) {
        return com.annimon.stream.Stream.of(classes)
                .select(filterClass)
                .collect(Collectors.toList());
    }


    /**
     * Delivers value to the consumer on the Android main thread, after the current call returns if
     * already on it. ConsumerAction adapts the consumer to an Rx action.
     */
    public static <T> void subscribeOn(T value, com.annimon.stream.function.Consumer<T> consumer) {
        Observable.just(value)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ConsumerAction.create(consumer));
    }

    public static void unsubscribeQuietly(rx.Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public static Calendar calendarOf(long millis) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);

        return calendar;
    }

    /**
     * Whitespace-only text counts as empty, unlike TextUtils.isEmpty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || TextUtils.getTrimmedLength(text) == 0;
    }

    /**
     * The isRegistered check makes a repeated registration a no-op; EventBus rejects registering
     * the same subscriber twice.
     */
    public static void registerEventBus(Object subscriber) {
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * Unregistering a subscriber that is not registered does nothing here.
     */
    public static void unregisterEventBus(Object subscriber) {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
        }
    }
}
