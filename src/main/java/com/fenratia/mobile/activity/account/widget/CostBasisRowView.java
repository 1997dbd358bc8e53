/*
 * Renders one cost-basis holding as a list row. It inflates a row layout into itself, keeps the
 * bound position, and turns each numeric field's display code into text through a code-to-label
 * map that is rebuilt on every bind. When a code's label is exactly the empty string, the raw
 * number is formatted instead of the label, and only then are gain/loss figures coloured by sign.
 * Which columns show depends on whether the inflated layout has the per-share views; when it does
 * not, the details flag passed to bind decides.
 */
package com.fenratia.mobile.activity.account.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenratia.mobile.activity.account.filter.ColorLabel;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.costbasis.model.DisplayMapEntry;
import com.fenratia.mobile.retail.costbasis.model.LotSubscript;
import com.fenratia.mobile.retail.costbasis.model.Position;
import com.fenratia.mobile.widget.ClickableSection;

import java.math.BigDecimal;
import java.util.HashMap;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class CostBasisRowView extends FrameLayout {


    /**
     * Set only by bind. While it is null, updateViews returns at once and the labels keep their
     * inflated content.
     */
    private Position position;
    /**
     * Starts as the constructor's showCost value, but bind replaces it with its own isRetirement
     * argument before any content is drawn. It only matters in the layout without per-share views,
     * where true swaps the value and gain/loss columns to per-share figures.
     */
    private boolean showDetails;

    private TextView symbolLabel;
    private TextView descriptionLabel;
    private TextView quantityLabel;
    private TextView valueLabel;
    private TextView gainLossLabel;
    private TextView perSharePriceLabel;
    private TextView perShareGainLossLabel;
    private TextView subscriptLabel;

    /**
     * Maps display codes to label text and is rebuilt by each bind. It always holds key -1, which
     * the drawing code uses whenever a field object is missing.
     */
    private HashMap<Integer, String> labelMap;
    private ClickableSection rowView;


    public CostBasisRowView(Context context, boolean showCost, boolean isRetirement) {
        super(context);
        this.showDetails = showCost;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Passing true attaches the inflated layout to this FrameLayout, so the findViewById calls
        // below search that layout.
        inflater.inflate(R.layout.widget_account_costbasis_positions_row, this, true);

        // The section takes no clicks or focus itself. Because it duplicates the parent's state,
        // it mirrors the pressed and focused look of the list row, and its caret is always forced
        // on.
        rowView = (ClickableSection) this.findViewById(R.id.clickablesection);
        rowView.setClickable(false);
        rowView.setFocusable(false);
        rowView.setDuplicateParentStateEnabled(true);
        rowView.setCaretModeEnabled(true);
        rowView.setForceShowCaret(true);
        rowView.removeRightPadding();

        symbolLabel = (TextView) this.findViewById(R.id.account_costbasis_row_symbolLabel);
        descriptionLabel = (TextView) this.findViewById(R.id.account_costbasis_row_descriptionLabel);
        quantityLabel = (TextView) this.findViewById(R.id.account_costbasis_row_quantity);
        valueLabel = (TextView) this.findViewById(R.id.account_costbasis_row_value);
        gainLossLabel = (TextView) this.findViewById(R.id.account_costbasis_row_gainLoss);
        // updateViews treats null for these two views as the compact layout, where total and
        // per-share figures share the value and gain/loss columns.
        perSharePriceLabel = (TextView) this.findViewById(R.id.account_costbasis_row_per_share_price);
        perShareGainLossLabel = (TextView) this.findViewById(R.id.account_costbasis_row_per_share_price_gainLoss);
        subscriptLabel = (TextView) this.findViewById(R.id.account_costbasis_row_subscript);

        // position is still null at this point, so this call draws nothing; content only appears
        // once bind runs.
        updateViews();
    }

    public Position getPosition() {
        return this.position;
    }

    /**
     * The order matters: updateViews reads the labelMap and showDetails values assigned just
     * above. labels must be non-null, because buildLabelMap iterates over it.
     */
    public void bind(Position position, DisplayMapEntry[] labels, boolean isRetirement) {
        this.position = position;
        labelMap = buildLabelMap(labels);
        showDetails = isRetirement;
        updateViews();
    }

    /**
     * When keys repeat, later entries replace earlier ones. The -1 entry is written last, so it
     * overrides any entry the labels carried for key -1. A null array throws in the for-each loop.
     */
    public HashMap<Integer, String> buildLabelMap(DisplayMapEntry[] labels) {
        HashMap<Integer, String> map = new HashMap<Integer, String>();
        for(DisplayMapEntry entry: labels) {
            Integer key = Integer.valueOf(entry.getKey());
            String value = entry.getValue();
            map.put(key, value);
        }
        map.put(-1, FormatUtils.notAvailableText());

        return map;
    }

    /**
     * Resolves symbol, description, footnotes and each figure from the bound position and
     * labelMap, then fills the wide or compact column set. Labels that a branch does not touch
     * keep their earlier text and visibility.
     */
    private void updateViews() {
        if (position != null) {

            // A missing asset, or a blank symbol or description, leaves the value empty, which
            // hides the matching label further down.
            String symbol = "";
            String description = "";

            if (position.getAsset() != null) {
                if (StringUtils.isNotBlank(position.getAsset().getSymbol())) {
                    symbol = position.getAsset().getSymbol();
                }

                if (StringUtils.isNotBlank(position.getAsset().getDescription())) {
                    description = position.getAsset().getDescription();
                }
            }

            BigDecimal quantity = position.getQuantity();
            int valueIndex, gainLossIndex, gainLossBasisIndex, gainLossPercentIndex;
            int costBasisGainLossIndex, perShareIndex;
            // A missing market value or cost basis uses code -1, so its column shows the text
            // stored under -1 instead of reading a null object.
            if (position.getMarketValue() == null) {
                valueIndex = -1;
            } else {
                valueIndex = position.getMarketValue().getDisplayCode();
            }
            if (position.getCostBasis() == null) {
                perShareIndex = -1;
            } else {
                perShareIndex = position.getCostBasis().getDisplayCode();
            }
            boolean isValuePriceUnavailable, isPerSharePriceUnavailable;
            // True means the code's label is exactly "", which tells the drawing code to format
            // the raw number instead. A code absent from the map counts as not empty.
            isValuePriceUnavailable = isEmptyLabel(labelMap, valueIndex);
            isPerSharePriceUnavailable = isEmptyLabel(labelMap, perShareIndex);
            ColorLabel gainLossLabelVal, PerShareLabelVal;

            String val;
            if (position.getGainLoss() != null) {
                gainLossIndex = position.getGainLoss().getDisplayValCode().intValue();
                gainLossPercentIndex = position.getGainLoss().getDisplayPctCode().intValue();
                gainLossLabelVal = formatGainLoss(getContext(), labelMap, gainLossIndex, gainLossPercentIndex,
                        position.getGainLoss().getValue(), position.getGainLoss().getPct());
                gainLossBasisIndex = position.getGainLoss().getAveragePerShareValDisplayCode().intValue();
                // The per-share gain/loss carries no percent. Passing -1 with a null percent value
                // stops formatGainLoss from appending one.
                costBasisGainLossIndex = -1;
                PerShareLabelVal = formatGainLoss(getContext(), labelMap, gainLossBasisIndex, costBasisGainLossIndex,
                        position.getGainLoss().getAveragePerShare(), null);
            } else {
                // Without gain/loss data, both labels look up code -1 with null values. They
                // therefore show the -1 text in the neutral colour.
                gainLossLabelVal = formatGainLoss(getContext(), labelMap, -1, -1, null, null);
                PerShareLabelVal = formatGainLoss(getContext(), labelMap, -1, -1, null, null);
            }

            if (StringUtils.isBlank(symbol)) {
                symbolLabel.setVisibility(View.GONE);
            } else {
                symbolLabel.setVisibility(View.VISIBLE);
                symbolLabel.setText(symbol);
            }
            
            if (StringUtils.isBlank(description)) {
                descriptionLabel.setVisibility(View.GONE);
            } else {
                descriptionLabel.setVisibility(View.VISIBLE);
                descriptionLabel.setText(FormatUtils.nullToEmpty(description));
            }

            // Only the first footnote number is shown, wrapped in parentheses. A null or empty
            // array hides the subscript.
            if(ArrayUtils.isEmpty(position.getFootnotes())) {
                subscriptLabel.setVisibility(View.GONE);
            } else {
                LotSubscript[] footnotes = position.getFootnotes();
                subscriptLabel.setText(FormatUtils.wrapParens(footnotes[0].getNumber()));
                subscriptLabel.setVisibility(View.VISIBLE);
            }

            // Wide layout: both per-share views exist, so quantity, market value, total gain/loss,
            // cost per share and per-share gain/loss are all shown.
            if (perSharePriceLabel != null && perShareGainLossLabel != null) {

                perSharePriceLabel.setVisibility(View.VISIBLE);
                // An empty label means the cost per share is formatted as dollars. Otherwise the
                // label for the cost-basis code is shown.
                if (isPerSharePriceUnavailable) {
                    val = FormatUtils.formatDollars(position.getCostBasis().getCostPerShare());
                } else {
                    val = labelMap.get(Integer.valueOf(perShareIndex));
                }
                perSharePriceLabel.setText(val);

                perShareGainLossLabel.setVisibility(View.VISIBLE);
                perShareGainLossLabel.setText(PerShareLabelVal.getLabel());
                perShareGainLossLabel.setTextColor(PerShareLabelVal.getTextColor());

                quantityLabel.setVisibility(View.VISIBLE);
                quantityLabel.setText(FormatUtils.formatDecimal(quantity));

                valueLabel.setVisibility(View.VISIBLE);
                if (isValuePriceUnavailable) {
                    val = FormatUtils.formatDollars(position.getMarketValue().getValue());
                } else {
                    val = labelMap.get(Integer.valueOf(valueIndex));
                }
                valueLabel.setText(val);

                gainLossLabel.setVisibility(View.VISIBLE);
                gainLossLabel.setText(gainLossLabelVal.getLabel());
                gainLossLabel.setTextColor(gainLossLabelVal.getTextColor());
                
                // A second footnote marker in the per-share area repeats the first footnote
                // number.
                TextView footnoteLabel = (TextView) rowView.findViewById(
                        R.id.account_costbasis_per_share_subscript);
                if(ArrayUtils.isEmpty(position.getFootnotes())) {
                    footnoteLabel.setVisibility(View.GONE);
                }
                else {
                    footnoteLabel.setText(
                            FormatUtils.wrapParens(position.getFootnotes()[0].getNumber()));
                    footnoteLabel.setVisibility(View.VISIBLE);
                }

            } else {
                // Compact layout in summary mode: quantity, market value and total gain/loss with
                // its percent.
                if(!showDetails) {
                    quantityLabel.setVisibility(View.VISIBLE);
                    quantityLabel.setText(FormatUtils.formatDecimal(quantity));

                    valueLabel.setVisibility(View.VISIBLE);
                    if (isValuePriceUnavailable) {
                        val = FormatUtils.formatDollars(position.getMarketValue().getValue());
                    }
                    else {
                        val = labelMap.get(Integer.valueOf(valueIndex));
                    }
                    valueLabel.setText(val);

                    gainLossLabel.setVisibility(View.VISIBLE);
                    gainLossLabel.setText(gainLossLabelVal.getLabel());
                    gainLossLabel.setTextColor(gainLossLabelVal.getTextColor());
                }
                else
                {
                    // Compact layout in details mode: the quantity text is blanked, and the value
                    // and gain/loss columns are reused for cost per share and per-share gain/loss.
                    quantityLabel.setText("");
                    valueLabel.setVisibility(View.VISIBLE);
                    if (isPerSharePriceUnavailable) {
                        val = FormatUtils.formatDollars(position.getCostBasis().getCostPerShare());
                    }
                    else {
                        val = labelMap.get(Integer.valueOf(perShareIndex));
                    }
                    valueLabel.setText(val);

                    gainLossLabel.setVisibility(View.VISIBLE);
                    gainLossLabel.setText(PerShareLabelVal.getLabel());
                    gainLossLabel.setTextColor(PerShareLabelVal.getTextColor());
                }
            }

        }
    }

    /**
     * Returns true only when the map holds this index with exactly an empty string; a missing key
     * or any other text gives false.
     */
    private boolean isEmptyLabel(HashMap<Integer, String> label, int index) {
        boolean empty = false;
        String str = label.get(index);
        if (str != null && str.equals("")) {
            empty = true;
        }
        return empty;
    }

    /**
     * Builds the text and colour for one figure. For example, with code 12 mapped to "" and a
     * value of 150.25, the text is the signed dollar form of 150.25 in the positive colour. If
     * percentValue is 3.1 and its code also maps to "", a space and the parenthesised percent
     * follow. If code 12 maps to non-empty text, that text is shown in the neutral colour whatever
     * the sign.
     */
    private ColorLabel formatGainLoss(Context context, HashMap<Integer, String> gainLossLabel, int gainLossIndex,
            int percentIndex, BigDecimal gainLossValue, BigDecimal percentValue) {

        String gl;

        boolean isPriceUnavailable = isEmptyLabel(gainLossLabel, gainLossIndex);

        ColorStateList colors = getValueColor(context, gainLossValue, isPriceUnavailable);
        if (isPriceUnavailable) {
            gl = "" + FormatUtils.formatSignedDollar(gainLossValue);

        } else {
            // String concatenation turns a code absent from the map into the text null.
            gl = "" + gainLossLabel.get(gainLossIndex);
        }
        // A null percentValue leaves the single figure as it is, and the percent index is then
        // never looked up.
        if (percentValue != null) {
            boolean isPercentLabelUnavailable = isEmptyLabel(gainLossLabel, percentIndex);
            if (isPercentLabelUnavailable) {

                gl = gl + " " + FormatUtils.formatPercentParens(percentValue);
            } else {
                gl = gl + " " + gainLossLabel.get(percentIndex);
            }
        }
        return new ColorLabel(colors, gl);

    }

    /**
     * Sign colouring applies only when the figure is shown as a number and the value is non-null.
     * BigDecimal.compareTo returns exactly -1, 0 or 1, so zero, null and labelled figures all fall
     * through to the neutral colour, and the result is never null.
     */
    private ColorStateList getValueColor(Context context, BigDecimal value, boolean isNotAvailable) {

        int compare;
        ColorStateList color = null;
        Resources resources = context.getResources();
        if (isNotAvailable && value != null) {

            compare = value.compareTo(BigDecimal.ZERO);
            if (compare == 1) {

                color = resources.getColorStateList(R.color.common_text_positiveValue);

            } else if (compare == -1) {

                color = resources.getColorStateList(R.color.common_text_negativeValue);
            }

        }
        if (color == null) {
            color = resources.getColorStateList(R.color.common_text_neutralValue);
            return color;
        }
        return color;
    }
}
