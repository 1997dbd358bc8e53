/*
 * Holds one employee stock purchase contribution choice for a view. It picks a contribution type
 * (percentage, amount or shares) from an existing purchase-period election, or else from the
 * offering period's allowed options, then exposes labels, string resource ids and limits for that
 * type. Text set through setInput is checked against the offering period's minimum, maximum and
 * increment by exceedsLimit, isBelowLimit and isMultipleOfIncrement, which isValidInput,
 * getValidationErrorId and getFormatArgs combine. submit and confirm pass a one-letter
 * contribution code and the formatted input to the presenter's openUrl. setContributionType can
 * change the type later, and every type-dependent getter reads the current value.
 */
package com.fenratia.mobile.equityawards.viewmodel.espp;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.support.annotation.StringRes;
import android.support.annotation.Nullable;

import com.fenratia.mobile.equityawards.viewmodel.awarddetails.EacLinkListener;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppOfferingPeriod;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;
import com.fenratia.mobile.util.DateHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.ArrayUtils;

public class EsppContributionViewModel {
  /**
   * Contribution type values. The resolvers never assign TYPE_NONE, so the type stays 0 only when
   * no election value or allowed option is found.
   */
  public static final int TYPE_NONE = 0;
  public static final int TYPE_PERCENT = 1;
  public static final int TYPE_PERCENT_SELECTED = 1;
  public static final int TYPE_AMOUNT = 2;
  public static final int TYPE_SHARES = 3;

  /**
   * Returned by the date getters whenever a period, a date string, its parse or the formatted
   * result is missing or empty.
   */
  public static final String NOT_AVAILABLE = "N/A";
  public static final String EMPTY = "";

  @Retention(RetentionPolicy.SOURCE)
  public @interface ContributionTypeDef {

  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface ValidationErrorDef {

  }

  private EsppOfferingPeriod offeringPeriod;
  private EsppPurchasePeriod purchasePeriod;
  private String title;
  /**
   * Raw user text. It is null until setInput is called, and clearInput makes it empty; isInputSet
   * and hasInput tell these two states apart.
   */
  private String input;
  private int position;
  /**
   * Inside this class it is only ever cleared, by getValidationErrorId and getFormatArgs when the
   * checks pass; setInvalid sets it from outside.
   */
  private boolean invalid;
  /**
   * 0 while choosing from the offering options, 1 once the purchase period already carries an
   * election; only resolveStage sets it.
   */
  private int stage;
  private int contributionType;
  private EacLinkListener presenter;

  public EsppContributionViewModel(EsppOfferingPeriod offeringPeriod, int purchaseNumber, String title, EacLinkListener presenter) {
    this.offeringPeriod = offeringPeriod;

    // A null offering, an empty period array or no matching id gives null here, which sends
    // resolveStage to the offering branch.
    this.purchasePeriod = findPurchasePeriod(offeringPeriod, purchaseNumber);

    this.title = title;
    this.presenter = presenter;

    // Runs last because it reads both periods assigned above.
    resolveStage();
  }

  public EsppContributionViewModel(EsppOfferingPeriod offeringPeriod, EsppPurchasePeriod purchasePeriod, String title, EacLinkListener presenter) {
    this.offeringPeriod = offeringPeriod;
    this.purchasePeriod = purchasePeriod;
    this.title = title;
    this.presenter = presenter;

    resolveStage();
  }

  // An existing election on the purchase period decides the type; otherwise the offering period's options do.
  private void resolveStage() {
    if (purchasePeriod != null && purchasePeriod.hasElection()) {
      resolvePurchaseType();
      stage = 1;
    } else {
      resolveOfferingType();
      stage = 0;
    }
  }

  /**
   * Percentage is checked before amount and amount before shares, so an election with several
   * values counts as the first one found; with none set, the type is left unchanged.
   */
  private void resolvePurchaseType() {
    if (purchasePeriod != null) {
      if (purchasePeriod.getElectionPercentage() != null) {
        contributionType = TYPE_PERCENT;
      } else if (purchasePeriod.getElectionAmount() != null) {
        contributionType = TYPE_AMOUNT;
      } else if (purchasePeriod.getElectionShare() != null) {
        contributionType = TYPE_SHARES;
      }
    }
  }

