package ru.zalvero.ng.engine.component.list.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.zalvero.ng.engine.component.BaseComponent;

/** Every list screen shows its header components, then its items, then its footers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComponentListAdapterTest {

    private static BaseComponent component() {
        return new BaseComponent() {
        };
    }

    @Test
    public void headersItemsAndFootersAreShownInOrder() {
        Context context = RuntimeEnvironment.application;
        BaseComponent header = component();
        BaseComponent first = component();
        BaseComponent second = component();
        BaseComponent footer = component();
        ComponentListAdapter adapter = new ComponentListAdapter(context);
        adapter.setHeaderItems(Collections.singletonList(header));
        adapter.setItems(Arrays.asList(first, second));
        adapter.setFooterItems(Collections.singletonList(footer));

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(4, list.getChildCount());
        BaseComponent[] expected = {header, first, second, footer};
        for (int i = 0; i < expected.length; i++) {
            // Each row is a swipe layout holding the component's own view.
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            assertSame(row, expected[i].getView().getParent());
        }
        // Dividers and section letters count only the content rows.
        assertEquals(2, adapter.getDataCount());
        assertFalse(adapter.isRegularItem(0));
        assertTrue(adapter.isRegularItem(1));
        assertTrue(adapter.isRegularItem(2));
        assertFalse(adapter.isRegularItem(3));
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        assertNotEquals(adapter.getItemViewType(2), adapter.getItemViewType(3));
    }
}
