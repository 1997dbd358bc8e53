/*
 * Fills a balance table with up to five sections in a fixed order: cash, investments, other
 * details, funds available and IRA contributions. Each section is a header row followed by one row
 * per non-null field. populate sets the inherited inflater from the activity before calling any
 * helper, and the helpers append rows through BalanceTableBase methods. The cash, other-details
 * and IRA sections are skipped entirely when their source object is null. Once the balance data is
 * non-null, the investments and funds headers always appear, even if none of their rows do.
 */
package com.fenratia.mobile.activity.account.widget;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.retail.balance.model.BrokerageAccountBalance;
import com.fenratia.mobile.retail.balance.model.CashMoneyMarketBalances;
import com.fenratia.mobile.retail.balance.model.FundsAvailableToTrade;
import com.fenratia.mobile.retail.balance.model.FundsAvailableToWithdraw;
import com.fenratia.mobile.retail.balance.model.IraContributions;
import com.fenratia.mobile.retail.balance.model.MoneyMarketFund;
import com.fenratia.mobile.retail.balance.model.OptionsRequirements;

import java.math.BigDecimal;

public class BalancesView extends BalanceTableBase {

    public BalancesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void populate(Activity activity, BrokerageAccountBalance balanceData) {

        // A null balance object adds nothing and leaves the inflater untouched.
        if (balanceData != null) {
            // This is assigned before any add call, so every helper below runs with the activity's
            // inflater.
            inflater = activity.getLayoutInflater();

            // Add the first balance section
            addCashSection(balanceData.getCashMnyMkt());

            // Add the second balance section
            addInvestmentSection(balanceData);

            // Add the third balance section
            addOtherDetailsSection(balanceData.getOther());

            // Add the fourth balance section
            addFundsSection(balanceData.getFundsAvailToTrd(), balanceData.getFundsAvailToWithdraw());

            // Add the fifth balance section
            addIraSection(balanceData.getIraContribs());
        }
    }

    private void addCashSection(CashMoneyMarketBalances balance) {
        if (balance != null) {

            // 3 is the subsection row type
            addHeaderRow(
                    R.string.brkrBalance_header_CashMoneyMarket,
                    3);

            if (balance.getTot() != null) {
                // The total goes in a sub-header row that carries an amount, not in a plain money
                // row.
                addMoneySubHeaderRow(R.string.brkrBalance_total, balance.getTot(), false, "");
            }

            // A null array and an empty array are treated the same way: no fund rows are added.
            if (balance.getSweepMmfs() != null && balance.getSweepMmfs().length > 0) {
                // Add the sweep money market funds section
                MoneyMarketFund[] moneyMarketFunds = balance.getSweepMmfs();

                for (MoneyMarketFund moneyMarketFund : moneyMarketFunds) {
                    // Fund names come from the data, so this uses addMoneyRow with a plain string
                    // instead of a resource id. The rows keep the array's order.
                    addMoneyRow(moneyMarketFund.getMmfName(), moneyMarketFund.getValue(), false, "");
                }
            }

            if (balance.getSchBankSweep() != null) {
                // This row and the margin row pass true and the footnote markers "(1)" and "(2)".
                // All other rows in this section pass false and an empty marker.
                addMoneyRowFromResource(R.string.brkrBalance_SchwabBankSweep, balance.getSchBankSweep().getValue(), true, "(1)");
            }

            if (balance.getCash() != null) {
                addMoneyRowFromResource(R.string.brkrBalance_CashBalance, balance.getCash(), false, "");
            }

            if (balance.getMargin() != null) {
                addMoneyRowFromResource(R.string.brkrBalance_Margin, balance.getMargin().getValue(), true, "(2)");
            }
        }

    }

    private void addInvestmentSection(BrokerageAccountBalance balances) {

        // There is no null check on balances here, because populate only calls this method with a
        // non-null object.
        addHeaderRow(R.string.brkrBalance_header_Investments, 3);

        if (balances.getInvestmentsTot() != null) {
            addMoneySubHeaderRow(R.string.brkrBalance_total, balances.getInvestmentsTot(), false, "");
        }

        if (balances.getInvstSecurities() != null) {
            addMoneyRowFromResource(R.string.brkrBalance_Securities, balances.getInvstSecurities().getMktValTot(), false, "");
        }

        if (balances.getInvstOptions() != null) {
            // Options passes true where Securities passes false, so the two rows differ only in
            // that flag.
            addMoneyRowFromResource(R.string.brkrBalance_Options, balances.getInvstOptions().getMktValTot(), true, "");
        }

    }

