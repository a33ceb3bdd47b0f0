/*
 * Shows a zoomable image with tappable polygon regions tied to entities. Entities wait in
 * pendingEntities until onReady records the image size, then their percent coordinates are scaled
 * into image pixels and stored in two maps, one per lookup direction. Single taps are converted to
 * image coordinates and hit-tested with containsPoint; the selection listener decides whether the
 * tapped polygon stays selected, and the change listener is told afterwards. onDraw maps each
 * polygon back to view coordinates so the shapes follow pan and zoom.
 */
package ru.zalvero.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.annimon.stream.Stream;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.view.Polygon;

public class PolygonalSubsamplingScaleImageView extends SubsamplingScaleImageView {
    /**
     * Path, paint and point are static, so every instance shares them; each draw rewinds the path
     * and sets the color before use.
     */
    private static Path path = new Path();
    private static Paint paint = new Paint();
    private static PointF tmpPoint = new PointF();
    /**
     * The active color paints the selected polygon and the passive color the filled polygons; both
     * are read from the theme once, at construction.
     */
    private final int activeColor;
    private final int passiveColor;
    /**
     * Entities added while isReady() is false. onReady converts and registers them once the image
     * size is known.
     */
    private final Collection<PolygonalEntity> pendingEntities = new ArrayList<>();
    /**
     * The two maps hold the same pairs in both directions, so every add, remove or clear has to
     * update both.
     */
    private final Map<PolygonalEntity, Polygon> entityToPolygon = new HashMap<>();
    private final Map<Polygon, PolygonalEntity> polygonToEntity = new HashMap<>();
    private final GestureDetector gestureDetector;
    private OnPolygonSelectedListener<PolygonalEntity> selectionListener;
    private OnSelectionChangedListener selectionChangedListener;
    private Polygon selectedPolygon;
    /**
     * Image size in source pixels, set in onReady; it scales registered polygons and gives the
     * fit-height scale.
     */
    private int mWidth;
    private int mHeight;
    private OnImageReadyListener imageReadyListener;
    private OnImageLoadedListener imageLoadedListener;

