/*
 * Supplies one list row per branch in a search result. getView reuses rows through a
 * BranchRowHolder stored as the row view's tag, and the holder binds a branch's icon, name,
 * address, service type, distance and independent marker into the inflated layout. Tapping a row
 * sends that branch, with the search origin and location text, to the details screen.
 */
package com.fenratia.mobile.activity.branchlocator.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.branchlocator.BranchDetailsActivity;
import com.fenratia.mobile.activity.branchlocator.data.BranchSearchResult;
import com.fenratia.mobile.branch.Branch;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.OffsetPositionMapper;

/**
 * <b>File</b>: com.fenratia.mobile.activity.branchlocator.adapter.BranchRowsSection.java
 * 
 */
public class BranchRowsSection extends OffsetPositionMapper
{
    private Activity activity;
    private Branch[] branches;
    private double lat;
    private double lng;

    private String locationText;

    /**
     * Keeps the origin coordinates, location text and the branch array reference from the result;
     * getCount and getItem read that array directly.
     */
    public BranchRowsSection(Activity activity, BranchSearchResult searchResult)
    {
        this.activity = activity;
        this.locationText = searchResult.getLocationText();
        this.lat = searchResult.getLat();
        this.lng = searchResult.getLng();
        this.branches = searchResult.getBranches();
    }

    @Override
    public int getCount()
    {
        // BranchResultsAdapter only adds this section for a non-null, non-empty array, so there
        // the count is at least 1.
        return branches.length;
    }

