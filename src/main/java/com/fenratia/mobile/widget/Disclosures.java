/*
 * Builds a disclosure section from on-page notes, an optional compliance or version footer row,
 * and a link that opens either a web page or an off-page disclosure screen. Feature ids come from
 * a constructor, the featureIds XML attribute or setIdList. With ids present, getDisclosuresFromDB
 * loads entries, page texts and compliance numbers from DisclosureStore, and then updateVisibility
 * decides which containers show and calls inflateNotes to rebuild the notes. Account type, page
 * title and the link and off-page flags are shared fields that steer both visibility and which
 * footer is added. Every constructor casts the context to ActivityView, so the host must be one.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.AppModule;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.DisclosuresOffPageDetailsActivity;
import com.fenratia.mobile.activity.InformationActivity;
import com.fenratia.mobile.activity.navigation.NavigationHelper;
import com.fenratia.mobile.disclosures.DisclosureStore;
import com.fenratia.mobile.disclosures.FootnoteFeature;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.setup.SetupStore;

import java.util.Calendar;
import java.util.List;

/** Shows the on-page disclosure notes for a set of feature ids and a link to the off-page disclosures. */
public class Disclosures extends SectionLayout implements View.OnClickListener, AccountSelection{
	
	/**
	 * Entry 0 may be shown on its own as the bold disclaimer. inflateNotes renders the remaining
	 * entries as separate linked HTML notes.
	 */
	private FootnoteFeature[] onPageDisclosures;
	/**
	 * Null hides the off-page link unless showOffPageLink has forced it on. Entries named "%s" are
	 * renamed to the variable note, and the array is handed to SetupStore before the details
	 * screen opens.
	 */
	private FootnoteFeature[] offPageDisclosures;

	/**
	 * Only index 0 is shown on this page. The whole array goes to the details screen as an intent
	 * extra.
	 */
	private String[] complianceNumbers;
	/**
	 * Used only for visibility. When it is null, or holds a single entry for account types 1 and
	 * 3, the on-page notes are hidden unless offPageShown is set.
	 */
	private List<String> pageNoteList;
	
    private ViewGroup onPageNotesView;
    private ViewGroup offPageNotesLinkView;

    private boolean unboldFirstOffPage;
	private boolean hideDrawerMenu;
    private boolean limitedMenu;
    
    private String pageTitle = "";
    private String variableNote;
	
	private Context context;

	/**
	 * -1 means unset, and initLayout then reads the value from the accountType attribute. Types 2,
	 * 3, 13 and 17 hide the off-page link, and types 2 and 17 also decide how the first note is
	 * bolded.
	 */
	private int accountType = -1;
	
	private boolean linkMode = false;
	/**
	 * updateVisibility sets this true when it hides the off-page link, and showOffPageLink sets it
	 * false. While it is true, the on-page notes stay visible and the compliance number may be
	 * added among them.
	 */
	private boolean offPageShown = false;
	/**
	 * Set by showOffPageLink so that updateVisibility leaves the link visible even for account
	 * types or null entries that would otherwise hide it.
	 */
	private boolean offPageLinkShown = false;
    private String linkURL = "";
    private ClickableSection offPageNotesLink;
    
    private boolean retirementMode = false;
	
	private ActivityView activityHost;

	private int[] featureIds;
	
	public Disclosures(Context context, AttributeSet attrs){
		super (context, attrs);
		this.context = context;
		this.activityHost = (ActivityView) context;
		initAttributes (context, attrs, R.attr.disclosuresDefaultStyle);
	}
	
	public Disclosures(Context context, AttributeSet attrs, int defStyle){
		super (context, attrs);
		
		this.context = context;
		this.activityHost = (ActivityView) context;
		initAttributes(context, attrs, defStyle);
	}
	
