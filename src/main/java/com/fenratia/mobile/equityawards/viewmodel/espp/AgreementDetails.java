/*
 * Carries one agreement's title arguments, description, checked flag and callback for display.
 * getTitleResId picks the title string from agreementType, and formatTitle fills it with up to
 * three format arguments. setChecked drives isChecked, isSelected and which checkbox drawable
 * getCheckboxLayoutResId returns. invokeCallback forwards to the stored listener when one is set.
 */
package com.fenratia.mobile.equityawards.viewmodel.espp;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.support.annotation.StringRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fenratia.mobile.equityawards.viewmodel.awarddetails.EacLinkListener;

/**
 * Data object for agreement details.
 */
public class AgreementDetails {
    /**
     * Type of this agreement; selects the title string.
     */
    private String agreementType;
    /**
     * First argument of the title format.
     */
    private String firstFormatArg;
    /**
     * Second argument of the title format.
     */
    private String secondFormatArg;
    /**
     * Third argument of the title format.
     */
    private String thirdFormatArg;
    /**
     * Agreement description.
     */
    private String description;
    /**
     * Callback run by invokeCallback().
     */
    private EacLinkListener actionCallback;
    /**
     * Starts false and changes only through setChecked.
     */
    private boolean checked;

    public AgreementDetails(String agreementType, @NonNull String firstFormatArg, @NonNull String secondFormatArg,
                            @Nullable String thirdFormatArg, @NonNull String description, EacLinkListener actionCallback) {
        this.agreementType = agreementType;
        this.firstFormatArg = firstFormatArg;
        this.secondFormatArg = secondFormatArg;
        this.thirdFormatArg = thirdFormatArg;
        this.description = description;
        this.actionCallback = actionCallback;
    }

    /**
     * True only when all three format arguments are non-null, including the third, which the
     * constructor accepts as null.
     */
    public boolean hasRequiredFields() {
        return this.firstFormatArg != null && this.secondFormatArg != null &&
                this.thirdFormatArg != null;
    }

    @StringRes
    public int getTitleResId() {
        int titleResId;
        // A switch on a String throws NullPointerException when agreementType is null; "S" selects
        // the shares title and any other value selects the generic one.
        switch(agreementType) {
            case "S" :
                titleResId = R.string.espp_agreement_shares;
                break;
            default :
                titleResId = R.string.espp_agreement;
                break;
        }
        return titleResId;
    }

    public String formatTitle(Resources resources) {
        // All three arguments go to the formatter; a placeholder with no matching argument value
        // prints according to String.format rules, and arguments beyond the placeholders are
        // ignored.
        return resources.getString(getTitleResId(), this.firstFormatArg, this.secondFormatArg,
                this.thirdFormatArg);
    }

    public String getDescription() {
        return this.description;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @DrawableRes
    public int getCheckboxLayoutResId() {
        // Maps the checked flag to one of two checkbox drawables, so the row image follows
        // setChecked.
        return this.checked ? R.drawable.checkbox_layout_checked :
                R.drawable.checkbox_layout_unchecked;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void invokeCallback() {
        // Does nothing when no listener was given; otherwise it calls the listener's onCancel
        // method.
        if (this.actionCallback != null) {
            this.actionCallback.onCancel();
        }
    }

    /**
     * Return true if this agreement item is checked.
     */
    public boolean isSelected() {
        // Returns the same value as isChecked.
        return this.checked;
    }
}