    @Override
    public Object getItem(int position)
    {
        return branches[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Branch branch;
        BranchRowHolder rowHolder;

        branch = (Branch) getItem(position);

        // A new row needs a fresh holder; the holder tags its own row view, which is what lets the
        // cast on a recycled row work.
        if (convertView == null)
        {
            rowHolder = new BranchRowHolder(parent, activity);
            convertView = rowHolder.getView();
        }
        else
        {
            rowHolder = (BranchRowHolder) convertView.getTag();
        }

        rowHolder.setBranch(branch);

        return convertView;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Every row uses view type 1, one of the three types BranchResultsAdapter reports.
        return 1;
    }
    
            

    /**
     * Holds the views of one branch row.
     */
    public class BranchRowHolder implements View.OnClickListener
    {

        private LinearLayout rowView;
        private Activity activity;

        private int position = -1;
        private Branch branch;

        private ClickableSection clickableSection;

        ImageView icon;
        TextView nameView;
        TextView addressLine1View;
        TextView addressLine2View;

        TextView distanceView;
        TextView serviceTypeView;
        TextView independentIndicatorView;

        /**
         * Inflates the row into container without attaching it, so the list can add it, and looks
         * up each child view once so bind only sets values.
         */
        public BranchRowHolder(ViewGroup container, Activity activity)
        {
            rowView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.widget_bl_details_row, container, false);
            rowView.setTag(this);

            this.activity = activity;

            clickableSection = (ClickableSection) rowView.findViewById(R.id.details_clickable);
            r.a(clickableSection, this);

            icon = (ImageView) rowView.findViewById(R.id.bl_icon);
            nameView = (TextView) rowView.findViewById(R.id.bl_name);
            addressLine1View = (TextView) rowView.findViewById(R.id.bl_addess1);
            addressLine2View = (TextView) rowView.findViewById(R.id.bl_addess2);

            distanceView = (TextView) rowView.findViewById(R.id.bl_detail_distance);
            serviceTypeView = (TextView) rowView.findViewById(R.id.bl_service_type);
            independentIndicatorView = (TextView) rowView.findViewById(R.id.bl_independent_indicator);
        }

        public View getView()
        {
            return rowView;
        }

        public void setBranch(Branch branch)
        {
            this.branch = branch;
            bind();
        }

        public Branch getBranch()
        {
            return branch;
        }

        public int getPosition()
        {
            return position;
        }

        public void bind()
        {
            // Type index codes drive the row: 0 is brokerage and bank, 1 and 2 brokerage, 2 also
            // shows the independent indicator, 3 adds a bank suffix to the name, and any other
            // value gets the bank icon and text.
            icon.setImageDrawable(getPinDrawable(branch));

            // Type 3: Schwab Bank branch
            if (branch.getTypeIndex() == 3)
            {
                nameView.setText(branch.getName() + " - Schwab Bank");

            }
            else
            {
                nameView.setText(branch.getName());
            }
            
            // Example: an appointment-only branch shows "Appointment only" on the first line while
            // its city line still prints.
            addressLine1View.setText(FormatUtils.nullToEmpty(formatStreetLine(branch)));
            addressLine2View.setText(FormatUtils.nullToEmpty(formatCityLine(branch)));

            serviceTypeView.setText(FormatUtils.nullToEmpty(getServiceTypeText(branch)));

            // Type 2: independent branch
            independentIndicatorView.setVisibility(branch.getTypeIndex() == 2 ? View.VISIBLE : View.GONE);

            distanceView.setText(branch.getDistanceLabel());

            // Set on every bind so a recycled row is clickable whatever its earlier state.
            clickableSection.setClickable(true);
        }

        /**
         * Starts from an empty string and appends exactly one string resource chosen by type
         * index.
         */
        private String getServiceTypeText(Branch branch)
        {
            String serviceType;

            serviceType = "";

            // Type 0: brokerage and bank; types 1 and 2: brokerage; otherwise bank
            if (branch.getTypeIndex() == 0)
            {
                serviceType += activity.getString(R.string.bl_brokerage_and_bank);
            }
            else if (branch.getTypeIndex() == 1 || branch.getTypeIndex() == 2)
            {
                serviceType += activity.getString(R.string.bl_brokerage_services);
            }
            else
            {
                serviceType += activity.getString(R.string.bl_schwab_bank_services);
            }

            return serviceType;
        }

        /**
         * Uses the same type split as getServiceTypeText: 0 both, 1 or 2 brokerage, anything else
         * bank.
         */
        private Drawable getPinDrawable(Branch branch)
        {
            Drawable drawable;
            if (branch.getTypeIndex() == 0)
            {
                drawable = activity.getResources().getDrawable(R.drawable.icon_branchlocator_pin_both);
            }
            else if (branch.getTypeIndex() == 1 || branch.getTypeIndex() == 2)
            {
                drawable = activity.getResources().getDrawable(R.drawable.icon_branchlocator_pin_brokerage);
            }
            else
            {
                drawable = activity.getResources().getDrawable(R.drawable.icon_branchlocator_pin_bank);
            }

            return drawable;
        }

        private String formatCityLine(Branch branch)
        {
            String cityLine;

            // Concatenation prints null parts as the word null; e.g. city Springfield, state IL,
            // zip 62701 gives "Springfield, IL 62701".
            cityLine = branch.getCityName() + ", " + branch.getState() + " " + branch.getZip();

            return cityLine;
        }

        private String formatStreetLine(Branch branch)
        {
            String streetLine;

            if (!branch.isAppointmentOnly())
            {
                String line2;

                line2 = branch.getAddressLine2();

                streetLine = branch.getAddressLine1();

                if (line2 != null && line2.length() > 0)
                {
                    streetLine += ", " + line2;
                }

            }
            else
            {
                streetLine = "Appointment only";
            }
            return streetLine;
        }

        @Override
        public void onClick(View v)
        {

            Intent goToDetails;
            Bundle extras;

            extras = new Bundle();

            // Reads the enclosing section's search origin and location text. The payload matches
            // the one sent from a tapped map info window: a one-branch result with both start
            // indexes 0 under "INTENTKEY_BRANCH".
            extras.putSerializable("INTENTKEY_BRANCH",
                    new BranchSearchResult(BranchRowsSection.this.lat, BranchRowsSection.this.lng, new Branch[] { branch }, 0, 0, locationText));

            goToDetails = new Intent(activity, BranchDetailsActivity.class);
            goToDetails.putExtras(extras);
            activity.startActivity(goToDetails);
        }
    }

}
