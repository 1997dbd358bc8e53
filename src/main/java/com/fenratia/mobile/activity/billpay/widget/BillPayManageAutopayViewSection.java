/*
 * Shows a block of HTML text in which any tap opens the bill-pay URL. Every constructor ends in
 * initViews, which inflates the layout into this view, fills in the text and installs LinkHandler.
 * The text comes from an XML attribute, from a caller string, or from a default string resource.
 * The hosting context must be an ActivityView, because LinkHandler passes it to the navigation
 * helper.
 */
package com.fenratia.mobile.activity.billpay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.navigation.NavigationHelper2;
import com.fenratia.mobile.widget.SectionLayout;

public class BillPayManageAutopayViewSection extends SectionLayout implements View.OnClickListener
{
    private View rootView;
    private ActivityView activity;

    private TextView textView;
    /**
     * Wraps the shared LinkMovementMethod instance, so a release triggers navigation while every
     * other touch action keeps the normal link behaviour.
     */
    private class LinkHandler extends LinkMovementMethod
    {
        private MovementMethod defaultMethod;

        public LinkHandler()
        {
            defaultMethod = android.text.method.LinkMovementMethod.getInstance();
        }

        @Override
        public void initialize( TextView widget, Spannable text )
        {
            // Both the shared instance and this object are initialized, because touches other than
            // a release are passed on to the shared one.
            defaultMethod.initialize( widget, text );

            super.initialize( widget, text );
        }

        @Override
        public boolean onTouchEvent( TextView widget, Spannable buffer, MotionEvent event )
        {
            boolean rv = false;

            switch ( event.getAction() )
            {
                case MotionEvent.ACTION_UP:

                    // any release on the text navigates, whichever span was touched
                    NavigationHelper2.openBillPayUrl( activity );

                    rv = true;
                    break;
                default:
                    rv = defaultMethod.onTouchEvent( widget, buffer, event );
                    break;
            }

            return rv;
        }
    }


    @Override
    public void onClick( View v )
    {
    }


    public BillPayManageAutopayViewSection( Context context, AttributeSet attrs )
    {
        super( context, attrs );

        // Reads the first attribute of the BillpayManageAutopayViewSection styleable. recycle can
        // run right away because the string has already been copied out.
        TypedArray attributes = context.obtainStyledAttributes( attrs,
                R.styleable.BillpayManageAutopayViewSection );

        String linkText = attributes.getString( 0 );
        attributes.recycle();

        // When the layout XML gives no attribute, the text falls back to the default string
        // resource.
        if ( linkText != null )
        {
            initViews( context, linkText );
        }
        else
        {
            loadDefaultText( context );
        }
    }


    public BillPayManageAutopayViewSection( Context context )
    {
        super( context );

        loadDefaultText( context );
    }


    /**
     * Uses the caller's text as given, with no fallback to the default resource.
     */
    public BillPayManageAutopayViewSection( Context context, String linkText )
    {
        super( context );

        initViews( context, linkText );

    }


    private void loadDefaultText( Context context )
    {
        initViews( context, context.getString( R.string.widget_billpay_manage_ebills_autopay_section_text ) );
    }


    private void initViews( Context activityContext, String linkText )
    {
        // Throws ClassCastException if the context is not an ActivityView.
        this.activity = (ActivityView)activityContext;
        // With attachToRoot true, inflate returns this view itself, so rootView is this section.
        rootView = LayoutInflater.from( activityContext ).inflate( R.layout.widget_billpay_manage_autopay_section, this, true );

        setOrientation( VERTICAL );

        textView = (TextView)rootView.findViewById( R.id.widget_billpay_manage_autopay_section_text );
        // A spannable buffer is needed because LinkHandler's touch handling works on a Spannable.
        textView.setText( Html.fromHtml( linkText ), TextView.BufferType.SPANNABLE );
        textView.setMovementMethod( new LinkHandler() );
        // A transparent highlight keeps a tap from tinting the text.
        textView.setHighlightColor( Color.TRANSPARENT );
    }
}
