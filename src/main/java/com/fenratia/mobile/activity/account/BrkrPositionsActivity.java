/*
 * Shows one account's positions in a list. Each resume starts a non-forced fetch and the refresh
 * icon starts a forced one, both through getPositions, which cancels an unfinished
 * AsyncGetPositions task before starting a new one with executeAsync. The task shows a progress
 * bar in place of the list, runs CallGetPositions, then passes a non-null reply to handleReply.
 * handleReply pushes account totals to the parent tab activity and rebuilds the adapter group by
 * group, while collecting quote-eligible positions into positionList for quote navigation. The
 * isShowPrice flag survives recreation through the saved instance state, and the running task is
 * handed back through the base activity's operation map.
 */
package com.fenratia.mobile.activity.account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.account.widget.BrkrPositionsAdapter;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.account.IPositionsService;
import com.fenratia.mobile.widget.Disclosures;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

import schwab.mobile.account.positionsservice.GetPositionsReply;
import schwab.mobile.account.positionsservice.Position;

public class BrkrPositionsActivity extends BaseActivity
{
    /*
     * Member Variables
     */
    private static final int TASKTAG_GETPOSITIONS = 1;
    /**
     * Bundle key under which isShowPrice is saved and restored.
     */
    public static final String SAVEKEY_PORTRAIT_VIEW_MODE = "SAVEKEY_PORTRAIT_VIEW_MODE";

    /**
     * Taken from the launching intent's extras and sent with every positions request.
     */
    @InjectExtra ("INTENTKEY_ACCOUNTID")
    private String accountId;
    @InjectView (R.id.account_positions_list)
    private ListView list;
    private BrkrPositionsAdapter adapter;
    @InjectView (R.id.progressBar)
    private ProgressBar progressBar;
    /**
     * Display mode that toggleView flips and isShowPrice() exposes; restoreState sets it back to
     * false if the saved bundle lacks the key.
     */
    private boolean isShowPrice = false;
    /**
     * The only positions task tracked here. It is null until the first fetch, and
     * restoreAsyncServiceOperations leaves it unchanged when no matching entry comes back.
     */
    private AsyncGetPositions task = null;

    /**
     * Quote-eligible positions from the latest reply, at most one per symbol when compared
     * case-insensitively.
     */
    private List<Position> positionList;
    
    /**
     * Resource ids for the disclosure footer built in setupListView.
     */
    @InjectResource(value=R.array.disclosures_ids_acctPos)
    private int[] disclosureIds;
    
