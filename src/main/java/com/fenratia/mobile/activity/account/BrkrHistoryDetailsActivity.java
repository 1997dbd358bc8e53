/*
 * Shows the detail of one brokerage history transaction taken from detailsInfo. onCreate binds the
 * twenty row TextViews, then loadDetails picks one of two paths: with no trade-detail selector it
 * builds a TradeDetail holding only a description and fills the rows at once; with a selector it
 * builds a TradeEntry and a HistoryDetailsCallback to obtain the full trade detail. populateViews
 * mixes fields of the Transaction (symbol, trade date, type, quantity, price, total) with fields
 * of the TradeDetail (dates, identifiers, fees, taxes). showProgress and hideProgress swap the
 * content view and the spinner.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.history.AmountValue;
import com.fenratia.mobile.domainmodel.history.DateValue;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.transactions.GrantDetailsParams;
import com.fenratia.mobile.retail.transactions.TradeDetail;
import com.fenratia.mobile.retail.transactions.TradeEntry;
import com.fenratia.mobile.retail.transactions.Transaction;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;

public class BrkrHistoryDetailsActivity extends BaseActivity {
  /**
   * Intent extra name; the same string labels detailsInfo through FieldLabel.
   */
  public static final String DETAILS_INFO_KEY = "INTENTKEY_DETAILSINFO";

  /**
   * Source of the transaction and the account id; loadDetails and populateViews dereference it
   * directly, so it must be set before onCreate reaches loadDetails.
   */
  @FieldLabel(label=DETAILS_INFO_KEY)
  private BrokerageHistoryFragment.HistoryDetailsInfo detailsInfo;

  /**
   * One TextView per detail row; populateViews reaches each row through the view's parent.
   */
  TextView symbolText;
  TextView descriptionText;
  TextView tranDateText;
  TextView asOfDateText;
  TextView settlementDateText;
  TextView securityNumberText;
  TextView cusipNumberText;
  TextView typeText;
  TextView quantityText;
  TextView priceText;
  TextView principalText;
  TextView accruedInterestText;
  TextView commissionText;
  TextView redemptionFeeText;
  TextView exchangeFeeText;
  TextView primeBroker;
  TextView stateTaxes;
  TextView withholdingTaxes;
  TextView otherFees;
  TextView total;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_account_brkrhistory_details);

    onStatusChanged(3);

    // Binding precedes loadDetails because the no-selector path calls populateViews immediately,
    // and that dereferences every view field.
    bindViews();

    loadDetails();

    disableInput();
  }

  private void bindViews() {
    symbolText = (TextView) findViewById(R.id.account_transaction_details_text_symbol);
    descriptionText = (TextView) findViewById(R.id.account_transaction_details_text_description);
    tranDateText = (TextView) findViewById(R.id.account_transaction_details_text_tranDate);
    asOfDateText = (TextView) findViewById(R.id.account_transaction_details_text_asOfDate);
    settlementDateText = (TextView) findViewById(R.id.account_transaction_details_text_settlementDate);
    securityNumberText = (TextView) findViewById(R.id.account_transaction_details_text_securityNumber);
    cusipNumberText = (TextView) findViewById(R.id.account_transaction_details_text_cusipNumber);
    typeText = (TextView) findViewById(R.id.account_transaction_details_text_type);
    quantityText = (TextView) findViewById(R.id.account_transaction_details_text_quantity);
    priceText = (TextView) findViewById(R.id.account_transaction_details_text_price);
    principalText = (TextView) findViewById(R.id.account_transaction_details_text_principal);
    accruedInterestText = (TextView) findViewById(R.id.account_transaction_details_text_accruedInterest);
    commissionText = (TextView) findViewById(R.id.account_transaction_details_text_commission);
    redemptionFeeText = (TextView) findViewById(R.id.account_transaction_details_text_redemptionFee);
    exchangeFeeText = (TextView) findViewById(R.id.account_transaction_details_text_exchangeFee);
    primeBroker = (TextView) findViewById(R.id.account_transaction_details_text_primeBroker);
    stateTaxes = (TextView) findViewById(R.id.account_transaction_details_text_stateTaxes);
    withholdingTaxes = (TextView) findViewById(R.id.account_transaction_details_text_withholdingTaxes);
    otherFees = (TextView) findViewById(R.id.account_transaction_details_text_other);
    total = (TextView) findViewById(R.id.account_transaction_details_text_total);
  }

  private void loadDetails() {
    Transaction tran = detailsInfo.getDetail();
    GrantDetailsParams selector = tran.getTradeDetailSelector();

    // Without a selector nothing more is requested: the description is the long description,
    // falling back to the short one, and every other TradeDetail field keeps whatever a new
    // TradeDetail holds.
    if (selector == null) {  // Use transaction.
      TradeDetail trDetail = new TradeDetail();

      String descrip = tran.getLongDescription();
      if (descrip == null) {
        descrip = tran.getShortDescription();
      }
      trDetail.setDescription(descrip);

      populateViews(trDetail);
    }
    else {  // Load trade details.
      AmountValue qtyAmount = tran.getQuantity();
      Amount amount = tran.getAmount();
      // Quantity and amount default to zero when missing, so TradeEntry always receives non-null
      // numbers; the account id comes from detailsInfo and the rest from the transaction.
      TradeEntry tradeEntry = new TradeEntry(detailsInfo.getAccountId(), selector, tran.getTradeDate(), tran.getSymbol(),
                                             (qtyAmount == null ? new BigDecimal(0) : qtyAmount.getValue()), (amount == null ? new BigDecimal(0) : amount.getValue()));
      // The callback gets a fresh ServiceRequest id and the entry that identifies the trade.
      HistoryDetailsCallback callback = new HistoryDetailsCallback(this, ServiceRequest.newRequestId(), tradeEntry);
    }
  }

  /* package */ final void showProgress() {
    // Views are looked up by id on each call rather than cached in fields.
    findViewById(R.id.content).setVisibility(View.GONE);
    ((ProgressBar) findViewById(R.id.progressBar)).setVisibility(View.VISIBLE);
  }

  /* package */ final void hideProgress() {
    findViewById(R.id.content).setVisibility(View.VISIBLE);
    ((ProgressBar) findViewById(R.id.progressBar)).setVisibility(View.GONE);
  }

  /**
   * Each row call passes the row's parent ViewGroup, the raw value and its formatted text, so
   * TextFormatter can act on the whole row based on the raw value. The formatted text is built
   * even when the raw value is null, so for missing data the formatters are handed null through
   * valueOf or calendarOf.
   */
  void populateViews(TradeDetail tradeDetail) {
    Transaction tran = detailsInfo.getDetail();
    ViewGroup parent;
    parent = (ViewGroup) symbolText.getParent();
    TextFormatter.setVisibleOrText(parent, symbolText, tran.getSymbol(), tran.getSymbol());
    parent = (ViewGroup) descriptionText.getParent();
    TextFormatter.setVisibleOrText(parent, descriptionText, tradeDetail.getDescription(), tradeDetail.getDescription());
    // The security number is widened to BigInteger with null kept as null; secNum + "" below then
    // yields the text "null" alongside a null raw value when the number is missing.
    BigInteger secNum = tradeDetail.getSecurityNumber() == null ? null : BigInteger.valueOf(tradeDetail.getSecurityNumber());
    parent = (ViewGroup) tranDateText.getParent();
    TextFormatter.setVisibleOrText(parent, tranDateText, tran.getTradeDate(), FormatUtils.formatShortDate(tran.getTradeDate()));
    parent = (ViewGroup) asOfDateText.getParent();
    // As-of and settlement dates are unwrapped to Calendar and formatted with formatTimeAmPm.
    TextFormatter.setVisibleOrText(parent, asOfDateText, tradeDetail.getAsOfDate(), FormatUtils.formatTimeAmPm(calendarOf(tradeDetail.getAsOfDate())));
    parent = (ViewGroup) settlementDateText.getParent();
    TextFormatter.setVisibleOrText(parent, settlementDateText, tradeDetail.getSettleDate(), FormatUtils.formatTimeAmPm(calendarOf(tradeDetail.getSettleDate())));
    parent = (ViewGroup) securityNumberText.getParent();
    TextFormatter.setVisibleOrText(parent, securityNumberText, secNum, secNum + "");
    parent = (ViewGroup) cusipNumberText.getParent();
    TextFormatter.setVisibleOrText(parent, cusipNumberText, tradeDetail.getCusip(), tradeDetail.getCusip());
    parent = (ViewGroup) typeText.getParent();
    TextFormatter.setVisibleOrText(parent, typeText, tran.getType(), tran.getType());
    parent = (ViewGroup) quantityText.getParent();
    // Quantity, price and the total below come from the Transaction rather than the TradeDetail,
    // so they are filled on both loadDetails paths.
    TextFormatter.setVisibleOrText(parent, quantityText, tran.getQuantity(), FormatUtils.formatQuantity(valueOf(tran.getQuantity())));
    parent = (ViewGroup) priceText.getParent();
    TextFormatter.setVisibleOrText(parent, priceText, tran.getPrice(), FormatUtils.formatCurrencySpokenMinus(valueOf(tran.getPrice())));
    parent = (ViewGroup) principalText.getParent();
    TextFormatter.setVisibleOrText(parent, principalText, tradeDetail.getPrincipal(), FormatUtils.formatCurrencySpokenMinus(valueOf(tradeDetail.getPrincipal())));
    parent = (ViewGroup) accruedInterestText.getParent();
    TextFormatter.setVisibleOrText(parent, accruedInterestText, tradeDetail.getAccruedInterest(), FormatUtils.formatCurrencySpokenMinus(valueOf(tradeDetail.getAccruedInterest())));
    parent = (ViewGroup) commissionText.getParent();
    // Commission is passed straight to formatDollars, while the other money rows go through
    // valueOf and formatCurrencySpokenMinus.
    TextFormatter.setVisibleOrText(parent, commissionText, tradeDetail.getCommission(), FormatUtils.formatDollars(tradeDetail.getCommission()));
    parent = (ViewGroup) redemptionFeeText.getParent();
    TextFormatter.setVisibleOrText(parent, redemptionFeeText, tradeDetail.getRedemptionFee(), FormatUtils.formatCurrencySpokenMinus(valueOf(tradeDetail.getRedemptionFee())));
    parent = (ViewGroup) exchangeFeeText.getParent();
    TextFormatter.setVisibleOrText(parent, exchangeFeeText, tradeDetail.getExchangeFee(), FormatUtils.formatCurrencySpokenMinus(valueOf(tradeDetail.getExchangeFee())));
    
    parent = (ViewGroup) primeBroker.getParent();
    TextFormatter.setVisibleOrText(parent, primeBroker, tradeDetail.getPrimeBrokerTradeAwayAmount(), FormatUtils.formatCurrencySpokenMinus(valueOf(tradeDetail.getPrimeBrokerTradeAwayAmount())));
    parent = (ViewGroup) stateTaxes.getParent();
    TextFormatter.setVisibleOrText(parent, stateTaxes, tradeDetail.getStateTaxes(), FormatUtils.formatCurrencySpokenMinus(valueOf(tradeDetail.getStateTaxes())));
    parent = (ViewGroup) withholdingTaxes.getParent();
    TextFormatter.setVisibleOrText(parent, withholdingTaxes, tradeDetail.getWithholdingTaxes(), FormatUtils.formatCurrencySpokenMinus(valueOf(tradeDetail.getWithholdingTaxes())));
    parent = (ViewGroup) otherFees.getParent();
    TextFormatter.setVisibleOrText(parent, otherFees, tradeDetail.getOther(), FormatUtils.formatCurrencySpokenMinus(valueOf(tradeDetail.getOther())));
    parent = (ViewGroup) total.getParent();
    TextFormatter.setVisibleOrText(parent, total, tran.getAmount(), FormatUtils.formatCurrencySpokenMinus(valueOf(tran.getAmount())));
  }
  
  @Override
  public CharSequence getPageTitle() {
    return null;
  }

  @Override
  public boolean shouldRetry(Error error) {
    // The error is shown and retry is always declined.
    showError(error);
    return false;
  }

  /** The amount's value, or null for a missing amount. */
  private static BigDecimal valueOf(Amount amount) {
    return amount == null ? null : amount.getValue();
  }

  /**
   * Same null-safe unwrap for the AmountValue used by the transaction quantity.
   */
  private static BigDecimal valueOf(AmountValue amount) {
    return amount == null ? null : amount.getValue();
  }

  /**
   * Null-safe unwrap of a DateValue into its Calendar, used for the as-of and settlement dates.
   */
  private static Calendar calendarOf(DateValue date) {
    return date == null ? null : date.getValue();
  }
}
