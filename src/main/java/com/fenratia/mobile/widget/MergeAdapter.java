package com.fenratia.mobile.widget;

import android.database.DataSetObserver;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter implementation that allows multiple adapters to be merged to
 * represent one contiguous adapter object.
 * <p>
 * Excluded adapters are skipped when positions are resolved, but their view types
 * are still counted, so every adapter keeps a unique offset of view types.
 * </p>
 */
public class MergeAdapter extends BaseAdapter implements SectionIndexer
{
	//Private Constants
	
	//Tag identifying this class.
	private static final String TAG = "SchwabMergeAdapter";  
	
	//Private Types

	//An adapter over a static list of views in which every view is enabled.
	private static class ViewListAdapter extends com.commonsware.cwac.sacklist.SackOfViewsAdapter
	{
		public ViewListAdapter(List<View> views)
		{
			super(views);
		}
		
		@Override
		public boolean areAllItemsEnabled() 
        {
			return true;
		}

		@Override
		public boolean isEnabled(int position) 
		{
			return true;
		}
	}
	
	//An implementation of DataSetObserver used to observe data change notifications
	//from the registered adapter objects.
	private class AdapterObserver extends DataSetObserver
	{
        @Override
        public void onChanged()
        {
        	// A change in any child shifts the positions of every later adapter, so it is reported
        	// as a change to the whole merged list.
        	notifyDataSetChanged();
        }

        @Override
        public void onInvalidated()
        {
        	notifyDataSetInvalidated();
        }
	}

	
	//Private Fields

	//The set of adapters with a secondary field for each adapter that indicates if
	//this adapter is excluded in the merge set or not.
	private ArrayList<Pair<ListAdapter, Boolean>> adapters = new ArrayList<Pair<ListAdapter, Boolean>>();
	
	
	//Public Methods

	/**
	 * Add an adapter object to the managed set.
	 * @param adapter The adapter object to be added.
	 * @return The index of the newly added adapter (zero-based)
	 */
	public int addAdapter(ListAdapter adapter)
	{
		return addAdapter(adapter, false);
	}
	
	/**
	 * Add an adapter to the managed set.
	 * @param adapter The adapter object to be added.
	 * @param excluded (Optional) Flag indicating this adapter should initially be
	 *        excluded from the merged list of adapters.
	 * @return The index of the newly added adapter (zero-based)
	 */
	public int addAdapter(ListAdapter adapter, boolean excluded)
	{
		// Adapters keep their insertion order. The returned index is the handle for getAdapter and
		// setAdapterExcluded, and it stays valid because no adapter is ever removed.
		adapters.add(new Pair<ListAdapter, Boolean>(adapter, excluded));
		// Each adapter gets its own observer, and none is ever unregistered.
		adapter.registerDataSetObserver(new AdapterObserver());
		
		//Return the position of the adapter
		return adapters.size() - 1;
	}
	
	/**
	 * Add a view object to the managed set.  Internally this will be wrapped in
	 * a ListAdapter
	 * @param view The view to be added.
	 * @return The index of the newly added view (zero-based)
	 */
	public int addView(View view)
	{
		return addView(view, false, false);
	}
	
	/**
	 * Add a view object to the managed set.  Internally this will be wrapped in
	 * a ListAdapter
	 * @param view The view to be added.
	 * @param isReadOnly Flag selecting the adapter that reports every view as enabled.
	 * @param excluded (Optional) Flag indicating this adapter should initially be
	 *        excluded from the merged list of adapters.
	 * @return The index of the newly added view (zero-based)
	 */
	public int addView(View view, boolean isReadOnly, boolean excluded)
	{
		// A single view is wrapped in a one-element list so it follows the same path as a list of
		// views.
		ArrayList<View> viewFlyWeight = new ArrayList<View>(1);
		viewFlyWeight.add(view);
		return addViews(viewFlyWeight, isReadOnly, excluded);
	}
	
	/**
	 * Add a collection of View objects to the managed set.  The data will be inserted as a section
	 * of the entire structure. Internally they will be wrapped in a ListAdapter.
	 * @param views The views to be added as a subcollection.
	 * @return The index of the newly added views (zero-based)
	 */
	public int addViews(List<View> views)
	{
		return addViews(views, false, false);
	}
	
	/**
	 * Add a collection of View objects to the managed set.  The data will be inserted 
	 * as a section of the entire structure. Internally they will be wrapped in a ListAdapter.
	 * @param views The views to be added as a subcollection.
	 * @param isReadOnly Flag selecting the adapter that reports every view as enabled.
	 * @param excluded (Optional) Flag indicating this adapter should initially be
	 *        excluded from the merged list of adapters.
	 * @return The index of the newly added view (zero-based)
	 */
	public int addViews(List<View> views, boolean isReadOnly, boolean excluded)
	{
		// ViewListAdapter reports every view as enabled. Otherwise com.commonsware.cwac.sacklist.SackOfViewsAdapter is used as is.
		if (isReadOnly)
		{
			return addAdapter(new ViewListAdapter(views), excluded);
		}

		return addAdapter(new com.commonsware.cwac.sacklist.SackOfViewsAdapter(views), excluded);
	}
	
	
	/**
	 * Get the item at the specified index in the entire set.
	 */
	@Override
	public Object getItem(int position)
	{
		// Positions are global across non-excluded adapters. With counts 3 (excluded), 2 and 4,
		// position 3 skips the first adapter, passes the second and becomes position 1 in the
		// third. A position past the end returns null.
		Object item = null;
		
		for (Pair<ListAdapter, Boolean> curPair : adapters)
		{
			if (curPair.second)
			{
				continue;
			}
			
			int count = curPair.first.getCount();
			if (position < count)
			{
				item = curPair.first.getItem(position);
				break;
			}
			
			position -= count;
		}
		
		return item;
	}
	
