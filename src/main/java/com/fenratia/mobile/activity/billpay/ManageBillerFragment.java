/*
 * Shows one biller's details and leads to editing it. On first creation it shows the progress bar
 * and starts a ManageBillerLoadTask, which reads the payee id from biller and later calls
 * hideLoading and setBillerAndPopulate; after recreation the biller comes back from the saved
 * bundle instead. populateFields fills the rows from biller, choosing the on-file or full-address
 * layout and the eBill, autopay and recurring texts. Links in the delete text's HTML are rewritten
 * into UrlClickableSpan, so a tap opens a confirmation instead of the URL. biller is the state all
 * of these share, and it must be set before loading or populating.
 */
package com.fenratia.mobile.activity.billpay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.DisclosuresOffPageDetailsActivity;
import com.fenratia.mobile.activity.billpay.model.PaymentItem;
import com.fenratia.mobile.activity.navigation.NavigationHelper;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.billpay2.BillerEligibility;
import com.fenratia.mobile.widget.UtilityBar;

import org.apache.commons.lang.StringUtils;

public class ManageBillerFragment extends BaseFragment {
    /**
     * Key for the serialized PaymentItem, used both for saved state and for the extra sent to
     * BillPayEditBillerActivity.
     */
    public static final String BILLER_KEY = "INTENTKEY_BILLER";
    private RelativeLayout ebillLayout;
    private RelativeLayout autopayLayout;
    private LinearLayout addressOnFileLayout;
    private TextView deleteBillerText;
    private Button editButton;    
	/**
	 * Current biller; ManageBillerLoadTask reads its payee id, and setBillerAndPopulate then
	 * replaces it with one built from the reply.
	 */
	@FieldLabel(label = BILLER_KEY)
    PaymentItem biller;    
    private ProgressBar progressBar;
    private ScrollView scrollView;    
    private RelativeLayout billerNameLayout;
    private TextView billerNameText;    
    private RelativeLayout nicknameLayout;
    private TextView nicknameText;    
    private RelativeLayout categoryLayout;
    private TextView categoryText;    
    private RelativeLayout accountNumberLayout;
    private TextView accountNumberText;    
    private RelativeLayout address1Layout;
    private TextView address1Text;
    private TextView address2Text;    
    private RelativeLayout cityLayout;
    private TextView cityText;    
    private RelativeLayout stateLayout;
    private TextView stateText;    
    private RelativeLayout zipLayout;
    private TextView zipText;    
    private RelativeLayout phoneLayout;
    private TextView phoneText;
    private TextView ebillStatusText;
    private TextView autopayStatusText;
    private TextView recurringStatusText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.activity_billpay_managebiller_layout, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only a fresh creation calls the service; a recreated fragment repopulates from the saved
        // PaymentItem without a new request.
        if (savedInstanceState != null) {
            this.restoreBiller(savedInstanceState);
        } else {
            // loadBiller needs biller to hold the payee id already, since ManageBillerLoadTask
            // reads biller.getPayeeId() when it executes.
            this.loadBiller();
        }
    }

    @Override
    public UtilityBar getUtilityBar() {
        return null;
    }

    /**
     * Left empty, so a refresh does not reload the biller.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * populateFields writes to the views looked up here, so this must run before any populate; at
     * the end an EditBillerClickListener is created for editButton.
     */
    @Override
    protected void onViewInflated(View contentView) {
        progressBar = (ProgressBar) contentView.findViewById(R.id.manage_biller_progressBar);
        scrollView = (ScrollView) contentView.findViewById(R.id.manageBillerScrollView);

        billerNameLayout = (RelativeLayout) contentView.findViewById(R.id.billpay_managebiller_billername_id);
        billerNameText = (TextView) contentView.findViewById(R.id.billpay_managebiller_billername);
        nicknameLayout = (RelativeLayout) contentView.findViewById(R.id.billpay_managebiller_nickname_id);
        nicknameText = (TextView) contentView.findViewById(R.id.billpay_managebiller_nickname);
        categoryLayout = (RelativeLayout) contentView.findViewById(R.id.billpay_managebiller_category_id);
        categoryText = (TextView) contentView.findViewById(R.id.billpay_managebiller_category);
        accountNumberLayout = (RelativeLayout) contentView.findViewById(R.id.billpay_managebiller_acct_num_id);
        accountNumberText = (TextView) contentView.findViewById(R.id.billpay_managebiller_accountnumber);
        address1Layout = (RelativeLayout) contentView.findViewById(R.id.billpay_managebiller_address1_id);
        address1Text = (TextView) contentView.findViewById(R.id.billpay_managebiller_address1);
        address2Text = (TextView) contentView.findViewById(R.id.billpay_managebiller_address2);
        cityLayout = (RelativeLayout) contentView.findViewById(R.id.billpay_managebiller_city_id);
        cityText = (TextView) contentView.findViewById(R.id.billpay_managebiller_city);
        stateLayout = (RelativeLayout) contentView.findViewById(R.id.billpay_managebiller_state_id);
        stateText = (TextView) contentView.findViewById(R.id.billpay_managebiller_state);
        zipLayout = (RelativeLayout) contentView.findViewById(R.id.billpay_managebiller_zipcode_id);
        zipText = (TextView) contentView.findViewById(R.id.billpay_managebiller_zipcode);
        phoneLayout = (RelativeLayout) contentView.findViewById(R.id.billpay_managebiller_phone_id);
        phoneText = (TextView) contentView.findViewById(R.id.billpay_managebiller_phone);
        ebillStatusText = (TextView) contentView.findViewById(R.id.billpay_managebiller_ebill_enabled_text);
        autopayStatusText = (TextView) contentView.findViewById(R.id.billpay_managebiller_autopay_enabled_text);        
        recurringStatusText = (TextView) contentView.findViewById(R.id.billpay_managebiller_recurring_enabled_text);        
        ebillLayout = (RelativeLayout) contentView.findViewById(R.id.billpay_managebiller_ebill_enabled_id);
        autopayLayout = (RelativeLayout) contentView.findViewById(R.id.billpay_managebiller_autopay_enabled_id);
        addressOnFileLayout = (LinearLayout) contentView.findViewById(R.id.billpay_managebiller_address_on_file_layout);        
        deleteBillerText = (TextView) contentView.findViewById(R.id.billpay_managebiller_delete_biller_at_schwab);        
        editButton = (Button) contentView.findViewById(R.id.billpay_managebiller_btn_edit);
        com.appdynamics.eumagent.runtime.r.a( editButton, new EditBillerClickListener( this ) );        
    }
    
    final void openEditBiller()
    {
        Intent intent = new Intent(getActivity(), BillPayEditBillerActivity.class);
        // Sends the current biller, including any values replaced from the loaded reply, as a
        // serialized extra under BILLER_KEY.
        intent.putExtra(BILLER_KEY, biller);
        startActivity(intent);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        this.saveBiller(outState);
    }

    private void restoreBiller(Bundle savedInstanceState) {
        // populateFields dereferences biller, so this path relies on saveBiller having stored one;
        // saveBiller writes nothing when biller is null.
        biller = (PaymentItem) savedInstanceState.getSerializable(BILLER_KEY);
        populateFields();
    }

    private void saveBiller(Bundle outState) {
        if (biller != null) {
            outState.putSerializable(BILLER_KEY, biller);
        }
    }

    void setBillerAndPopulate(BillerEligibility response) {
        // The whole biller is replaced by a new PaymentItem built from the reply before the rows
        // are filled.
        this.biller = new PaymentItem(response);
        this.populateFields();
    }

    private void populateFields() {
        TextFormatter.setVisibleOrText(this.billerNameLayout, this.billerNameText, this.biller.getBillerName(), this.biller.getBillerName());
        TextFormatter.setVisibleOrText(this.nicknameLayout, this.nicknameText, this.biller.getNickname(), this.biller.getNickname());
        TextFormatter.setVisibleOrText(this.categoryLayout, this.categoryText, this.biller.getCategory(), this.biller.getCategory());
        TextFormatter.setVisibleOrText(this.accountNumberLayout, this.accountNumberText, this.biller.getAccountNumber(), this.biller.getAccountNumber());

        // check if biller is Address on File
        if (this.biller.isAddressOnFile()) {
            // On-file billers get the on-file block, with the street, city, state and zip rows
            // hidden; other billers get each of those rows filled from biller.
            this.showAddressOnFile();
        } else {
            this.showInternationalAddress();
        }

        // The eBill row is shown only when eBill is available, and the autopay row only when eBill
        // is also enabled; when eBill is unavailable neither row's visibility is touched here, so
        // both keep the layout's setting.
        if(this.biller.isEbillAvailable())
        {
            this.ebillLayout.setVisibility( View.VISIBLE );

            if (this.biller.isEbillEnabled()) {
                ebillStatusText.setText(this.getResources().getString(R.string.billpay_common_yes));
                this.autopayLayout.setVisibility(View.VISIBLE);
                if (this.biller.isAutopayEnabled()) {
                    autopayStatusText.setText(this.getResources().getString(R.string.billpay_common_yes));
                } else {
                	autopayStatusText.setText(this.getResources().getString(R.string.billpay_common_no));
                }
            } else {
                ebillStatusText.setText(this.getResources().getString(R.string.billpay_common_no));
            }
        }
        
        // Recurring status is always set to yes or no, whatever the eBill state.
        if (this.biller.isRecurringEnabled()) {
        	recurringStatusText.setText(this.getResources().getString(R.string.billpay_common_yes));
        } else {
        	recurringStatusText.setText(this.getResources().getString(R.string.billpay_common_no));
        }


        // A blank phone hides the row; otherwise the number is formatted, with defaultString
        // turning a null into an empty string first.
        if (StringUtils.isBlank(this.biller.getPhone())) {
        	this.phoneLayout.setVisibility( View.GONE );
        } else {
        	phoneText.setText(FormatUtils.formatPhoneNumber(StringUtils.defaultString(this.biller.getPhone())));
        }
        
        // Without the add-manager-biller flag the delete text is hidden. With it, the HTML text is appended and its
        // links go through a confirmation first.
        if (FeatureFlags.isAddManagerBillerEnabled( this.getHostActivity() ))
        {
            // Link handling is switched on before the text is appended, so the UrlClickableSpans
            // in the appended text receive taps.
            this.enableLinks(deleteBillerText);
            this.appendHtmlText(deleteBillerText, this.getResources().getString(R.string.billpay_managebiller_delete_at_schwab_com_text));
        }
        else
        {
            this.deleteBillerText.setVisibility( View.GONE );
        }
    }

    /**
     * Fills the full address rows; address2 has no row layout of its own, so a blank value hides
     * its text view, and addressOnFileLayout is left as the layout set it.
     */
    private void showInternationalAddress() {
        TextFormatter.setVisibleOrText(this.address1Layout, this.address1Text, this.biller.getAddress1(), this.biller.getAddress1());
        if (StringUtils.isBlank(this.biller.getAddress2())) {
        	this.address2Text.setVisibility(View.GONE);
        } else {
        	this.address2Text.setText(this.biller.getAddress2());
        }
        TextFormatter.setVisibleOrText(this.cityLayout, this.cityText, this.biller.getCity(), this.biller.getCity());
        TextFormatter.setVisibleOrText(this.stateLayout, this.stateText, this.biller.getState(), this.biller.getState());
        // Zip code and extension are combined by FormatUtils.joinNonBlank into the one value shown
        // in the single zip row.
        final String zipCode = FormatUtils.joinNonBlank(this.biller.getZipCode(), this.biller.getZipExtension());
        TextFormatter.setVisibleOrText(this.zipLayout, zipText, zipCode, zipCode);
    }

    private void showAddressOnFile() {
        // Only visibilities change here; the address text views keep whatever text they held.
        this.addressOnFileLayout.setVisibility(View.VISIBLE);
        this.address1Layout.setVisibility(View.GONE);
        this.address2Text.setVisibility(View.GONE);
        this.cityLayout.setVisibility(View.GONE);
        this.stateLayout.setVisibility(View.GONE);
        this.zipLayout.setVisibility(View.GONE);
    }

    /**
     * Display a visual indication that we are processing results.
     */
    private void showLoading() {
        // Hides the whole scroll view rather than single rows while the progress bar shows;
        // hideLoading swaps them back.
        this.progressBar.setVisibility(View.VISIBLE);
        this.scrollView.setVisibility(View.GONE);
    }

    /**
     * Hide the visual progress indication when we finish processing results.
     */
    final void hideLoading() {
        // ManageBillerLoadTask calls this before checking the outcome, so the details reappear
        // even when nothing is populated.
        this.progressBar.setVisibility(View.GONE);
        this.scrollView.setVisibility(View.VISIBLE);
    }

    private void loadBiller() {
        this.showLoading();
        // The task object is not stored; its outcome arrives through hideLoading and
        // setBillerAndPopulate.
        new ManageBillerLoadTask(this, ServiceRequest.newRequestId());
    }

    // 	
    // Processing HTML to display links
    // 
    
    private final void enableLinks(TextView view) {
        MovementMethod movement = view.getMovementMethod();
        // The movement method is set only when the view lacks a LinkMovementMethod, so an existing
        // one is not replaced; without it, ClickableSpan.onClick is not called on taps.
        if (movement == null || !(movement instanceof LinkMovementMethod)) {
            view.setLinksClickable(true);
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void appendHtmlText(TextView configureTextView,
            String htmlText) {
        Spanned originalText = Html.fromHtml(htmlText);
        // A plain-text copy of the parsed HTML, so only the spans re-added in the loop end up on
        // it.
        SpannableString linkText = new SpannableString(originalText.toString());

        // Find URL spans and replace them with UrlClickableSpans that call into
        // the configured listener.
        Object[] spanObjects = originalText.getSpans(0, originalText.length(), Object.class);
        // Each span is copied with the same start, end and flags, and only URLSpans are swapped,
        // so other formatting from the HTML survives.
        for (Object object : spanObjects) {
            int start = originalText.getSpanStart(object);
            int end = originalText.getSpanEnd(object);
            int flags = originalText.getSpanFlags(object);

            // when encountering a link span type, preserve the URL and replace
            // the span type
            if (object instanceof URLSpan) {
                URLSpan urlRef = (URLSpan) object;
                // The URL moves onto the new span together with a DisclosureLinkListener, and the
                // original URLSpan is dropped, so the system no longer opens the link directly on
                // a tap.
                object = new UrlClickableSpan(urlRef.getURL(), new DisclosureLinkListener(this));
            }

            linkText.setSpan(object, start, end, flags);
        }

        // append keeps any text already in the view, so calling this again adds another copy of
        // the text.
        configureTextView.append(linkText);
    }
    
    /**
     * Clickable span for rewritten links: it carries the link's URL and a callback, while a tap
     * goes to a confirmation through NavigationHelper.showConfirm.
     */
    final class UrlClickableSpan extends ClickableSpan {
        DisclosuresOffPageDetailsActivity.LinkCallback callback;
        String url;

        public UrlClickableSpan(String url, DisclosuresOffPageDetailsActivity.LinkCallback callback) {
            this.callback = callback;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
        	// The URL is not opened here; this span is handed to BillPayActionBridge for the
        	// confirmation, and the fragment's host activity is read at click time.
        	NavigationHelper.showConfirm( ManageBillerFragment.this.getHostActivity(), new BillPayActionBridge( this ) );           
        }
    }
}
