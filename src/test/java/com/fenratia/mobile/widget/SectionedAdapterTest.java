/*
 * Tests the ListView SectionedAdapter over two sections holding three and two named items, set up
 * before each test with default settings. The expected counts show that separators and a leading
 * separator are on by default. Turning the leading separator off leaves one separator below each
 * item. The last test checks StrategyListAdapter's header row above a group of strategies.
 */
package com.fenratia.mobile.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.trade.multileg.domain.Strategy;
import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Sectioned account, transaction and order lists: list rows map to the items of consecutive
 * sections, with a separator row around every item when separators are on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SectionedAdapterTest {

    /** A section of named items. */
    static class Section extends OffsetPositionMapper {
        final String[] items;

        Section(String... items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row this section reports is an item, so each separator row the tests expect
            // comes from the adapter.
            return SectionedAdapter.TYPE_ITEM;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Returns the recycled view unchanged; no test here asks for a row view.
            return view;
        }
    }

    private SectionedAdapter adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        adapter = new SectionedAdapter(activity) {
        };
        adapter.addSection(new Section("a", "b", "c"));
        adapter.addSection(new Section("d", "e"));
    }

    @Test
    public void withoutSeparatorsRowsAreTheItemsOfConsecutiveSections() {
        adapter.setSeparatorsEnabled(false);

        // 3 + 2 items and no separator rows give 5, and rows 3 and 4 belong to the second section.
        assertEquals(5, adapter.getCount());
        assertEquals("c", adapter.getItem(2));
        assertEquals("d", adapter.getItem(3));
        assertEquals(1, adapter.getSectionForPosition(3));
        assertEquals(3, adapter.getPositionForSection(1));
        assertTrue(adapter.isEnabled(4));
    }

    @Test
    public void leadingSeparatorPutsASeparatorAboveEveryItem() {
        // Defaults on: one leading separator, then each of the 5 items followed by a separator,
        // gives 1 + 5 × 2 = 11.
        assertEquals(11, adapter.getCount());
        assertEquals(SectionedAdapter.TYPE_SEPARATOR, adapter.getItemViewType(0));
        // A separator row has no item and cannot be selected.
        assertNull(adapter.getItem(0));
        assertFalse(adapter.isEnabled(0));
        assertEquals("a", adapter.getItem(1));
        assertEquals("d", adapter.getItem(7));
        assertEquals(SectionedAdapter.TYPE_SEPARATOR, adapter.getItemViewType(10));
        assertEquals(1, adapter.getSectionForPosition(7)); // "d"'s row lies in the second section
        assertEquals(6, adapter.getPositionForSection(1)); // which starts at the separator above "d"
    }

    @Test
    public void withoutLeadingSeparatorTheFirstRowIsAnItem() {
        adapter.setLeadingSeparator(false);

        // One row fewer: each of the 5 items is followed by a separator, so item k sits at row 2k,
        // and "e" (k = 4) sits at row 8.
        assertEquals(10, adapter.getCount());
        assertEquals("a", adapter.getItem(0));
        assertTrue(adapter.isEnabled(0));
        assertEquals(SectionedAdapter.TYPE_SEPARATOR, adapter.getItemViewType(1));
        assertEquals("e", adapter.getItem(8));
        // Row 9 is the separator after the last item, disabled like any other separator.
        assertFalse(adapter.isEnabled(9));
    }

    @Test
    public void emptySectionsGiveNoRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        SectionedAdapter empty = new SectionedAdapter(activity) {
        };
        // A section with no items adds no separator rows either, even with separators on.
        empty.addSection(new Section());

        assertEquals(0, empty.getCount());
        assertTrue(empty.isEmpty());
    }

    @Test
    public void strategyGroupOutsideTheKnownGroupsKeepsItsHeaderRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        StrategyListAdapter strategies = new StrategyListAdapter(activity);
        // Gson fills only groupId, and both strategies share it, so they fall under one header.
        Strategy first = new Gson().fromJson("{\"groupId\":4}", Strategy.class);
        Strategy second = new Gson().fromJson("{\"groupId\":4}", Strategy.class);
        strategies.setStrategies(Arrays.asList(first, second));

        // One header row plus the two strategies, in their given order, gives 3.
        assertEquals(3, strategies.getCount());
        assertEquals(SectionedAdapter.TYPE_HEADER, strategies.getItemViewType(0));
        assertSame(first, strategies.getItem(1));
        assertSame(second, strategies.getItem(2));
    }
}