    /*
     * Event Handlers
     */
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_positions_layout);
        
        // Created once; later replies empty and refill this same instance, so a list obtained from
        // getPositionList reflects each new reply.
        positionList = new ArrayList<Position>();
        setupListView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        
        // Perform a non-forced refresh of current positions (pressing the refresh icon will trigger a forced refresh
        // since that follows the onUserRefresh() event).
        getPositions(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    private void saveState(Bundle outState)
    {
        outState.putBoolean(SAVEKEY_PORTRAIT_VIEW_MODE, isShowPrice);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedState)
    {
        super.onRestoreInstanceState(savedState);
        restoreState(savedState);
    }

    private void restoreState(Bundle savedState)
    {
        isShowPrice = savedState.getBoolean(SAVEKEY_PORTRAIT_VIEW_MODE, false);
    }

    @Override
    protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations()
    {
        // Stores the current task under its tag so the base activity can carry it across
        // recreation; the value is null if no fetch has started.
        HashMap<Integer, IAsyncServiceOperation> map = new HashMap<Integer, IAsyncServiceOperation>(1);
        map.put(TASKTAG_GETPOSITIONS, this.task);
        return map;
    }

    @Override
    protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations)
    {
        // Only the TASKTAG_GETPOSITIONS entry is used and other keys are ignored; the cast relies
        // on that entry holding the AsyncGetPositions stored by getAsyncServiceOperations.
        Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
        for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations)
        {
            switch (operation.getKey())
            {
                case TASKTAG_GETPOSITIONS:
                    this.task = (AsyncGetPositions)operation.getValue();
                    break;
            }
        }
    }

    public boolean isShowPrice()
    {
        return isShowPrice;
    }

    @Override
    public void onUserRefresh()
    {
        // Pressing the refresh icon will perform a forced refresh.
        getPositions(true);
    }
    
    /*
     * Helper Methods
     */
    private void getPositions(boolean forceRefresh)
    {
        // The service and a fresh call object are built on every request, so each call carries the
        // refresh choice made at that moment.
        IPositionsService service = this.getInstance(IPositionsService.class);
        CallGetPositions call = new CallGetPositions(this.accountId, forceRefresh, service);
        // An absent or finished task is simply replaced; a running one is cancelled first, so a
        // refresh tap during a resume fetch cancels the resume fetch before the forced one starts.
        if (this.task == null || this.task.isFinished())
        {
            this.task = executeAsync(new AsyncGetPositions(this, this.logger), call);    
        } else {
            cancelAsync(this.task);
            this.task = executeAsync(new AsyncGetPositions(this, this.logger), call);
        }
    }
    
    private void showAsyncIndicator()
    {
        // Without a progress bar the list is left untouched, so it never gets hidden with nothing
        // shown in its place.
        if (this.progressBar != null)
        {
            this.list.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }
    
    private void clearAsyncIndicator()
    {
        if (this.progressBar != null)
        {
            this.list.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
        }
    }

    /*
     * Handle view toggle
     */
    public void toggleView()
    {
        // Records the top visible row, flips the mode, then resets the same adapter so every row
        // is rebuilt, and scrolls that row back to the top edge.
        int firstPosition = list.getFirstVisiblePosition();
        isShowPrice = !isShowPrice;
        list.setAdapter(adapter);
        list.setSelectionFromTop(firstPosition, 0);
    }

    /*
     * View Quote Summary
     */
    public void viewQuoteSummary(String symbol, String[] symbolList)
    {
        // The index is -1 when the symbol is not in the array and is passed on unchanged.
        int index = getIndex(symbol, symbolList);
        Bundle extras = new Bundle();
        extras.putStringArray("INTENTKEY_SYMBOLS", symbolList);
        extras.putInt("INTENTKEY_SELECTED_SYMBOL_INDEX", index);

        Intent intent = new Intent(this, QuoteDetailsActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    private int getIndex(String symbol, String[] symbolList)
    {
        // Case-insensitive linear search returning the first match's position, or -1 if there is
        // none; for example "abc" in {"XYZ", "ABC"} gives 1. The symbol must not be null.
        int index = -1;
        int counter = 0;
        for (String sym : symbolList)
        {
            if (symbol.equalsIgnoreCase(sym))
            {
                index = counter;
                break;
            }
            counter++;
        }
        return index;
    }

    private void setupListView()
    {
        this.list.setItemsCanFocus(true);
        this.list.setDivider(null);
        this.adapter = new BrkrPositionsAdapter(this);
        
        // Setup Footer
        View disclosures = new Disclosures(this, this.disclosureIds, "Account Positions - Brokerage", 3);
        // The footer is added before setAdapter, which older Android releases require for ListView
        // footers.
        this.list.addFooterView(disclosures);
        
        this.list.setAdapter(this.adapter);
    }

    /*
     * Handle reply data set
     */
    public void handleReply(GetPositionsReply reply)
    {
        // The same timestamp goes to the parent header and to setLastUpdated, so both show the
        // same update time.
        Calendar lastUpdated = reply.getUpdateTs();
        updateHeader(reply, lastUpdated);
        setLastUpdated(lastUpdated);
        setData(reply);
    }

    private void setData(GetPositionsReply reply)
    {
        // Both positionList and the adapter are emptied first, so each reply replaces the previous
        // content instead of adding to it.
        clearPositionList();
        Position[] equities = reply.getEquities();
        Position[] fixedIncome = reply.getFixedIncome();
        Position[] mnyMrkt = reply.getCashAndMnyMkt();
        Position[] mutualFds = reply.getMutualFunds();
        Position[] options = reply.getOptions();
        Position[] other = reply.getOther();

        this.adapter.clear();

        // Groups are added in a fixed order: equities, options, mutual funds, fixed income and
        // other. A null or empty group is skipped completely, with no header.
        if (equities != null && equities.length != 0)
        {
            addContent(equities);
            this.adapter.addPosition(equities, getString(R.string.account_positions_equity_columnHeader), false);
        }
        if (options != null && options.length != 0)
        {
            addContent(options);
            this.adapter.addPosition(options, getString(R.string.account_positions_options_columnHeader), false);
        }
        if (mutualFds != null && mutualFds.length != 0)
        {
            addContent(mutualFds);
            this.adapter.addPosition(mutualFds, getString(R.string.account_positions_mutualFunds_columnHeader), false);
        }
        if (fixedIncome != null && fixedIncome.length != 0)
        {
            addContent(fixedIncome);
            this.adapter.addPosition(fixedIncome, getString(R.string.account_positions_fixedIncome_columnHeader), false);
        }
        if (other != null && other.length != 0)
        {
            addContent(other);
            this.adapter.addPosition(other, getString(R.string.account_positions_other_columnHeader), false);
        }

        // Cash and money market always comes last and is the only group added with the final flag
        // set to true.
        if (mnyMrkt != null && mnyMrkt.length != 0)
        {
            addContent(mnyMrkt);
            this.adapter.addPosition(mnyMrkt, getString(R.string.account_positions_cash_columnHeader), true);
        }
    }

    private void addContent(Position[] posList)
    {
        for (Position pos : posList)
        {
            // The first occurrence of a symbol wins; if the same symbol is in both equities and
            // options, the equity position is the one kept, because equities are added earlier.
            if (pos.isQuoteElig() && !exists(pos))
            {
                positionList.add(pos);
            }
        }
    }

    private boolean exists(Position pos)
    {
        // Each check scans the whole collected list, so the cost grows with the square of the
        // number of eligible positions.
        for (Position position : positionList)
        {
            if (position.getSymbol().equalsIgnoreCase(pos.getSymbol()))
            {
                return true;
            }
        }
        return false;
    }

    public List<Position> getPositionList()
    {
        return positionList;
    }

    private void clearPositionList()
    {
        // Empties the list in place rather than replacing it, which keeps references to it valid.
        positionList.removeAll(positionList);
    }

    /*
     * Update common header
     */
    private void updateHeader(GetPositionsReply reply, Calendar lastUpdated)
    {
        // Precondition: this activity must be hosted inside a BrkrBphTabActivity; any other parent
        // makes this cast fail.
        BrkrBphTabActivity parent = (BrkrBphTabActivity)getParent();
        parent.updateAccountInfo(reply.getAcctTotlVal(), reply.getTotlDayChg(), reply.getTotlDayChgPct(), lastUpdated);
    }
    
    /*
     * Service call that requests the account positions
     */
    private class CallGetPositions extends AsyncServiceOperationRequestCall<GetPositionsReply>
    {
        /**
         * These values are captured at construction, so a call always uses the account and refresh
         * choice that existed when it was created.
         */
        private final String accountId;
        private final boolean forceRefresh;
        private final IPositionsService service;

        CallGetPositions(String accountId, boolean forceRefresh, IPositionsService service)
        {
            this.accountId = accountId;
            this.forceRefresh = forceRefresh;
            this.service = service;
        }

        @Override
        public GetPositionsReply call() throws Exception
        {
            // Passes the captured account and refresh choice, a constant true, and this call
            // object to the service.
            return service.performGetPositions(accountId, true, forceRefresh, this);
        }
        
        @Override
        public Class<GetPositionsReply> getResultClass()
        {
            // Gives the base operation the reply type this call produces.
            return GetPositionsReply.class;
        }
    }

    /*
     * Async Task to handle the response of the server
     */
    public static class AsyncGetPositions extends
            AsyncServiceOperation<AsyncServiceOperationCall<GetPositionsReply>, GetPositionsReply>
    {
        ProgressDialog progressDialog;

        /**
         * The class is static and receives the activity only as a context, and each callback casts
         * it back to BrkrPositionsActivity.
         */
        public AsyncGetPositions(BrkrPositionsActivity context, ILogger logger)
        {
            super(context, logger);
        }

        @Override
        protected void onContextPreExecute(IBaseActivity context)
        {
            BrkrPositionsActivity activity = (BrkrPositionsActivity)context;
            // Runs before the request so the list is hidden while data loads.
            activity.showAsyncIndicator();
        }

        @Override
        protected void handleContextServiceReply(IBaseActivity context, GetPositionsReply reply, boolean continueProcessing)
        {
            BrkrPositionsActivity activity = (BrkrPositionsActivity)context;
            // A null reply or a false continueProcessing skips handleReply, but the indicator is
            // cleared in every case so the list becomes visible again.
            if(reply != null && continueProcessing)
                activity.handleReply(reply);
            activity.clearAsyncIndicator();
        }
    }
}
