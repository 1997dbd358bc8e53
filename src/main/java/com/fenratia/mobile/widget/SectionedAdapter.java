package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;


import java.util.ArrayList;

/**
 * 
 * Class to easily build a custom ListAdapter with sections and optional separator rows
 */
public abstract class SectionedAdapter extends BaseAdapter implements SectionIndexer, ExtendedRowMetrics{
	public static final int TYPE_SEPARATOR = 0;
	public static final int TYPE_ITEM = 1;
	public static final int TYPE_HEADER = 2;
	
	/**
	 * When true, every item row has a separator row before it, so even adapter positions are
	 * separators and odd positions are items.
	 */
	protected boolean separatorsEnabled = true;
	
	private Activity activity;
	private LayoutInflater inflater;
	private ArrayList<SectionedListAdapter> sections;
	private SectionedListAdapter currentSection; 
	protected boolean leadingSeparator = true;
	
	public SectionedAdapter(Activity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		sections = new ArrayList<SectionedListAdapter>();
	}
	
	/**
	 * Clear all sections from this adapter
	 */
	protected void clearSections(){
		sections.clear();
		currentSection = null;
	}
	
	/**
	 * Add a section to this List Adapter
	 */
	protected void addSection(SectionedListAdapter newSection){
		sections.add(newSection);
		// New sections become the current one, so subclasses can keep appending to the last
		// section added.
		currentSection = newSection;
	}
	
	protected SectionedListAdapter getCurrentSection(){
		return currentSection;
	}
	
	/**
	 * The last section added; same as {@link #getCurrentSection()}.
	 */
	protected SectionedListAdapter getLastSection(){
		return getCurrentSection();
	}

	protected Activity getActivity(){
		return activity;
	}

	protected Activity getContext(){
		return getActivity();
	}
	
	protected LayoutInflater getInflater(){
		return inflater;
	}

	/**
	 * Sets whether there should be a separator at the beginning of the list.  Defaults to true.
	 * @param leadingSeparator
	 */
	public void setLeadingSeparator(boolean leadingSeparator){
		this.leadingSeparator = leadingSeparator;
	}
	
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// Example: 3 items with separators and a leading separator give 3 * 2 + 1 = 7 rows.
		int numItems = getNonSeparatorCount();
		
		if (numItems > 0){
			if (separatorsEnabled){
				/* if separators are used, there are double the number of rows.  Even
				 * positions (0, 2, 4) are separators and odd positions (1, 3...) are items;
				 * a leading separator adds an additional row at the beginning
				 */
				numItems *= 2;
				
				if (leadingSeparator){
					numItems ++;
				}
			}
		} else {
			// A total of zero or less is reported as zero rows, so no separators are shown for an
			// empty list.
			numItems = 0;
		}