	/**
	 * Fields are set before initAttributes, so initLayout keeps this title and account type
	 * instead of the XML values. It loads the disclosures at once when featureIds is non-null.
	 */
	public Disclosures(Context context, int[] featureIds, String pageTitle, int accountType){
		super(context);
		this.context = context;
		this.activityHost = (ActivityView) context;
		this.featureIds = featureIds;
		this.pageTitle = pageTitle;
		this.accountType = accountType;
		initAttributes (context, null, R.attr.disclosuresDefaultStyle);	
	}
	
	public Disclosures(Context context, int[] featureIds, boolean linkMode, String linkURL){
		// The chained constructor has already loaded and rendered before linkMode and linkURL are
		// stored, which is harmless because only openDisclosures reads them. The page title is
		// null and the account type is 1.
		this(context, featureIds, null, 1);
		this.linkMode = linkMode;
		this.linkURL = linkURL;
	}
	
	public Disclosures(Context context, int[] featureIds){
		this(context, featureIds, null, 1);
	}
	
	/**
	 * Only stores the title. It takes effect the next time inflateNotes runs, for example through
	 * setIdList or setVariableNote.
	 */
	public void setPageTitle(String pageTitle){
		this.pageTitle = pageTitle;
	}
	
	/**
	 * Initialize all required properties from the XML attributes
	 */
	private void initAttributes(Context context, AttributeSet attrs, int defStyle){
		if (context instanceof ActivityView){
			initForActivity((ActivityView)context, attrs, defStyle);
		}
		else{
			initLayout (attrs, defStyle);
		}
	}
	
	private void initLayout (AttributeSet attrs, int defStyle){
		//inflate the xml layout
		LayoutInflater.from(context).inflate(R.layout.widget_common_disclosures, this, true);
		onPageNotesView = (ViewGroup)findViewById(R.id.widget_common_disclosures_onPageNotes);
		offPageNotesLinkView = (ViewGroup)findViewById(R.id.widget_common_disclosures_offPageNotesLink);
        offPageNotesLink = (ClickableSection)findViewById(R.id.widget_common_disclosures_offPageNotesLink_btn);
        r.a(offPageNotesLink, this);

        setOrientation(LinearLayout.VERTICAL);
		// With null attrs (the programmatic constructors), only the defStyle theme attribute
		// supplies values.
		TypedArray attr = context.obtainStyledAttributes (attrs, R.styleable.Disclosures, defStyle, 0);
		int featureIdsRefId = attr.getResourceId(R.styleable.Disclosures_featureIds, -1);
		// The default is -1, so only a real resource id replaces featureIds. Otherwise any value
		// set by a constructor is kept.
		if (featureIdsRefId > 0){
			featureIds = getResources().getIntArray(featureIdsRefId);
		}
		
		if (pageTitle == null || pageTitle.equals("")){
			pageTitle = attr.getString(R.styleable.Disclosures_pageTitle);
		}
		if (accountType == -1){
			accountType = attr.getInt(R.styleable.Disclosures_accountType, -1);
		}
		unboldFirstOffPage = attr.getBoolean(R.styleable.Disclosures_unboldFirstOffpage, false);
		hideDrawerMenu = attr.getBoolean(R.styleable.Disclosures_hideDrawerMenu, false);
		limitedMenu = attr.getBoolean(R.styleable.Disclosures_limitedMenu, false);
		attr.recycle();
		
		// Without ids nothing is loaded or rendered until setIdList is called, so the containers
		// keep their layout defaults.
		if (featureIds != null){
			getDisclosuresFromDB();		
        }
	}
	
	private void initForActivity(ActivityView context, AttributeSet attrs, int defStyle){
		initLayout(attrs, defStyle);
	}
	
	/**
	 * retrieve the feature list from the data store and loads the entries
	 */
	private void getDisclosuresFromDB (){
		// Get the feature entries from the data store (database). 
		DisclosureStore disclosureStore = activityHost.getInstance(DisclosureStore.class);
		// All four results are replaced together on each load. updateVisibility then reads the
		// off-page entries and page texts, and inflateNotes reads the rest.
		this.onPageDisclosures = disclosureStore.loadEntries(featureIds);
		this.pageNoteList = disclosureStore.getPageTexts();
		this.offPageDisclosures = disclosureStore.loadOffPageEntries(featureIds);
		this.complianceNumbers = disclosureStore.loadTexts(featureIds);
		updateVisibility();
	}
	
