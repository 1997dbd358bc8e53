/*
 * Shows the details of one branch taken from the search result passed in the intent: name,
 * address, phone, hours, parking, service types and disclosures, plus a map fragment and a
 * mailing-address fragment. onCreate reads the result, looks up the views in initViews and then
 * fills them in populateViews, which must run after the lookup because it uses the view fields.
 * The first branch of the result drives all text and visibility choices. Its type index picks the
 * service lines, the name prefix or suffix, the cash line and the disclosure set, and its app-only
 * flag hides the location and contact views. Phone taps, directions and the map button hand off to
 * navigation helpers or to BranchMapViewActivity.
 */
package com.fenratia.mobile.activity.branchlocator;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.branchlocator.data.BranchSearchResult;
import com.fenratia.mobile.activity.navigation.NavigationHelper;
import com.fenratia.mobile.disclosures.FeatureToggles;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.branch.Branch;
import com.fenratia.mobile.branch.BranchHours;
import com.fenratia.mobile.widget.Disclosures;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BranchDetailsActivity extends BaseActivity {

	private BranchMapViewFragment mapFragment;
	private MailingAddressFragment mailingFragment;
	@Inject
	private FeatureToggles featureToggles;
	/**
	 * Intent extra key under which the caller passes the serialized BranchSearchResult; onCreate
	 * reads it back with this key.
	 */
	public static final String BRANCH_KEY = "INTENTKEY_BRANCH";
	private BranchSearchResult branchSearchResult;
	
	private Button directionsButton;
	private LinearLayout hoursGroup;
	private Button mapButton;
	private TextView nameText;
	private TextView addressLine1Text;
	private TextView addressLine2Text;
	private TextView phoneText;
	private TextView hoursText;
	private TableLayout hoursTable;
	private TextView serviceTypesText;
	private TextView cashText;
	private TextView appOnlyText;
	private TextView parkingText;
	private Disclosures disclosures;
	/**
	 * First branch of branchSearchResult, set in onCreate before populateViews; the populate,
	 * phone and click methods all read it.
	 */
	private Branch branch;
	/**
	 * Dialog id handled in onCreateDialog, which builds a confirm dialog with the map-unavailable
	 * text.
	 */
	private static final int DIALOG_MAP_UNAVAILABLE = 1;
	/**
	 * Matches an optional +country part, an optional parenthesized area code, then at least four
	 * characters that start and end with a digit. For "(555) 123-4567" group 2 is "(555) " and
	 * group 3 is "123-4567", so the whole match is the full number.
	 */
	private static final Pattern PHONE_PATTERN = Pattern.compile(
	// sdd = space, dot, or dash
	// (\+[0-9]+[\- \.]*)? -> + followed by digits followed by a sdd series
	"(\\+[0-9]+[\\- \\.]*)?" +
	// (\([0-9]+\)[\- \.]*)? -> optional digits in parentheses followed by a sdd series
	// [0-9][0-9\- \.][0-9\- \.]+[0-9] -> numbers + sdd series
	"(\\([0-9]+\\)[\\- \\.]*)?([0-9][0-9\\- \\.][0-9\\- \\.]+[0-9])");
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so the flag already holds when the base class's onCreate
		// runs.
		loginRequired = true;
		super.onCreate(savedInstanceState);
		branchSearchResult = (BranchSearchResult) getIntent().getSerializableExtra(BRANCH_KEY);
		setContentView(R.layout.activity_locatebranch_detail);
		initViews();
		// Only the first branch is shown, so the result must hold at least one branch for this
		// index to exist.
		branch = branchSearchResult.getBranches()[0];
		populateViews();
		disableInput();
	}

	private void initViews() {
		// Look up the views of the details layout
		directionsButton =(Button)	this.findViewById(R.id.bl_directions_btn);
		hoursGroup = (LinearLayout) this.findViewById(R.id.bl_selectEntity_brokerage_group);
		mapButton = (Button) this.findViewById(R.id.bl_map_btn);
		nameText = (TextView) this.findViewById(R.id.bl_details_name);
		addressLine1Text = (TextView) this.findViewById(R.id.bl_details_address1);
		addressLine2Text =(TextView) this.findViewById(R.id.bl_details_address2);
		phoneText = (TextView) this.findViewById(R.id.bl_details_phone);
		hoursText = (TextView) this.findViewById(R.id.bl_details_hours);
		hoursTable = (TableLayout) this.findViewById(R.id.blDetailsTable);
		
		serviceTypesText = (TextView)this.findViewById(R.id.bl_details_service_types);
		cashText = (TextView)this.findViewById(R.id.bl_details_accept_cash);
		appOnlyText = (TextView)this.findViewById(R.id.bl_details_appOnly);
		
		parkingText = (TextView)this.findViewById(R.id.bl_parking);
		disclosures = (Disclosures) this.findViewById(R.id.bl_details_disclosures);
	}

	private void populateViews() {
		// Add Map View Fragment
		mapFragment = new BranchMapViewFragment();
		// commit() only schedules the transaction, so setBranches below reaches the fragment
		// instance before it is attached; true marks a single-branch view.
		getSupportFragmentManager().beginTransaction().replace(R.id.map_details_frag_holder, mapFragment).commit();
		mapFragment.setBranches(branchSearchResult, true);
		
		
		// App-only branches keep the name, second address line, service types and the app-only
		// notice; the location and contact views are hidden.
		if(branch.isAppOnly()){
			//hide the directions button, the map button, parking, phone, address1 and hours
			directionsButton.setVisibility(View.GONE);
			mapButton.setVisibility(View.GONE);
			parkingText.setVisibility(View.GONE);
			phoneText.setVisibility(View.GONE);
			addressLine1Text.setVisibility(View.GONE);
			appOnlyText.setVisibility(View.VISIBLE);
			hoursText.setVisibility(View.GONE);
			hoursTable.setVisibility(View.GONE);

			
		}else {
			//Parking Information, If no parking data, hide the parking text field
			if (branch.getParking() == null ) {
				parkingText.setVisibility(View.GONE);
			}else{
				StringBuilder parkingLabel = new StringBuilder();
				parkingLabel.append(getParkingText());
				// Html.fromHtml turns the <br /> from getParkingText into a line break after the
				// label.
				parkingText.setText(Html.fromHtml(parkingLabel.toString()));
			}
			
			if (branch.getPhone() == null) {
				phoneText.setVisibility(View.GONE);
			}else{
				phoneText.setText(branch.getPhone());
				// Runs only when a phone exists and after the text is set, since linkification
				// works on the text already in the view.
				linkifyPhone();
			}
			if (branch.getAddress1() == null) {
				addressLine1Text.setVisibility(View.GONE);
			}else{
				// address1 is non-null here; getAddressLine1 appends address2 after a comma when
				// present.
				addressLine1Text.setText(Html.fromHtml(getAddressLine1()));
			}			
			populateHours();
		}
		
		String branchNameText = branch.getName();
		//Complete Address in two parts
		addressLine2Text.setText(Html.fromHtml(getAddressLine2()));
		//Service Types
		serviceTypesText.setText(Html.fromHtml(getServiceTypesText()));

		// The hours group is hidden whenever there is no phone, app-only branches included.
		if (branch.getPhone() == null) {
			hoursGroup.setVisibility(View.GONE);
		}
		
		// Type 3 gets account type 2 and a name suffix; types 0 and 3 both show the cash line.
		// setupDisclosures, called at the end of populateViews, sets the account type again from
		// the same index.
		if (branch.getTypeIndex() == 0 || branch.getTypeIndex() == 3) {
			if (branch.getTypeIndex() == 3) {
				disclosures.setAccountType(2);
				branchNameText = branchNameText + " - Schwab Bank";
			}
		cashText.setVisibility(View.VISIBLE);
		}
		
		// Branch Name
		String branchName = branch.getTypeIndex() == 2 ? getString(R.string.bl_schwab_independent_branch) + " " + branchNameText : branchNameText;
		nameText.setText(branchName);
		

		Bundle mailingFragBundle = new Bundle();
		// The fragment reads the whole search result from its arguments under this key.
		mailingFragBundle.putSerializable("INTENTKEY_MAIL", branchSearchResult);
		mailingFragment = new MailingAddressFragment();
		mailingFragment.setArguments(mailingFragBundle);
		getSupportFragmentManager().beginTransaction().replace(R.id.mailing_address_body, mailingFragment).commit();
		
		setupDisclosures();
	}
	/**
	 * Type 3 uses the bank disclosure ids with account type 2; every other type uses the brokerage
	 * ids with account type 3.
	 */
	private void setupDisclosures() {
		int[] idList;
		int accountType;
		if (branch.getTypeIndex() == 3 ) {			
			idList = getResources().getIntArray(R.array.disclosures_ids_branchlocator_details_bank);
			accountType = 2;
		}else{
			idList = getResources().getIntArray(R.array.disclosures_ids_branchlocator_details_brokerage);
			accountType = 3;
		}
		
		disclosures.setAccountType(accountType);
		disclosures.setIdList(idList);
}

	private void populateHours() {
		// Clearing first keeps a second call from stacking duplicate rows.
		hoursTable.removeAllViews();
		addHoursRows(branch.getHours(), hoursTable);		
	}
	private void addHourRow(TableLayout table, String day, String amHour,
			String pmHour) {
		// Inflated without a parent, so the row is attached only by the addView below.
		TableRow itemRow = (TableRow)getLayoutInflater().inflate(R.layout.widget_bl_details_hour_row_template, null);
		
		((TextView)itemRow.findViewById(R.id.bl_details_day_table_item_label)).setText(day);
		((TextView)itemRow.findViewById(R.id.bl_details_am_table_item_label)).setText(amHour);
		((TextView)itemRow.findViewById(R.id.bl_details_pm_table_item_label)).setText(pmHour);
		
		table.addView(itemRow);
	}
	/**
	 * Monday to Friday are always added and must be non-null; Saturday and Sunday rows appear only
	 * when present, giving five to seven rows.
	 */
	private void addHoursRows(BranchHours branchHours, TableLayout table) {
		addHourRow(table, "Mon:", branchHours.getMonday().getAmHours(),
				branchHours.getMonday().getPmHours());
		addHourRow(table, "Tue:", branchHours.getTuesday().getAmHours(),
				branchHours.getTuesday().getPmHours());
		addHourRow(table, "Wed:", branchHours.getWednesday().getAmHours(),
				branchHours.getWednesday().getPmHours());
		addHourRow(table, "Thu:", branchHours.getThursday().getAmHours(),
				branchHours.getThursday().getPmHours());
		addHourRow(table, "Fri:", branchHours.getFriday().getAmHours(),
				branchHours.getFriday().getPmHours());
		if (branchHours.getSaturday() != null)
			addHourRow(table, "Sat:", branchHours.getSaturday().getAmHours(),
					branchHours.getSaturday().getPmHours());
		if (branchHours.getSunday() != null)
			addHourRow(table, "Sun:", branchHours.getSunday().getAmHours(),
					branchHours.getSunday().getPmHours());
	}
	/**
	 * Builds HTML bullets joined by <br />: type 0 lists brokerage and bank services, types 1 and
	 * 2 brokerage only, and any other index the bank services line.
	 */
	private String getServiceTypesText() {
		if (branch.getTypeIndex() == 0) {
			return "&#8226; " + getString(R.string.bl_brokerage_services) + "<br />&#8226; " + getString(R.string.bl_bank_services);
		} else if (branch.getTypeIndex() == 1 || branch.getTypeIndex() == 2) {
			return "&#8226; " + getString(R.string.bl_brokerage_services);
		} else {
			// branch is bank only 
			return "&#8226; " + getString(R.string.bl_schwab_bank_services);					
		}
	}
	/**
	 * With address1 "100 Main St" and address2 "Suite 5" this yields "100 Main St, Suite 5";
	 * without address2 it is just address1.
	 */
	private String getAddressLine1() {
		String address = "";
		String address2 = branch.getAddress2();
		if (address2 != null) {
			address = branch.getAddress1() + ", " + address2;
		} else {
			address += branch.getAddress1();
		}

		return address;
	}
	private String getAddressLine2() {
		// For city "Springfield", state "IL" and zip "62701" this gives "Springfield, IL 62701"; a
		// null part is concatenated as the text "null".
		return branch.getCity() + ", " + branch.getState() + " "
				+ branch.getZip();
	}
	private String getParkingText() {
		StringBuilder parkingLabel = new StringBuilder();
		parkingLabel.append("Parking:<br />");		
		parkingLabel.append(branch.getParking());		
		
		return parkingLabel.toString();
	}
	/**
	 * Attaches the phone click handling to the phone number text
	 */
	private void linkifyPhone() {		
		// The listener handles taps on the phone numbers that TextFormatter links in phoneText.
		BranchPhoneClickListener listener = new BranchPhoneClickListener(this);
		TextFormatter.linkifyPhoneNumbers(this, phoneText, listener);
	}
	/**
	 * Handles "call for appointment" click
	 * @param view
	 */
	public void onCallForApptClick(View view) {
		// Index 0 is the number as shown and index 1 its dialable form; both are empty strings
		// when no match was accepted.
		String[] phoneNums = this.getPhoneNumbers();
		NavigationHelper.confirmDialPhoneOrUrl(this, phoneNums[0], phoneNums[1]);
	}
	
	/**
	 * Get the phone number as stated on screen (label) and as it would be 
	 * dialed (url)
	 * @return [0] the label, [1] the url i.e., [tel:number].
	 */
	private String[] getPhoneNumbers(){
		// Scans the branch phone with PHONE_PATTERN and lets the platform's phone match and
		// transform filters decide which matches count and turn each into its dialable form.
		Pattern pattern = PHONE_PATTERN;
		Linkify.MatchFilter matchFilter = Linkify.sPhoneNumberMatchFilter;
		Linkify.TransformFilter transformFilter = Linkify.sPhoneNumberTransformFilter;
		String labelText = "";
		String urlText = "";
		String phoneString = branch.getPhone();
		
		// branch.getPhone() must be non-null here, because Pattern.matcher throws on null input.
		Matcher m =	pattern.matcher(phoneString);
		// invalid patterns are not removed before passing to the filter;
		// the last accepted match wins.
        while (m.find()) {
            int start = m.start();
            int end = m.end();

            if (matchFilter.acceptMatch(phoneString, start, end)) {
                labelText = m.group(0);
                // The transform filter keeps only digits and plus signs, so "(555) 123-4567"
                // becomes "5551234567".
                urlText = transformFilter.transformUrl(m, phoneString);
            }
        }
		return new String[] { labelText, urlText };
	}

	@Override
	protected Dialog onCreateDialog(int dialogId) {
		switch (dialogId) {
		case DIALOG_MAP_UNAVAILABLE:
			return showConfirmDialog(null, getString(R.string.bl_map_unavailable_text), null);
		default:
			return super.onCreateDialog(dialogId);
		}
	}
	
    
	
	@Override
	public CharSequence getScreenTitle() {
		return getString(R.string.bl_details_btn);
	}
	
    public void onDirectionsClick(View v) {
    	final String url = BranchMapUrls.getDirectionsUrl(branch);
		// The helper asks for confirmation before opening the directions URL built from the
		// branch.
		NavigationHelper.confirmOpenMap(this, url);
    }
    
    public void onMapClick(View v) {
    	Bundle extras = new Bundle();
    	// Opens the map screen for this branch alone; the extra keys match those
    	// BranchMapViewActivity reads, and CLEAR_TOP removes activities above an existing instance
    	// of it in the task.
    	Intent mapIntent = new Intent(this, BranchMapViewActivity.class);
    	mapIntent.putExtra("INTENTKEY_SINGLE_BRANCH_VIEW", true);
    	mapIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	extras.putSerializable("INTENTKEY_BRANCHES", branchSearchResult);
    	mapIntent.putExtras(extras);
    	this.startActivity(mapIntent);
    }

}
