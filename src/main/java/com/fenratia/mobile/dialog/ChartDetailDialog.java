/*
 * Shows an AlertDialog with a custom title and one editable field per chart parameter so the user
 * can change a ChartConfiguration's values. setup must run before the dialog is created, because
 * onCreateDialog reads config, title and listener. The fields are added after the first global
 * layout, when ChartDetailLayoutListener calls layoutEntries with the measured root width. The
 * update button appears only when there are parameters, and ChartDetailUpdateListener reads the
 * fields back through collectEditTexts.
 */
package com.fenratia.mobile.dialog;

import com.fenratia.mobile.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.disclosures.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

public class ChartDetailDialog extends DialogFragment {


	ChartConfiguration config;
	ConfigurationListener listener;
	View contentView;
	private String title;



	public void setup(ConfigurationListener listener, String title, ChartConfiguration config) {
		this.config = config;
		this.listener = listener;
		this.title = title;
	}

	@Override
	public void onResume() {
	    super.onResume();

	    DisplayMetrics metrics = getResources().getDisplayMetrics();
	    // Two thirds of the screen width; a 1080-pixel-wide screen gives 1080 / 1.5 = 720. The
	    // window keeps its current height.
	    int totalWidth = (int)(metrics.widthPixels /1.5);


	    getDialog().getWindow().setLayout(totalWidth, getDialog().getWindow().getAttributes().height);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
	    // Retaining the instance keeps config, listener and title, which are not saved in the
	    // bundle, across a rotation.
	    setRetainInstance(true);

	    View view = getActivity().getLayoutInflater().inflate(R.layout.chart_detail_titlebar, null);
	    TextView titleText = (TextView) view.findViewById(R.id.chart_detail_title);
	    titleText.setText(title);	    
	    

	    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
	    .setCustomTitle(view)
	    .setView(createContentView())
	    .setCancelable(true)
	    .setNegativeButton(getString(R.string.popup_cancel), new ChartDetailCancelListener(this));

	    // Without parameters there is nothing to update, so only the cancel button is added.
	    if (config != null && config.getParameters() != null && config.getParameters().size() > 0) {
	    	builder.setPositiveButton(getString(R.string.popup_update), new ChartDetailUpdateListener(this));
	    }

	    AlertDialog alert = builder.create();
		alert.setOnShowListener(new ChartDetailShowListener(this));
		ViewUtils.setTransparentBackground(alert);
	    return alert;
	}

	/**
	 * Collect all the edit text recursively
	 */
	 List<EditText> collectEditTexts(ViewGroup viewGroup) {
		// Depth-first in child order. The update listener matches fields to parameters by
		// position, so this order must follow the order of the entries.
		List<EditText> editTexts = new ArrayList<EditText>();
		for (int counter=0; counter<viewGroup.getChildCount(); counter++) {
			if (viewGroup.getChildAt(counter) instanceof EditText ) {
				editTexts.add((EditText)viewGroup.getChildAt(counter));
			}
			if (viewGroup.getChildAt(counter) instanceof ViewGroup) {
				editTexts.addAll(collectEditTexts((ViewGroup)viewGroup.getChildAt(counter)));
			}
		}
		return editTexts;
	}

	private View createContentView() {
		contentView = getActivity().getLayoutInflater().inflate(R.layout.chart_detail_dialog, null);
		// The layout listener is only registered when there are parameters to place.
		if (config != null && config.getParameters() != null) {

			// put the dynamic portion into a listener so that we can obtain the width of the dialog for autosizing
			// elements on the dialog
			ViewTreeObserver vto = contentView.getViewTreeObserver();
			vto.addOnGlobalLayoutListener(new ChartDetailLayoutListener(this));
		}
		return contentView;
	}

	 /**
	  * Places entry entryIndex and then recurses to the next one, wrapping rows by width. rowWidth
	  * is the width used so far in the current row. With a root 600 wide and entries 250 wide,
	  * entry 0 opens a row (rowWidth 250), entry 1 gives 500 < 600 and joins it, and entry 2 gives
	  * 750, so it opens a new row with rowWidth 250.
	  */
	 final void layoutEntries(LinearLayout root, Entry[] entries, int entryIndex, int rowWidth) {
		if (entryIndex < entries.length) {
			View entryView = createParamView(entries[entryIndex]);
			// measure(0, 0) passes UNSPECIFIED specs, so the measured width is the entry's natural
			// width.
			entryView.measure(0,  0); // make sure the entry has a width
			rowWidth += entryView.getMeasuredWidth();
			// Index 0 always opens a row because root has no row yet to append to.
			if (rowWidth < root.getMeasuredWidth() && entryIndex != 0) {
				((ViewGroup)root.getChildAt(root.getChildCount()-1)).addView(entryView);
			} else {
				LinearLayout row = new LinearLayout(getActivity());
				LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				row.setLayoutParams(params);
				row.setOrientation(LinearLayout.HORIZONTAL);
				row.addView(entryView);
				row.measure(0,  0);
				rowWidth = row.getMeasuredWidth();
				root.addView(row);
			}

			// go on to the next one
			layoutEntries(root, entries, entryIndex + 1, rowWidth);
		}
	}

	/**
	 * The value is shown with Float.toString, so 14 appears as "14.0".
	 */
	private View createParamView(Entry<String, Float> entry) {
		LayoutInflater inflater = getActivity().getLayoutInflater();

		View view = inflater.inflate(R.layout.chart_param_layout, null);

		TextView paramLabel = (TextView)view.findViewById(R.id.param_label);
		paramLabel.setText(entry.getKey().toString());
		EditText paramValue = (EditText)view.findViewById(R.id.param_value);
		paramValue.setText(entry.getValue().toString());

		return view;
	}

}