  /**
   * Prefers percentage, then amount, then shares among the allowed options; for example, amount
   * and shares allowed gives TYPE_AMOUNT.
   */
  private void resolveOfferingType() {
    if (offeringPeriod != null) {
      if (offeringPeriod.getElectionPct()) {
        contributionType = TYPE_PERCENT;
      } else if (offeringPeriod.getElectionAmt()) {
        contributionType = TYPE_AMOUNT;
      } else if (offeringPeriod.getElectionShare()) {
        contributionType = TYPE_SHARES;
      }
    }
  }

  @StringRes
  public int getCompanyDescriptionId() {
    return R.string.espp_contribution_company_description;
  }

  /**
   * Both periods must be present; the null check on offeringPeriod runs first and guards the
   * dereference inside hasAnyOption.
   */
  public boolean isComplete() {
    return offeringPeriod != null && purchasePeriod != null && hasAnyOption();
  }

  public void setContributionType(@ContributionTypeDef int type) {
    this.contributionType = type;
  }

  public int getContributionType() {
    return contributionType;
  }

  @StringRes
  public int getSelectedLabelId() {
    switch (contributionType) {
      case TYPE_PERCENT:
        return R.string.espp_contribution_selected_percentage;
      case TYPE_AMOUNT:
        return R.string.espp_contribution_selected_amount;
      case TYPE_SHARES:
        return R.string.espp_contribution_selected_shares;
    }

    return 0;
  }

  /**
   * These three read offeringPeriod directly and need it non-null, as do hasMultipleOptions,
   * hasAnyOption and the label getters.
   */
  public boolean isPercentEnabled() {
    return offeringPeriod.getElectionPct();
  }

  public boolean isAmountEnabled() {
    return offeringPeriod.getElectionAmt();
  }

  public boolean isSharesEnabled() {
    return offeringPeriod.getElectionShare();
  }

  public boolean isOfferingPhase() {
    return stage == 0;
  }

  public boolean isPurchasePhase() {
    return stage == 1;
  }

  /**
   * True when at least two of the three options are allowed: with percent on, either other option
   * is enough; without it, both others are needed.
   */
  public boolean hasMultipleOptions() {
    if (isPercentEnabled()) {
      return isAmountEnabled() || isSharesEnabled();
    }

    return isAmountEnabled() && isSharesEnabled();
  }

  public boolean hasExactlyOneOption() {
    return hasAnyOption() && !hasMultipleOptions();
  }

  public boolean hasAnyOption() {
    return isPercentEnabled() || isAmountEnabled() || isSharesEnabled();
  }

  /**
   * Minimum display string for the current type; getSubLabelText gives the maximum and
   * getValueText the increment, and getFormatArgs passes all three in that order.
   */
  public String getLabelText() {
    String result;

    switch (contributionType) {
      case TYPE_PERCENT:
        result = offeringPeriod.getMinElecPercDv();
        break;
      case TYPE_AMOUNT:
        result = offeringPeriod.getMinElecAmtDv();
        break;
      case TYPE_SHARES:
        result = offeringPeriod.getMinElecShareDv();
        break;

      default:
        result = EMPTY;
        break;
    }

    return result;
  }

  public String getSubLabelText() {
    String result;

    switch (contributionType) {

      case TYPE_PERCENT:
        result = offeringPeriod.getMaxElecPercDv();
        break;
      case TYPE_AMOUNT:
        result = offeringPeriod.getMaxElecAmtDv();
        break;
      case TYPE_SHARES:
        result = offeringPeriod.getMaxElecShareDv();
        break;
      default:
        result = EMPTY;
        break;
    }

    return result;
  }

  public String getValueText() {
    String result;

    switch (contributionType) {
      case TYPE_PERCENT:
        result = offeringPeriod.getElectPercIncDv();
        break;
      case TYPE_AMOUNT:
        result = offeringPeriod.getElectAmtIncDv();
        break;
      case TYPE_SHARES:
        result = offeringPeriod.getElectShareIncDv();
        break;
      default:
        result = EMPTY;
        break;
    }

    return result;
  }

  public boolean isNotPurchasing() {
    return stage == 0;
  }

