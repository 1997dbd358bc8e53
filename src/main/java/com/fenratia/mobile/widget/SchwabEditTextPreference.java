/*
 * Edits a string preference through a dialog whose text field is looked up by the app's own
 * message id. onBindDialogView loads the stored text into that field each time the dialog opens.
 * onDialogClosed saves the field's text only on a positive close, and only if the change listener
 * accepts it.
 */
package com.fenratia.mobile.widget;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.fenratia.mobile.R;

public class SchwabEditTextPreference extends EditTextPreference {

	private EditText editText;
	
	public SchwabEditTextPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Button labels are fixed English strings rather than resources.
		setPositiveButtonText("OK");
		setNegativeButtonText("Cancel");
	}
	
	@Override
    protected void onBindDialogView(View v) {
		super.onBindDialogView(v);
		
		// Assumes the dialog layout contains an EditText with this id; onDialogClosed reads the
		// same reference later.
		editText = (EditText)(v.findViewById(R.id.message));
		editText.setText(getText());
	}
	
	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		
		if (positiveResult) {
			String value = editText.getText().toString();
			// A change listener returning false rejects the value, and the stored text stays
			// unchanged.
			if (callChangeListener(value)) {
				setText(value);
			}
		}
	}
}
