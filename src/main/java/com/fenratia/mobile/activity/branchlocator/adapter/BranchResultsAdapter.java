/*
 * Feeds branch search results to a sectioned list: each setResults call drops the old sections
 * and, when there are branches, adds one BranchRowsSection holding them all.
 */
package com.fenratia.mobile.activity.branchlocator.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.activity.branchlocator.data.BranchSearchResult;
import com.fenratia.mobile.branch.Branch;
import com.fenratia.mobile.widget.SectionedAdapter;

/**
 * <b>File</b>: com.fenratia.mobile.activity.branchlocator.adapter.BranchResultsAdapter.java
 * 
 */
public class BranchResultsAdapter extends SectionedAdapter
{
    public static final int VIEW_TYPE_HEADER = 2;
    public static final int VIEW_TYPE_FOOTER = 3;

    private Activity activity;

    public BranchResultsAdapter(Activity activity)
    {
        super(activity);
        separatorsEnabled = false;

        this.activity = activity;
    }

    @Override
    public int getViewTypeCount()
    {
        // Three view types are reported; rows from BranchRowsSection use type 1.
        return 3;
    }

    @Override
    public int countItems()
    {
        return super.countItems();
    }

    /**
     * Only section position 0 is accepted, mapped to the header type; any other position throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    protected int getSectionViewType(int position)
    {
        int viewType;

        switch (position)
        {
            case 0:
                viewType = VIEW_TYPE_HEADER;
                break;
            default:
                throw new ArrayIndexOutOfBoundsException("position is too high");
        }

        return viewType;
    }

    /**
     * Position 0 returns the recycled view unchanged, which may be null; other positions throw
     * like getSectionViewType.
     */
    @Override
    protected View getSectionView(int position, View convertView, ViewGroup parent)
    {
        View returnView;

        switch (position)
        {
            case 0:
                returnView = convertView;

                break;
            default:
                throw new ArrayIndexOutOfBoundsException("position is too high");
        }

        return returnView;
    }

    public void clearResults()
    {
        refresh(false);
    }

    /**
     * fetchMore is not read; both this and clearResults remove every section and notify the list.
     */
    public void refresh(boolean fetchMore)
    {
        clearSections();
        notifyDataSetChanged();

    }

    /**
     * A null result is ignored and leaves the current rows in place. A non-null result with a null
     * or empty branch array clears the list and adds nothing, so the list ends empty.
     */
    public void setResults(BranchSearchResult searchResult)
    {
        if (searchResult != null)
        {
            clearResults();

            Branch[] branches;

            branches = searchResult.getBranches();

            if (branches != null && branches.length > 0)
            {
                addSection(new BranchRowsSection(activity, searchResult));
            }

            notifyDataSetChanged();
        }
    }
}