  public boolean isMultipleSelectable() {
    return hasMultipleOptions();
  }

  public boolean isPercentOrShares() {
    switch (contributionType) {
      case TYPE_PERCENT:
      case TYPE_SHARES:
        return true;
      default:
        return false;
    }
  }

  public boolean isAmountType() {
    switch (contributionType) {
      case TYPE_AMOUNT:
        return true;
      default:
        return false;
    }
  }

  public boolean isOfferingOnly() {
    return stage == 0;
  }

  @StringRes
  public int getDollarSignId() {
    return R.string.billpay_common_dollarsign;
  }

  /**
   * Amount gets 0 here, as does an unset type; the dollar sign comes from getDollarSignId instead.
   */
  @StringRes
  public int getUnitSymbolId() {
    switch (contributionType) {
      case TYPE_PERCENT:
        return R.string.percent_sign;
      case TYPE_SHARES:
        return R.string.espp_contribution_shares_choice;
      default:
        return 0;
    }
  }

  public String getTitle() {
    return title;
  }

  @StringRes
  public int getFormatHintId() {
    switch (contributionType) {
      case TYPE_PERCENT:
        return R.string.format_percent;
      case TYPE_AMOUNT:
        return R.string.format_dollar;
      case TYPE_SHARES:
        return R.string.format_shares;
    }
    return 0;
  }

  /**
   * Both strings go through DateHelper.parseShortDate. Each failure point (null period, null
   * string, failed parse, empty formatted range) falls back to NOT_AVAILABLE.
   */
  public String getPurchaseDateRange() {
    if (purchasePeriod == null) {
      return NOT_AVAILABLE;
    }

    String start = purchasePeriod.getPpStartDate();
    String end = purchasePeriod.getPpEndDate();

    if (start == null || end == null) {
      return NOT_AVAILABLE;
    }

    Date startDate = DateHelper.parseShortDate(start);
    Date endDate = DateHelper.parseShortDate(end);

    if (startDate == null || endDate == null) {
      return NOT_AVAILABLE;
    }

    String daterDangeText = FormatUtils.formatDateRange(startDate, endDate);

    return daterDangeText.isEmpty() ? NOT_AVAILABLE : daterDangeText;
  }

  public String getPurchaseDateText() {
    // A null period or null purchase date gives NOT_AVAILABLE directly; an empty formatted result
    // also falls back to it below.
    String purchaeDate = (purchasePeriod == null || purchasePeriod.getPurchaseDate() == null) ? NOT_AVAILABLE :
        FormatUtils.formatMediumDateValue(DateHelper.parseShortDate(purchasePeriod.getPurchaseDate()));

    return purchaeDate.isEmpty() ? NOT_AVAILABLE : purchaeDate;
  }

  public void setInput(String input) {
    this.input = input;
  }

  public boolean hasInput() {
    return this.input != null && !this.input.isEmpty();
  }

  public String getInput() {
    return input;
  }

  public void clearInput() {
    input = EMPTY;
  }

  /**
   * Null, empty or a lone "." gives an empty string. Otherwise the text is parsed through double,
   * then formatted as money for amounts and as a quantity for percent and shares.
   */
  public String getFormattedInput() {
    String result;

    if (input == null || input.isEmpty() || input.equals(".")) {
      result = EMPTY;
    } else {
      switch (contributionType) {
        case TYPE_AMOUNT:
          result = FormatUtils.formatMoneyOptionalDollar(new BigDecimal(Double.parseDouble(input)), true);
          break;
        default:
          result = FormatUtils.formatQuantity(new BigDecimal(Double.parseDouble(input)));
          break;
      }
    }

    return result;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }

  public boolean getInvalid() {
    return invalid;
  }

  public void setInvalid(boolean invalid) {
    this.invalid = invalid;
  }

  public boolean isInputSet() {
    return this.input != null;
  }

