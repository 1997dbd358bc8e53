/*
 * Adapts an account's positions into grouped table data. The groups are the asset classes that
 * hold at least one position, in a fixed order, and each group is one column with a matching
 * localized header. Most accessors take a group index and recompute the visible list on every
 * call, so the indexes follow the current positions. Totals and per-group values are formatted as
 * dollar text through FormatUtils.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import android.content.res.Resources;

import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.retail.positions.model.AccountPositions;
import com.fenratia.mobile.retail.positions.model.AssetPositions;
import com.fenratia.mobile.retail.positions.model.Position;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.apache.commons.lang.ArrayUtils;

public class PositionsTableModel {
  private AccountPositions positions;
  private Resources resources;
  /**
   * Set only by the three-argument constructor; otherwise getPreferences returns null.
   */
  private Account2 preferences;

  public PositionsTableModel(AccountPositions positions, Resources resources) {
    this.positions = positions;
    this.resources = resources;
  }

  public PositionsTableModel(AccountPositions positions, Resources resources, Account2 preferences) {
    this.positions = positions;
    this.resources = resources;
    this.preferences = preferences;
  }

  public AccountPositions getPositions() {
    return positions;
  }

  /**
   * The index counts visible groups only. With no equities or ETFs but some options, index 0 is
   * the options group. An out-of-range index throws from ArrayList.
   */
  public AssetPositions getGroup(int position) {
    return getVisibleGroups().get(position);
  }

  public Position[] getItems(int position) {
    return getGroup(position).getPositions();
  }

  public String getTotalValueText() {
    return FormatUtils.formatDollars(positions.getTotalValue());
  }

  /**
   * The day change and its percent come from the whole account, not from a single group.
   */
  public String getTotalGainText() {
    return FormatUtils.formatSignedDollarWithPercent(positions.getDayChange(), positions.getDayChangePct()) ;
  }

  public String getHeader(int position) {
    return getColumnHeaders().get(position);
  }

  public boolean isCashColumn(int position) {
    // Matches by header text rather than by index, ignoring case, so it relies on the cash header
    // string differing from every other header.
    return getColumnHeaders().get(position).equalsIgnoreCase(resources.getString(R.string.account_positions_cash_columnHeader));
  }

  public String getValueText(int position) {
    return FormatUtils.formatDollars(getGroup(position).getTotalValue());
  }

  public String getGainText(int position) {
    return FormatUtils.formatSignedDollarWithPercent(getGroup(position).getDayChangeValue(), getGroup(position).getDayChangePercent()) ;
  }

  public boolean hasMissingData(int position) {
    // Returns true at the first position whose price is null, flagged as not available, or equal
    // to zero. An empty group returns false.
    boolean hasMissingData = false;
    AssetPositions assetPositions = getGroup(position);
    for (int i = 0; i < assetPositions.getPositions().length; i++) {
      Position position2 = assetPositions.getPositions()[i];
      // Compares by value, so a zero of any scale matches here.
      if (position2.getPrice() == null || position2.isPriceNa() || position2.getPrice().compareTo(BigDecimal.ZERO) == 0) {
        hasMissingData = true;
        break;
      }
    }
    return hasMissingData;
  }

  /**
   * The order and the empty checks here must match getColumnHeaders exactly, because one group
   * index is used for both the group and its header. Example: an account with only equities and
   * cash gives groups [equities, cash] and headers [equity, cash].
   */
  public ArrayList<AssetPositions> getVisibleGroups() {
    ArrayList<AssetPositions> list = new ArrayList<AssetPositions>();
    if (ArrayUtils.isNotEmpty(positions.getEquities().getPositions())) {
      list.add(positions.getEquities());
    }
    if (ArrayUtils.isNotEmpty(positions.getEtfs().getPositions())) {
      list.add(positions.getEtfs());
    }
    if (ArrayUtils.isNotEmpty(positions.getOptions().getPositions())) {
      list.add(positions.getOptions());
    }
    if (ArrayUtils.isNotEmpty(positions.getMutualFunds().getPositions())) {
      list.add(positions.getMutualFunds());
    }
    if (ArrayUtils.isNotEmpty(positions.getFixedIncome().getPositions())) {
      list.add(positions.getFixedIncome());
    }
    if (ArrayUtils.isNotEmpty(positions.getOther().getPositions())) {
      list.add(positions.getOther());
    }
    if (ArrayUtils.isNotEmpty(positions.getCashAndMoneyMarket().getPositions())) {
      list.add(positions.getCashAndMoneyMarket());
    }
    return list;
  }

  /**
   * Built from the same seven checks in the same order as getVisibleGroups. Changing one list
   * without the other misaligns the headers and the groups.
   */
  public ArrayList<String> getColumnHeaders() {
    ArrayList<String> list = new ArrayList<String>();
    if (ArrayUtils.isNotEmpty(positions.getEquities().getPositions())) {
      list.add(resources.getString(R.string.account_positions_equity_columnHeader));
    }
    if (ArrayUtils.isNotEmpty(positions.getEtfs().getPositions())) {
      list.add(resources.getString(R.string.account_positions_etfs_columnHeader));
    }
    if (ArrayUtils.isNotEmpty(positions.getOptions().getPositions())) {
      list.add(resources.getString(R.string.account_positions_options_columnHeader));
    }
    if (ArrayUtils.isNotEmpty(positions.getMutualFunds().getPositions())) {
      list.add(resources.getString(R.string.account_positions_mutualFunds_columnHeader));
    }
    if (ArrayUtils.isNotEmpty(positions.getFixedIncome().getPositions())) {
      list.add(resources.getString(R.string.account_positions_fixedIncome_columnHeader));
    }
    if (ArrayUtils.isNotEmpty(positions.getOther().getPositions())) {
      list.add(resources.getString(R.string.account_positions_other_columnHeader));
    }
    if (ArrayUtils.isNotEmpty(positions.getCashAndMoneyMarket().getPositions())) {
      list.add(resources.getString(R.string.account_positions_cash_columnHeader));
    }
    return list;
  }

  public Account2 getPreferences() {
    return preferences;
  }

}
