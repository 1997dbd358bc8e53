package com.fenratia.mobile.equityawards.grantui;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.ArrayRes;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.view.LinkedHorizontalScrollView;
import com.fenratia.mobile.equityawards.viewmodel.ScrollSectionViewModel;

import java.util.List;

/**
 * ViewModelHolder that keeps a LinkedHorizontalScrollView of its layout at the scroll position of the view model.
 *
 * bindContent is called automatically from bind.
 */
public abstract class ScrollingViewHolder<T extends ViewModel> extends ViewModelHolder{
	/**
	 * Set once in the constructor and never reassigned. It is null when the layout holds no
	 * LinkedHorizontalScrollView, and then bind only binds content.
	 */
	LinkedHorizontalScrollView scrollView;
	/**
	 * binds the non scroll specific content
	 * @param item
	 */
	public abstract void bindContent(T item);

	public ScrollingViewHolder(ViewGroup root, @LayoutRes int layoutResId) {
		super(root, layoutResId);
		// Only a ViewGroup can contain the scroll view, so a plain itemView leaves scrollView
		// null.
		if (itemView instanceof ViewGroup){
			scrollView = findScrollView((ViewGroup) itemView);
		}
	}

	/**
	 * Given a ViewGroup will crawl it's children looking for an instance of Linked Horizontal Scroll view.
	 * Once found, returns this view.
	 *
	 * Returns null if no linked view is found.
	 * @param parent
	 * @return
	 */
	private LinkedHorizontalScrollView findScrollView(ViewGroup parent) {
		LinkedHorizontalScrollView foundScrollView = null;

		// The group itself counts, so an itemView that is the scroll view is returned directly.
		if (parent instanceof LinkedHorizontalScrollView){
			foundScrollView = (LinkedHorizontalScrollView)parent;

		} else {
			final int childCount = parent.getChildCount();

			// Every child is visited with no early exit, so with several nested scroll views the
			// last one found in child order is returned. Children that are not ViewGroups are
			// skipped because they cannot hold one.
			for (int i = 0; i < childCount; i++){
				View child = parent.getChildAt(i);
				if (child instanceof  ViewGroup){
					LinkedHorizontalScrollView childScrollView = findScrollView((ViewGroup)child);
					if (childScrollView != null){
						foundScrollView = childScrollView;
					}
				}
			}
		}
		return foundScrollView;
	}

	/**
	 * Will scroll the scroll view to the correct scroll position as setup in the view model
	 * AND content specific to the view will also be bound.
	 * @param item - the view model
	 */
	@Override
	public void bind (ViewModel item) {
		if (item instanceof ScrollSectionViewModel){
			//If the ViewModel has a scroll position - and there's a scroll view - scroll to that position.
			ScrollSectionViewModel scrollModel = (ScrollSectionViewModel)item;
			// Posting runs the scroll later on the UI thread rather than during bind. Posts run in
			// order, so after a quick rebind the latest model's position is applied last.
			if (scrollView != null){
				//Set the table to the last scroll position of the sticky header or of the row
				scrollView.post(new ScrollRunnable(this, scrollModel));
				scrollModel.attachScrollView(scrollView);
			}
		}
		//Bind the content specific to this view...
		bindContent((T) item);
	}

	/**
	 * Given a list of text views will only pad the first view in the list.
	 * If the list is empty or null or the first entry is null this is a no op.
	 */
	protected void padFirstColumn(List<TextView> views){
		// Only the left padding is replaced and the other sides keep their values, so calling this
		// on every bind does not add up.
		if (views != null && views.size() != 0 && views.get(0) != null){
			TextView view = views.get(0);
			Resources r = view.getResources();
			view.setPadding(r.getDimensionPixelSize(R.dimen.details_first_scrolling_column_padding_left), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
		}
	}

	/**
	 * Given a resource id will return an array of int dimensions based on the length of a typed array in the XML file.
	 *
	 * @param resources the resources object to pull the information from
	 * @param id the xml array based resource identifier
	 * @return an array of ints that match the dimension resource as referenced by the id parameter
	 * */
	protected int[] readDimensions(Resources resources, @ArrayRes int id){
		// Each entry must reference a dimen resource. A literal gives -1 from getResourceId, and
		// the pixel lookup then throws. recycle returns the TypedArray for reuse, so it must come
		// after the last read.
		TypedArray array = resources.obtainTypedArray(id);
		int[] widths = new int[array.length()];
		for (int i = 0; i < array.length(); i++) {
			widths[i] = resources.getDimensionPixelSize(array.getResourceId(i, -1));
		}
		array.recycle();
		return widths;
	}

	/**
	 * Given a resource id will return an array of ints based on the length of a typed array int resource file.
	 * @param id an Integer Array type resource
	 * @return an array of ints as referenced from the array resource.
	 */
	protected int[] readIntegers(Resources resources, @ArrayRes int id){
		// Each entry must reference an integer resource, as in readDimensions. An empty array
		// yields an empty result.
		TypedArray array = resources.obtainTypedArray(id);
		int[] integers = new int[array.length()];
		for (int i = 0; i < array.length(); i++) {
			integers[i] = resources.getInteger(array.getResourceId(i, -1));
		}
		array.recycle();
		return integers;
	}
}
