/*
 * Builds a chart settings dialog whose sections are filled at construction from string-array
 * resources and preselected from the passed config. The four single-choice sections (lower
 * indicator, upper indicator, timeframe, style) are radio groups, and the events and comparisons
 * sections are checkbox lists that cap how many boxes can be ticked. Each control carries its item
 * string as a tag, which is what gets saved back. Pressing OK copies the chosen tags into that
 * same config object, hands it to the registered listener and dismisses the dialog.
 */
package com.fenratia.mobile.activity.marketData;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.marketData.InteractiveChartActivity.ChartConfigution;

import org.apache.commons.lang.ArrayUtils;

public class InteractiveChartConfigDialog extends Dialog implements
		OnClickListener {
	/**
	 * Caps how many boxes in one group can be checked at once. Events allow 2 and comparisons
	 * allow 3. The enabled state is recalculated when a box is added to the group or clicked.
	 */
	class CheckBoxGroup implements View.OnClickListener {

		/**
		 * Starts null and grows one box at a time through addCheckBox, so getCheckBoxes returns
		 * null until the first box is added.
		 */
		private CheckBox[] groupItems;
		private int selectableNumber = 0;

		public CheckBoxGroup(int selectableNumber) {
			this.selectableNumber = selectableNumber;
		}

		public void setCheckBoxes(CheckBox[] chkBoxes) {
			groupItems = chkBoxes;
			for (CheckBox chkBx : groupItems) {
				chkBx.setOnClickListener(this);
			}
		}

		public CheckBox[] getCheckBoxes() {
			return groupItems;
		}

		/**
		 * ArrayUtils.add accepts a null array and returns a new one-element array, so the first
		 * call works while groupItems is still null. Calling onClick afterwards reapplies the cap
		 * to the boxes added so far, using each box's preset checked state.
		 */
		public void addCheckBox(CheckBox chkBox) {
			groupItems = (CheckBox[]) ArrayUtils.add(groupItems, chkBox);
			chkBox.setOnClickListener(this);
			onClick(chkBox);
		}

		/**
		 * With a cap of 2 and two boxes ticked, every unticked box is disabled. Unticking one
		 * drops the count to 1, which is below 2, so all boxes are enabled again. Ticked boxes are
		 * never disabled, so a user can always untick even when the preset selection already
		 * exceeds the cap.
		 */
		@Override
		public void onClick(View v) {
			// count how many CheckBox has been checked
			int checkedItems = 0;
			for (CheckBox chkBx : groupItems) {
				if (chkBx.isChecked()) {
					checkedItems++;
				}
			}

			if (checkedItems >= selectableNumber) {// if the check boxes
													// selected has already
													// been reach the maximum
													// value, disable the
													// non-checked ones.
				for (CheckBox chkBx : groupItems) {
					if (!chkBx.isChecked()) {
						chkBx.setEnabled(false);
					}
				}
			} else {// else, enable all the check boxes
				for (CheckBox chkBx : groupItems) {
					chkBx.setEnabled(true);
				}
			}

		}

	}
	public interface OnConfigDialogFinishListener {
		public void onFinish(InteractiveChartActivity.ChartConfigution config);
	}
	private static final int ChoiceIndicators = 0;
	private static final int ChoiceTimeframe = 1;
	private static final int ChoiceComparison = 2;
	private static final int ChoiceStyle = 3;
	private static final int ChoiceEvents = 4;
	/**
	 * Index into singleSelectGroups. categoryEvents and categoryComparisons index the separate
	 * multiSelectGroups array, so their values overlap these without clashing.
	 */
	private final int categoryLowerIndicator = 0;
	private final int categoryUpperIndicator = 1;
	private final int categoryTimeframe = 2;

	private final int categoryStyle = 3;

	/**
	 * Sizes singleSelectGroups to 4 slots, one past the last single-choice index.
	 * multiSelectCategories sizes the checkbox groups the same way, giving 2.
	 */
	private final int singleSelectCategories = categoryStyle + 1;
	private final int categoryEvents = 0;
	private final int categoryComparisons = 1;
	private final int multiSelectCategories = categoryComparisons + 1;

	private boolean bIsMutualFund = false;

	private Resources resources = null;

	// constant strings arrays
	private final String[] lowerIndicatorsItems;
	private final String[] upperIndicatorsItems;
	private final String[] timeframesItemsMF;

	private final String[] timeframesItems;
	private final String[] camparisonItems;
	private final String[] stylesItems;
	private final String[] eventsItems;

	private final String[] lowerIndicatorsDescs;

	private final String[] upperIndicatorsDescs;

	private final String[] timeframesDescsMF;

	private final String[] timeframesDescs;

	private final String[] camparisonDescs;

	private final String[] stylesDescs;
	private final String[] eventsDescs;
	private OnConfigDialogFinishListener listener;
	private ChartConfigution config;
	private Button okButton;

	private RadioGroup[] singleSelectGroups;

	private CheckBoxGroup[] multiSelectGroups;

	public InteractiveChartConfigDialog(Context context, boolean bIsMutualFund,
			ChartConfigution config) {
		super(context);

		this.resources = context.getResources();

		this.lowerIndicatorsItems = resources
				.getStringArray(R.array.intr_chart_config_items_lower_indicators);
		this.upperIndicatorsItems = resources
				.getStringArray(R.array.intr_chart_config_items_upper_indicators);
		this.timeframesItemsMF = resources
				.getStringArray(R.array.intr_chart_config_items_timeframe_mf);
		this.timeframesItems = resources
				.getStringArray(R.array.intr_chart_config_items_timeframe);
		this.camparisonItems = resources
				.getStringArray(R.array.intr_chart_config_items_comparison);
		this.stylesItems = resources
				.getStringArray(R.array.intr_chart_config_items_style);
		this.eventsItems = resources
				.getStringArray(R.array.intr_chart_config_items_events);

		this.lowerIndicatorsDescs = resources
				.getStringArray(R.array.intr_chart_config_items_descs_lower_indicators);
		this.upperIndicatorsDescs = resources
				.getStringArray(R.array.intr_chart_config_items_descs_upper_indicators);
		this.timeframesDescsMF = resources
				.getStringArray(R.array.intr_chart_config_items_descs_timeframe_mf);
		this.timeframesDescs = resources
				.getStringArray(R.array.intr_chart_config_items_descs_timeframe);
		this.camparisonDescs = resources
				.getStringArray(R.array.intr_chart_config_items_descs_comparison);
		this.stylesDescs = resources
				.getStringArray(R.array.intr_chart_config_items_descs_style);
		this.eventsDescs = resources
				.getStringArray(R.array.intr_chart_config_items_descs_events);

		this.bIsMutualFund = bIsMutualFund;

		// Android requires window features to be requested before content is set. The content view
		// must be in place before the findViewById calls below.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_interactive_chart_config_layout_new);

		this.config = config;

		this.okButton = (Button) this
				.findViewById(R.id.okButton);
		okButton.setOnClickListener(this);

		// Both arrays must exist before renderConfigMenu stores the groups into their slots.
		this.multiSelectGroups = new CheckBoxGroup[multiSelectCategories];
		this.singleSelectGroups = new RadioGroup[singleSelectCategories];

		renderConfigMenu(config);
	}

	@Override
	public void onClick(View v) {
		// The config passed in is changed in place before the listener gets it, so the caller's
		// object holds the new values even without a listener.
		if (v == okButton) {
			saveNewConfigValues();

			if (listener != null) {
				listener.onFinish(this.config);
			}

			this.dismiss();
		}
	}

	private void saveNewConfigValues() {

		// -1 is what getCheckedRadioButtonId returns when no button in the group is checked, so a
		// section left empty keeps its previous config value.
		int checkedId = -1;
		RadioButton radioBtn;
		CheckBox chkBox;

		// lower indicator group
		checkedId = singleSelectGroups[categoryLowerIndicator]
				.getCheckedRadioButtonId();
		if (checkedId != -1) {
			// The lookup is made on the group rather than the dialog because every section gives
			// its buttons the same ids 1, 2, 3 and so on.
			radioBtn = (RadioButton) singleSelectGroups[categoryLowerIndicator]
					.findViewById(checkedId);
			config.setLowerIndicator((String) radioBtn.getTag());
		}

		// upper indicator group
		checkedId = singleSelectGroups[categoryUpperIndicator]
				.getCheckedRadioButtonId();
		if (checkedId != -1) {
			radioBtn = (RadioButton) singleSelectGroups[categoryUpperIndicator]
					.findViewById(checkedId);
			config.setUpperIndicator((String) radioBtn.getTag());
		}

		// timeframe group
		int defaultIdx = 4;
		if (bIsMutualFund) {
			defaultIdx = 2;
		}
		checkedId = singleSelectGroups[categoryTimeframe]
				.getCheckedRadioButtonId();
		if (checkedId != -1) {
			radioBtn = (RadioButton) singleSelectGroups[categoryTimeframe]
					.findViewById(checkedId);
			int index = ArrayUtils.indexOf(getTimeframeItems(),
					(String) radioBtn.getTag());

			if (index == -1) {
				index = defaultIdx;
			}
			config.setTimeframeIndex(index);
		}

		// style group
		checkedId = singleSelectGroups[categoryStyle].getCheckedRadioButtonId();
		if (checkedId != -1) {
			radioBtn = (RadioButton) singleSelectGroups[categoryStyle]
					.findViewById(checkedId);
			config.setStyle((String) radioBtn.getTag());
		}

		// events group
		for (CheckBox chkBx : multiSelectGroups[categoryEvents].getCheckBoxes()) {
			chkBox = chkBx;
			String tag = (String) chkBox.getTag();
			// Tags are compared case-insensitively with the earnings and dividends strings. Any
			// other event tag is ignored.
			if (tag
					.equalsIgnoreCase(resources
							.getString(R.string.marketData_common_chart_configuration_earnings))) {
				config.setShowEarnings(chkBox.isChecked());
			} else if (tag
					.equalsIgnoreCase(resources
							.getString(R.string.marketData_common_chart_configuration_dividends))) {
				config.setShowDividends(chkBox.isChecked());
			}
		}

		// comparisons group
		String[] comparisons = new String[0];
		for (CheckBox chkBx : multiSelectGroups[categoryComparisons]
				.getCheckBoxes()) {
			chkBox = chkBx;

			if (chkBox.isChecked()) {
				comparisons = (String[]) ArrayUtils.add(comparisons,
						(String) chkBox.getTag());
			}
		}
		config.setComparisons(comparisons);

	}

	private String[] getTimeframeItems() {
		return bIsMutualFund ? timeframesItemsMF : timeframesItems;
	}

	private String[] getTimeframeDescriptions() {
		return bIsMutualFund ? timeframesDescsMF : timeframesDescs;
	}

	private void renderConfigMenu(ChartConfigution config) {

		singleSelectGroups[categoryLowerIndicator] = (RadioGroup) this
				.findViewById(R.id.lowerIndicatorsSection);
		populateSingleChoiceSection(ChoiceIndicators, 1,
				singleSelectGroups[categoryLowerIndicator],
				config.getLowerIndicator(), lowerIndicatorsItems,
				lowerIndicatorsDescs);

		singleSelectGroups[categoryUpperIndicator] = (RadioGroup) this
				.findViewById(R.id.upperIndicatorsSection);
		populateSingleChoiceSection(ChoiceIndicators, 1,
				singleSelectGroups[categoryUpperIndicator],
				config.getUpperIndicator(), upperIndicatorsItems,
				upperIndicatorsDescs);

		singleSelectGroups[categoryTimeframe] = (RadioGroup) this
				.findViewById(R.id.timeframeSection);
		populateSingleChoiceSection(ChoiceTimeframe, 1,
				singleSelectGroups[categoryTimeframe], config.getTimeframe(),
				getTimeframeItems(), getTimeframeDescriptions());

		singleSelectGroups[categoryStyle] = (RadioGroup) this
				.findViewById(R.id.styleSection);
		populateSingleChoiceSection(ChoiceStyle, 1,
				singleSelectGroups[categoryStyle], config.getStyle(),
				stylesItems, stylesDescs);

		multiSelectGroups[categoryEvents] = new CheckBoxGroup(2);
		LinearLayout eventsSection = (LinearLayout) this
				.findViewById(R.id.eventsSection);
		populateMultipleChoicesSection(ChoiceEvents, 1, eventsSection,
				multiSelectGroups[categoryEvents], config.getEvents(),
				eventsItems, eventsDescs);

		multiSelectGroups[categoryComparisons] = new CheckBoxGroup(3);
		LinearLayout comparisonsSection = (LinearLayout) this
				.findViewById(R.id.comparisonSection);
		populateMultipleChoicesSection(ChoiceComparison, 3, comparisonsSection,
				multiSelectGroups[categoryComparisons],
				config.getComparisons(), camparisonItems, camparisonDescs);

	}

	private void populateSingleChoiceSection(int section, int selectableNumber,
			RadioGroup parentLayout, String selectedItem, String[] tags,
			String[] descs) {

		RadioButton radioButton;
		// Converts a 10dp extra left padding to pixels with rounding. At density 2.0 this gives
		// (int)(20.5) = 20 px.
		float scale = getContext().getResources().getDisplayMetrics().density;

		for (int i = 0; i < tags.length; ++i) {

			radioButton = new RadioButton(getContext());
			radioButton.setText(descs[i]);
			radioButton.setTag(tags[i]);
			// The match is case-insensitive, and a null selectedItem leaves every button
			// unchecked. The state is set before addView, and RadioGroup records a child that is
			// already checked when it is added.
			radioButton.setChecked(tags[i].equalsIgnoreCase(selectedItem));
			// Ids start at 1 so that none of them equals the -1 that means "nothing checked".
			radioButton.setId(i + 1);
			radioButton.setPadding(radioButton.getPaddingLeft()
					+ (int) (10.0f * scale + 0.5f),
					radioButton.getPaddingTop(), radioButton.getPaddingRight(),
					radioButton.getPaddingBottom());

			parentLayout.addView(radioButton);
		}
	}

	private void populateMultipleChoicesSection(int section,
			int selectableNumber, LinearLayout parentLayout,
			CheckBoxGroup chkBoxGrp, String[] selectedItems, String[] tags,
			String[] descs) {

		CheckBox checkBox;
		float scale = getContext().getResources().getDisplayMetrics().density;

		for (int i = 0; i < tags.length; ++i) {

			checkBox = new CheckBox(getContext());
			checkBox.setText(descs[i]);
			checkBox.setTag(tags[i]);
			// Unlike the single-choice match, ArrayUtils.contains compares exactly, so tag case
			// matters here. A null selectedItems array leaves every box unchecked.
			checkBox.setChecked(ArrayUtils.contains(selectedItems, tags[i]));
			checkBox.setId(i + 1);
			checkBox.setPadding(checkBox.getPaddingLeft()
					+ (int) (10.0f * scale + 0.5f), checkBox.getPaddingTop(),
					checkBox.getPaddingRight(), checkBox.getPaddingBottom());
			parentLayout.addView(checkBox);
			// The box must be added after its checked state is set so that the group's cap check
			// counts the preselected boxes.
			chkBoxGrp.addCheckBox(checkBox);
		}
	}

	public void setOnConfigDialogFinishListener(
			OnConfigDialogFinishListener listener) {
		this.listener = listener;
	}

}
