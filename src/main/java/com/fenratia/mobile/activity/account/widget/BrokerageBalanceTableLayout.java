/*
 * Fills the brokerage balance table from a GetBrkrBalancesReply, adding header, sub-header and
 * detail rows through the inherited add methods in a fixed order: cash and money market,
 * investments, other details, funds available, then IRA contributions. Each section has its own
 * private method, which adds a row only for the parts of the reply that are non-null. Once the
 * reply is non-null, Investments and Funds Available always get their header. The cash, other and
 * IRA sections are skipped entirely when their part of the reply is null.
 */
package com.fenratia.mobile.activity.account.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.R;

import java.math.BigDecimal;

import schwab.mobile.account.brkrbalancesservice.AvailToTrade;
import schwab.mobile.account.brkrbalancesservice.AvailToWithdraw;
import schwab.mobile.account.brkrbalancesservice.CashMnyMkt;
import schwab.mobile.account.brkrbalancesservice.GetBrkrBalancesReply;
import schwab.mobile.account.brkrbalancesservice.IraContributions;
import schwab.mobile.account.brkrbalancesservice.MmfBalance;
import schwab.mobile.account.brkrbalancesservice.Other;

/**
 * Renders data for BalanceTableLayout for Brokerage Accounts
 */
public class BrokerageBalanceTableLayout extends BalanceTableLayout
{
    public BrokerageBalanceTableLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    /**
     * A null reply adds nothing. Otherwise the inherited layoutInflater is set from the activity
     * before any row is added, and the sections are appended in call order, so changing the order
     * of the calls reorders the table.
     */
    public void renderData(Activity activity, GetBrkrBalancesReply dataReply)
    {
        // Populate the rows for this section through the BalanceTableListViewSection within this element
        if (dataReply != null)
        {
            // Get the layout inflater for use in here
            layoutInflater = activity.getLayoutInflater();

            // Fill in the section for Cash and Money Market
            renderCashAndMoneymarket(dataReply.getCashMnyMkt());
            renderInvestments(dataReply);
            renderOther(dataReply.getOther());
            renderFunds(dataReply.getFundsAvailToTrd(), dataReply.getFundsAvailToWithdraw());
            renderIRA(dataReply.getIraContribs());
        }
    }

    /**
     * Rows run: total, sweep money market funds in reply order, bank sweep, cash, then margin. A
     * null total or part only drops that row.
     */
    private void renderCashAndMoneymarket(CashMnyMkt cashAndMontmkt)
    {
        if (cashAndMontmkt != null)
        {
            // put a header row on it
            addHeaderRow(R.string.brkrBalance_header_CashMoneyMarket);
            if (cashAndMontmkt.getTot() != null)
            {
                addSubHeaderRow(R.string.brkrBalance_total, cashAndMontmkt.getTot(), false, "");
            }

            // now loop through the sweep money markets, if any
            MmfBalance[] mmFunds = cashAndMontmkt.getSweepMmfs();
            if (mmFunds != null && mmFunds.length > 0)
            {
                for (MmfBalance mmFund : mmFunds)
                {
                    // Fund rows use the fund's own name as label text, not a string resource, so
                    // they go through addDetailRowCurrency.
                    addDetailRowCurrency(mmFund.getMmfNm(), mmFund.getValue(), false, "");
                }
            }

            if (cashAndMontmkt.getSchBankSweep() != null)
            {
                // Bank sweep and margin pass true with footnote markers (1) and (2); the other
                // rows here pass false and an empty marker.
                addDetailRow(R.string.brkrBalance_SchwabBankSweep, cashAndMontmkt.getSchBankSweep().getValue(), true, "(1)");
            }

            if (cashAndMontmkt.getCash() != null)
            {
                addDetailRow(R.string.brkrBalance_CashBalance, cashAndMontmkt.getCash(), false, "");
            }

            if (cashAndMontmkt.getMargin() != null)
            {
                addDetailRow(R.string.brkrBalance_Margin, cashAndMontmkt.getMargin().getValue(), true, "(2)");
            }
        }
    }

    /**
     * dataReply is non-null here because renderData checks it. The header is added even when the
     * total, securities and options are all null.
     */
    private void renderInvestments(GetBrkrBalancesReply dataReply)
    {
        addHeaderRow(R.string.brkrBalance_header_Investments);
        if (dataReply.getInvestmentsTot() != null)
        {
            addSubHeaderRow(R.string.brkrBalance_total, dataReply.getInvestmentsTot(), false, "");
        }

        // now the securities
        if (dataReply.getInvstSecurities() != null)
        {
            addDetailRow(R.string.brkrBalance_Securities, dataReply.getInvstSecurities().getMktValTot(), false, "");
        }

        if (dataReply.getInvstOptions() != null)
        {
            // Options carry footnote marker (3), with the flag set true.
            addDetailRow(R.string.brkrBalance_Options, dataReply.getInvstOptions().getMktValTot(), true, "(3)");
        }
    }

