/*
 * Shows the off-page disclosure footnotes with compliance numbers passed in the launching intent.
 * onCreate reads the footnotes from SetupStore and the page title, account type and unbold flag
 * from the intent. It writes the compliance text and then lays out the footnotes in
 * initDisclosures. appendHtml turns each footnote's links into LinkSpans, which ask for
 * confirmation through NavigationHelper when tapped.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.activity.navigation.NavigationHelper;
import com.fenratia.mobile.disclosures.FootnoteFeature;
import com.fenratia.mobile.setup.SetupStore;

public class DisclosuresOffPageDetailsActivity extends BaseActivity
{
	public static final String OFFPAGE_NOTES_KEY = "INTENTKEY_OFFPAGENOTES";
	public static final String COMPLIANCE_NUMBER_KEY = "INTENTKEY_COMPLAINCENUMBER";
	public static final String PAGE_TITLE_KEY = "INTENTKEY_PAGETITLE";
	public static final String ACCOUNT_TYPE_KEY = "INTENTKEY_ACCOUNTTYPE";
	public static final String UNBOLD_FIRST_OFFPAGE_KEY = "INTENTKEY_UNBOLDFIRSTOFFPAGE";
	/**
	 * Placed after a footnote's limit, so a limit of 3 prints as "3)  " before the text.
	 */
	private static final String CLOSE_PAREN_SEPARATOR = ")  ";

	private FootnoteFeature[] disclosures;
	private String[] complianceNumbers;
	private int accountType;
	private String pageTitle;
	private boolean unboldFirst;

	@Override
	public void onCreate( final Bundle savedInstanceState )
	{
		this.loginRequired = true;
		super.onCreate( savedInstanceState );
		this.setContentView( R.layout.view_disclosures_offpage_layout );

		this.disclosures = this.getInstance3( SetupStore.class ).getIndicators();
		// The intent must carry this array, since the loop below reads its length.
		this.complianceNumbers = this.getIntent().getStringArrayExtra( DisclosuresOffPageDetailsActivity.COMPLIANCE_NUMBER_KEY );

		this.accountType = this.getIntent().getIntExtra( DisclosuresOffPageDetailsActivity.ACCOUNT_TYPE_KEY, 0 );

		this.pageTitle = this.getIntent().getStringExtra( DisclosuresOffPageDetailsActivity.PAGE_TITLE_KEY );

		this.unboldFirst = this.getIntent().getBooleanExtra( DisclosuresOffPageDetailsActivity.UNBOLD_FIRST_OFFPAGE_KEY, false );

		this.onStatusChanged( this.accountType );

		final TextView complianceView = (TextView) this.findViewById( R.id.disclosures_offpage_complianceNumber );

		int i = 0;

		// Each number gets a newline except the last, e.g. A1 and B2 give "A1", a newline, then
		// "B2".
		for( final String compliance : this.complianceNumbers )
		{
			if( i < this.complianceNumbers.length - 1 )
			{
				complianceView.append( compliance + "\n" );
			}
			else
			{
				complianceView.append( compliance );
			}

			i++;
		}

		this.initDisclosures();

		this.disableInput();
	}


	private void initDisclosures()
	{
		boolean firstLink = false;

		// pageTitle must be non-null. A "Legal" title in any letter case, or the unbold flag,
		// hides the disclaimer view, so every unchecked footnote gets its own row.
		if( this.pageTitle.equalsIgnoreCase( "Legal" ) || this.unboldFirst )
		{
			this.findViewById( R.id.disclosures_offpage_disclaimer ).setVisibility( View.GONE );
		}
		else
		{
			firstLink = true;
		}

		// Unchecked footnotes go to the unflaggedDisclosures container (flaggedView) and checked
		// ones to flaggedDisclosures (underlineView).
		final LinearLayout flaggedView = (LinearLayout) this.findViewById( R.id.disclosures_offpage_unflaggedDisclosures );
		final LinearLayout underlineView = (LinearLayout) this.findViewById( R.id.disclosures_offpage_flaggedDisclosures );

		for( final FootnoteFeature disclosure : this.disclosures )
		{
			final TextView disclosureText = new TextView( this );

			disclosureText.setLinksClickable( true );

			disclosureText.setPadding( 0, 10, 0, 10 );

			if( disclosure.isChecked() )
			{
				disclosureText.append( disclosure.getLimit() + CLOSE_PAREN_SEPARATOR );

				underlineView.addView( disclosureText );
			}
			else
			{
				// Example with the disclaimer shown: unchecked A, checked B, unchecked C puts A's
				// text into the disclaimer view, B into flaggedDisclosures and C into
				// unflaggedDisclosures.
				if( firstLink )
				{
					firstLink = false;

					final TextView view = (TextView) findViewById( R.id.disclosures_offpage_disclaimer );

					this.enableLinks( view );
					this.appendHtml( view, disclosure.getName() );
				}
				else
				{
					flaggedView.addView( disclosureText );
				}
			}

			// Runs after any limit prefix, so a checked row reads the limit, the separator, then
			// the footnote text.
			appendHtml( disclosureText, disclosure.getName() );

			this.enableLinks( disclosureText );
		}
	}


	/**
	 * A ClickableSpan only receives taps when its TextView uses a LinkMovementMethod, so one is
	 * installed unless it is already present.
	 */
	private final void enableLinks( final TextView tv )
	{
		final MovementMethod m = tv.getMovementMethod();
		if( m == null || !(m instanceof LinkMovementMethod) )
		{
			tv.setLinksClickable( true );
			tv.setMovementMethod( LinkMovementMethod.getInstance() );
		}
	}


	private LinkCallback linkCallback = new DisclosureLinkListener( this );

	
	/**
	 * Html.fromHtml yields URLSpans, which open links directly. Each is replaced by a LinkSpan
	 * over the same range and with the same flags, and every other span is copied unchanged onto a
	 * SpannableString of the plain text.
	 */
	private void appendHtml( final TextView view, final String string )
	{
		final Spanned spanned = Html.fromHtml( string );
		final SpannableString result = new SpannableString( spanned.toString() );

		for( final Object span : spanned.getSpans( 0, spanned.length(), Object.class ) )
		{
			final int start = spanned.getSpanStart( span );
			final int end = spanned.getSpanEnd( span );
			final int flags = spanned.getSpanFlags( span );
			Object what = span;

			if( span instanceof URLSpan )
			{
				final URLSpan urlSpan = (URLSpan) span;

				// The check looks at the whole HTML string, not at each URL, so if the domain
				// appears anywhere, every link in that footnote gets the alternate confirmation.
				if( !string.contains( "americanexpress.com" ) )
				{
					what = new LinkSpan( urlSpan.getURL(), this.linkCallback );
				}
				else
				{
					what = new LinkSpan( urlSpan.getURL(), this.linkCallback, true );
				}


			}

			result.setSpan( what, start, end, flags );
		}

		view.append( result );
	}

	public interface LinkCallback
	{
		void onLinkSelected( String linkUrl );
	}


	/**
	 * Inner class, so onClick can pass the enclosing activity to NavigationHelper; the flag
	 * decides which confirmation is shown.
	 */
	final class LinkSpan extends ClickableSpan
	{
		LinkCallback listener;
		String url;
		private boolean amexLink = false;


		public LinkSpan( final String url, final LinkCallback cb )
		{
			this.listener = cb;
			this.url = url;
		}


		public LinkSpan( final String url, final LinkCallback cb, final boolean isAmex )
		{
			this.listener = cb;
			this.url = url;
			this.amexLink = isAmex;
		}


		@Override
		public void onClick( final View widget )
		{
			if( !this.amexLink )
			{
				NavigationHelper.showConfirm( DisclosuresOffPageDetailsActivity.this, new DisclosureLinkAction( this ) );
			}
			else
			{
				NavigationHelper.showAmexConfirm( DisclosuresOffPageDetailsActivity.this, new DisclosureSpanAction( this ) );
			}

		}
	}


	@Override
	public CharSequence getPageTitle()
	{
		return this.getString( R.string.common_pageTitle_Disclosures );
	}


}
