/*
 * Hosts the account bubble chart in one fragment container and replaces it with a filter screen or
 * a list screen, each pushed on the back stack. currentTag follows the screen in front so
 * getPageTitle can pick the title, and onBackPressed resets it to the chart together with the
 * toolbar colour and interactivity. The activity also holds state shared with its fragments: the
 * available and selected category headers used for filtering, and the position or lot list handed
 * to the list screen. initHeaders or setAccount must run before the column setters, because those
 * two methods create selectedHeaders.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.retail.costbasis.model.CostBasisAccount;
import com.fenratia.mobile.retail.positions.model.AccountPositions;
import com.fenratia.mobile.retail.positions.model.Position;

import java.util.ArrayList;

/**
 * Holder activity for Bubble Chart view.
 *
 */
public class BubbleChartActivity extends BaseActivity {

	/**
	 * Intent extra names; the chart fragment receives all of this activity's intent extras as its
	 * arguments.
	 */
	public static final String ACCOUNT_ID_KEY = "INTENTKEY_ACCOUNTID";
	public static final String DATA_TYPE_KEY = "INTENTKEY_DATATYPE";
	
	public static final String CHART_FRAGMENT_TAG = "TAG_BUBBLE_CHART_FRAGMENT";
	public static final String FILTER_FRAGMENT_TAG = "TAG_BUBBLE_FILTER_FRAGMENT";
	public static final String LIST_FRAGMENT_TAG = "TAG_BUBBLE_LIST_FRAGMENT";
	
    /**
     * Sent to the list fragment under DATA_TYPE_KEY; the primary type pairs with positionItems and
     * the secondary type with lotItems.
     */
    public static final int dataTypePrimary = 0;   // brokerage positions
    public static final int dataTypeSecondary = 1; // cost basis lots
	
	private String currentTag = CHART_FRAGMENT_TAG;
	
	/**
	 * Category headers that have at least one position; rebuilt on every initHeaders or setAccount
	 * call.
	 */
	private ArrayList<String> availableHeaders;
	/**
	 * Headers currently selected; created once from the first available set and afterwards changed
	 * only by the column setters.
	 */
	private ArrayList<String> selectedHeaders;
	