  /**
   * Tests against the minimum. It returns true when the input, rounded to five places, is greater
   * than or equal to the type's minimum. For example, minimum 1 and input "1" compare to 0, which
   * is greater than -1, so the result is true. Empty input, a lone "." or a missing minimum give
   * false.
   */
  public boolean exceedsLimit() {
    boolean result = false;

    if (input == null || input.isEmpty() || input.equals(".")) {
      return false;
    }

    BigDecimal parsedInput = new BigDecimal(Double.parseDouble(input));
    BigDecimal limit = null;

    switch (contributionType) {
      case TYPE_PERCENT:
        limit = offeringPeriod.getMinElecPerc();
        break;
      case TYPE_AMOUNT:
        limit = offeringPeriod.getMinElecAmt();
        break;
      case TYPE_SHARES:
        limit = offeringPeriod.getMinElecShare();
        break;
    }

    if (limit == null) {
      return false;
    }

    if (roundToScale(parsedInput).compareTo(roundToScale(limit)) > -1) {
      result = true;
    }

    return result;
  }

  /**
   * Tests against the maximum. It stays true unless the rounded input is strictly greater, since
   * compareTo returns 1 only then. For example, with maximum 10, input "10" stays true and "10.1"
   * turns false. Empty input, a lone "." or a missing maximum give false.
   */
  public boolean isBelowLimit() {
    boolean result = true;

    if (input == null || input.isEmpty() || input.equals(".")) {
      return false;
    }

    BigDecimal parsedInput = new BigDecimal(Double.parseDouble(input));
    BigDecimal limit = null;

    switch (contributionType) {
      case TYPE_PERCENT:
        limit = offeringPeriod.getMaxElecPerc();
        break;
      case TYPE_AMOUNT:
        limit = offeringPeriod.getMaxElecAmt();
        break;
      case TYPE_SHARES:
        limit = offeringPeriod.getMaxElecShare();
        break;
    }

    if (limit == null) {
      return false;
    }

    if (roundToScale(parsedInput).compareTo(roundToScale(limit)) >= 1) {
      result = false;
    }

    return result;
  }

  /**
   * Checks that the input minus the minimum is an exact multiple of the increment. For example,
   * minimum 1, increment 0.5 and input 2.5 give 1.5 with remainder 0, so true; input 2.2 leaves
   * 0.2, so false. Only null or empty input returns false early.
   */
  public boolean isMultipleOfIncrement() {
    boolean result = false;

    if (input == null || input.isEmpty()) {
      return false;
    }

    BigDecimal parsedInput = new BigDecimal(Double.parseDouble(input));
    BigDecimal inc;
    BigDecimal minimum;

    switch (contributionType) {
      case TYPE_PERCENT:
        minimum = offeringPeriod.getMinElecPerc();
        inc = offeringPeriod.getElectPercInc();
        break;
      case TYPE_AMOUNT:
        minimum = offeringPeriod.getMinElecAmt();
        inc = offeringPeriod.getElectAmtInc();
        break;
      case TYPE_SHARES:
        minimum = offeringPeriod.getMinElecShare();
        inc = offeringPeriod.getElectShareInc();
        break;

      default:
        return result;
    }

    // Rounding after the subtraction drops the binary tail of the double parse. For example, 0.1
    // parsed via double becomes 0.10000, so the remainder can be exactly zero.
    parsedInput = roundToScale(parsedInput.subtract(minimum));

    result = parsedInput.remainder(inc).compareTo(BigDecimal.ZERO) == 0;

    return result;
  }

  private BigDecimal roundToScale(BigDecimal input) {
    // Both limit checks round both sides here, so tiny double artefacts cannot flip an equality
    // into a failure.
    return input.setScale(5, BigDecimal.ROUND_HALF_UP);
  }

  // At most two digits after the decimal point.
  public boolean hasValidDecimalPlaces() {
    // For example, "12.345" has its point at index 2 while length minus 3 is 3, so it fails;
    // "12.34" gives 2 >= 2 and passes.
    return !input.contains(".") || (input.contains(".") && input.indexOf(".") >= input.length() - 3);
  }

  /**
   * Amount adds the decimal-places check to the three shared checks; an unset type is never valid.
   */
  public boolean isValidInput() {
    boolean result = true;

    switch (contributionType) {
      case TYPE_PERCENT:
      case TYPE_SHARES: {
        result = exceedsLimit() && isBelowLimit() && isMultipleOfIncrement();
        break;
      }
      case TYPE_AMOUNT: {
        result = exceedsLimit() && isBelowLimit() && isMultipleOfIncrement() && hasValidDecimalPlaces();
        break;
      }
      default:
        return false;
    }

    return result;
  }

