/*
 * Builds balance-table rows that pair a label with an optional value. The rows come either wrapped
 * in an inflated clickable section held by a BalanceSection instance, or as standalone rows from
 * the static factories. Each constructor stores label, amount and flags first, then calls
 * buildSection, which inflates the section, tags it with this holder and adds one detail row built
 * from the stored fields. All row paths end in bindDetailRow, which fills the label and value
 * TextViews, appends a small superscript to some labels and hides the value when the amount is
 * null.
 */
package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.widget.ClickableSection;

import java.math.BigDecimal;

/**
 * Wraps a clickable balance table section and builds its detail and money-due rows.
 */
public class BalanceSection {
    private Context context;
    private String label;
    private BigDecimal amount;
    private boolean formatAsText;
    private boolean suppressSuperscript;
    private ClickableSection section;

    /**
     * With no label or amount, the label is set to an empty string so bindDetailRow can call
     * contains on it. The amount stays null, so the row's value view is hidden.
     */
    public BalanceSection(Context context, ViewGroup container) {
        this.context = context;
        this.label = "";
        this.buildSection(container);
    }
    
    /**
     * The label and flags must be stored before buildSection runs, because buildSection reads them
     * from the fields. At this point section is still null, so updateLabelAndAmount binds nothing
     * itself.
     */
    public BalanceSection(Context context, ViewGroup container, int resId, BigDecimal amount, boolean formatAsText, boolean suppressSuperscript) {
        this.context = context;
        this.setAmountFromResource(resId, amount, formatAsText, suppressSuperscript);
        this.buildSection(container);
    }
    
    public BalanceSection(Context context, ViewGroup container, String label, BigDecimal amount, boolean formatAsText, boolean suppressSuperscript) {
        this.context = context;
        this.updateLabelAndAmount(label, amount, formatAsText, suppressSuperscript);
        this.buildSection(container);
    }
    
    private void buildSection(ViewGroup container) {
        // Inflated with attachToRoot false, so the section is not added to container; the caller
        // places the view returned by getSection. The tag lets code holding the view get back to
        // this BalanceSection.
        this.section = (ClickableSection) LayoutInflater.from(this.context).inflate(R.layout.widget_account_balancetable_section, container, false);
        this.section.setTag(this);
        TableLayout table = (TableLayout)this.section.findViewById(R.id.dataTable);
        // If the layout has no dataTable, the section is returned with no row.
        if (table != null) {
            RelativeLayout row = BalanceSection.createDetailRowFromLabel(this.context, table, this.label, this.amount, this.formatAsText, this.suppressSuperscript);
            if (row != null) {
                table.addView(row);
            }
        }
    }
    
    private void setAmountFromResource(int resId, BigDecimal amount, boolean formatAsText, boolean suppressSuperscript) {
        this.updateLabelAndAmount(this.context.getString(resId), amount, formatAsText, suppressSuperscript);
    }
    
    private void updateLabelAndAmount(String label, BigDecimal amount, boolean formatAsText, boolean suppressSuperscript) {
        this.label = label;
        this.amount = amount;
        this.formatAsText = formatAsText;
        this.suppressSuperscript = suppressSuperscript;
        // While section is null only the fields are stored. If a section exists, bindDetailRow
        // looks up the label and value views among its descendants.
        if (this.section != null) {
            bindDetailRow(this.section, label, amount, formatAsText, suppressSuperscript);
        }
    }
    
    public ClickableSection getSection() {
        return this.section;
    }
    
    public static RelativeLayout createDetailRow(Context context, ViewGroup container, int resId, BigDecimal amount, boolean formatAsText, boolean suppressSuperscript) {
    	
        return createDetailRowFromLabel(context, container, context.getString(resId), amount, formatAsText, suppressSuperscript);
    }
    
    /**
     * Inflated without attaching to container, so the caller adds the returned row. The label must
     * not be null, because bindDetailRow calls contains on it.
     */
    public static RelativeLayout createDetailRowFromLabel(Context context, ViewGroup container, String label, BigDecimal amount, boolean formatAsText, boolean suppressSuperscript) {
    	
    	RelativeLayout row = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.widget_account_balancetable_row, container, false);
        if (row != null) {
            bindDetailRow(row, label, amount, formatAsText, suppressSuperscript);
        }
        return row;
    }
    
    public static LinearLayout createMoneyDueRow(Context context, ViewGroup container, int resId, BigDecimal amount) {
    	return createMoneyDueRowFromLabel(context, container, context.getString(resId), amount);
    }
    
    public static LinearLayout createMoneyDueRowFromLabel(Context context, ViewGroup container, String label, BigDecimal amount) {
    	// The money-due layout is filled by bindDetailRow, so it must hold the same
    	// balanceLayout_detail_text and balanceLayout_detail_value IDs as a detail row.
    	LinearLayout bankBalancesRow = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.widget_account_balanceactivity_row_moneydue, container, false);
        if (bankBalancesRow != null) {
        	bindMoneyDueRow(bankBalancesRow, label, amount, false);
        }
        return bankBalancesRow;
    }
    
    private static void bindMoneyDueRow(ViewGroup container, String label, BigDecimal amount, boolean formatAsText) {
    	
    	// Passing suppressSuperscript false means a money-due label containing "Margin" always
    	// gets the superscript. Passing formatAsText false sends the amount through
    	// TextFormatter.setDecimalDisplay.
    	bindDetailRow(container, label, amount, formatAsText, false);
    }
    
    private static void bindDetailRow(ViewGroup container, String label, BigDecimal amount, boolean formatAsText, boolean suppressSuperscript) {
    	
        TextView labelText = (TextView) container.findViewById(R.id.balanceLayout_detail_text);
        TextView valueView = (TextView) container.findViewById(R.id.balanceLayout_detail_value);
        
        // The plain label is set first because the superscript branches below read it back through
        // getText and append to it.
        labelText.setText(label);
        
        // Only the first matching branch runs, so a label containing the sweep string gets the
        // superscript whatever suppressSuperscript says, even if it also contains "Margin".
        // Html.fromHtml turns the wrapped superscript into styled text, and the label text is
        // parsed as HTML along with it.
        if(label.contains(container.getResources().getString(R.string.brkrBalance_SchwabBankSweep))) {
        	
        	labelText.setText(Html.fromHtml(labelText.getText() + TextFormatter.wrapSmall(container.getContext().getString(R.string.superscript_1))));
        }
        else if(label.contains("Margin")) {
        	
        	if(!suppressSuperscript) {
        		
        		labelText.setText(Html.fromHtml(labelText.getText() + TextFormatter.wrapSmall(container.getContext().getString(R.string.superscript_1))));
        	}
        }
        else if(label.contains("Option")) {
        	
        	// Setting the label to its own text leaves an "Option" label as it was.
        	labelText.setText(labelText.getText());
        }
        
        // A null amount hides the value view with GONE, so the row leaves no space for it. A
        // non-null amount sets the view back to VISIBLE.
        if (amount != null) {
            // With formatAsText, the same FormatUtils.formatPercent string is used for the text
            // and for the content description read by accessibility services. Otherwise
            // TextFormatter.setDecimalDisplay fills the view.
            if (formatAsText) {
                valueView.setText(FormatUtils.formatPercent(amount));
                valueView.setContentDescription(FormatUtils.formatPercent(amount));
            } else {
                TextFormatter.setDecimalDisplay(valueView, amount);
            }
            valueView.setVisibility(View.VISIBLE);
        } else {
            valueView.setVisibility(View.GONE);
        }
    }
}
