// Stand-in for MultiViewPager (com.pixplicity.multiviewpager is not served): a support ViewPager
// that shows its neighbouring pages, which the pages' own widths and the page margin decide here.
package com.pixplicity.multiviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class MultiViewPager extends ViewPager {

    public MultiViewPager(Context context) {
        super(context);
        setClipChildren(false);
    }

    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }
}
