/*
 * Builds a table of an option root's multiplier, deliverable symbols and cash amount, inflating
 * one row layout per table row. setRoot stores the layout flags and rebuilds all rows from the
 * root's deliverable, choosing a background by whether the root is adjusted. It does nothing when
 * the root has no deliverable. There are two layouts: all symbols joined in one row, or one row
 * per symbol with labels and amounts only on the first.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenratia.mobile.options.model.OptionRoot2;

/**
 * A widget that displays the multiplier, deliverable, and cash values of an
 * option chain.
 * 
 */
public class OptionsChainsDeliverables extends TableLayout {

	/**
	 * Set by setRoot and read by buildRows, so a change only takes effect on the next rebuild.
	 */
	private boolean shortLabels = false;
	private boolean singleRow = false;
	/**
	 * Pixel width from the latest measurement in setDeliverableTextWidth.
	 */
	private int textWidth;

	public OptionsChainsDeliverables(Context context) {
		super(context);
		initView();
	}

	public OptionsChainsDeliverables(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
	}

	public void setRoot(OptionRoot2 root, boolean singleRow, boolean shortLabels) {
		if (root.getDeliverable() != null) {
			this.singleRow = singleRow;
			this.shortLabels = shortLabels;
			buildRows(root.getDeliverable().getDeliverables(), root);
			setBackgroundResource(root.isAdjusted() ? 
					R.drawable.marketdata_options_chains_deliverables_normal_background_adjusted :
					R.drawable.marketdata_options_chains_deliverables_normal_background);
		}
	}

	private void buildRows(String[] symbols, OptionRoot2 root) {
		// First remove any existing rows.
		this.removeAllViews();
		// If we should show all 3 labels (multiplier, deliverables, cash) in a
		// single row...
		if (!this.singleRow) {
			// Load a row View.
			TableRow row = (TableRow) LayoutInflater.from(getContext())
				.inflate(R.layout.widget_marketdata_optionchains_deliverable_row, null);

			TextView multiplierLabel = (TextView) row.findViewById(R.id.txtRowLabelMultiplier);
			TextView deliverableLabel = (TextView) row.findViewById(R.id.txtRowLabelDeliverable);
			TextView cashLabel = (TextView) row.findViewById(R.id.txtRowLabelCash);
			TextView multiplierValue = (TextView) row.findViewById(R.id.txtRowMultiplier);
			TextView deliverableValue = (TextView) row.findViewById(R.id.txtRowDeliverable);
			TextView cashValue = (TextView) row.findViewById(R.id.txtRowCash);

			// The fixed width set here is what lets the ellipsis set next truncate long joined
			// text.
			setDeliverableTextWidth(row);

			// The deliverables value will be truncated if it's too large
			deliverableValue.setEllipsize(TextUtils.TruncateAt.END);

			// When singleRow is false, every symbol goes into this one row, and symbols must hold
			// at least one entry because the join starts from symbols[0]. For example, AB and CD
			// become "AB, CD", which appendSeparator then turns into "AB, CD;".
			StringBuilder deliverables = new StringBuilder(symbols[0]);
			for (int i = 1; i < symbols.length; i++) {
				deliverables.append(", ");
				deliverables.append(symbols[i]);
			}

			multiplierLabel.setText(R.string.symbol_label_text_multiplier);
			deliverableLabel.setText(R.string.symbol_label_text_deliverable);
			cashLabel.setText(R.string.symbol_label_text_cash);
			multiplierValue.setText(root.getDeliverable().getMultiplier());
			deliverableValue.setText(deliverables.toString());
			cashValue.setText(root.getDeliverable().getCash());

			appendSeparator(multiplierValue);
			appendSeparator(deliverableValue);

			addView(row);
		} else {
			// One row per symbol, where only the first carries labels, multiplier and cash. For
			// symbols A, B, C the rows read "A;", "B;" and "C". The first row's symbol always gets
			// a separator, even when it is the only symbol.
			for (int index = 0; index < symbols.length; index++) {
				// Load a row View.
				TableRow row = (TableRow) LayoutInflater.from(getContext())
					.inflate(R.layout.widget_marketdata_optionchains_deliverable_row, null);

				TextView multiplierLabel = (TextView) row.findViewById(R.id.txtRowLabelMultiplier);
				TextView deliverableLabel = (TextView) row.findViewById(R.id.txtRowLabelDeliverable);
				TextView cashLabel = (TextView) row.findViewById(R.id.txtRowLabelCash);
				TextView multiplierValue = (TextView) row.findViewById(R.id.txtRowMultiplier);
				TextView deliverableValue = (TextView) row.findViewById(R.id.txtRowDeliverable);
				TextView cashValue = (TextView) row.findViewById(R.id.txtRowCash);

				setDeliverableTextWidth(row);

				if (index == 0) {
					if (this.shortLabels) {
						multiplierLabel.setText(R.string.symbol_label_text_multiplier_short);
						deliverableLabel.setText(R.string.symbol_label_text_deliverable_short);
						cashLabel.setText(R.string.symbol_label_text_cash_short);
					} else {
						multiplierLabel.setText(R.string.symbol_label_text_multiplier);
						deliverableLabel.setText(R.string.symbol_label_text_deliverable);
						cashLabel.setText(R.string.symbol_label_text_cash);
					}

					multiplierValue.setText(root.getDeliverable().getMultiplier());
					cashValue.setText(root.getDeliverable().getCash());

					deliverableValue.setText(symbols[index]);
					appendSeparator(multiplierValue);
					appendSeparator(deliverableValue);
				} else {
					// Later rows clear their labels, so the label column shows text only on the
					// first row.
					multiplierLabel.setText(null);
					deliverableLabel.setText(null);
					cashLabel.setText(null);

					deliverableValue.setText(symbols[index]);
					if (index < symbols.length - 1) {
						appendSeparator(deliverableValue);
					}
				}

				addView(row);
			}
		}
	}

	/**
	 * Gives the deliverable column a fixed width measured with that view's own paint, so the width
	 * follows the text size. It overwrites textWidth for every row built.
	 */
	private void setDeliverableTextWidth(TableRow row) {
		TextView deliverableValue = (TextView) row.findViewById(R.id.txtRowDeliverable);

		// Measure the width of a word large enough so we can avoid showing part
		// of a symbol if the symbol won't completely fit.
		String phrase = "888 ABCDE,";
		Rect bounds = new Rect();
		TextPaint paint = deliverableValue.getPaint();
		paint.getTextBounds(phrase, 0, phrase.length(), bounds);

		textWidth = bounds.width();

		deliverableValue.setWidth(textWidth);
	}

	private void appendSeparator(TextView textView) {
		textView.append(";");
	}

}
