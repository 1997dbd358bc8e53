package com.fenratia.mobile.activity.marketData.widget;

import android.app.Activity;
import android.view.View;

import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolInfo;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolLookupResponse;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import schwab.mobile.marketdata.symbollookupservice.SymbolMatch;

/**
 * Sectioned list of symbol lookup results; each non-empty load adds one SymbolMatchesAdapter
 * section.
 */
public class SymbolLookupAdapter extends SectionedAdapter
{
    /**
     * Max results to display
     */
    private static final int MAX_RESULTS =20;
    	
	/**
	 * List of symbol matches after filtering has been applied
	 */
	private List<SymbolInfo> matches;
	
	private Logger logger;
	/**
	 * Symbol match type
	 */
	private int mode;
	/**
     * Symbol match type
     */
    public static final int TYPE_SYMBOL =2;
    /**
     * Symbol match type
     */
    public static final int TYPE_OPTION =3;
    
    @Override
    public int getViewTypeCount() {
        // Must exceed the largest item view type a section reports; SymbolMatchesAdapter returns 1
        // and 2.
        return 3;
    }
	
	/**
	 * Creates the adapter.
	 * @param context Hosting activity.
	 * @param logger Logger.
	 * @param mode Symbol match type.
	 */
	public SymbolLookupAdapter(Activity context,  Logger logger, int mode)
	{	
		super(context);
		this.logger = logger;
		this.mode = mode;
	}

	
	/**
	 * Adds the specified symbol information to the list of
	 * symbol matches.
	 * @param symbolLookupResponse Returned symbols.
	 * @param matchClickListener Listener to be attached.
	 * @return Number of match items in the set.
	 */
	public int loadSymbols(SymbolLookupResponse symbolLookupResponse, View.OnClickListener matchClickListener, String filter)
	{
		int total =0;
		// If any level of the response is missing, this returns 0 and leaves matches as it was.
		if (symbolLookupResponse!=null && symbolLookupResponse.getResponse()!=null && symbolLookupResponse.getResponse().getSymbols()!=null)
		{
		    logger.debug(this.toString(), symbolLookupResponse.getResponse().getSymbols().length + " Symbol Matches Returned");
		    // matches is replaced on every successful load, even when the filtering below leaves
		    // it empty.
		    matches = new ArrayList<SymbolInfo>();
		    if (mode!=TYPE_OPTION)
		    {
    		    int cnt=0;
    		    for (SymbolInfo si : symbolLookupResponse.getResponse().getSymbols())
    		    {
    		        matches.add (si);
    		        cnt++;
    		        // The check follows the add, so up to MAX_RESULTS (20) symbols are kept.
    		        if (cnt>=MAX_RESULTS)
    		            break;
    		        
    		    }
		    }
		    else
		    {
		        // type option
		        int cnt=0;
		        for (SymbolInfo si : symbolLookupResponse.getResponse().getSymbols())
                {
                    // Option mode keeps only option-eligible symbols, and skipped ones do not
                    // count toward the cap.
                    if (si.getOptionEligibility())
                    {
                        matches.add (si);
                        cnt++;
                        if (cnt>=MAX_RESULTS)
                            break;
                    }
                }
		    }
		           
			// An empty matches list adds no section and returns 0.
			total =addResults(matches, matchClickListener, filter, false);
		}

		return total;
	}
	
	/**
	 * Adds the specified symbol to this set of results.
	 * @param symbolList Symbols to add.
	 * @param matchClickListener Click handler.
	 * @param filter Filter.
	 * @return Count of added items.
	 */
	public int addResults(Collection<SymbolInfo> symbolList, View.OnClickListener matchClickListener, String filter, boolean multiSelect)
	{
		int total =0;
		// Null or empty input adds no section and returns 0.
		if (symbolList!=null && symbolList.size()>0)
		{						
			SymbolMatchesAdapter matchesAdapter = new SymbolMatchesAdapter(getActivity(), logger, matchClickListener, filter, mode);
			matchesAdapter.setSymbols(symbolList.toArray(new SymbolInfo[0]));
			addSection(matchesAdapter);
			total=symbolList.size();
		}
		return total;
	}

	/**
	 * Lists saved symbols (such as the recent ones) in one section; a null filter highlights nothing.
	 */
	public int generateSections(List<SymbolMatch> symbols, View.OnClickListener matchClickListener, String filter, boolean multiSelect)
	{
		List<SymbolInfo> list = new ArrayList<SymbolInfo>();
		if (symbols != null) {
			for (SymbolMatch match : symbols) {
				list.add(new SymbolInfo(match.getSymbol(), match.getCompanyName(), false));
			}
		}
		return addResults(list, matchClickListener, filter, multiSelect);
	}

	public List<SymbolInfo> getMatches() {
		return matches;
	}

}