	public void setIsRetirmentMode(boolean retirementMode){
		this.retirementMode = retirementMode;
	}
	
	/**
	 * Hides the disclaimer text container and its drop shadow.
	 */
	public void layoutVertical(){
		findViewById(R.id.disclaimerTextContainer).setVisibility(GONE);
		findViewById(R.id.disclosure_dropshadow).setVisibility(GONE);
 	}
	
	public void layoutHorizontal(){
		findViewById(R.id.widget_common_disclosures_brokerageDisclaimer).setVisibility(GONE);
	}
	
	public void hideOnPageNotes(){
		this.onPageNotesView.setVisibility(GONE);
	}
	
	public void hideOffPageLink(){
		// offPageShown is left unchanged, so the following updateVisibility may set it true if the
		// link would be hidden anyway.
		this.offPageNotesLinkView.setVisibility(GONE);
		this.offPageLinkShown = false;
		updateVisibility();
	}
	
	public void showOffPageLink(){
		this.offPageNotesLinkView.setVisibility(VISIBLE);
		// Clearing offPageShown keeps the compliance number off the page and lets the on-page
		// notes hide again under the pageNoteList rules.
		this.offPageShown = false;
		this.offPageLinkShown = true;
		updateVisibility();
    }
    
    public void updateVisibility() {
        if (!offPageLinkShown) {
            // Worked case: accountType 13 with loaded off-page entries still hides the link and
            // sets offPageShown, so the on-page notes show and, outside the login titles,
            // compliance number 0 is appended.
            if (offPageDisclosures == null || accountType == 2 || accountType == 3 || accountType == 17 || accountType == 13) {
            	offPageNotesLinkView.setVisibility(GONE);
            	this.offPageShown = true;
            }

        }
        // && binds tighter than ||. size() is only reached for a non-null list, because a null
        // list either satisfies the first clause or fails on !offPageShown. Example: accountType 1
        // with one page text and offPageShown false hides the notes.
        if (pageNoteList == null && !offPageShown
                || (accountType == 3 || accountType == 1) && !offPageShown && pageNoteList.size() == 1) {
            onPageNotesView.setVisibility(GONE);
        } else {
            onPageNotesView.setVisibility(VISIBLE);
        }
        // Any off-page entry named "%s" (any case) is renamed in place. A variable note therefore
        // only applies when off-page entries are loaded, and the placeholder is gone after the first
        // replacement.
        if (variableNote != null && offPageDisclosures != null) {
            for (FootnoteFeature footnote : offPageDisclosures) {
                if (footnote.getName().equalsIgnoreCase("%s")) {
                    footnote.setName(variableNote);
                }
            }
        }

        // inflateNotes clears the container first, so repeated calls do not duplicate notes or
        // footer rows.
        inflateNotes();
    }
    
