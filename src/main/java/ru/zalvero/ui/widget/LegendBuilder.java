/*
 * Builds a vertical legend in which each row pairs a coloured circle with a text label. A caller
 * gets a builder from create(), appends items with addElements(), then calls buildLayout().
 * buildLayout() inflates one legend_element row per item, in list order. A holder on each row
 * tints the circle drawable and sets the label text and its pixel size. A null item color or value
 * falls back to defaultColor or defaultText. Pixel sizes come from the screen's horizontal dpi
 * divided by 160.
 */
package ru.zalvero.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import org.zalvero.optimization.R;

import ru.zalvero.ng.model.view.ViewGroupHolder;

/**
 * Each builder keeps its own item list, so items appended to one builder never show up in
 * another's legends.
 */
public class LegendBuilder {

    final Context mContext;

    int defaultColor;

    int circleSize;
    /**
     * Shown as the label of any item whose value is null.
     */
    String defaultText = "defaultElement";
    /**
     * Pixel size derived in the constructor, passed to setTextSize as pixels rather than scaled
     * units.
     */
    float textSize;

    private List<LegendItem> elements;
    private final float density;

    private LegendBuilder(Context context) {
        mContext = context;
        defaultColor = context.getResources().getColor(R.color.base_color);
        elements = new ArrayList<>();
        // Uses xdpi rather than densityDpi, so the factor follows the physical horizontal dpi;
        // with an xdpi of 320 the factor is 2.0.
        density = mContext.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
        // With a factor of 2.0 this gives 20 px here and 40 px for textSize on the next line.
        circleSize = dpToPx(10);
        textSize = dpToPx(20);
    }

    public static LegendBuilder create(Context context) {
        return new LegendBuilder(context);
    }

    /**
     * Appends rather than replaces, so repeated calls add up and the rows keep insertion order.
     */
    public LegendBuilder addElements(List<LegendItem> elements) {
        this.elements.addAll(elements);
        return this;
    }

    /**
     * Rounds to the nearest pixel; with a factor of 1.5, 10 dp becomes 15 px.
     */
    private int dpToPx(int dp) {
        return Math.round((float) dp * density);
    }

    /**
     * Each call builds a fresh layout from the current items; an empty list yields an empty
     * vertical layout.
     */
    public ViewGroup buildLayout() {
        final LinearLayout layout = new LinearLayout(mContext);

        LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        layout.setLayoutParams(lp);
        layout.setOrientation(LinearLayout.VERTICAL);

        Stream.of(elements).forEach(new Consumer() {
            @Override
            public void accept(Object o) {
                LegendItem item = (LegendItem) o;
                int color = item.color == null ? defaultColor : item.color;
                String text = item.value == null ? defaultText : item.value;
                // The layout is passed as parent only so that inflation can produce matching
                // layout params; the row is attached here by addView.
                layout.addView(createElementView(mContext, layout, color, circleSize, text, textSize));
            }
        });
        return layout;
    }

    /**
     * The root of R.layout.legend_element must be a LinearLayout, otherwise the cast throws
     * ClassCastException.
     */
    final View createElementView(Context context, ViewGroup parent, int color, int radius, String text, float textSize) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.legend_element, parent, false);
        LegendElementHolder holder = LegendElementHolder.from(view);
        holder.setCircleColor(color, radius);
        holder.bind(text, textSize);
        return view;
    }

    /**
     * The constructor takes a primitive int, so color starts non-null, but both public fields can
     * later be set to null, which buildLayout handles.
     */
    public static class LegendItem {

        public Integer color;
        public String value;

        public LegendItem(int color, String value) {
            this.color = color;
            this.value = value;
        }
    }

    private static class LegendElementHolder extends ViewGroupHolder {

        public TextView label;
        public StateListDrawable circle;

        /**
         * If either lookup or cast fails, the exception is printed and label or circle stays null.
         */
        protected LegendElementHolder(View view) {
            super(view);
            try {
                label = (TextView) view.findViewById(R.id.legend_element_text);
                circle = (StateListDrawable) ((ImageView) view.findViewById(R.id.legend_element_circle)).getDrawable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reuses a holder stored as the view's tag when one is present; a tag of another type
         * fails the cast.
         */
        public static LegendElementHolder from(ViewGroup view) {
            LegendElementHolder holder = (LegendElementHolder) view.getTag();
            if (holder == null) {
                holder = new LegendElementHolder(view);
            }
            return holder;
        }

        /**
         * mutate() gives this drawable its own state, so tinting one row's circle does not
         * recolour other circles that share the same resource; the colour goes to the first child
         * of the state list, which must be a GradientDrawable.
         */
        public void setCircleColor(int color, int radius) {
            DrawableContainer.DrawableContainerState drawableContainerState =
                    (DrawableContainer.DrawableContainerState) circle.mutate().getConstantState();
            Drawable[] children = drawableContainerState.getChildren();
            GradientDrawable gradientDrawable = (GradientDrawable) children[0];
            gradientDrawable.setColor(color);
        }

        public void bind(String text, float textSize) {
            label.setText(text);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }
}