	/**
	 * Retrieve the count of available adapters.
	 * @return An integer count of added adapters.
	 */
	public int getAdapterCount()
	{
		return adapters.size();
	}
	
	/**
	 * Get the adapter that is represented at the specific position.
	 * @param position The index of the adapter to be returned.
	 * @return The adapter object at the specified position.  Null if none at that index.
	 */
	public ListAdapter getAdapterForPosition(int position)
	{
		// Returns null for a position past the end, the same as getItem.
		ListAdapter adapter = null;
		
		for (Pair<ListAdapter, Boolean> curPair : adapters)
		{
			if (curPair.second)
			{
				continue;
			}
			
			int count = curPair.first.getCount();
			if (position < count)
			{
				adapter = curPair.first;
				break;
			}
			
			position -= count;
		}
		
		return adapter;
	}
	
	/**
	 * Get the adapter represented at specified index.
	 * @param index The index of the adapter to be returned.
	 * @return The adapter registered at specified index.
	 */
	public ListAdapter getAdapter(int index)
	{
		// This index is the registration index and counts excluded adapters, unlike the
		// position-based methods.
		return adapters.get(index).first;
	}
	
	//Superclass Overrides
	
	/*
	 * Get the total number of elements across all (non-excluded) adapters
	 */
	@Override
	public int getCount()
	{
		int count = 0;
		
		for (Pair<ListAdapter, Boolean> curPair : adapters)
		{
			//Only include the adapter if it is not excluded.
			if (!curPair.second)
			{ 
				count += curPair.first.getCount();
			}
		}
		
		return count;
	}
	
	/*
	 * The total number of view types across all adapters, excluded or not
	 */
	@Override
	public int getViewTypeCount()
	{
		// Excluded adapters are counted so the type offsets stay fixed when exclusion is toggled.
		// The result is at least 1 because ListView rejects a view type count below 1.
		int viewTypeCount = 0;
		for (Pair<ListAdapter, Boolean> curPair : adapters)
		{
			viewTypeCount += curPair.first.getViewTypeCount();
		}
			
		return Math.max(viewTypeCount, 1);
	}
	
	/*
	 * Iterates through all adapters and determines which one, if any, holds this element
	 * as a unique reference.  If a match is found, the offset of those pre-calculated view
	 * types of all other adapters before this one is added to the view type of this one
	 * and that value is returned.
	 */
	@Override
	public int getItemViewType(int position)
	{
		// Each adapter's types are shifted past those of every earlier adapter. With type counts
		// 2, 1 (excluded) and 3, type 1 of the third adapter becomes 2+1+1 = 4.
		int offset = 0;
		
		for (Pair<ListAdapter, Boolean> curPair : adapters)
		{
			if (!curPair.second)
			{
				int count = curPair.first.getCount();
				if (position < count)
				{
					//The actual view type of this adapter.
					int viewType = curPair.first.getItemViewType(position);

					//Adjust for the uniqueness of this view type across all managed adapters
					viewType += offset;

					return viewType;
				}
				
				position -= count;
			}
			
			//Excluded adapters still reserve their view types.
			offset += curPair.first.getViewTypeCount();
		}
		
		// -1 equals Adapter.IGNORE_ITEM_VIEW_TYPE and is returned for a position past the end.
		return -1;
	}
	
	@Override
	public boolean areAllItemsEnabled()
	{
		// Always false, so the list asks isEnabled for each position.
		return false;
	}
	
	/*
	 * Get the enabled state of an element, if that element is managed by the
	 * current set of added adapters.
	 */
	@Override
	public boolean isEnabled(int position)
	{
		// A position past the end is reported as disabled.
		boolean enabled = false;
		
		for (Pair<ListAdapter, Boolean> curPair : adapters)
		{
			if (curPair.second)
			{
				continue;
			}
			
			int count = curPair.first.getCount();
			if (position < count)
			{
				enabled = curPair.first.isEnabled(position);
				break;
			}
			
			position -= count;
		}
		
		return enabled;
	}
	
	/*
	 * Get the view object representing the requested position.
	 */
	@Override
	public View getView(int position, View curView, ViewGroup parent)
	{
		// curView is passed straight through to the child adapter. The unique type offsets keep
		// the list from handing one adapter's recycled view to another adapter.
		View view = null;
		
		for (Pair<ListAdapter, Boolean> curPair : adapters)
		{
			if (curPair.second)
			{
				continue;
			}
			
			int count = curPair.first.getCount();
			if (position < count)
			{
				view = curPair.first.getView(position, curView, parent);
				break;
			}
			
			position -= count;
		}
		
		return view;
	}
	