	private ArrayList<Position> positionItems;
	private ArrayList<com.fenratia.mobile.retail.costbasis.model.Position> lotItems;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_account_bubble_chart);
		setInteractive(false);
		setToolbarState(R.color.bubbleChart_headerColor);
		
		// On recreation the fragment manager restores the existing chart, so a new chart is added
		// only on first launch.
		if(savedInstanceState == null){
			AccountBubbleChartFragment chart = new AccountBubbleChartFragment();
			chart.setArguments(getIntent().getExtras());
			
			getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, chart, CHART_FRAGMENT_TAG)
				.commit();
		}
		
		disableInput();
		setNavigationEnabled(false);
	}
	
	@Override
	public void onBackPressed(){
		// Every back press restores the chart's toolbar colour, non-interactive state and empty
		// title, whatever screen was popped.
		super.onBackPressed();
		
		setInteractive(false);
		setToolbarState(R.color.bubbleChart_headerColor);
		
		currentTag = CHART_FRAGMENT_TAG;
	}
	
	public void showFilterFragment(){
		Fragment filter = new BubbleChartFilterFragment();
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		
		// The back-stack entry lets a back press return to the previous fragment, after which
		// onBackPressed resets the chart state.
		transaction.addToBackStack(FILTER_FRAGMENT_TAG);
		
		transaction
			.replace(R.id.fragment_container, filter, FILTER_FRAGMENT_TAG)
			.commit();
		
		currentTag = FILTER_FRAGMENT_TAG;
		
		setInteractive(true);
		setToolbarState(R.color.common_schwabBackgroundGray);
		clearDelegate();
		
	}
	
	public void showPositionList(ArrayList<Position> data){
		positionItems = data;
		
		Fragment list = new BubbleChartListFragment();
		Bundle bundle = new Bundle();
		// The list fragment receives only the data type; the positions stay in this activity and
		// are read back through getPositionItems.
		bundle.putInt(DATA_TYPE_KEY, dataTypePrimary);
		list.setArguments(bundle);
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		
		transaction
			.addToBackStack(LIST_FRAGMENT_TAG);
		
		transaction
			.replace(R.id.fragment_container, list, LIST_FRAGMENT_TAG)
			.commit();
		
		currentTag = LIST_FRAGMENT_TAG;
		
		setInteractive(true);
		setToolbarState(R.color.common_schwabBackgroundGray);
		clearDelegate();
	}

	public void showLotList(ArrayList<com.fenratia.mobile.retail.costbasis.model.Position> data){
		lotItems = data;
		
		Fragment list = new BubbleChartListFragment();
		Bundle bundle = new Bundle();
		// Same as showPositionList but for cost-basis lots, read back through getLotItems.
		bundle.putInt(DATA_TYPE_KEY, dataTypeSecondary);
		list.setArguments(bundle);
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		
		transaction
			.addToBackStack(LIST_FRAGMENT_TAG);
		
		transaction
			.replace(R.id.fragment_container, list, LIST_FRAGMENT_TAG)
			.commit();
		
		currentTag = LIST_FRAGMENT_TAG;
		
		setInteractive(true);
		setToolbarState(R.color.common_schwabBackgroundGray);
		clearDelegate();
	}

	@Override
	public CharSequence getPageTitle(){
		
		// The comparison ignores case; the chart tag falls through to an empty title.
		if(currentTag.equalsIgnoreCase(FILTER_FRAGMENT_TAG)){
			return getString(R.string.bubble_chart_filter_securities);
		}else if(currentTag.equalsIgnoreCase(LIST_FRAGMENT_TAG)){
			return getString(R.string.bubble_chart_position_list_header);
		}else{
			return "";
		}
		
	}
	
	// FILTER COLUMN METHODS //////////////////////////////////////////////////////////////
	
	public void setEquityColumn(boolean include){
		updateSelectedHeader(include, getString(R.string.account_positions_equity_columnHeader));
	}
	
	public void setOptionsColumn(boolean include){
		updateSelectedHeader(include, getString(R.string.account_positions_options_columnHeader));
	}
	
	public void setMutualFundsColumn(boolean include){
		updateSelectedHeader(include, getString(R.string.account_positions_mutualFunds_columnHeader));
	}
	
	public void setFixedIncomeColumn(boolean include){
		updateSelectedHeader(include, getString(R.string.account_positions_fixedIncome_columnHeader));
	}
	
	public void setEtfsColumn(boolean include){
		updateSelectedHeader(include, getString(R.string.account_positions_etfs_columnHeader));
	}
	
	/**
	 * Adding does not check for an existing entry, so repeated adds create duplicates, and a
	 * remove drops only the first match; for example two adds of the equity header then one remove
	 * leave one. selectedHeaders must already exist.
	 */
	private void updateSelectedHeader(boolean add, String header){
		if(add){
			selectedHeaders.add(header);
		}else{
			selectedHeaders.remove(header);
		}
	}
	
	public void initHeaders(AccountPositions data){
		availableHeaders = new ArrayList<String>();
		
		// The order of checks fixes the header order: equities, ETFs, options, mutual funds, fixed
		// income. A group counts only when it is present and its positions array is non-empty.
		if(data.getEquities() != null && data.getEquities().getPositions().length > 0)
			availableHeaders.add(getString(R.string.account_positions_equity_columnHeader));
		if(data.getEtfs() != null && data.getEtfs().getPositions().length > 0)
			availableHeaders.add(getString(R.string.account_positions_etfs_columnHeader));
		if(data.getOptions() != null && data.getOptions().getPositions().length > 0)
			availableHeaders.add(getString(R.string.account_positions_options_columnHeader));
		if(data.getMutualFunds() != null && data.getMutualFunds().getPositions().length > 0)
			availableHeaders.add(getString(R.string.account_positions_mutualFunds_columnHeader));
		if(data.getFixedIncome() != null && data.getFixedIncome().getPositions().length > 0)
			availableHeaders.add(getString(R.string.account_positions_fixedIncome_columnHeader));
		
		// Only the first call seeds the selection with every available header; later calls keep
		// the existing selection even if the available set changes.
		if(selectedHeaders == null){
			selectedHeaders = new ArrayList<String>();
			selectedHeaders.addAll(availableHeaders);
		}
	}
	
	public void setAccount(CostBasisAccount data){
		availableHeaders = new ArrayList<String>();
		
		// Same as initHeaders for a cost-basis account, except the null check is on the positions
		// array rather than on the group.
		if(data.getEquityPositions().getPositions() != null && data.getEquityPositions().getPositions().length > 0)
			availableHeaders.add(getString(R.string.account_positions_equity_columnHeader));
		if(data.getEtfPositions().getPositions() != null && data.getEtfPositions().getPositions().length > 0)
			availableHeaders.add(getString(R.string.account_positions_etfs_columnHeader));
		if(data.getOptionPositions().getPositions() != null && data.getOptionPositions().getPositions().length > 0)
			availableHeaders.add(getString(R.string.account_positions_options_columnHeader));
		if(data.getMutualFundPositions().getPositions() != null && data.getMutualFundPositions().getPositions().length > 0)
			availableHeaders.add(getString(R.string.account_positions_mutualFunds_columnHeader));
		if(data.getFixedIncomePositions().getPositions() != null && data.getFixedIncomePositions().getPositions().length > 0)
			availableHeaders.add(getString(R.string.account_positions_fixedIncome_columnHeader));
		
		if(selectedHeaders == null){
			selectedHeaders = new ArrayList<String>();
			selectedHeaders.addAll(availableHeaders);
		}
	}
	
	/**
	 * Before any headers are built these queries report false, and getSelectedCount reports zero.
	 */
	public boolean isHeaderAvailable(String header){
		return availableHeaders == null? false : availableHeaders.contains(header);
	}
	
	public boolean isHeaderSelected(String header){
		return selectedHeaders == null? false : selectedHeaders.contains(header);
	}
	
	public int getSelectedCount(){
		return selectedHeaders == null? 0 : selectedHeaders.size();
	}
	/////////////////////////////////////////////////////////////////////
	
	public ArrayList<Position> getPositionItems(){
		return positionItems;
	}
	
	public ArrayList<com.fenratia.mobile.retail.costbasis.model.Position> getLotItems(){
		return lotItems;
	}
	
}
