/*
 * Shows positions in sections, with one section per addPosition call. Each section is built from
 * the given array with its title and money flag and is appended after earlier sections. clear
 * drops all sections.
 */
package com.fenratia.mobile.activity.account.widget;

import android.app.Activity;

import com.fenratia.mobile.activity.account.BrkrPositionsActivity;
import com.fenratia.mobile.widget.SectionedAdapter;

import schwab.mobile.account.positionsservice.Position;

public class BrkrPositionsAdapter extends SectionedAdapter {

    /**
     * View type ids for section rows. A VIEW_TYPE_COUNT of 5 covers ids 0 to 4.
     */
    public static final int HEADER_VIEW_TYPE = 2;
    public static final int CASH_VIEW_TYPE = 3;
    public static final int MMF_VIEW_TYPE = 4;

    public static final int VIEW_TYPE_COUNT = 5;

    public BrkrPositionsAdapter(Activity context) {
        super(context);
    }

    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    public void clear() {
        clearSections();
        notifyDataSetChanged();
    }

    public void addPosition(Position[] positions, String title, boolean money) {
        generateSections(positions, title, money);
        notifyDataSetChanged();
    }

    protected void generateSections(Position[] positions, String title, boolean money) {
        BrkrPositionsListViewSection section = new BrkrPositionsListViewSection(getInflater(), (BrkrPositionsActivity) getContext(), title, money);
        // positions must not be null, since the for-each loop dereferences it. An empty array
        // still adds a section containing no positions.
        for (Position position : positions) {
            section.addPosition(position);
        }

        addSection(section);
    }
}