	/**
	 * Get the non-unique item ID of the requested item. 
	 */
	@Override
	public long getItemId(int position)
	{
		// Returns -1 past the end. Ids come from each child and can repeat across adapters.
		long itemId = -1;
		
		for (Pair<ListAdapter, Boolean> curPair : adapters)
		{
			if (curPair.second)
			{
				continue;
			}
			
			int count = curPair.first.getCount();
			if (position < count)
			{
				itemId = curPair.first.getItemId(position); 
				break;
			}
			
			position -= count;
		}
		
		return itemId;
	}
	
	//SectionIndexer Implementation
	/**
	 * Get the position of a particular section.
	 */
	@Override
	public int getPositionForSection(int section) {
		// Sections are numbered in a row across the non-excluded SectionIndexer adapters.
		// sectionOffset adds up the item counts of every non-excluded adapter, indexed or not.
		// With a plain adapter of 5 items followed by an indexer with 2 sections, section 1 maps
		// to 5 plus that indexer's position for section 1. A section out of range returns 0.
		int curIndex = 0;
		int sectionOffset = 0;
		
		for (Pair<ListAdapter, Boolean> curPair : adapters) {
			if (curPair.second) {
				//Adapter is excluded, don't include in section counting.
				continue;
			}
			
			if (curPair.first instanceof SectionIndexer) {
				//Get the sections and check contains/doesn't contain section.
				Object[] sections = ((SectionIndexer)curPair.first).getSections();
				int numSections = (sections != null) ? sections.length : 0;
				if (section < numSections) {
					//This adapter contains this section, retrieve position within adapter.
					curIndex = sectionOffset + ((SectionIndexer)curPair.first).getPositionForSection(section);
					break;
				} else if (sections != null) {
					//Decrement section by number of sections in this adapter for next iteration.
					section -= numSections;
				}
			}
			
			sectionOffset += curPair.first.getCount();
		}
		
		return curIndex;
	}
	

	/**
	 * Get the section index corresponding to this position in the list.
	 */
	@Override
	public int getSectionForPosition(int position) {
		// Mirrors getPositionForSection. Returns 0 when the position is past the end or falls in
		// an adapter that is not a SectionIndexer.
		int sectionIndex = 0;
		int sectionOffset = 0;
		
		for (Pair<ListAdapter, Boolean> curPair : adapters) {
			if (curPair.second) {
				//Skip excluded adapters.
				continue;
			}
			
			int adapterCount = curPair.first.getCount();
			if (position < adapterCount) {
				//This is the adapter that is associated with the position, get the section offset.
				if (curPair.first instanceof SectionIndexer) {
					sectionIndex = sectionOffset + ((SectionIndexer)curPair.first).getSectionForPosition(position);
				}
				break;
			} else if (curPair.first instanceof SectionIndexer) {
				//Position does not fall within this adapter, increment section count offset.
				Object[] sections = ((SectionIndexer)curPair.first).getSections();
				
				sectionOffset += (sections != null) ? sections.length : 0;
			}
			
			position -= adapterCount;
		}		
		
		return sectionIndex;
	}
	
	/**
	 * Get an array of all sections across all registered adapters.
	 * Keep in mind that this is ~NOT~ merging duplicate adapter sections.
	 * @return A collection of sections registered with this container, or null if there are none
	 */
	@Override
	public Object[] getSections() {
		// Sections are added in the same order the two methods above use for numbering.
		ArrayList<Object> sections = new ArrayList<Object>();
		
		for (Pair<ListAdapter, Boolean> curPair : adapters) {
			if (curPair.second) {
				//Skip excluded adapters.
				continue;
			}
			
			if (curPair.first instanceof SectionIndexer) {
				Object[] adapterSections = ((SectionIndexer)curPair.first).getSections();
				if (adapterSections != null) {
					for (Object section : adapterSections) {
						sections.add(section);
					}
				}
			}
		}
		
		// Returns null rather than an empty array when there are no sections.
		return (sections.size() == 0) ? null : sections.toArray(new Object[0]);
	}
	
	//Presentation Calls
	
	/**
	 * Allow runtime update to excluded state of element. 
	 * @param adapterIndex The index of the adapter to be updated.
	 * @param isExcluded The new excluded state of the adapter.
	 */
	public void setAdapterExcluded(int adapterIndex, boolean isExcluded)
	{
		// An invalid index throws IndexOutOfBoundsException. Pair is immutable, so it is replaced,
		// and listeners are notified only when the state really changes.
		Pair<ListAdapter, Boolean> adapterPair = adapters.get(adapterIndex);
		
		if (adapterPair.second != isExcluded)
		{
			Pair<ListAdapter, Boolean> newAdapterPair = new Pair<ListAdapter, Boolean>(adapterPair.first, isExcluded);
			adapters.set(adapterIndex, newAdapterPair);
			this.notifyDataSetChanged();
		}
	}

}
