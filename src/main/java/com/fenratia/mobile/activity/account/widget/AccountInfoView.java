/*
 * Compound view that shows an account's name, number, value and day change, choosing its inner
 * layout from an integer account type. Construction reads the type from the AccountInfo styled
 * attributes (default 3) and passes it to setAccountType, which inflates the layout for that type,
 * looks up the four TextViews and pushes the cached strings back into them through refresh. The
 * string fields hold the displayed text: the set methods store a value and then write it to its
 * view, so a type change that re-inflates can restore the same text. setAccount either updates the
 * views in place or, when the type differs, caches the values first and lets the type switch
 * display them.
 */
package com.fenratia.mobile.activity.account.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.format.FormatUtils;

import java.math.BigDecimal;

public class AccountInfoView extends RelativeLayout
{
  private TextView nameView;
  private TextView numberView;
  private TextView valueView;
  private TextView dayChangeView;
  private int accountType;
  private String accountName;
  private String accountId;
  private String accountValue;
  private String dayChange;
  private Context context;

  public AccountInfoView(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.accountInfoDefaultStyle);
  }

  public AccountInfoView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs);
    // -1 matches no accepted type, so the first setAccountType call, made from applyStyle during
    // construction, always counts as a change and inflates a layout.
    this.accountType = -1;
    this.accountName = "";
    this.accountId = "";
    this.accountValue = "";
    this.dayChange = "";
    this.context = context;
    this.applyStyle(context, attrs, defStyle);
  }

  private void applyStyle(Context context, AttributeSet attrs, int defStyle) {
    // Both branches end in readTypedAttributes; an ActivityView context only passes through
    // applyActivityStyle on the way.
    if (context instanceof ActivityView) {
      this.applyActivityStyle((ActivityView)context, attrs, defStyle);
    } else {
      this.readTypedAttributes(attrs, defStyle);
    }

  }

  private void bindViews() {
    this.nameView = (TextView)this.findViewById(R.id.account_info_name);
    this.numberView = (TextView)this.findViewById(R.id.account_info_number);
    this.valueView = (TextView)this.findViewById(R.id.account_info_value);
    this.dayChangeView = (TextView)this.findViewById(R.id.account_info_dayChange);
  }

  private void readTypedAttributes(AttributeSet attrs, int defStyle) {
    // Values come from attrs first, then from the defStyle theme attribute
    // (R.attr.accountInfoDefaultStyle for the two-argument constructor); the TypedArray is
    // recycled before setAccountType starts inflating.
    TypedArray a = this.context.obtainStyledAttributes(attrs, R.styleable.AccountInfo, defStyle, 0);
    int type = a.getInt(R.styleable.AccountInfo_accountType, 3);
    a.recycle();
    this.setAccountType(type);
  }

  private void applyActivityStyle(ActivityView activity, AttributeSet attrs, int defStyle) {
    this.readTypedAttributes(attrs, defStyle);
  }

  protected int getAccountType() {
    return this.accountType;
  }

  /**
   * Only type 3 maps to a layout; every other value, including the accepted 2 and 6, yields -1 and
   * nothing is inflated.
   */
  protected int getLayoutForType(int accountType) {
    int layoutId = -1;
    switch(accountType) {
      case 3:
        layoutId = R.layout.widget_common_accountinfo_brokerage;
        break;
    }

    return layoutId;
  }

  public void setAccountType(int accountType) {
    // Setting the current type again does nothing, so no re-inflation happens and the views keep
    // their text.
    if (this.accountType != accountType) {
      switch(accountType) {
        case 2:
        case 3:
        case 6:
          this.accountType = accountType;
          // Old children go first so the view never holds two layouts; bindViews must follow
          // inflation because it looks the TextViews up among the new children, and refresh then
          // copies the cached strings into them.
          this.removeAllViews();
          int i = this.getLayoutForType(this.accountType);
          if (i != -1) {
            LayoutInflater.from(this.context).inflate(i, this, true);
          }

          this.bindViews();
          this.refresh();
          break;
        default:
          // Any value other than 2, 3 or 6 throws before the field is assigned, so the stored type
          // stays as it was.
          throw new IllegalArgumentException("accountType is not one of the available options");
      }
    }

  }

  public String getAccountName() {
    return this.accountName;
  }

  /**
   * Writes to nameView without the null check that setAccountDayChange has, so it relies on the
   * inflated layout containing account_info_name.
   */
  public void setAccountName(String accountName) {
    this.accountName = accountName;
    this.nameView.setText(this.accountName);
  }

  public String getAccountId() {
    return this.accountId;
  }

  protected void setAccountId(String accountId) {
    this.accountId = accountId;
    this.numberView.setText(this.accountId);
  }

  /**
   * Same effect as setAccountId(account.getLabel()).
   */
  protected void setAccountIdUnformatted(Account2 account) {
    this.accountId = account.getLabel();
    this.numberView.setText(this.accountId);
  }

  public String getAccountValue() {
    return this.accountValue;
  }

  protected void setAccountValue(String accountValue) {
    this.accountValue = accountValue;
    this.valueView.setText(this.accountValue);
  }

  /**
   * Stores the currency-formatted text, so getAccountValue returns that string rather than the
   * number.
   */
  public void setAccountValue(BigDecimal accountValue) {
    this.accountValue = FormatUtils.formatCurrency(accountValue);
    this.valueView.setText(this.accountValue);
  }

  /**
   * Unwraps the Amount and goes through the BigDecimal overload.
   */
  public void setAccountValue(Amount accountValue) {
    this.setAccountValue(accountValue.getValue());
  }

  public String getAccountDayChange() {
    return this.dayChange;
  }

  protected void setAccountDayChange(String dayChange) {
    this.dayChange = dayChange;
    if (this.dayChangeView != null) {
      this.dayChangeView.setText(this.dayChange);
    }

  }

  /**
   * Writes straight to the view through TextFormatter and leaves the cached dayChange string
   * untouched, so getAccountDayChange and a later refresh still use the earlier value.
   */
  public void updateDayChange(BigDecimal upper, BigDecimal lower) {
    if (this.dayChangeView != null) {
      TextFormatter.setRatioDescribed(this.dayChangeView, upper, lower);
    }

  }

  /**
   * The amount's value is passed as upper and previousValue as lower.
   */
  public void updateDayChangeFromTotal(Amount amount, BigDecimal previousValue) {
    BigDecimal newValue = amount.getValue();
    this.updateDayChange(newValue, previousValue);
  }

  public void setAccount(AllianceAccount account) {
    int type = account.getType();
    String name = account.getDisplayName();
    BigDecimal accountValue = account.getAmount();
    BigDecimal value1 = account.getLowerBound();
    BigDecimal value2 = account.getUpperBound();
    // On a type change the values are only cached, because setAccountType removes the current
    // views and its refresh writes the cache into the new ones; calling the setters here would
    // write into views about to be discarded.
    if (type != this.accountType) {
      this.accountName = name;
      this.accountId = account.getLabel();
      this.accountValue = FormatUtils.formatCurrency(accountValue);
      this.dayChange = FormatUtils.formatSignedValueWithPercent(value1, value2);
      this.setAccountType(type);
    } else {
      this.setAccountName(name);
      this.setAccountIdUnformatted(account);
      this.setAccountValue(accountValue);
      this.updateDayChange(value1, value2);
    }

  }

  /**
   * Called by setAccountType right after bindViews, so every cached string lands in the freshly
   * found views.
   */
  private void refresh() {
    this.setAccountName(this.accountName);
    this.setAccountId(this.accountId);
    this.setAccountValue(this.accountValue);
    this.setAccountDayChange(this.dayChange);
  }
}
