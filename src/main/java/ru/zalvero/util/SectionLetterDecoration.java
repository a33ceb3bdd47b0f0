/*
 * Draws index letters in a left margin beside a RecyclerView list and indents regular items by
 * leftMargin to make room. For each visible regular item, the ItemProvider supplies an int key and
 * a string for its index among regular items, which is the adapter position minus the leading
 * non-regular items. A letter is drawn at the child's vertical center whenever the key changes.
 * The first visible letter stays at a cached Y while the next item shares its key, so it holds
 * still as the list scrolls.
 */
package ru.zalvero.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.zalvero.optimization.R;

import ru.zalvero.api.ItemProvider;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter;

public class SectionLetterDecoration extends RecyclerView.ItemDecoration {

    private Paint textPaint;

    private int leftMargin;
    private int letterX;

    private ItemProvider indexProvider;

    /**
     * Computed on the first draw that has children and never reset afterwards.
     */
    private Integer firstHeaderY;

    public SectionLetterDecoration(Context context, ItemProvider indexProvider) {
        textPaint = new Paint();
        this.indexProvider = indexProvider;

        Resources res = context.getResources();

        textPaint.setColor(res.getColor(R.color.hint_text_color));
        textPaint.setTextSize(res.getDimensionPixelSize(R.dimen.user_decorator_letter_size));

        leftMargin = res.getDimensionPixelOffset(R.dimen.user_decorator_left_margin);
        letterX = res.getDimensionPixelOffset(R.dimen.user_decorator_letter_x);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();

        if(childCount == 0)
            return;

        int firstDisplayedItemPosition = parent.getChildAdapterPosition(parent.getChildAt(0));

        ComponentListAdapter adapter = (ComponentListAdapter) parent.getAdapter();

        int diff = 0;
        // Counts leading non-regular adapter positions, capped at childCount. E.g. one header at
        // position 0 gives diff 1, so adapter position 5 maps to provider index 4.
        while(!adapter.isRegularItem(diff) && diff < childCount){
            diff++;
        }

        if(firstHeaderY == null) {

            int offset = 0;

            View firstRegularItem = parent.getChildAt(0);

            for(int i = 0; i < childCount; i++) {
                firstRegularItem = parent.getChildAt(i);

                if(adapter.isRegularItem(parent.getChildAdapterPosition(firstRegularItem)))
                    break;

                offset += firstRegularItem.getHeight();
            }

            // The cached Y is the first visible regular child's center minus the heights of the
            // non-regular children above it.
            firstHeaderY = getCenterY(firstRegularItem)-offset;
        }

        int currentLetter = -1;

        if(adapter.isRegularItem(firstDisplayedItemPosition)) {
            View firstChild = parent.getChildAt(0);

            int itemPosition = firstDisplayedItemPosition - diff;

            String firstLetterValue = indexProvider.getIndexedString(itemPosition);
            if(firstLetterValue == null)
                firstLetterValue = "";

            if(childCount > 1) {

                currentLetter = indexProvider.getIndexedInt(itemPosition);

                // When the next item shares the key, the letter is drawn at the fixed
                // firstHeaderY. Otherwise it is drawn at the first child's center, so it scrolls
                // away with its section.
                if(currentLetter == indexProvider.getIndexedInt(itemPosition+1)) {
                    c.drawText(firstLetterValue, letterX, firstHeaderY, textPaint);
                } else {
                    c.drawText(firstLetterValue, letterX, getCenterY(firstChild), textPaint);
                }
            } else {
                c.drawText(firstLetterValue, letterX, getCenterY(firstChild), textPaint);
            }
        }

        // currentLetter starts as the first child's key (or -1), so items that continue its
        // section draw nothing.
        for(int i = 1; i<childCount; i++) {
            View currentChild = parent.getChildAt(i);

            int currentHeaderPosition = parent.getChildAdapterPosition(currentChild)-diff;
            if(adapter.isRegularItem(currentHeaderPosition+diff)) {
                if(currentLetter != indexProvider.getIndexedInt(currentHeaderPosition)) {
                    currentLetter = indexProvider.getIndexedInt(currentHeaderPosition);
                    String letterValue = indexProvider.getIndexedString(currentHeaderPosition);
                    if(letterValue == null)
                        letterValue = "";
                    c.drawText(letterValue, letterX, getCenterY(currentChild), textPaint);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only regular items get the left inset; other rows keep the full width.
        if (((ComponentListAdapter) parent.getAdapter()).isRegularItem(parent.getChildAdapterPosition(view)))
            outRect.set(leftMargin, 0, 0, 0);
    }

    private int getCenterY(View view) {
        return view.getTop()+view.getHeight()/2;
    }
}
