package com.fenratia.mobile.domainmodel.portfolio.summary;

import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.math.BigDecimal;

/**
 * Summary of an options (OX) account as its tax-lot row reads it.
 */
public interface OptionAccountSummary {
    String getAcctId();

    String getAcctName();

    AccountType2 getAcctType();

    Amount getAccountValue();

    Amount getCashBalance();

    Amount getDayChange();

    BigDecimal getDayChgPct();

    Amount getForexCash();

    Amount getMoneyMarketBalance();
}
