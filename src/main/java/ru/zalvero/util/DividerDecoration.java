/*
 * Draws solid divider strips, dividers_width thick, after regular list items in a RecyclerView:
 * below them in vertical mode, to their right in horizontal mode. getItemOffsets reserves the gap
 * and onDraw paints into it. Both ask the BaseListAdapter's isRegularItem, so non-regular rows get
 * neither a gap nor a strip. One static Rect is shared by all instances and is overwritten for
 * each strip.
 */
package ru.zalvero.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.component.list.adapter.BaseListAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Reset by set() before every drawRect, so it carries no state from one strip to the next.
     */
    private static final Rect dividerBounds = new Rect();
    private Paint dividerPaint;

    private BaseListAdapter itemSource;

    /**
     * Holds LinearLayoutManager.HORIZONTAL or VERTICAL only, because setOrientation rejects any
     * other value.
     */
    private int mOrientation;
    private int mDividerWidth;

    public DividerDecoration(Context context, int orientation, int color, BaseListAdapter itemSource) {
        dividerPaint = new Paint();
        Resources res = context.getResources();
        setOrientation(orientation);
        dividerPaint.setColor(color);

        this.itemSource = itemSource;

        mDividerWidth = res.getDimensionPixelSize(R.dimen.dividers_width);
    }

    /**
     * Throws IllegalArgumentException for any value other than the two LinearLayoutManager
     * orientations, so the else branch in onDraw only ever sees HORIZONTAL.
     */
    public void setOrientation(int orientation) {
        if(orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if(mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Strips span the parent's width inside its horizontal padding. Each starts just past the
     * child's bottom margin and is mDividerWidth tall; e.g. a child bottom of 200 with margin 8
     * and width 2 gives the band 208 to 210.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth()-parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for(int i = 0; i<childCount; i++) {
            final View view = parent.getChildAt(i);

            int childPosition = parent.getChildAdapterPosition(view);

            if(!itemSource.isRegularItem(childPosition))
                continue;

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
            final int top = view.getBottom()+params.bottomMargin;
            final int bottom = top+mDividerWidth;

            dividerBounds.set(left, top, right, bottom);
            c.drawRect(dividerBounds, dividerPaint);
        }
    }

    /**
     * Mirror of drawVertical: strips span the padded height and start just right of each child's
     * right margin.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight()-parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for(int i = 0; i<childCount; i++) {
            final View view = parent.getChildAt(i);

            int childPosition = parent.getChildAdapterPosition(view);

            if(!itemSource.isRegularItem(childPosition))
                continue;

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
            final int left = view.getRight()+params.rightMargin;
            final int right = left+mDividerWidth;

            dividerBounds.set(left, top, right, bottom);
            c.drawRect(dividerBounds, dividerPaint);
        }
    }

    /**
     * Reserves a bottom inset (vertical) or right inset (horizontal) of mDividerWidth only when
     * the next adapter position has the same view type. No gap is reserved between items of
     * different types.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childPosition = parent.getChildAdapterPosition(view);

        // Non-regular items, and a position equal to getItemCount (one past the last index), get
        // no offset.
        if(!itemSource.isRegularItem(childPosition) || childPosition == itemSource.getItemCount())
            return;

        if(itemSource.getItemViewType(childPosition) == itemSource.getItemViewType(childPosition+1)) {
            if (mOrientation == LinearLayoutManager.VERTICAL)
                outRect.set(0, 0, 0, mDividerWidth);
            else
                outRect.set(0, 0, mDividerWidth, 0);
        }
    }
}
