package com.fenratia.mobile.dialog;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

class ChartDetailUpdateListener implements DialogInterface.OnClickListener {

	final ChartDetailDialog owner;

	ChartDetailUpdateListener(ChartDetailDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (owner.listener != null) {
			// The search starts at the root view, so it counts fields anywhere in the dialog
			// window.
			ViewGroup root = (ViewGroup)owner.contentView.getRootView();
			List<EditText> editTexts = owner.collectEditTexts(root);
			Set<Entry<String, Float>> entries = owner.config.getParameters().entrySet();
			// Values are copied only when there is one field per parameter, matched by position.
			// Text that is no number, such as "" or "abc", keeps the parameter's value. The
			// listener is called even when nothing was copied.
			if (editTexts.size() > 0 && editTexts.size() == entries.size()) {
				int index = 0;
				for (Entry<String, Float> entry : entries) {
					try {
						entry.setValue(Float.parseFloat(editTexts.get(index++).getText().toString()));
					} catch (NumberFormatException e) {
						// keep the previous value
					}
				}
			}

			owner.listener.onConfigurationSelected(owner.config);
		}
	}

}
