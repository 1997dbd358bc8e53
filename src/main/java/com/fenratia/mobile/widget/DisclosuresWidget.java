/*
 * Shows a screen's disclosure footnotes: a bold brokerage disclaimer, on-page note rows, an
 * optional compliance and version row, and a link to off-page details. Ids come from the
 * featureIds attribute, the constructor or setIdList, which DisclosuresPresenterImpl calls after
 * setAccountType. getDisclosuresFromDB then loads the note data from DisclosureStore and calls
 * refreshNotes, which sets visibility and has populateNotes rebuild the rows. The flags
 * offPageNotesShown and offPageNotesHidden carry the link state from one refresh to the next, and
 * a click opens either the configured URL or the details screen.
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

import com.fenratia.mobile.AppModule;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.DisclosuresOffPageDetailsActivity;
import com.fenratia.mobile.activity.InformationActivity;
import com.fenratia.mobile.activity.navigation.NavigationHelper;
import com.fenratia.mobile.disclosures.DisclosureStore;
import com.fenratia.mobile.disclosures.FootnoteFeature;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.setup.SetupStore;

import java.util.List;

public class DisclosuresWidget extends SectionLayout implements
        View.OnClickListener, AccountSelection {
    private View view;
    private Context context;
    private ActivityView activity;
    private ViewGroup onPageNotesContainer;
    private ViewGroup offPageNotesContainer;
    private ClickableSection offPageNotesButton;
    /**
     * Index 0 becomes the bold brokerage disclaimer for account types other than 2 and 17; the
     * remaining entries (or all of them for those two types) become on-page rows.
     */
    private FootnoteFeature[] onPageNoteItems;
    /**
     * Handed to the details screen through SetupStore; names equal to "%s" are replaced by
     * variableNote, and a null array hides the link unless it was shown explicitly.
     */
    private FootnoteFeature[] offPageNoteItems;
    /**
     * Only the first entry is shown on this page; the whole array goes to the details screen as an
     * extra.
     */
    private String[] complianceNumbers;
    private int[] idList;
    /**
     * Matched against "Login" and "Retirement Login" to choose the version row; when null or
     * empty, initViews reads the pageTitle attribute instead.
     */
    private String title = "";
    private boolean unboldFirstOffPage;
    private boolean hideDrawerMenu;
    private boolean limitedMenu;
    private String variableNote;
    /**
     * -1 means unset, in which case initViews reads the accountType attribute; refreshNotes and
     * populateNotes branch on the values 1, 2, 3, 13 and 17.
     */
    private int accountType = -1;
    private boolean hasLinkUrl = false;
    private String linkUrl;
    private List<String> pageNoteList;
    /**
     * Set only by refreshNotes and cleared only by showOffPageNotesLink; while it is set, the
     * on-page container stays visible and a non-login page shows the compliance number.
     */
    private boolean offPageNotesHidden = false;
    /**
     * Set by showOffPageNotesLink so that later refreshes leave the link alone, and cleared by
     * hideOffPageNotesLink.
     */
    private boolean offPageNotesShown = false;
    private boolean isRetirementMode = false;

    public DisclosuresWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        linkUrl = "";
        this.context = context;
        // The context must implement ActivityView, or this cast throws ClassCastException; store
        // lookups and the app name are reached through it.
        this.activity = (ActivityView) context;
        view = LayoutInflater.from(context).inflate(R.layout.widget_common_disclosures, this, true);
        initAttributes(context, attrs,
                R.attr.disclosuresDefaultStyle);
    }

    public DisclosuresWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        linkUrl = "";
        this.context = context;
        this.activity = (ActivityView) context;
        view = LayoutInflater.from(context).inflate(R.layout.widget_common_disclosures, this, true);
        initAttributes(context, attrs, defStyle);
    }

    /**
     * Takes an already inflated view plus ids, title and account type. initViews keeps the title
     * and type because it reads those attributes only when they are empty or -1, but a featureIds
     * value in the style would still replace the ids.
     */
    public DisclosuresWidget(View disclosuresFeaturesView, Context ctx,
            int[] idResourceList, String pageTitle, int accountType) {
        super(ctx);
        view = disclosuresFeaturesView;
        linkUrl = "";
        context = ctx;
        activity = (ActivityView) ctx;
        idList = idResourceList;
        title = pageTitle;
        this.accountType = accountType;
        initAttributes(ctx, null,
                R.attr.disclosuresDefaultStyle);
    }

    /**
     * Both branches end in initViews, since initActivityAttributes only forwards to it.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // if parent is an Activity, do this
        if (context instanceof ActivityView) {
            initActivityAttributes((ActivityView) context, attrs, defStyle);
        } else {
            initViews(attrs, defStyle);
        }
    }

    private void initViews(AttributeSet attrs, int defStyle) {
        View page = view;

        // Initialize our viewGroup
        onPageNotesContainer = (ViewGroup) page
                .findViewById(R.id.widget_common_disclosures_onPageNotes);
        offPageNotesContainer = (ViewGroup) page
                .findViewById(R.id.widget_common_disclosures_offPageNotesLink);
        offPageNotesButton = (ClickableSection) page
                .findViewById(R.id.widget_common_disclosures_offPageNotesLink_btn);
        com.appdynamics.eumagent.runtime.r.a(offPageNotesButton, this);

        setOrientation(LinearLayout.VERTICAL);

        // Get the control attributes.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.Disclosures, defStyle, 0);

        // An absent attribute gives -1 and only a positive id replaces idList, so ids from the
        // constructor survive a style without featureIds.
        int idListResource = a
                .getResourceId(
                        R.styleable.Disclosures_featureIds,
                        -1);

        if (idListResource > 0) {
            idList = getResources().getIntArray(idListResource);
        }

        if (title == null || title.equals("")) {
            title = a.getString(R.styleable.Disclosures_pageTitle);
        }
        if (accountType == -1) {
            accountType = a.getInt(
                    R.styleable.Disclosures_accountType, -1);
        }
        unboldFirstOffPage = a
                .getBoolean(
                        R.styleable.Disclosures_unboldFirstOffpage,
                        false);

        hideDrawerMenu = a.getBoolean(R.styleable.Disclosures_hideDrawerMenu, false);
        limitedMenu = a.getBoolean(R.styleable.Disclosures_limitedMenu, false);
        // The TypedArray is recycled here, so every attribute read must come before it.
        a.recycle();

        // Without ids nothing is loaded or refreshed here; the containers keep their layout state
        // until setIdList is called.
        if (idList != null) {
            getDisclosuresFromDB();
        }
    }

    private void initActivityAttributes(ActivityView activity,
            AttributeSet attrs, int defStyle) {
        initViews(attrs, defStyle);
    }

    /**
     * Loads all four data sets before refreshNotes, which reads each of them; pageNoteList comes
     * from the store's page texts, not from the id list.
     */
    private void getDisclosuresFromDB() {
        DisclosureStore footnoteStore = activity
                .getInstance3(DisclosureStore.class);

        onPageNoteItems = footnoteStore.loadEntries(idList);
        pageNoteList = footnoteStore.getPageTexts();
        offPageNoteItems = footnoteStore.loadOffPageEntries(idList);
        complianceNumbers = footnoteStore.loadTexts(idList);
        refreshNotes();
    }

    public void setIsRetirmentMode(boolean retirementMode) {
        isRetirementMode = retirementMode;
    }

    /**
     * populateNotes shows the disclaimer again for account types other than 2 and 17, so this
     * lasts only until the next refresh.
     */
    public void layoutVertical() {
        View page = view;

        View brokerageDisclaimer = page
                .findViewById(R.id.widget_common_disclosures_brokerageDisclaimer);
        brokerageDisclaimer.setVisibility(View.GONE);
    }

    /**
     * refreshNotes sets this container's visibility again, so the effect lasts only until the next
     * refresh.
     */
    public void layoutHorizontal() {
        onPageNotesContainer.setVisibility(View.GONE);
    }

    /**
     * Clearing offPageNotesShown lets the following refreshNotes set offPageNotesHidden when its
     * conditions hold, which changes how the on-page notes and the compliance row appear.
     */
    public void hideOffPageNotesLink() {
        offPageNotesContainer.setVisibility(View.GONE);
        offPageNotesShown = false;
        refreshNotes();
    }

    /**
     * Clearing offPageNotesHidden before the refresh removes the compliance row that a hidden link
     * had added, unless the title is a login title.
     */
    public void showOffPageNotesLink() {
        offPageNotesContainer.setVisibility(View.VISIBLE);
        offPageNotesHidden = false;
        offPageNotesShown = true;
        refreshNotes();
    }

    /**
     * Example: account type 2 with no explicit show hides the link and sets offPageNotesHidden, so
     * the on-page container stays visible even when pageNoteList is null.
     */
    public void refreshNotes() {
        // hide the offPage notes link if no notes if it is not shown already
        if (!offPageNotesShown
                && (offPageNoteItems == null || accountType == 2
                        || accountType == 3 || accountType == 17 || accountType == 13)) {
            offPageNotesContainer.setVisibility(View.GONE);
            offPageNotesHidden = true;
        }

        // hide the on page notes if it is empty
        if (pageNoteList == null && !offPageNotesHidden) {
            // No page texts while offPageNotesHidden is false: collapse the on-page notes.
            onPageNotesContainer.setVisibility(View.GONE);
        } else if ((accountType == 3 || accountType == 1)
                && !offPageNotesHidden && pageNoteList.size() == 1) {
            // Account types 1 and 3 with a single page text also collapse. size() is reached only
            // when offPageNotesHidden is false, which after the first branch failed means
            // pageNoteList is non-null.
            onPageNotesContainer.setVisibility(View.GONE);
        } else {
            onPageNotesContainer.setVisibility(View.VISIBLE);
        }

        // check for replacable variable text in note list
        if (variableNote != null && offPageNoteItems != null) {
            // Names are changed in place on these items, so once a name is replaced "%s" no longer
            // matches, and a later setVariableNote finds nothing to replace in this array.
            for (FootnoteFeature note : offPageNoteItems) {

                if (note.getName().equalsIgnoreCase("%s")) {
                    note.setName(variableNote);
                }
            }
        }

        // if showing on page notes, build the ui.
        populateNotes();
    }

    /**
     * Clears and rebuilds the on-page container on each call, so repeated refreshes do not
     * duplicate rows. Example: three on-page items give a bold disclaimer and two rows for account
     * type 5, but three rows and a hidden disclaimer for type 2.
     */
    private void populateNotes() {
        boolean differentDisclaimers = (accountType != 2 && accountType != 17);

        LayoutInflater inflater = LayoutInflater.from(context);

        // build the UI based on the notes.
        onPageNotesContainer.removeAllViews();

        // build an OnPage notes container is we have notes.)
        if (onPageNoteItems != null) {

            // pull up the common disclosures
            int offset = 0;

            // Handle the brokerage disclaimer
            if (differentDisclaimers) {

                // show brokerage disclosure in bold.
                View brokerageDisclaimer = view
                        .findViewById(R.id.widget_common_disclosures_brokerageDisclaimer);
                brokerageDisclaimer.setVisibility(View.VISIBLE);

                TextView brokerageDisclaimerText = (TextView) view
                        .findViewById(R.id.widget_common_disclosures_brokerageDisclaimer);
                // Assumes at least one on-page item; the loop below then starts at offset 1.
                brokerageDisclaimerText.setText(onPageNoteItems[0].getName());
                brokerageDisclaimerText.setTypeface(null, Typeface.BOLD);
                offset = 1;
            } else {
                View brokerageDisclaimer = view
                        .findViewById(R.id.widget_common_disclosures_brokerageDisclaimer);
                brokerageDisclaimer.setVisibility(View.GONE);
            }

            for (int i = offset; i < onPageNoteItems.length; i++) {
                TextView noteText = (TextView) inflater.inflate(
                        R.layout.widget_common_disclosures_onpagenote,
                        onPageNotesContainer, false);

                TextView noteRef = (TextView) noteText
                        .findViewById(R.id.widget_common_disclosures_onPageNote_text);

                // Links are enabled on the row before NavigationHelper sets the note's HTML, and
                // the activity is passed along for those links.
                TextFormatter.enableLinks(noteRef);
                NavigationHelper.setLinkedHtml(noteRef,
                        onPageNoteItems[i].getName(), activity);
                onPageNotesContainer.addView(noteText);

            }
        }

        // don't forget to add the compliance note
        if ("Login".equals(title)) {
            // Version row: the first compliance number (or empty text) beside the app name from
            // AppModule, appended after the notes.
            LinearLayout noteText = (LinearLayout) inflater
                    .inflate(
                            R.layout.widget_common_disclosures_row_versionnumber,
                            onPageNotesContainer, false);

            TextView compRef = (TextView) noteText
                    .findViewById(R.id.widget_common_disclosures_row_complianceNumber);
            TextView version = (TextView) noteText
                    .findViewById(R.id.widget_common_disclosures_row_versionNumber);

            if ((complianceNumbers != null) && (complianceNumbers.length > 0)) {
                compRef.setText(complianceNumbers[0]);
            } else {
                compRef.setText("");
            }

            version.setText(activity.getInstance3(AppModule.class).getAppName());

            onPageNotesContainer.addView(noteText);
        } else if ("Retirement Login".equals(title)) {
            // Retirement Login adds the same row at index 1. With no child yet it goes at the
            // end.
            LinearLayout noteText = (LinearLayout) inflater
                    .inflate(
                            R.layout.widget_common_disclosures_row_versionnumber,
                            onPageNotesContainer, false);

            TextView compRef = (TextView) noteText
                    .findViewById(R.id.widget_common_disclosures_row_complianceNumber);
            TextView version = (TextView) noteText
                    .findViewById(R.id.widget_common_disclosures_row_versionNumber);

            if ((complianceNumbers != null) && (complianceNumbers.length > 0)) {
                compRef.setText(complianceNumbers[0]);
            } else {
                compRef.setText("");
            }

            version.setText(activity.getInstance3(AppModule.class).getAppName());

            onPageNotesContainer.addView(noteText,
                    Math.min(1, onPageNotesContainer.getChildCount()));
        } else if (offPageNotesHidden && (complianceNumbers != null)
                && (complianceNumbers.length > 0)) {
            // Other titles get the first compliance number as a plain note row, but only while the
            // off-page link is hidden.
            TextView noteText = (TextView) inflater.inflate(
                    R.layout.widget_common_disclosures_onpagenote,
                    onPageNotesContainer, false);
            ((TextView) noteText.findViewById(R.id.widget_common_disclosures_onPageNote_text))
                    .setText(complianceNumbers[0]);
            onPageNotesContainer.addView(noteText);
        }
    }

    private void openDisclosureDetails() {
        // Open the link URL if one is set, otherwise the off-page details
        if (hasLinkUrl) {
            // A link URL set through setLinkURL replaces the details screen with
            // InformationActivity, which receives the menu flags read from the style attributes.
            Intent contentIntent = new Intent(context, InformationActivity.class);
            contentIntent.putExtra("INTENTKEY_URL", linkUrl);
            contentIntent.putExtra("INTENTKEY_HIDEDRAWERMENU", hideDrawerMenu);
            contentIntent.putExtra("INTENTKEY_LIMITED_VIEW_FLOW", limitedMenu);
            contentIntent.putExtra("INTENTKEY_CALLER_ACTIVITY_ID", 6);
            context.startActivity(contentIntent);
        } else {
            // Off-page items reach the details screen through SetupStore.setIndicators, while the
            // other values travel as intent extras.
            SetupStore store = activity.getInstance3(SetupStore.class);

            store.setIndicators(offPageNoteItems);

            Intent intent = new Intent(context, DisclosuresOffPageDetailsActivity.class);
            intent.putExtra("INTENTKEY_COMPLAINCENUMBER", complianceNumbers);
            intent.putExtra("INTENTKEY_PAGETITLE", title);
            intent.putExtra("INTENTKEY_ACCOUNTTYPE", accountType);
            intent.putExtra("INTENTKEY_UNBOLDFIRSTOFFPAGE", unboldFirstOffPage);

            context.startActivity(intent);
        }
    }

    public int[] getIdList() {
        return idList;
    }

    @Override
    public void setIdList(int[] disclosureIds) {
        // Reloads and refreshes at once; the presenter calls setAccountType first, so this refresh
        // uses the new type.
        idList = disclosureIds;

        getDisclosuresFromDB();

    }

    @Override
    public void setAccountType(int accountType) {
        // Takes effect only at the next refresh, for example the one that setIdList triggers.
        this.accountType = accountType;
    }

    /**
     * Used to set an external URL link for the offPage Disclosure link. When
     * this is set, the disclosure link will navigate to a URL instead of the
     * disclosures page.
     * 
     * @param uri
     */
    public void setLinkURL(String uri) {
        linkUrl = uri;
        // Nothing clears hasLinkUrl, so once it is set every click opens the URL screen.
        hasLinkUrl = true;
    }

    /**
     * Used to set the Text and Bold format of the Important info text.
     * 
     * @param infoText
     *            The text to be displayed.
     * @param defaultColor
     *            whether the text is shown in bold.
     */
    public void setImportantInfoText(String infoText, boolean defaultColor) {
        View page = view;

        ClickableSection offPageNotesLinkBtn = (ClickableSection) page
                .findViewById(R.id.widget_common_disclosures_offPageNotesLink_btn);

        TextView offPageNotesLink = (TextView) page
                .findViewById(R.id.importantInfoText);

        if (offPageNotesLink != null) {
            // infoText is parsed as HTML, and the bold flag is applied only when the layout has an
            // importantInfoText view.
            offPageNotesLink.setText(Html.fromHtml(infoText));
            offPageNotesLink.setTypeface(null,
                    defaultColor ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click delivered to this listener opens the details, whatever the view.
        openDisclosureDetails();
    }

    public void setVariableNote(String note) {
        variableNote = note;
        // Before ids are loaded the note is only stored; the refresh at the end of
        // getDisclosuresFromDB applies it.
        if (idList != null) {
            refreshNotes();
        }
    }
}
