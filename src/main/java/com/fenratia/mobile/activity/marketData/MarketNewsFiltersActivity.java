/*
 * Lets the user pick news filters: an include-commentary option plus sector and region check-box
 * lists, each led by an "all" box. onCreate builds the two choice tables, falls back to a default
 * NewsFilterInfo, wires a SectionCheckBoxes to each layout and fills them from the current filter.
 * The OK click reads the boxes back into that same NewsFilterInfo and returns it in the launching
 * intent as the result. The choice tables and both SectionCheckBoxes must exist before
 * restoreFilterViews runs, because populate reads sectorChoices and compares itself with
 * regionCheckBoxes to number its boxes. NewsFilterInfo is the serializable value passed between
 * screens, with helpers that merge and count selections.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.ActivityNavigator;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MarketNewsFiltersActivity extends BaseActivity {

	/**
	 * Labelled with the same intent key that saveFiltersAndFinish writes the result under;
	 * onCreate replaces a null value with a default filter.
	 */
	@FieldLabel(value = "INTENTKEY_FILTERINFO")
    NewsFilterInfo filterInfo;
	
	/**
	 * Both sections are built before populate runs, since box numbering depends on which of the
	 * two fields a section is.
	 */
	MarketNewsFiltersActivity.SectionCheckBoxes sectorCheckBoxes;
	MarketNewsFiltersActivity.SectionCheckBoxes regionCheckBoxes;
	
	CheckBox includeCommentaryCheckBox;
	
	@Inject ActivityNavigator userPreferences;
	
	private String[][] sectorChoices;
	
	private String[][] regionChoices;
	
    @Override
    public void onCreate (Bundle savedInstanceState) {
    	this.loginRequired = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_news_filters_layout);
        
        disableInput();
        setNavigationEnabled(false);
		
        // Must run before restoreFilterViews, which passes these tables to populate.
        initChoices();
        
        if (filterInfo == null)
        	filterInfo = new NewsFilterInfo();
        
    	includeCommentaryCheckBox = (CheckBox)findViewById(R.id.chk_include_sch_commentary);
    	
		sectorCheckBoxes = new MarketNewsFiltersActivity.SectionCheckBoxes(
				(LinearLayout) findViewById(R.id.news_sectors_choices_section));
		
		regionCheckBoxes  = new MarketNewsFiltersActivity.SectionCheckBoxes(
				(LinearLayout) findViewById(R.id.news_regions_choices_section));
		
        restoreFilterViews();
    }

    /**
     * True when this screen was opened with the news screen's filters.
     */
    boolean hasFilters() {
        return getIntent().hasExtra("INTENTKEY_FILTERINFO");
    }

    /**
     * Copies the on-screen state into filterInfo, adds it to the launching intent's extras and
     * returns that intent with RESULT_OK. INTENTKEY_NEWSSECTIONS is written only when commentary
     * is unchecked; when commentary is checked, any value the launching intent already carried
     * under that key stays in place.
     */
    private void saveFiltersAndFinish() {
    	Bundle bundle = new Bundle();
    	
    	filterInfo.setIncludeCommentary(includeCommentaryCheckBox.isChecked());
    	// getSelectedValues hands back the section's own reused list, so filterInfo now shares it.
    	// A later call on the same section would clear and refill the list stored here.
    	filterInfo.setSectors(sectorCheckBoxes.getSelectedValues());
    	filterInfo.setRegions(regionCheckBoxes.getSelectedValues());

		bundle.putSerializable("INTENTKEY_FILTERINFO", filterInfo);
    	if (!includeCommentaryCheckBox.isChecked())
    		bundle.putSerializable("INTENTKEY_NEWSSECTIONS", 2);

    	Intent intent = getIntent();
    	intent.putExtras(bundle);

    	setResult(Activity.RESULT_OK, intent);	
    	finish();
    }
    
    /**
     * Puts filterInfo's state back onto the views. A null sector or region list leaves every box
     * unchecked, so populate then checks "all".
     */
    private void restoreFilterViews() {
    	includeCommentaryCheckBox.setChecked(filterInfo.isIncludeCommentary());
    	sectorCheckBoxes.populate(this, sectorChoices, filterInfo.getSectors());
    	regionCheckBoxes.populate(this, regionChoices, filterInfo.getRegions());
    }
    

	public void onOkClick(View view) {
       	saveFiltersAndFinish();
	}
	
	// each choice is {display name, filter value}
    private void initChoices() {
    	
    	// Row 0 of each table is the "all" entry. populate treats index 0 as the exclusive box,
    	// and NewsFilterInfo defaults to S_All and R_All, so that row must stay first.
    	sectorChoices = new String[][] {
    			{ getString(R.string.quote_news_filters_section_all), "S_All" },
    			{ getString(R.string.quote_news_filters_section_consumerDiscretionary), "S_ConsumerDiscretionary" },
    			{ getString(R.string.quote_news_filters_section_consumerStaples), "S_ConsumerStaples" },
    			{ getString(R.string.quote_news_filters_section_energy), "S_Energy" },
    			{ getString(R.string.quote_news_filters_section_financial), "S_Financial" },
    			{ getString(R.string.quote_news_filters_section_healthCare), "S_HealthCare" },
    			{ getString(R.string.quote_news_filters_section_industrials), "S_Industrials" },
    			{ getString(R.string.quote_news_filters_section_informationTechnology), "S_InformationTechnology" },
    			{ getString(R.string.quote_news_filters_section_materials), "S_Materials" },
    			{ getString(R.string.quote_news_filters_section_telecommunicationsServices), "S_Telecommunications" },
    			{ getString(R.string.quote_news_filters_section_utilities), "S_Utilities" },
    	};

    	regionChoices = new String[][] {
       			{ getString(R.string.quote_news_filters_regions_all), "R_All" },
    			{ getString(R.string.quote_news_filters_regions_asia), "R_Asia" },
    			{ getString(R.string.quote_news_filters_regions_middleEast), "R_MiddleEast" },
    			{ getString(R.string.quote_news_filters_regions_europe), "R_Europe" },
    			{ getString(R.string.quote_news_filters_regions_latinAmerica), "R_LatinAmerica" },
    			{ getString(R.string.quote_news_filters_regions_indiaPakistan), "R_IndiaPakistan" },
    			{ getString(R.string.quote_news_filters_regions_australiaNewZealand), "R_AustraliaNewZealand" },    			
    	};
    }
    
    /**
     * Owns the check boxes of one section's layout: populate creates them from a choice table and
     * getSelectedValues reads their tags back. As an inner class it reads the activity's
     * sectorChoices and regionCheckBoxes directly.
     */
    public class SectionCheckBoxes {
        final MarketNewsFiltersActivity activity = MarketNewsFiltersActivity.this;
        LinearLayout container;
        /**
         * Reused result list: getSelectedValues clears and refills this same instance on every
         * call.
         */
        List<String> selectedValues;
        
        public SectionCheckBoxes(LinearLayout container) {
        	this.container = container;
        	this.selectedValues = new ArrayList<String>();
        }
        
        /**
         * Creates a check box for each list item and appends it to the linear layout.
         * If none of the other check boxes are selected, the first check box will be checked.
         */
        public void populate(Context context, String[][] choices, List<String> selectedValues) {
        	
        	// Clears earlier boxes so that repeated calls don't stack duplicates in the layout.
        	container.removeAllViews();
        	
        	// create a check box for each choice
        	int idCounter = (this == regionCheckBoxes) ? sectorChoices.length : 0;
        	CheckBox firstChild = null;
        	// Only boxes after the first count here, so a checked "all" box on its own still
        	// leaves this false.
        	boolean hasSelectedItems = false;
        	
        	for (int x = 0; x < choices.length; x++)
        	{
        		// Region boxes number on after the sector boxes, so sector boxes get ids 1 to 11
        		// and region boxes get ids 12 to 18.
        		idCounter = idCounter + 1; // 1 based
        		
        		// {display name, value}
        		
        		CheckBox chk = new CheckBox(context);

        		chk.setText(choices[x][0]);
        		chk.setTag(choices[x][1]);
        		// The checked state is set before any listener is attached, so restoring it fires
        		// neither listener.
        		chk.setChecked(selectedValues != null && selectedValues.contains(choices[x][1]));
        		
        		//enable id and state restoration
        		chk.setId(idCounter);
             	
             	chk.setTextColor(getActionBarHelper().getResources().getColor(R.drawable.font_group_g_black_text));
             	chk.setTextSize(TypedValue.COMPLEX_UNIT_PX,getActionBarHelper().getResources().getDimension(R.dimen.group_3_body_font_group));
             	
        		container.addView(chk);
        		
        		if (x == 0) {
        			// the first check box is ALL
        			chk.setOnCheckedChangeListener(new ExclusiveFilterListener(this));
        			firstChild = chk;
        		} else {
        			if (chk.isChecked())
        				hasSelectedItems = true;
        			chk.setOnCheckedChangeListener(new FilterOptionListener(this));
        		}
        	}
        	
        	// Runs after the listeners are attached, so if "all" was not already checked, this
        	// change goes through ExclusiveFilterListener. Example: {"S_All"} leaves every later
        	// box unchecked and "all" stays on; {"S_Energy"} checks only the Energy box and leaves
        	// "all" off.
        	if (!hasSelectedItems && firstChild != null)
        		firstChild.setChecked(true);
        }
        
        /**
         * Creates a collection of {@link String} objects containing the tags for each selected check boxes.
         */
        public List<String> getSelectedValues() {
        	// The shared list is cleared and reused, so a caller holding an earlier result sees it
        	// change.
        	selectedValues.clear();
        	CheckBox firstChild = (CheckBox)container.getChildAt(0);
        	
        	// A checked "all" box wins: only its tag is returned, even when other boxes are
        	// checked, giving for example {"R_All"}. Otherwise each checked box's tag is
        	// collected, and the result is an empty list when none is checked.
        	if (firstChild.isChecked()) {
        		selectedValues.add((String)firstChild.getTag());
        	} else {
        		for (int x = 0; x < container.getChildCount(); x++) {
	        		CheckBox chk = (CheckBox)container.getChildAt(x);
	        		if (chk.isChecked())
	        			selectedValues.add((String)chk.getTag());
	        	}
        	}
        	
        	return selectedValues;
        }
        
        /**
         * Replaces the reused list; getSelectedValues then clears and fills the list passed in
         * here.
         */
        public void setSelectedValues(List<String> selectedValues) {
        	this.selectedValues = selectedValues;
        }
    }
    
	/**
	 * Serializable filter state: sector tags, region tags and the commentary flag. It starts as
	 * all sectors, all regions and commentary on.
	 */
	public static class NewsFilterInfo implements Serializable {

		private static final long serialVersionUID = 1L;
		
		private static final int SECTOR_SLOTS = 10;
		private static final int REGION_SLOTS = 6;
		
		public static final int DEFAULT_SECTORS_FILLER_UNUSED = 17;
		
		/**
		 * Built with the default constructor. getDefaultInstance returns this same object, so a
		 * change made through one caller is seen by every caller.
		 */
		public static NewsFilterInfo DEFAULT_INSTANCE = new NewsFilterInfo();
		
		private List<String> sectors;
		private List<String> regions;
		private boolean includeCommentary;

		public NewsFilterInfo() {
			this.sectors = new ArrayList<String>();
			sectors.add("S_All");
			this.regions = new ArrayList<String>();
			regions.add("R_All");
			setIncludeCommentary(true);
		}
		
		public void setSectors(List<String> sectors) {
			this.sectors = sectors;
		}
		
		/**
		 * Appends to the current list and ignores a null array; after setSectors it appends into
		 * the list that was passed in.
		 */
		public void addSectors(String[] sectors) {
			if (sectors != null) {
				for (String sector : sectors)
					this.sectors.add(sector);
			}
		}
		
		public List<String> getSectors() {
			return sectors;
		}
		
		public void setRegions(List<String> regions) {
			this.regions = regions;
		}
		
		/**
		 * Appends to the current region list in the same way, and also ignores a null array.
		 */
		public void addRegions(String[] regions) {
			if (regions != null) {
				for (String region : regions)
					this.regions.add(region);
			}
		}
		
		public List<String> getRegions() {
			return regions;
		}
		
		public void setIncludeCommentary(boolean includeCommentary) {
			this.includeCommentary = includeCommentary;
		}
		
		public boolean isIncludeCommentary() {
			return includeCommentary;
		}
		
		/**
		 * Merges both lists into a new list and adds the missing side's "all" tag when only one
		 * side has entries. Example: sectors {S_Energy} and regions {} give {S_Energy, R_All}; two
		 * empty lists give an empty result.
		 */
		public List<String> getAllSelections() {
			List<String> list = new ArrayList<String>();
			list.addAll(sectors);
			list.addAll(regions);
			if (this.regions.isEmpty() && !this.sectors.isEmpty())
				list.add("R_All");
			else if (this.sectors.isEmpty() && !this.regions.isEmpty())
				list.add("S_All");
			return list;
		}
		
		/**
		 * Counts the selected filters; the commentary option counts as one,
		 * an empty or "all" sector selection counts as 10 and
		 * an empty or "all" region selection counts as 6.
		 */
		public int countSelections() {
			int count = 0;
			if (this.includeCommentary)
				count++;
			
			// Example: commentary off, sectors {S_Energy, S_Financial} and regions {R_All} give 0
			// + 2 + 6 = 8; a freshly constructed instance gives 1 + 10 + 6 = 17.
			if (this.sectors.isEmpty() || this.sectors.contains("S_All"))
				count = count + SECTOR_SLOTS; // 10
			else
				count = count + this.sectors.size();
			
			if (this.regions.isEmpty() || this.regions.contains("R_All"))
				count = count + REGION_SLOTS; // 6
			else
				count = count + this.regions.size();
			
			return count;
		}
		
		public static NewsFilterInfo getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}
		
		/**
		 * True only for exactly one sector, S_All, and exactly one region, R_All. The commentary
		 * flag is not checked, so a filter with commentary off still counts as default. A null
		 * info or a null list gives false.
		 */
		public static boolean isDefault(final NewsFilterInfo info)
		{
			if (info == null)
				return false;
			
			if (info.sectors == null)
				return false;
			
			if (info.regions == null)
				return false;
			
			if (info.sectors.size() != 1 || !info.sectors.contains("S_All"))
				return false;
			
			if (info.regions.size() != 1 || !info.regions.contains("R_All"))
				return false;
			
			return true;
		}
	}
	
	@Override
	public CharSequence getScreenTitle() {
		return getString(R.string.common_filter_header_text);
	}
}
