package ru.zalvero.ng.model.view;

import android.graphics.PointF;
import android.graphics.RectF;

import java.io.Serializable;
import java.util.List;

/**
 * Polygon built from a list of points.
 */
public class Polygon {
    public Point[] points;
    public boolean closed;
    public boolean filled;

    /**
     * @param points list of polygon points. Can be null.
     * @param closed flag of closed polygon, applied only when points are given
     * @param filled flag of filling polygon with color
     */
    public Polygon(List<Point> points, boolean closed, boolean filled) {
        // With null points the polygon stays open (closed keeps its default false) and gets an
        // empty array, so later code never meets a null array.
        if (points != null) {
            this.points = new Point[points.size()];
            points.toArray(this.points);
            this.closed = closed;
        } else {
            this.points = new Point[]{};
        }
        this.filled = filled;
    }

    public PointF getCenter() {
        PointF center = new PointF(0, 0);
        RectF bounds = computeBounds();
        // The center is the midpoint of the bounds. For example, left 2 and right 10 give 10 - (10
        // - 2) / 2 = 6.
        center.x = bounds.right - (bounds.right-bounds.left)/2;
        center.y = bounds.bottom - (bounds.bottom-bounds.top)/2;
        return center;

    }

    /**
     * @return bounding rect of the polygon points
     */
    public RectF computeBounds() {
        RectF bounds;
        if (points.length != 0) {
            // All four sides start at the first point and only widen from there.
            bounds = new RectF(points[0].x, points[0].y, points[0].x, points[0].y);
            for (Point point: points) {
                if (bounds.left > point.x) {
                    bounds.left = point.x;
                }
                if (bounds.right < point.x) {
                    bounds.right = point.x;
                }
                if (bounds.top > point.y) {
                    bounds.top = point.y;
                }
                if (bounds.bottom < point.y) {
                    bounds.bottom = point.y;
                }
            }
        } else {
            // A polygon with no points has bounds of (0, 0, 0, 0), so its center is (0, 0).
            bounds = new RectF(0, 0, 0, 0);
        }
        return bounds;
    }

    public static class Point implements Serializable {
        public float x;
        public float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
