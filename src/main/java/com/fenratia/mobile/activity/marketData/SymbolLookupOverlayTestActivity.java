/*
 * A screen with one button that opens SymbolLookupActivity for a result and shows the outcome in a
 * text view. The button's listener records the lookup mode on the activity before starting the
 * lookup with SYMBOLLOOKUPREQUESTCODE, and onActivityResult then shows the returned symbol, a
 * not-found message or a cancelled message.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;

public class SymbolLookupOverlayTestActivity extends BaseActivity {
	public static final int SYMBOLLOOKUPREQUESTCODE = 1000;

	/**
	 * Set by SymbolClickListener just before the lookup starts and read when the result comes
	 * back.
	 */
	private int lookupMode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_marketdata_symbollookupoverlaytest_layout);

		Button buttonSingle = (Button) findViewById(R.id.symbolLookupSingleLaunch);
		buttonSingle.setOnClickListener(new SymbolClickListener(this, 1));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		TextView textSym = (TextView) this.findViewById(R.id.symbolLookupResult);

		// Any other result code or request code, including a cancelled lookup, shows the cancelled
		// message.
		if (resultCode == RESULT_OK && requestCode == SYMBOLLOOKUPREQUESTCODE) {
			Bundle bundle = data.getExtras();

			if ((bundle != null) && (bundle.containsKey("INTENTKEY_REPLY_SYMBOL"))) {
				// Only mode 1 shows the returned symbol; with any other mode a found symbol leaves
				// the text unchanged.
				if (lookupMode == 1) {
					String replySymbol = bundle.getString("INTENTKEY_REPLY_SYMBOL");
					textSym.setText(getString(R.string.symbolLookup_txt_found, replySymbol));
				}
			}
			else if (bundle == null) {
				textSym.setText(getString(R.string.symbolLookup_txt_nonFound));
			}
			else {
				textSym.setText(getString(R.string.symbolLookup_txt_nonFound));
			}
		}
		else {
			textSym.setText(getString(R.string.symbolLookup_txt_cancelled));
		}
	}

	public class SymbolClickListener implements View.OnClickListener {
		private SymbolLookupOverlayTestActivity context;
		private int lookupMode;
		
		public SymbolClickListener(SymbolLookupOverlayTestActivity context, int lookupMode) {

			this.context = context;
			this.lookupMode = lookupMode;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, SymbolLookupActivity.class);
			// The mode is sent as an int extra under PARAM_RETURNSINGLERESULT and copied to the
			// activity's field.
			intent.putExtra("PARAM_RETURNSINGLERESULT", lookupMode);
			context.lookupMode = lookupMode;

			context.startActivityForResult(intent, SYMBOLLOOKUPREQUESTCODE);
		}
	}
	
}