    private void inflateNotes(){
		boolean firstDisclaimerBold = true;
		if (accountType == 2 || accountType == 17){
			// For these account types the first note is only shown bold when the view is tagged "boldDisclaimer".
			firstDisclaimerBold = getTag() != null && getTag().equals("boldDisclaimer");
		}
		//inflate the on Page Views
		LayoutInflater inflater = LayoutInflater.from(context);

		// index is where the loop starts. It is 1 when entry 0 went to the bold disclaimer, so
		// that entry is not shown twice, and 0 otherwise.
		int index = 0;
        onPageNotesView.removeAllViews();
        if (onPageDisclosures != null) {
			if (firstDisclaimerBold) {
				findViewById(R.id.widget_common_disclosures_brokerageDisclaimer).setVisibility(VISIBLE);
				TextView brokerageDisclaimer = (TextView) findViewById(R.id.widget_common_disclosures_brokerageDisclaimer);

				// Entry 0 is set as plain text with a trailing newline. Later entries go through
				// setLinkedHtml with a <br>, so only those notes get HTML and links.
				brokerageDisclaimer.setText(onPageDisclosures[0].getName() + "\n");
				brokerageDisclaimer.setTypeface(null, Typeface.BOLD);
				index = 1;
			} else {
				findViewById(R.id.widget_common_disclosures_brokerageDisclaimer).setVisibility(GONE);
			}
			for (int i = index; i < onPageDisclosures.length; i++) {

				TextView onPageNoteView = (TextView) inflater.inflate(R.layout.widget_common_disclosures_onpagenote, onPageNotesView, false);
				TextView onPageNoteText = (TextView) onPageNoteView.findViewById(R.id.widget_common_disclosures_onPageNote_text);
                TextFormatter.enableLinks(onPageNoteText);
                NavigationHelper.setLinkedHtml(onPageNoteText, onPageDisclosures[i].getName() + "<br>", activityHost);
				
				onPageNotesView.addView(onPageNoteView);
			}
		}

		// A null pageTitle (the two-argument constructors) takes none of them. The branches are exclusive and checked in order, so
		// "Markets" only gets its footer when the compliance-number branch did not apply.
		if ("Login".equals(pageTitle)) {
			LinearLayout row = (LinearLayout) inflater.inflate(R.layout.widget_common_disclosures_row_versionnumber, onPageNotesView, false);
			TextView comp = (TextView) row.findViewById(R.id.widget_common_disclosures_row_complianceNumber);
			TextView ver = (TextView) row.findViewById(R.id.widget_common_disclosures_row_versionNumber);
			if (complianceNumbers != null && complianceNumbers.length > 0) {
				comp.setText(complianceNumbers[0]);
			} else {
				comp.setText("");
			}

			// The second field of the row takes the app name from AppModule. When there are no
			// compliance numbers, the first field is set to an empty string.
			ver.setText(activityHost.getInstance(AppModule.class).getAppName());
			onPageNotesView.addView(row);
		}else if ("Retirement Login".equals(pageTitle)){
			// Builds the same row as the Login branch and differs only in where the row is
			// inserted.
			LinearLayout row = (LinearLayout) inflater.inflate(R.layout.widget_common_disclosures_row_versionnumber, onPageNotesView, false);
			TextView comp = (TextView) row.findViewById(R.id.widget_common_disclosures_row_complianceNumber);
			TextView ver = (TextView) row.findViewById(R.id.widget_common_disclosures_row_versionNumber);
			if (complianceNumbers != null && complianceNumbers.length > 0) {
				comp.setText(complianceNumbers[0]);
			} else {
				comp.setText("");
			}

			ver.setText(activityHost.getInstance(AppModule.class).getAppName());
			// Inserted at index 1, after the first note, or at the end when onPageNotesView has no
			// child.
			onPageNotesView.addView(row, Math.min(1, onPageNotesView.getChildCount()));
		} else if (offPageShown && complianceNumbers != null && complianceNumbers.length > 0) {
			// With the off page link hidden, add the compliance number to the page.
			TextView onPageNoteView = (TextView) inflater.inflate(R.layout.widget_common_disclosures_onpagenote, onPageNotesView, false);
			TextView onPageNoteText = (TextView) onPageNoteView.findViewById(R.id.widget_common_disclosures_onPageNote_text);

			// Only the first compliance number is used, shown as a plain-text note after all
			// entries.
			onPageNoteText.setText(complianceNumbers[0]);
			onPageNotesView.addView(onPageNoteView);
		}else if ("Markets".equals(pageTitle)){
			TextView onPageNoteView = (TextView) inflater.inflate(R.layout.widget_common_disclosures_onpagenote, onPageNotesView, false);
			TextView onPageNoteText = (TextView) onPageNoteView.findViewById(R.id.widget_common_disclosures_onPageNote_text);
			onPageNoteText.setText(activityHost.getActionBarHelper().getString(R.string.common_disclosure_onPage_item_authentication));
			onPageNotesView.addView(onPageNoteView);
			onPageNoteView	= (TextView) inflater.inflate(R.layout.widget_common_disclosures_onpagenote, onPageNotesView, false);
			onPageNoteText = (TextView) onPageNoteView.findViewById(R.id.widget_common_disclosures_onPageNote_text);
			// The year comes from the device clock when the notes are rendered, and it fills the
			// footer format string.
			int year = Calendar.getInstance().get(Calendar.YEAR);
			onPageNoteText.setText ( String.format(activityHost.getActionBarHelper().getString(R.string.login_copyright_footer), year));
			onPageNotesView.addView(onPageNoteView);
			// Forces the notes container visible even if updateVisibility has just hidden it.
			onPageNotesView.setVisibility(VISIBLE);
		}

    }
    
