/*
 * Shows the tax lots of one position as a single list: a quote header for the security, a
 * short-term lot section, a long-term lot section, and a footer when any lot is flagged as a wash
 * sale. showLots takes a CostBasisLotsResponse, stores it, rebuilds statusMessages from the
 * response's display map, and chains the pieces into a MergeAdapter for the ListView. The response
 * is kept in replyObject so onSaveInstanceState can serialize it and onRestoreInstanceState can
 * redraw from it after recreation. The header of a quote-eligible security is made clickable with
 * a LotsRowClickListener, and openQuoteDetails starts the quote screen for a symbol.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.account.widget.AccountPositionsAdapter;
import com.fenratia.mobile.activity.account.widget.CostBasisLotsAdapter;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.costbasis.CostBasisService;
import com.fenratia.mobile.retail.costbasis.model.CostBasisLotsResponse;
import com.fenratia.mobile.retail.costbasis.model.TaxLot;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.MergeAdapter;

import java.util.HashMap;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.BooleanUtils;

public class BrkrCostBasisLotsActivity extends BaseActivity {
  /**
   * Intent extra name; the same string labels lotsQueryKey through FieldLabel.
   */
  public static final String LOTS_QUERY_KEY = "INTENTKEY_LOTSQUERYKEY";

  /**
   * Bundle key under which the serialized response survives recreation.
   */
  public static final String SAVE_REPLY_OBJ_KEY = "SAVEKEY_REPLYOBJ";
  private static final int REQUEST_CODE = 1;
  private ListView lotsList;
  @Inject
  CostBasisService accountService;

  private ProgressBar progressBar;

  /**
   * Last response passed to showLots; null until data arrives, and saved as null in that case.
   */
  private CostBasisLotsResponse replyObject = null;
  private MergeAdapter lotsAdapter;

  /**
   * Maps display codes to label text, rebuilt in showLots from each response; it stays empty until
   * then, which is also what getStatusMessages returns before any data.
   */
  HashMap <Integer, String> statusMessages = new HashMap<Integer, String>();

  @FieldLabel(label=LOTS_QUERY_KEY)
  String lotsQueryKey;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_account_cost_basis_lots_layout);

    bindViews();

    // bindViews runs first because showLots and the progress methods use lotsList and progressBar.
    loadLots(true);
  }

  private void bindViews() {
    this.progressBar = (ProgressBar)findViewById(R.id.progressBar);
    this.lotsList = (ListView)findViewById(R.id.position_lots_list);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    saveState(outState);
  }

  private void saveState(Bundle outState) {
    // replyObject may be null here; restoreState then finds nothing under the key and draws
    // nothing.
    outState.putSerializable(SAVE_REPLY_OBJ_KEY, this.replyObject);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    // Under the Android lifecycle this runs after onCreate, so lotsList is already bound when
    // showLots redraws the saved response.
    restoreState(savedInstanceState);
  }

  private void restoreState(Bundle savedInstanceState) {
    if (savedInstanceState.getSerializable(SAVE_REPLY_OBJ_KEY) != null) {
      this.replyObject = (CostBasisLotsResponse) savedInstanceState.getSerializable(SAVE_REPLY_OBJ_KEY);
      if (this.replyObject != null) {
        showLots(this.replyObject);
      }
    }
  }

  private void loadLots(boolean refresh) {
    // The callback is tagged with a fresh ServiceRequest id.
    LotsLoadCallback lotsLoadCallback = new LotsLoadCallback(this, ServiceRequest.newRequestId());
  }

  final void showProgress() {
    // The list and the spinner swap visibility; nothing changes when the layout had no
    // progressBar.
    if (this.progressBar != null) {
      this.lotsList.setVisibility(View.GONE);
      this.progressBar.setVisibility(View.VISIBLE);
    }
  }

  final void hideProgress() {
    if (this.progressBar != null) {
      this.lotsList.setVisibility(View.VISIBLE);
      this.progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * The symbol travels as the INTENTKEY_SYMBOL extra.
   */
  void openQuoteDetails(String symbol) {
    Intent intent = new Intent(this, QuoteDetailsActivity.class);
    intent.putExtra("INTENTKEY_SYMBOL", symbol);
    startActivity(intent);
  }

  public void showLots(CostBasisLotsResponse data) {
    LayoutInflater inflater = getLayoutInflater();

    // The ListView itself is made non-clickable and non-focusable with no divider; the quote
    // header row gets its own click handling in buildQuoteSection.
    this.lotsList.setItemsCanFocus(false);
    this.lotsList.setClickable(false);
    this.lotsList.setFocusable(false);
    this.lotsList.setFocusableInTouchMode(false);
    this.lotsList.setDivider(null);

    this.replyObject = data;

    // This must happen before buildQuoteSection, which reads statusMessages to choose between
    // formatted numbers and label text.
    this.statusMessages = AccountPositionsAdapter.buildLabelMap(data.getDisplayMap());

    // The order of additions fixes the row order: quote header, short-term lots, long-term lots,
    // then the optional footer.
    lotsAdapter = new MergeAdapter();

    View quoteHeader = buildQuoteSection(data);
    lotsAdapter.addView(quoteHeader);

    CostBasisLotsAdapter shortLots = new CostBasisLotsAdapter(this);
    shortLots.setLots(getResources().getString(R.string.account_costbasis_position_lots_short_term), data.getShortTermLots());
    lotsAdapter.addAdapter(shortLots);

    CostBasisLotsAdapter longLots = new CostBasisLotsAdapter(this);
    longLots.setLots(getResources().getString(R.string.account_costbasis_position_lots_long_term), data.getLongTermLots());
    lotsAdapter.addAdapter(longLots);

    // Long-term lots are scanned only when no short-term lot is flagged; one flagged lot in either
    // list adds the footer once.
    boolean anyWashSales = hasAnyFlagged(data.getShortTermLots());
    if (!anyWashSales) {
      anyWashSales = hasAnyFlagged(data.getLongTermLots());
    }
    if (anyWashSales) {
      View washsaleFooterView = inflater.inflate(R.layout.widget_account_costbasis_position_lots_footer, null );
      lotsAdapter.addView(washsaleFooterView);
    }

    this.lotsList.setAdapter(lotsAdapter);
  }

  private View buildQuoteSection(CostBasisLotsResponse data) {
    LayoutInflater inflater = getLayoutInflater();

    ClickableSection row = (ClickableSection) inflater.inflate(R.layout.widget_account_costbasis_position_lots_quote, null);

    TextView quoteSymbol = (TextView) row.findViewById(R.id.costbasis_lot_quote_symbol);
    // A missing security or a missing symbol or description shows "N/A" instead of an empty cell.
    if ((data.getSecurity() == null) || (data.getSecurity().getSymbol() == null)) {
      quoteSymbol.setText("N/A");
    }else {
      quoteSymbol.setText(data.getSecurity().getSymbol());
    }
    TextView quoteDescription = (TextView) row.findViewById(R.id.costbasis_lot_quote_desc);
    if ((data.getSecurity() == null) || (data.getSecurity().getDescription() == null)) {
      quoteDescription.setText("N/A");
    }else {
      quoteDescription.setText(data.getSecurity().getDescription());
    }
    TextView quotePrice = (TextView) row.findViewById(R.id.costbasis_lot_quote_price);

    // A missing price maps to the code -1 before the label lookup.
    Integer priceId = data.getPrice() == null ? -1 : data.getPrice().getDisplayCode();
    boolean blankPriceDflt = AccountPositionsAdapter.isBlankLabel(this.statusMessages, priceId);
    // When isBlankLabel is true for the code, the numeric price is formatted as dollars; otherwise
    // the label text for that code replaces the number. The day change below follows the same rule
    // with its own change code.
    String priceStr = blankPriceDflt ? FormatUtils.formatDollars(data.getPrice().getValue()) : statusMessages.get(priceId);
    quotePrice.setText(priceStr);

    Integer changeId = data.getPrice() == null ? -1 : data.getPrice().getChangeDisplayCode();
    boolean blankChangeDflt = AccountPositionsAdapter.isBlankLabel(this.statusMessages, changeId);
    TextView qChange = ((TextView) row.findViewById(R.id.costbasis_lot_quote_change));
    if (blankChangeDflt) {
      TextFormatter.setRatioText(qChange, data.getPrice().getDayChange(), data.getPrice().getDayChangePct());
    }
    else {
      qChange.setText(statusMessages.get(changeId));
    }

    // Updated date/time
    TextView quoteUpdated = (TextView) row.findViewById(R.id.costbasis_lot_quote_updated);
    // Without a timestamp the field is cleared; otherwise it reads as the updated label, the date
    // with year, then the time with AM/PM, joined by single spaces.
    if (data.getUpdateTimestamp() == null) {
      quoteUpdated.setText("");
    }
    else {
      quoteUpdated.setText(getResources().getString(R.string.account_costbasis_position_lots_updated) + " " +
          FormatUtils.formatDateYear(data.getUpdateTimestamp()) + " " +
          FormatUtils.formatTimeAmPm(data.getUpdateTimestamp()));
    }

    // The row's tag holds the symbol, which may be null; caret mode and clickability follow
    // getQuoteEligible, where a null flag counts as false.
    if (data.getSecurity() != null) {
      ClickableSection qDataSect = row;
      qDataSect.setTag(data.getSecurity().getSymbol());
      qDataSect.setCaretModeEnabled(BooleanUtils.isTrue(data.getSecurity().getQuoteEligible()));
      if (BooleanUtils.isTrue(data.getSecurity().getQuoteEligible())) {
        qDataSect.setClickable(true);
        com.appdynamics.eumagent.runtime.r.a(qDataSect, new LotsRowClickListener(this));
      }
    }

    return row;
  }

  /**
   * Returns true at the first non-null lot whose wash-sale flag is Boolean.TRUE; a null or empty
   * array, null lots and null flags all give false.
   */
  private boolean hasAnyFlagged(TaxLot[] lots) {
    boolean anyWashSales = false;
    if (ArrayUtils.isEmpty(lots) == false) {
      for (TaxLot lot : lots) {
        if (lot != null) {
          if (BooleanUtils.isTrue(lot.getWashSale())) {
            anyWashSales = true;
            break;
          }
        }
      }
    }
    return anyWashSales;
  }

  public HashMap<Integer, String> getStatusMessages() {
    return statusMessages;
  }

  @Override
  public boolean shouldRetry(Error error) {
    return shouldShowError(error);
  }

  @Override
  public CharSequence getPageTitle() {
      return getString(R.string.account_costbasis_page_title);
    }

}