		return numItems;
	}
	
	/**
	 * With separators on, item k sits at row 2k + 1 after a leading separator and at row 2k
	 * without one; every other row is a separator.
	 */
	private boolean isSeparatorRow(int position){
		return (leadingSeparator ? position : position + 1) % 2 == 0;
	}

	/**
	 * The rows other than separators: the section items and any rows a subclass keeps outside
	 * the sections.
	 */
	public int getNonSeparatorCount(){
		return countItems();
	}

	public int countItems(){
		int numItems = 0;
		for (SectionedListAdapter section : sections){
			numItems += section.getCount();
		}
		return numItems;
	}

	/**
	 * Android requires every value from getItemViewType to be below this count, so a section
	 * returning TYPE_HEADER (2) needs a subclass that raises it.
	 */
	@Override
	public int getViewTypeCount() {
		//one view type for separators and one for items
		return 2;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Separators and headers are not selectable, so isEnabled decides row by row.
		return false;
	}

	
	@Override
	public boolean isEnabled(int position) {
		// Only TYPE_ITEM rows are clickable; separators, headers and any other type are disabled.
		int viewType = getItemViewType(position);
		
		if (viewType == TYPE_ITEM){
			return true;
		} else {
			return false;
		}
	}


	@Override
	public int getItemViewType(int position) {
		if (separatorsEnabled){
			if (isSeparatorRow(position)){
				//if there are separators each item in the list also needs a separator row above it.
				return TYPE_SEPARATOR;
			}
			
			//divide position by 2 to get the position without a separator
			position = position / 2;
		}
		
		// From here position is an item index across all sections, e.g. adapter position 5 becomes
		// item 2.
		SectionLocation location = locateItem(position);
		SectionedListAdapter section = location.getSection();
		int positionInSection = location.getPositionInSection();
		
		//if section is null, ask the subclass to determine the view type (such as for a header)
		int viewType;
		// A null section means the position lies past the last section; the default
		// getSectionViewType throws for it.
		if (section == null) {
			viewType = getSectionViewType(positionInSection);
		} else {
			//ask the section for the view type
			viewType = section.getItemViewType(positionInSection);
		}
		
		return viewType;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result = convertView;
		
		if (separatorsEnabled){
			if (isSeparatorRow(position)){
				// The list only recycles views of the same view type, so a reused view here is
				// already a separator.
				if (convertView == null) {
					//inflate a separator only when there is no view to reuse
					result = inflater.inflate(R.layout.widget_common_itemseparator, parent, false);
				}
				
				return result;
			}

			//divide position by 2 to get the position without a separator
			position = position / 2;
		}

		SectionLocation location = locateItem(position);

		SectionedListAdapter section = location.getSection();
		int positionInSection = location.getPositionInSection();

		//if section is null, ask the subclass to provide the view (such as for a header)
		if (section == null) {
			result = getSectionView(positionInSection, convertView, parent);
		} else {
			//ask the section for the view (they own the rendering of the row)
			result = section.getView(positionInSection, convertView, parent);
		}

		return result;
	}
	
	@Override
	public Object getItem(int position) {
		if (separatorsEnabled){
			if (isSeparatorRow(position)){
				return null;
			}

			//divide position by 2 to get the position without a separator
			position = position / 2;
		}
		
		SectionLocation location = locateItem(position);
		SectionedListAdapter section = location.getSection();
		int positionInSection = location.getPositionInSection();
		
		//if there's no section, get the item 'without a section' from the subclass
		Object result = (section == null) ? getItemWithoutSection(positionInSection) : location.getSection().getItem(positionInSection);
		
		return result;
	}

	@Override
	public long getItemId(int position) {
		// The id is only the position and changes when rows move, hence hasStableIds returns
		// false.
		return position;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	
	@Override
	public boolean isEmpty() {
		// Empty whenever there are no rows to show, even if sections exist.
		return getCount() == 0;
	}

	/**
	 * Locates the item at the given position within the list of sections/items
	 * @param position
	 * @return the location in the adapter of the line item at the position in the section
	 */
	protected SectionLocation locateItem(int position){
		// Finds the first section whose end lies past position. Example: counts 3 and 4, position
		// 5 gives section index 1, position 2 in it. Sections with a count of 0 are never chosen.
		// Past the end, the section is null, the index equals the number of sections and the
		// position is what remains beyond the total.
		SectionedListAdapter foundSection = null;
		int lastPosition = 0;
		int sectionIndex = 0;
		
		for (SectionedListAdapter section : sections){
			final int currPosition = lastPosition + section.getCount();
			
			if (currPosition > position){
				//we've located the section
				foundSection = section;
				break;
			}
			lastPosition = currPosition;
			sectionIndex ++;
		}
		
		return new SectionLocation(foundSection, sectionIndex, position - lastPosition);
	}
	

	/**
	 * Subclass can override if the adapter contains 'raw' items without a section (such as a header row)
	 */
	protected Object getItemWithoutSection(int position){
		return null;
	}
	
	
	/**
	 * Get the viewtype for a row that didn't come from a section
	 * @param position the position of the item in the sections
	 * @return viewtype for the given item
	 */
	protected int getSectionViewType(int position){
		return getNonSectionViewType(position);
	}

	protected int getNonSectionViewType(int position){
		// Without an override, a row outside every section is treated as out of range.
		throw new ArrayIndexOutOfBoundsException("position is too high");
	}

	/**
	 * Get the view for a row that didn't come from a section
	 * @param position the position of the item in the sections
	 * @return the View to be displayed for the given item
	 */
	protected View getSectionView(int position, View convertView, ViewGroup parent) {
		return getNonSectionView(position, convertView, parent);
	}

	protected View getNonSectionView(int position, View convertView, ViewGroup parent) {
		throw new ArrayIndexOutOfBoundsException("position is too high");
	}
	
	/**
	 * Returns the sections of this adapter.
	 */
	@Override
	public Object[] getSections() {
		return sections.toArray();
	}
	
	
	/**
	 * Returns the position at which the section with the given index starts
	 */
	@Override
	public int getPositionForSection(int sectionIndex) {
		// Sums the counts of the sections before sectionIndex, e.g. counts 3 and 4 with index 1
		// give 3. An index past the end gives the total item count. With separators enabled the
		// item count is converted to an adapter row.
		int lastPosition = 0;
		int sectionCount = 0;
		
		for (SectionedListAdapter section : sections){
			
			sectionCount ++ ;
			
			if (sectionCount > sectionIndex){
				//we've found the section
				break;
			}
			lastPosition += section.getCount();
		}
		
		if (separatorsEnabled){
			lastPosition = lastPosition * 2;
		}
		
		return lastPosition;
	}
	

	@Override
	public int getSectionForPosition(int position) {
		if (separatorsEnabled){
			//divide position by 2 to get the position without a separator
			position = position / 2;
		}
		//find the section
		SectionLocation location = locateItem(position);
		// The position is now an item index across all sections.
		return location.getSectionIndex();
	}
	
	@Override
	public int getRowHeight(int positionInAdapter) {
		// With no items, the position is returned unchanged.
		if (countItems() <= 0){
			return positionInAdapter;
		}
		
		// Item k becomes adapter row 2k, or 2k + 1 with a leading separator, e.g. item 2 becomes
		// row 5.
		int localPosition = positionInAdapter;
		
		if (separatorsEnabled){
			localPosition = localPosition * 2;
			
			if (leadingSeparator){
				localPosition++;
			}
		}
		
		int result = mapToAdapterPosition(localPosition);
		
		return result;
	}

	
	@Override
	public int getRowOffset(int positionInSection) {
		// Halving drops the separator rows before each section maps the position back.
		int offset = separatorsEnabled ? positionInSection / 2 : positionInSection;
		return mapFromAdapterPosition(offset);
	}
	
	protected int mapToAdapterPosition(int localPosition){
		// Each section transforms the running position in turn; the walk stops once the sections
		// passed hold more items than the transformed position.
		int sectionStart = 0;
		
		int updatedPosition = localPosition;
		for (SectionedListAdapter section : sections){
			updatedPosition = section.getRowHeight(updatedPosition);
			sectionStart += section.getCount();
			
			if (sectionStart > updatedPosition){
				break;
			}
		}
		return updatedPosition;
	}
	
	/**
	 * Unlike mapToAdapterPosition, the stop test compares against the original adapterPosition,
	 * not the transformed one.
	 */
	protected int mapFromAdapterPosition(int adapterPosition){
		int updatedPosition = adapterPosition;
		int sectionStart = 0;
		
		for (SectionedListAdapter section : sections){
			updatedPosition = section.getRowOffset(updatedPosition);
			sectionStart += section.getCount();
			
			if (sectionStart > adapterPosition){
				break;
			}
		}
		return updatedPosition;
	}
	
	public void setSeparatorsEnabled(boolean enabled){
		this.separatorsEnabled = enabled;
	}
	
	/**
	 * Location of an item: its section, the index of that section and the position within it
	 */
	protected class SectionLocation{
		/**
		 * Null when the position fell past every section.
		 */
		private final SectionedListAdapter section;
		private final int sectionIndex;
		private final int positionInSection;
		
		
		public SectionLocation(SectionedListAdapter section, int sectionIndex,
				int positionInSection) {
			super();
			this.section = section;
			this.sectionIndex = sectionIndex;
			this.positionInSection = positionInSection;
		}

		public SectionedListAdapter getSection() {
			return section;
		}
		
		public int getSectionIndex() {
			return sectionIndex;
		}
		
		public int getPositionInSection() {
			return positionInSection;
		}

	}

}