  @StringRes
  @ValidationErrorDef
  public int getValidationErrorId() {
    // Returns the first failing check's message id. When everything passes, it returns 0 and also
    // clears invalid. The decimal-places message applies only to amounts.
    int errorId = 0;

    if (!exceedsLimit()) {
      errorId = R.string.espp_validation_error;
    } else if (!isBelowLimit()) {
      errorId = R.string.espp_validation_error;
    } else if (!isMultipleOfIncrement()) {
      errorId = R.string.espp_validation_error;
    } else if (contributionType == TYPE_AMOUNT && !hasValidDecimalPlaces()) {
      errorId = R.string.espp_validation_error_decimal_places;
    } else {
      invalid = false;
    }

    return errorId;
  }

  /**
   * While any range or increment check fails, this returns the minimum, maximum and increment
   * strings for a message. Once all three pass, it clears invalid and returns an empty array;
   * decimal places are not checked here.
   */
  public Object[] getFormatArgs() {
    Object[] result = new String[] { getLabelText(), getSubLabelText(), getValueText() };

    if (exceedsLimit() && isBelowLimit() && isMultipleOfIncrement()) {
      invalid = false;

      result = new String[0];
    }

    return result;
  }

  public String formatInput(Resources resources) {
    // The format hint resource for the current type is filled with getFormattedInput as its
    // argument.
    return resources.getString(getFormatHintId(), getFormattedInput());
  }

  public String getContributionCode() {
    // One-letter code sent to the presenter with the election; null for an unset type.
    switch (contributionType) {
      case TYPE_PERCENT:
        return "P";
      case TYPE_AMOUNT:
        return "A";
      case TYPE_SHARES:
        return "S";
    }

    return null;
  }

  public int getPurchasePeriodNumber() {
    return purchasePeriod == null ? 0 : purchasePeriod.getPpId();
  }

  public BigDecimal getInputAsDecimal() {
    // Parses the raw text directly rather than through double like the checks do, so input must be
    // a plain number string.
    return new BigDecimal(input);
  }

  public void submit(Resources resources) {
    // Nothing is sent without a presenter. Shares go out as the bare formatted quantity; other
    // types are wrapped in their format hint via formatInput.
    if (presenter != null) {

      switch (contributionType) {
        case TYPE_SHARES:
          presenter.openUrl(getContributionCode(), getFormattedInput());
          break;
        default:
          presenter.openUrl(getContributionCode(), formatInput(resources));
          break;
      }
    }
  }

  /**
   * Linear search by purchase-period id that returns the first match.
   */
  private EsppPurchasePeriod findPurchasePeriod(@Nullable EsppOfferingPeriod offeringPeriod, int purchaseNumber) {
    if (offeringPeriod == null) {
      return null;
    }

    if (ArrayUtils.isEmpty(offeringPeriod.getEsppPurchasePeriods())) {
      return null;
    }

    for (EsppPurchasePeriod purchase : offeringPeriod.getEsppPurchasePeriods()) {
      if (purchase.getPpId() == purchaseNumber) {
        return purchase;
      }
    }

    return null;
  }

  // Keeps only digits and the decimal point of the existing election.
  public String getElectionValue() {
    String value = null;

    if (purchasePeriod == null) {
      return null;
    }

    // Amount is checked first, then percentage, then shares. For example, "$1,250.00" becomes
    // "1250.00" after the replace below.
    if (purchasePeriod.getElectionAmount() != null) {
      value = purchasePeriod.getElectionAmount();
    } else if (purchasePeriod.getElectionPercentage() != null) {
      value = purchasePeriod.getElectionPercentage();
    } else if (purchasePeriod.getElectionShare() != null) {
      value = purchasePeriod.getElectionShare();
    }

    return value != null ? value.replaceAll("[^0-9.]", "") : value;
  }

  public void onCancel() {
    // Forwards to the presenter's onConfirm with no null check, unlike submit.
    presenter.onConfirm();
  }

  public void confirm() {
    // Sends the code with the bare formatted input for every type, with no presenter null check.
    presenter.openUrl(getContributionCode(), getFormattedInput());
  }
}