    public PolygonalSubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public PolygonalSubsamplingScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // Taps before the image is ready are consumed without changing the selection.
                if (isReady()) {
                    final PointF sCoord = viewToSourceCoord(event.getX(), event.getY());
                    handleTap(sCoord);
                }
                return true;
            }
        });

        // With even-odd filling, areas that a self-crossing outline encloses twice stay unfilled.
        path.setFillType(Path.FillType.EVEN_ODD);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        activeColor = ThemeManager.getColor(ThemeManager.ColorType.ACTIVE_INDOOR_COLOR);
        passiveColor = ThemeManager.getColor(ThemeManager.ColorType.PASSIVE_INDOOR_COLOR);
    }

    public PolygonalSubsamplingScaleImageView setOnPolygonSelectedListener(OnPolygonSelectedListener<PolygonalEntity> selectionListener) {
        this.selectionListener = selectionListener;
        return this;
    }

    public void setOnImageReadyListener(OnImageReadyListener imageReadyListener) {
        this.imageReadyListener = imageReadyListener;
    }

    public void setOnImageLoadedListener(OnImageLoadedListener imageLoadedListener) {
        this.imageLoadedListener = imageLoadedListener;
    }

    private void handleTap(PointF point) {
        boolean hadPreviousSelection = false;
        if (selectedPolygon != null) {
            hadPreviousSelection = true;
        }
        boolean hasMatched = false;
        // The first filled polygon that contains the point wins; where polygons overlap, which one
        // comes first depends on HashMap order.
        for (Map.Entry<Polygon, PolygonalEntity> polygon : polygonToEntity.entrySet()) {
            Polygon key = polygon.getKey();
            if (!containsPoint(key.points, point) || !key.filled) {
                continue;
            }
            // Tapping the polygon that is already selected counts as a double tap.
            boolean doubleTap = selectedPolygon == key;

            if (selectionListener != null) {
                if (selectionListener.onPolygonSelected(key, doubleTap, polygon.getValue())) {
                    selectedPolygon = key;
                } else {
                    selectedPolygon = null;
                }
            } else {
                // Without a listener, a second tap on the selected polygon clears the selection.
                selectedPolygon = doubleTap ? null : key;
            }

            invalidate();
            hasMatched = true;
            break;
        }

        // A tap outside every filled polygon clears the selection.
        if (!hasMatched) {
            selectedPolygon = null;
            invalidate();
        }
        if (selectionChangedListener != null) {
            boolean wasSelected = false;
            boolean cleared = false;
            if (selectedPolygon != null) {
                wasSelected = true;
            }
            // cleared is true only when a selection existed before this tap and none remains.
            if (hadPreviousSelection && !wasSelected) {
                cleared = true;
            }
            selectionChangedListener.onSelectionChanged(wasSelected, cleared);
        }
    }

    /**
     * @param polygon vertices of the polygon
     * @param point point to test
     * @return whether the polygon contains {@code point}
     */
    public boolean containsPoint(Polygon.Point[] polygon, PointF point) {
        int i;
        int j;
        boolean result = false;
        // Ray casting: j trails i so each pass checks one edge, and every edge the horizontal line
        // through the point crosses left of it flips the result. E.g. for the square
        // (0,0),(10,0),(10,10),(0,10) and point (5,5), only edge (0,0)-(0,10) crosses y=5 left of
        // x=5, giving one flip, so the point is inside.
        for (i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
            final Polygon.Point pointI = polygon[i];
            final Polygon.Point pointJ = polygon[j];
            // The half-open y test counts a vertex lying exactly on the ray for only one of its
            // two edges.
            if (((pointI.y < point.y && pointJ.y >= point.y) || (pointJ.y < point.y && pointI.y
                    >= point.y)) && (pointI.x <= point.x || pointJ.x <= point.x)) {
                if (pointI.x /* xi */ + ((point.y /* y */ - pointI.y /* yi */) / (pointJ.y /* yj */
                        - pointI.y /* yi */) * (pointJ.x /* xj */ - pointI.x /* xi */))
                        < point.x /* x */) {
                    result = !result;
                }
            }
        }
        return result;
    }

    /**
     * Entities added while isReady() is false wait for onReady, where the image size is set.
     */
    public void addEntity(PolygonalEntity entity) {
        if (isReady()) {
            registerEntity(entity);
        } else {
            pendingEntities.add(entity);
        }
    }

    /**
     * Takes the entity's shape off the view, whether it is shown or still waits for onReady.
     */
    void removeEntity(PolygonalEntity entity) {
        // The entity may sit in the pending queue or in the maps, so both are cleared.
        pendingEntities.remove(entity);
        Polygon polygon = entityToPolygon.remove(entity);
        polygonToEntity.remove(polygon);
        if (selectedPolygon == polygon) {
            selectedPolygon = null;
        }
        invalidate();
    }

    /**
     * Replaces all registered shapes and the selection at once, registering directly with the
     * current mWidth and mHeight rather than through the pending queue.
     */
    public void setEntities(Collection<? extends PolygonalEntity> entities) {
        polygonToEntity.clear();
        entityToPolygon.clear();
        selectedPolygon = null;
        IterableUtils.forEachItem(entities, this::registerEntity);
        invalidate();
    }

    // Converts the polygon's percent coordinates into image coordinates
    void registerEntity(PolygonalEntity pendingEntity) {
        // Points are rewritten in place from percent to source pixels, e.g. x 25 on a 2000 px wide
        // image becomes 25 / 100 * 2000 = 500, so the same Polygon object has to be registered
        // only once.
        if (pendingEntity.hasPolygon()) {
            Polygon polygon = pendingEntity.getPolygon();
            for (Polygon.Point point : polygon.points) {
                point.x /= 100f;
                point.y /= 100f;
                point.x *= mWidth;
                point.y *= mHeight;
            }
            polygonToEntity.put(polygon, pendingEntity);
            entityToPolygon.put(pendingEntity, polygon);
        }
    }

    /**
     * Does nothing before the image is ready or for an entity with no registered polygon.
     */
    public void setCurrentEntity(PolygonalEntity entity) {
        if (isReady()) {
            Polygon selected = entityToPolygon.get(entity);
            if (selected != null) {
                selectedPolygon = selected;
                if (selectionListener != null) {
                    // Reported as a double tap; the listener's return value is ignored here and
                    // the polygon stays selected.
                    selectionListener.onPolygonSelected(selected, true, entity);
                }
                invalidate();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base class only sees an event when the gesture detector does not consume it.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onReady() {
        super.onReady();
        mWidth = getSWidth();
        mHeight = getSHeight();
        // The minimum zoom is the scale that fits the image height to the view height.
        setMinScale(getScaleToFitHeight());
        Stream.of(pendingEntities).forEach(this::registerEntity);
        pendingEntities.clear();
        if (imageReadyListener != null) {
            imageReadyListener.onImageReady(mWidth, mHeight);
        }
    }

    @Override
    protected void onImageLoaded() {
        super.onImageLoaded();
        if (imageLoadedListener != null) {
            // Passes mWidth and mHeight as onReady last set them.
            imageLoadedListener.onImageSized(mWidth, mHeight);
        }
    }

    @Override
    public void recycle() {
        polygonToEntity.clear();
        entityToPolygon.clear();
        selectedPolygon = null;
        invalidate();
        super.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isReady()) {
            paint.setColor(activeColor);
            // The selection is painted first in the active color; then each filled polygon, the
            // selected one included, is painted in the passive color.
            if (selectedPolygon != null) {
                drawPolygon(canvas, selectedPolygon);
            }
            paint.setColor(passiveColor);

            Stream.of(entityToPolygon.values())
                    .filter(PolygonalSubsamplingScaleImageView::isPolygonValid)
                    .forEach(polygon -> drawPolygon(canvas, polygon));
        }
    }

    void drawPolygon(final Canvas canvas, Polygon polygon) {
        Polygon.Point[] vertices = polygon.points;
        path.rewind();
        if (vertices.length > 0) {
            final Polygon.Point moveTo = vertices[0];
            // Vertices are kept in source pixels and converted to view coordinates on every draw,
            // so the shapes follow pan and zoom.
            sourceToViewCoord(moveTo.x, moveTo.y, tmpPoint);
            path.moveTo(tmpPoint.x, tmpPoint.y);
            for (int i = 1; i < vertices.length; i++) {
                final Polygon.Point lineTo = vertices[i];
                sourceToViewCoord(lineTo.x, lineTo.y, tmpPoint);
                path.lineTo(tmpPoint.x, tmpPoint.y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Only filled polygons are drawn.
     */
    static boolean isPolygonValid(Polygon polygon) {
        return polygon.filled;
    }

    public PolygonalSubsamplingScaleImageView setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.selectionChangedListener = listener;
        return this;
    }

    public void setPositionLeft() {
        if (isReady()) {
            setScaleAndCenter(getScaleToFitHeight(), new PointF(0.0f, 0.0f));
        }
    }

    /**
     * View height over image height, e.g. a 1000 px tall view and a 4000 px tall image give 0.25.
     */
    private float getScaleToFitHeight() {
        return 1f * getHeight() / mHeight;
    }

    public void scrollToCurrentEntity() {
        if (selectedPolygon != null) {
            RectF bound = selectedPolygon.computeBounds();
            float width = bound.right - bound.left;
            float height = bound.bottom - bound.top;

            // E.g. a 2000 by 1000 image, max scale 2 and a 200 by 100 polygon give sx 800 and sy
            // 400, so the height ratio 1000 / 100 = 10 is used; at a current scale of 0.5 that
            // yields 10 / 1.1 * 0.5 ≈ 4.5, capped to 2.
            float sx = getSWidth() / getMaxScale() - width;
            float sy = getSHeight() / getMaxScale() - height;
            if (sx > sy) {
                //use height
                width = getSHeight() / height;
            } else {
                //use width
                width = getSWidth() / width;
            }
            //scale with margin 0.05 and convert from screen coordinates to image coordinates
            float scale = (float) (width / 1.1 * getScale());

            //restrict max scale
            if (scale > getMaxScale()) {
                scale = getMaxScale();
            }
            animateScaleAndCenter(scale, selectedPolygon.getCenter())
                    .withDuration(500)
                    .withEasing(2)
                    .start();
        }
    }

    public interface OnImageReadyListener {
        void onImageReady(int width, int height);
    }

    public interface OnImageLoadedListener {
        void onImageSized(int width, int height);
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(boolean hasSelection, boolean cleared);
    }

    /**
     * Returns whether the tapped polygon should end up selected.
     */
    public interface OnPolygonSelectedListener<T extends PolygonalEntity> {
        boolean onPolygonSelected(Polygon polygon, boolean doubleTap, T entity);
    }

    public interface PolygonalEntity {
        Polygon getPolygon();

        boolean hasPolygon();
    }
}