    private void renderOther(Other other)
    {
        if (other != null)
        {
            addHeaderRow(R.string.brkrBalance_header_OtherDetails);
            if (other.getCashSecEqtyPut() != null)
            {
                addDetailRow(R.string.brkrBalance_CashEquityPut, other.getCashSecEqtyPut().getValue(), false, "");
            }

            if (other.getOptnRqrmt() != null)
            {
                addDetailRow(R.string.brkrBalance_OptionRequirement, other.getOptnRqrmt().getValue(), false, "");
            }

            if (other.getOptnSprdRqrmt() != null)
            {
                addDetailRow(R.string.brkrBalance_OptionSpreadRequirement, other.getOptnSprdRqrmt().getValue(), false, "");
            }
        }
    }

    /**
     * Both sub-sections are optional, but the header is always added, so with both arguments null
     * the table shows the Funds Available header with no rows under it.
     */
    private void renderFunds(AvailToTrade availableToTrade, AvailToWithdraw availToWithdraw)
    {
        addHeaderRow(R.string.brkrBalance_header_FundsAvailable);
        if (availableToTrade != null)
        {
            addSubHeaderRow(R.string.brkrBalance_subHeader_ToTrade);

            if (availableToTrade.getCash() != null)
            {
                addDetailRow(R.string.brkrBalance_Cash, availableToTrade.getCash(), false, "");
            }

            if (availableToTrade.getSettledFunds() != null)
            {
                BigDecimal value = availableToTrade.getSettledFunds();
                // compareTo compares by value, so only amounts below zero are replaced. For
                // example, -150.25 becomes 0, while 0 and 320.10 pass unchanged.
                if (value.compareTo(BigDecimal.ZERO) < 0)
                    // negative settled funds are shown as zero
                    value = BigDecimal.ZERO;
                addDetailRow(R.string.brkrBalance_settledFunds, value, false, "");
            }

            if (availableToTrade.getCashAndBorrow() != null)
            {
                addDetailRow(R.string.brkrBalance_CashBorrowing, availableToTrade.getCashAndBorrow().getValue(), false, "");
            }

            if (availableToTrade.getSma() != null)
            {
                addDetailRow(R.string.brkrBalance_SMA, availableToTrade.getSma().getValue(), false, "");
            }

            if (availableToTrade.getDayTrdBuyPwr() != null)
            {
                addDetailRow(R.string.brkrBalance_DayTradeBuyingPower, availableToTrade.getDayTrdBuyPwr().getValue(), false, "");
            }
        }

        if (availToWithdraw != null)
        {
            // The withdraw block reuses the Cash and Cash Borrowing labels from the trade block;
            // its sub-header tells the two blocks apart.
            addSubHeaderRow(R.string.brkrBalance_subHeader_ToWithdraw);

            if (availToWithdraw.getCash() != null)
            {
                addDetailRow(R.string.brkrBalance_Cash, availToWithdraw.getCash(), false, "");
            }

            if (availToWithdraw.getCashHold() != null)
            {
                addDetailRow(R.string.brkrBalance_CashonHold, availToWithdraw.getCashHold(), false, "");
            }

            if (availToWithdraw.getCashAndBorrow() != null)
            {
                addDetailRow(R.string.brkrBalance_CashBorrowing, availToWithdraw.getCashAndBorrow().getValue(), false, "");
            }
        }
    }

    private void renderIRA(IraContributions ira)
    {
        if (ira != null)
        {
            addHeaderRow(R.string.brkrBalance_header_AnnualIRAContributions);

            // add in the current year
            if (ira.getCurrYr() != null)
            {
                // The int year becomes label text through Integer.toString, since these rows take
                // text rather than a resource id. The current year is listed before the previous
                // one.
                addDetailRowCurrency(Integer.toString(ira.getCurrYr().getYear()), ira.getCurrYr().getAmt(), false, "");
            }

            // add in the prev year
            if (ira.getPrevYr() != null)
            {
                addDetailRowCurrency(Integer.toString(ira.getPrevYr().getYear()), ira.getPrevYr().getAmt(), false, "");
            }
        }
    }

}
