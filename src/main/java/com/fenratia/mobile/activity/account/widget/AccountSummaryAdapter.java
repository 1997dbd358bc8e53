/*
 * Sizes a list of summary rows for one rewards program. getCount works out the row layout from the
 * program's detail groups and balances, then caches it in the count fields. getView finds where a
 * position falls: a leading row, then a list block with a first and a last row.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.account.AccountGroup;
import com.fenratia.mobile.account.RewardsProgram;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.util.List;

public class AccountSummaryAdapter extends OffsetPositionMapper
{
    /**
     * -1 means the count has not been worked out yet; getCount sets all three fields together.
     */
    private int listSize = -1;
    private int benefitRowCount = -1;
    private int totalCount  = -1;
    private RewardsProgram account;

    public AccountSummaryAdapter(AccountSummaryActivity accountSummaryActivity, LayoutInflater inflater, RewardsProgram account)
    {
        this.account = account;


    }

    @Override
    public int getCount()
    {
        // Runs once, so later changes to the program's details or balances do not change the
        // count.
        if(totalCount == -1)
        {
            List<AccountGroup> undertones = account.getDetails();
            // The list block adds two rows around the groups. Null details give an empty block.
            listSize = undertones != null ? undertones.size() + 2 : 0;
            benefitRowCount = account.getBalances().size() > 0 ? 1 : 0;
            // The extra one is the position-0 row. Example: 3 groups plus balances gives 5 + 1 + 1
            // = 7.
            totalCount = listSize + 1 + benefitRowCount;
        }
        return totalCount;
    }

    @Override
    public int getViewTypeCount()
    {
        return super.getViewTypeCount();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public int getItemViewType(int position)
    {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if(position == 0)
        {
        } else
        {
            // Skips the position-0 row so l indexes into the list block. This depends on getCount
            // having set listSize first.
            int l = position - 1;
            if (listSize - l > 0)
            {
                if (l == 0)
                {
                } else
                if (l == listSize - 1)
                {
                }
            }
        }

        return null;
    }
}