    /**
     * bring the user to the linked page or to the off page disclosure details
     */
    private void openDisclosures() {
		// linkMode is set by the four-argument constructor or by setLinkURL. Both paths start a
		// new activity from the stored context.
		if (linkMode){
            Intent intent = new Intent(context, InformationActivity.class);
			intent.putExtra("INTENTKEY_URL", this.linkURL);
			intent.putExtra("INTENTKEY_HIDEDRAWERMENU", hideDrawerMenu);
            intent.putExtra("INTENTKEY_LIMITED_VIEW_FLOW", limitedMenu);
            intent.putExtra("INTENTKEY_CALLER_ACTIVITY_ID", 6);
			context.startActivity(intent);
		}else{
            // The off-page entries travel through SetupStore rather than the intent. The
            // compliance numbers, title, account type and unbold flag go as extras.
            activityHost.getInstance(SetupStore.class).setIndicators(offPageDisclosures);
			Intent intent = new Intent(context, DisclosuresOffPageDetailsActivity.class);
			intent.putExtra("INTENTKEY_COMPLAINCENUMBER", complianceNumbers);
			intent.putExtra("INTENTKEY_PAGETITLE", pageTitle);
			intent.putExtra("INTENTKEY_ACCOUNTTYPE", accountType);
			intent.putExtra("INTENTKEY_UNBOLDFIRSTOFFPAGE", unboldFirstOffPage);
			context.startActivity(intent);
		}
	}
	
	public int[] getIdList(){
		return this.featureIds;
	}
	
	@Override
	public void setIdList(int[] featureIds){
		// Reloads and re-renders at once, whereas setAccountType only stores its value. To affect
		// this render, call setAccountType first.
		this.featureIds = featureIds;
		getDisclosuresFromDB();
	}
	
	@Override
	public void setAccountType(int accountType){
		this.accountType = accountType;
	}
	
	public void setLinkURL(String url){
		this.linkURL = url;
		linkMode = true;
	}
	
	public void setOffPageNoteText (String text, boolean isBold){
		// The text is parsed as HTML. If the link has no view with that id, nothing changes.
		ClickableSection offPageNotesLink = (ClickableSection)findViewById(R.id.widget_common_disclosures_offPageNotesLink_btn);
		TextView offPageNotesLinkText = (TextView)offPageNotesLink.findViewById(R.id.importantInfoText);
		if (offPageNotesLinkText != null){
			offPageNotesLinkText.setText(Html.fromHtml(text));
			offPageNotesLinkText.setTypeface(null, isBold ? Typeface.BOLD : Typeface.NORMAL);
		}
	}

	@Override
	public void onClick(View v) {
		// The clicked view is not checked, so any view this is registered on opens the
		// disclosures.
		openDisclosures();
	}
	
	public void setVariableNote(String text){
		this.variableNote = text;
		// Without ids the note is only stored. The next setIdList load applies it, because
		// updateVisibility does the renaming.
		if (featureIds != null){
			updateVisibility();
		}
	}
}
