package com.fenratia.mobile.equityawards.grantui;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.ui.ESPPDetailsActivity;
import com.fenratia.mobile.equityawards.ui.GrantAgreementActivity;
import com.fenratia.mobile.equityawards.ui.GrantDetailsActivity;
import com.fenratia.mobile.equityawards.ui.VestingScheduleActivity;
import com.fenratia.mobile.equityawards.viewmodel.AwardDetailViewModel;
import com.fenratia.mobile.equityawards.viewmodel.information.EAward;
import com.fenratia.mobile.retail.equityawards.model.share.EmployeeStockPurchasePlan;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * ScrollingViewHolder for a vested stock row. getIconRes names the gravity array, getTitleRes the
 * width array, and getSpanCount limits the columns. getRowCount is the index of the one column
 * that may become a status link.
 */
public class VestedStockRowViewHolder extends ScrollingViewHolder<AwardDetailViewModel> {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ROW = 1;

    private TextView stickyTextView;
    private List<TextView> columnViews;
    private Context context;

    @Override
    public void bindContent(AwardDetailViewModel item) {
        bindRow(item);
    }

    public VestedStockRowViewHolder(ViewGroup root) {
        super(root, R.layout.view_holder_horizontally_scrolling_row_header_vested_stock);
        // Kept for resolving colors and for starting the detail activities.
        context = itemView.getContext();
        stickyTextView = (TextView) itemView.findViewById(R.id.stickyText);
        TableRow row = (TableRow) itemView.findViewById(R.id.tableRow);
        columnViews = new ArrayList<>(row.getChildCount());
        for(int i = 0; i < row.getChildCount(); i++){
            columnViews.add((TextView) row.getChildAt(i));
        }
    }

    /**
     * Fill in the row with column data, including a sticky column (0th title)
     *
     * @param vestedAwardColumn       - model to bind the row data to.
     */
    public void bindRow(AwardDetailViewModel vestedAwardColumn) {
        //get column titles
        String[] columnTitles = vestedAwardColumn.getDetails();
        //get the gravity
        int[] columnGravity = readIntegers(itemView.getResources(), vestedAwardColumn.getIconRes());
        //Get the column width for each column
        int[] columnTitleWidth = readDimensions(itemView.getResources(), vestedAwardColumn.getTitleRes());

        // getDetails and the width array each need at least one entry for the sticky column.
        LinearLayout.LayoutParams stickyLayoutParams = new LinearLayout.LayoutParams(columnTitleWidth[0], LinearLayout.LayoutParams.MATCH_PARENT);
        //Set the title for the sticky column.
        stickyTextView.setText(columnTitles[0]);
        stickyTextView.setLayoutParams(stickyLayoutParams);

        // Expandable rows get link blue and a details listener made for this bind. The else branch
        // restores gray because holders are reused and would otherwise keep an earlier row's link
        // look.
        if (vestedAwardColumn.isExpandable()) {
            com.appdynamics.eumagent.runtime.r.a(stickyTextView, new VestedStockDetailsClickListener(this, vestedAwardColumn));
            stickyTextView.setTextColor(ContextCompat.getColor(context, R.color.LinkBlue));
        } else {
            com.appdynamics.eumagent.runtime.r.a((View) stickyTextView, (View.OnClickListener) null);
            stickyTextView.setTextColor(ContextCompat.getColor(context, R.color.DarkMediumGray));
        }

        padFirstColumn(columnViews);
        //Apply widths and gravities to each column - set visibility as well to conceal unused but existing fields
        //Set the title text
        for (int i = 0; i < columnViews.size(); i++) {
            // Column i shows columnTitles[i + 1]. For example, with getRowCount 2, only column 2,
            // showing columnTitles[3], is offered to styleAsLink.
            if (i < vestedAwardColumn.getSpanCount()) {
                // Every column is first reset to black and not clickable, undoing link styling
                // left on a reused holder; styleAsLink may then make the link column a link again.
                columnViews.get(i).setClickable(false);
                columnViews.get(i).setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.common_schwabBlack));
                if (i < columnTitles.length - 1) {
                    columnViews.get(i).setText(columnTitles[i + 1]);
                    if (vestedAwardColumn.getRowCount() == i) {
                        styleAsLink(columnViews.get(i), vestedAwardColumn.getItem());
                    }
                } else {
                    columnViews.get(i).setText("");
                }
            }
            if (i < columnGravity.length) {
                columnViews.get(i).setGravity(Gravity.BOTTOM | columnGravity[i]);
            }
            if (i + 1 < columnTitleWidth.length && i < vestedAwardColumn.getSpanCount()) {
                TableRow.LayoutParams columnLayoutParams = new TableRow.LayoutParams(columnTitleWidth[i + 1], TableRow.LayoutParams.MATCH_PARENT);
                columnViews.get(i).setLayoutParams(columnLayoutParams);
                columnViews.get(i).setVisibility(View.VISIBLE);
            } else {
                columnViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Styles the text view as a link when it has text and the {@link EAward} made from the parcelable allows it.
     *
     * @param textBarName the textBarView to set the style on
     */
    private void styleAsLink(TextView textBarName, Parcelable parcelable) {
        // The text must already be set, because the link decision reads it back from the view.
        EAward awardPlan = DataUtils.toEAward(parcelable);
        String linkText = textBarName.getText().toString();
        // Text becomes a link only when non-empty, not the "--" placeholder, and the award has an
        // expiration date. The listener keeps this text, which picks the target activity on click.
        if (!StringUtils.isEmpty(linkText) && !linkText.equals("--") && !awardPlan.hasNoExpirationDate()) {
            textBarName.setTextColor(ContextCompat.getColor(context, R.color.LinkBlue));
            textBarName.setClickable(true);
            com.appdynamics.eumagent.runtime.r.a(textBarName, new VestedStockLinkClickListener(this, linkText, parcelable));
        }
    }

    /**
     * Returns the activity class appropriate to the current status
     *
     * @param linkText the current status
     * @return the activity class, or null for an unknown status
     */
    Class activityFor(String linkText) {
        // Matching is exact and case-sensitive. "Pending" and "Rejected" open the agreement, and
        // "Accepted" opens the grant details.
        if (linkText.equals("Pending") || linkText.equals("Rejected")) {
            return GrantAgreementActivity.class;
        } else if (linkText.equals("Accepted")) {
            return GrantDetailsActivity.class;
        } else {
            return null;
        }
    }

    /**
     * Will launch a new details activity based on the passed in parceable type.
     * <p/>
     * Will launch an ESPPDetailsActivity if the parcelable is an instance of {@link EmployeeStockPurchasePlan}
     * Will launch a VestingScheduleActivity otherwise.
     */
    void openDetails(Parcelable parcelable) {
        // VestingScheduleActivity is the default, so a null parcelable also goes there, since
        // instanceof is false for null.
        Class detailsActivity = VestingScheduleActivity.class;
        if (parcelable instanceof EmployeeStockPurchasePlan) {
            detailsActivity = ESPPDetailsActivity.class;
        }
        Intent detailsIntent = new Intent(context, detailsActivity);
        detailsIntent.putExtra("DETAILS_PARCELABLE", parcelable);
        context.startActivity(detailsIntent);
    }
}