    private void addOtherDetailsSection(OptionsRequirements balance) {
        if (balance != null) {

            addHeaderRow(R.string.brkrBalance_header_OtherDetails, 3);

            if (balance.getCashSecuredEquityPut() != null) {
                addMoneyRowFromResource(R.string.brkrBalance_CashEquityPut, balance.getCashSecuredEquityPut().getValue(), false, "");
            }

            if (balance.getOptionRequirement() != null) {
                addMoneyRowFromResource(R.string.brkrBalance_OptionRequirement, balance.getOptionRequirement().getValue(), false, "");
            }

            if (balance.getOptionSpreadRequirement() != null) {
                addMoneyRowFromResource(R.string.brkrBalance_OptionSpreadRequirement, balance.getOptionSpreadRequirement().getValue(), false, "");
            }
        }
    }

    private void addFundsSection(FundsAvailableToTrade fundsAvailableToTrade, FundsAvailableToWithdraw FundsAvailableToWithdraw) {

        // This header is added even when both arguments are null, which leaves a header with no
        // rows under it.
        addHeaderRow(R.string.brkrBalance_header_FundsAvailable, 3);

        // Add the Funds Available To Trade subsection
        if (fundsAvailableToTrade != null) {
            // The sub-header shows a label only. The "to trade" rows follow under it.
            addSubHeaderRowWithoutValue(R.string.brkrBalance_subHeader_ToTrade);

            if (fundsAvailableToTrade.getCash() != null)  {
                addMoneyRowFromResource(R.string.brkrBalance_Cash, fundsAvailableToTrade.getCash(), false, "");
            }

            if (fundsAvailableToTrade.getSettledFunds() != null) {
                BigDecimal toDisplay = fundsAvailableToTrade.getSettledFunds();
                // Negative settled funds are displayed as zero. For example, -125.50 becomes 0,
                // while 40.00 stays 40.00. compareTo ignores scale, so 0.00 is not treated as
                // below zero.
                if(toDisplay.compareTo(BigDecimal.ZERO) < 0) {
                    toDisplay = BigDecimal.ZERO;
                }
                addMoneyRowFromResource(R.string.brkrBalance_settledFunds, toDisplay, false, "");
            }

            if (fundsAvailableToTrade.getCashAndBorrow() != null) {
                addMoneyRowFromResource(R.string.brkrBalance_CashBorrowing, fundsAvailableToTrade.getCashAndBorrow().getValue(), false, "");
            }

            if (fundsAvailableToTrade.getSma() != null) {
                addMoneyRowFromResource(R.string.brkrBalance_SMA, fundsAvailableToTrade.getSma().getValue(), false, "");
            }

            if (fundsAvailableToTrade.getDayTrdBuyPwr() != null) {
                addMoneyRowFromResource(R.string.brkrBalance_DayTradeBuyingPower, fundsAvailableToTrade.getDayTrdBuyPwr().getValue(), false, "");
            }
        }

        // Add the Funds Available To Withdraw subsection
        if (FundsAvailableToWithdraw != null) {
            // The "to withdraw" block reuses the Cash and cash-and-borrowing labels from the "to
            // trade" block, each under its own sub-header.
            addSubHeaderRowWithoutValue(R.string.brkrBalance_subHeader_ToWithdraw);

            if (FundsAvailableToWithdraw.getCash() != null) {
                addMoneyRowFromResource(R.string.brkrBalance_Cash, FundsAvailableToWithdraw.getCash(), false, "");
            }

            if (FundsAvailableToWithdraw.getCashHold() != null) {
                addMoneyRowFromResource(R.string.brkrBalance_CashonHold, FundsAvailableToWithdraw.getCashHold(), false, "");
            }

            if (FundsAvailableToWithdraw.getCashAndBorrow() != null) {
                addMoneyRowFromResource(R.string.brkrBalance_CashBorrowing, FundsAvailableToWithdraw.getCashAndBorrow().getValue(), false, "");
            }
        }

    }

    private void addIraSection(IraContributions balance) {

        if (balance != null) {
            addHeaderRow(R.string.brkrBalance_header_AnnualIRAContributions, 3);
            if (balance.getCurrYr() != null) {
                // The int year becomes the row label as its decimal string. The current year's row
                // is added before the previous year's row.
                addMoneyRow(Integer.toString(balance.getCurrYr().getYear()), balance.getCurrYr().getAmt(), false, "");
            }
            if (balance.getPrevYr()  != null) {
                addMoneyRow(Integer.toString(balance.getPrevYr().getYear()), balance.getPrevYr().getAmt(), false, "");
            }
        }
    }
}
