/*
 * Shows a full-screen overlay that closes as soon as the overlay or its scroll cover is tapped.
 * Each lifecycle override calls the framework and also calls a method of r with the activity:
 * onCreate makes that call before super.onCreate, and the other overrides make it after their
 * super call.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.appdynamics.eumagent.runtime.r;

public class CoachmarkOverlayActivity extends Activity implements View.OnClickListener
{
	@Override
	public void onCreate( final Bundle savedInstanceState )
	{
		r.a( this );
		super.onCreate( savedInstanceState );

		this.setContentView( R.layout.activity_coachmark_overlay );
		r.a( this.findViewById( R.id.coachmark_overlay ), this );
		r.a( this.findViewById( R.id.coachmark_scroll_cover ), this );
	}


	@Override
	public void onClick( final View v )
	{
		// when this screen is touched the Activity ends
		this.finish();
	}


	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		r.f( this );
	}


	@Override
	protected void onPause()
	{
		super.onPause();
		r.d( this );
	}


	@Override
	protected void onRestart()
	{
		super.onRestart();
		r.g( this );
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		r.c( this );
	}


	@Override
	protected void onStart()
	{
		super.onStart();
		r.b( this );
	}


	@Override
	protected void onStop()
	{
		super.onStop();
		r.e( this );
	}

}
