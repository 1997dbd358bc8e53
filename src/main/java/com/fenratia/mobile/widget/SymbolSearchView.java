/*
 * Search field layout that inflates a text box, clear button and progress spinner into itself,
 * attaches the caller's text watcher and editor-action listener to the text box, and opens the
 * soft keyboard when built. Callers toggle the spinner and clear button through the setters, and
 * clicking the clear button empties the text.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.disclosures.KeyboardUtils;

/**
 * Custom Layout for Symbol Search Field. Search text, progress bar, and clear button.
 * 
 */
public class SymbolSearchView extends RelativeLayout {

	EditText searchText;
	ImageView clearButton;
	ProgressBar progressBar;
	
	public SymbolSearchView(Context context, String lookup,TextWatcher watcher,TextView.OnEditorActionListener listener) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.widget_symbol_search, this, true);
		
		progressBar=(ProgressBar) findViewById(R.id.symbolLookup_progressBar);
		
		clearButton=(ImageView) findViewById(R.id.symbolLookup_buttonClear);
		com.appdynamics.eumagent.runtime.r.a(clearButton, new ClearTextClickListener(this));
		
		searchText=(EditText) findViewById(R.id.symbolLookup_searchText);
		searchText.addTextChangedListener(watcher);
		searchText.setOnEditorActionListener(listener);
		// The watcher is already attached, so it also sees this initial lookup text.
		searchText.setText(lookup);
		// Puts the cursor after the prefilled text so typing appends to it.
		searchText.setSelection(searchText.getText().length());
		searchText.requestFocus();
		
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Both calls request the keyboard with SHOW_FORCED so it opens as soon as the view is
		// built.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		imm.showSoftInput(searchText, InputMethodManager.SHOW_FORCED);
	}
	
	public void hideKeyboard(Activity activity){
		KeyboardUtils.hideKeyboard((Context) activity, (View) searchText);
	}
	
	public void setProgressVisible(boolean visible){
		// GONE rather than INVISIBLE, so the hidden spinner gives up its space in the layout.
		progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public void setClearVisible(boolean visible){
		clearButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
