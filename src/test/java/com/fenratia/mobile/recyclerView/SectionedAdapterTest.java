/*
 * Checks how the RecyclerView SectionedAdapter maps flat positions onto sections. Two recording
 * sections of 3 and 2 items, each with one header, give 7 rows, and binding every position from 0
 * to 7 logs which section and local index each one reached.
 */
package com.fenratia.mobile.recyclerView;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The positions and account selector lists: each section spans its header row plus its items,
 * back to back; the header binds with index -1 and the items from 0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SectionedAdapterTest {

    /**
     * RecyclerView.ViewHolder rejects a null item view, so each holder wraps a bare View on the
     * Robolectric application.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder() {
            super(new View(org.robolectric.RuntimeEnvironment.getApplication()));
        }
    }

    /** One header row and n items; records what it was asked to bind. */
    static class Section implements SectionSource<Holder> {
        final String name;
        final int items;
        final List<String> bound;

        Section(String name, int items, List<String> bound) {
            this.name = name;
            this.items = items;
            this.bound = bound;
        }

        @Override
        public int getItemCount() {
            return items;
        }

        @Override
        public int getItemId(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public void bindViewHolder(Holder holder, int position) {
            // Logs name plus index, such as "a-1" for a's header and "a0" for its first item.
            bound.add(name + position);
        }

        /**
         * With one header and no footer, section a fills rows 0 to 3 (header, then items 0 to 2)
         * and b fills rows 4 to 6.
         */
        @Override
        public int getHeaderCount() {
            return 1;
        }

        @Override
        public int getFooterCount() {
            return 0;
        }
    }

    @Test
    public void positionsMapToTheOwningSectionAndItsIndex() {
        List<String> bound = new ArrayList<String>();
        SectionedAdapter<Holder> adapter = new SectionedAdapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new Holder();
            }
        };
        List<SectionSource> sections = new ArrayList<SectionSource>();
        sections.add(new Section("a", 3, bound));
        sections.add(new Section("b", 2, bound));
        adapter.setSections(sections);

        // (3 items + 1 header) + (2 items + 1 header) = 7.
        assertEquals(7, adapter.getItemCount());
        // Goes one position past the end, which is expected to be ignored rather than thrown on.
        for (int i = 0; i < 8; i++) {
            adapter.onBindViewHolder(new Holder(), i);
        }
        // Position 7 lies past the last section and binds nothing.
        assertEquals(Arrays.asList("a-1", "a0", "a1", "a2", "b-1", "b0", "b1"), bound);
        // Row 4 is b's header and row 5 its first item; Section.getItemId returns 0 only for
        // position 0, and -1 is expected for row 7, which no section owns.
        assertEquals(0, adapter.getItemViewType(4));
        assertEquals(1, adapter.getItemViewType(5));
        assertEquals(-1, adapter.getItemViewType(7));
    }
}
