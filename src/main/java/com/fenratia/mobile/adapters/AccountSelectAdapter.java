/*
 * Builds a sectioned RecyclerView list of move-money accounts to pick from, with a header before
 * each account type's first account and, at the end, a header and greyed rows for accounts that
 * cannot be picked. Callers set allAccounts, the filter mode and the already-selected account,
 * then call applyFilter; AccountFilter asks buildRow about each account and passes the available
 * ones to setAccounts. setAccounts flattens the available and unavailable lists into AccountRow
 * items, which the bind methods draw by type. The picked account and the header message are held
 * separately and only appear on the next rebind.
 */
package com.fenratia.mobile.adapters;

import com.fenratia.mobile.R;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.indicator.AccountTypeNames;
import com.fenratia.mobile.money.TradeUtils;
import com.fenratia.mobile.retail.moneymove.model.ExclusionAccount;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyAccount;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Row positions come from the flat rows list, so headers and accounts share one index space and
 * callers must map a clicked position back through getAccountAt or getRow.
 */
public class AccountSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

	/**
	 * These public values must stay equal to HEADER_TYPE_ID and ACCOUNT_TYPE_ID, because rows are
	 * built with the private ids but bindAccountRow compares against TYPE_ACCOUNT.
	 */
	public static final int TYPE_HEADER = 0;
	public static final int TYPE_ACCOUNT = 1;
	private static final int HEADER_TYPE_ID = 0;
	private static final int ACCOUNT_TYPE_ID = 1;
	private static final int SECTION_TYPE_ID = 2;
    /**
     * Reason attached to the exclusion built for the already-selected account; that exclusion is
     * not flagged show-as-unavailable, so AccountFilter leaves the account out entirely.
     */
    private static final String ALREADY_SELECTED_TAG = "ACCOUNT_ALREADY_SELECTED";

	private Context context;
    private MoveMoneyAccount selectedAccount;
    /**
     * Attached to every inflated row, headers included, so the listener must use getAccountAt to
     * ignore header and unavailable rows.
     */
    private final View.OnClickListener clickListener; 
    /**
     * Stays null until setRows or setAccounts runs unless the rows constructor is used;
     * getItemCount reports 0 meanwhile.
     */
    private List<AccountRow> rows; 
    private String headerMessage;

    /**
     * Package-visible so AccountFilter can read the source list and write unavailableAccounts
     * directly.
     */
    List<MoveMoneyAccount> allAccounts;
    /**
     * 0 skips all exclusion checks, 1 checks each account's "from" eligibility and exclusion list,
     * 2 checks the "to" ones; any other nonzero value only applies the already-selected check.
     */
    int filterMode;
    private MoveMoneyAccount alreadySelectedAccount;
    private List<MoveMoneyAccount> accounts;
    /**
     * Must be non-null before setAccounts receives a non-null list, since it is read
     * unconditionally there; AccountFilter fills it on each pass.
     */
    List<MoveMoneyAccount> unavailableAccounts;
    
	/**
	 * The rows given here are shown as they are; filterMode stays 0, so a later applyFilter passes
	 * every account through.
	 */
	public AccountSelectAdapter(Context context, List<AccountRow> rows, Filterable accounts, View.OnClickListener clickListener ) {
        this.context = context;
        this.rows = rows;
        this.clickListener = clickListener;
    }

	/**
	 * Leaves rows null, so the list is empty until setAccounts or setRows supplies content.
	 */
	public AccountSelectAdapter(Context context,  View.OnClickListener clickListener ) {
		this.context = context; 
		this.clickListener = clickListener;
	}

	public AccountSelectAdapter(Context context, View.OnClickListener clickListener, int filterMode, MoveMoneyAccount alreadySelectedAccount) {
        
		this.context = context; 
        this.clickListener = clickListener; 
        this.filterMode = filterMode;
        this.alreadySelectedAccount = alreadySelectedAccount;
    }

    //  Allocate a viewholder depending on the type
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    	RecyclerView.ViewHolder viewHolder = null;
    	View viewItem = null;

        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    	// Only the header and account ids get a holder; rows are only ever built with these two
    	// types.
    	switch ( viewType ) {
    		case HEADER_TYPE_ID:
                viewItem = inflater.inflate(R.layout.account_list_header, parent, false);
                viewItem.setOnClickListener(clickListener);
                viewHolder = new HeaderViewHolder( viewItem );
                break;

            case ACCOUNT_TYPE_ID:
                viewItem = inflater.inflate(R.layout.move_money_account_row, parent, false);
                viewItem.setOnClickListener(clickListener);
                viewHolder = new AccountViewHolder( viewItem );
                break;
    	}

        return viewHolder;
    }

    // Replace the contents of a view 
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    	// The casts below hold because getItemViewType reports this same row type, so the holder
    	// was created for it.
    	AccountRow accountRow = this.rows.get(position);
   
    	switch ( accountRow.type ) {
    		case HEADER_TYPE_ID:
                 bindHeader ((HeaderViewHolder) holder, accountRow );
                 break;

            case ACCOUNT_TYPE_ID:
                 bindAccountRow (( AccountViewHolder ) holder, accountRow, position );
                 break;
        }
    }

    private void bindHeader ( HeaderViewHolder viewHolder, AccountRow accountRow ) {

    	viewHolder.headerTitle.setText ( accountRow.getText() );
    	// The match is on display text, so only the header whose title equals the name for type 2
    	// shows the extended message; every other header hides and clears it.
    	if (accountRow.getText().equals(AccountTypeNames.getAccountTypeName(context, 2))) {
			viewHolder.headerExtendedMessage.setVisibility(View.VISIBLE);
			viewHolder.headerExtendedMessage.setText(getHeaderMessage());
    	} else {
    		viewHolder.headerExtendedMessage.setVisibility(View.GONE);
    		viewHolder.headerExtendedMessage.setText("");
    	}
    	
    }

    private void bindAccountRow( AccountViewHolder viewHolder, AccountRow accountRow, int rowPosition ) {

    	// The account number is formatted by TradeUtils according to the account type before
    	// display.
    	viewHolder.accountIdText.setText(TradeUtils.applyDisplayMode(rows.get(rowPosition).account.getAccountNumber(), rows.get(rowPosition).account.getAccountType()));
    	
    	// Accounts with margin available show their cash-borrowing figure, all others their
    	// cash-available figure.
    	if ( rows.get(rowPosition).account.isMarginAvailable() ) {
	    	viewHolder.balanceText.setText(rows.get(rowPosition).account.getCashBorrowing());
    	} else {
    		viewHolder.balanceText.setText(rows.get(rowPosition).account.getCashAvailable());
    	}
    	
    	viewHolder.nickNameText.setText( rows.get(rowPosition).account.getAccountNickname() );

    	// Each branch sets every colour and visibility it touches, because holders are recycled
    	// and would otherwise keep the look of the row they last showed.
    	if ( accountRow.unavailable ) {

    		viewHolder.card.setCardBackgroundColor(context.getResources().getColor(R.color.common_btn_gray_upperGradient_pressed));	
            viewHolder.card.setCardElevation(0);

    		viewHolder.typeIndicator.setVisibility(View.GONE);
	    	viewHolder.nickNameText.setTextColor(context.getResources().getColor(R.color.font_group_b_labels));
    		viewHolder.balanceText.setVisibility(View.GONE);
    		viewHolder.selectedIcon.setVisibility(View.INVISIBLE);

    		bindUnavailableMessage( rowPosition, viewHolder );
    		// A separator appears only when the row above is also an account row; for rows
    		// [unavailable header, u1, u2], u1 gets none and u2 gets one.
    		if ( rowPosition - 1 >= 0 && rows.get(rowPosition - 1).getType() == AccountSelectAdapter.TYPE_ACCOUNT) {
    			viewHolder.unavailableSeparator.setVisibility(View.VISIBLE);
    		} else {
    			viewHolder.unavailableSeparator.setVisibility(View.GONE);
    		}

    	} else {

    		viewHolder.card.setCardBackgroundColor(context.getResources().getColor(R.color.common_white));
    		viewHolder.card.setCardElevation(10);

	    	viewHolder.nickNameText.setTextColor(context.getResources().getColor(R.color.font_group_g_black_text));
    		viewHolder.balanceText.setVisibility(View.VISIBLE);

    		applyAccountTypeIcon( rowPosition, viewHolder ); 

    		viewHolder.balanceText.setVisibility(View.VISIBLE);

    		updateSelectedIndicator( rowPosition, viewHolder);

    		viewHolder.unavailableText.setVisibility(View.GONE);
    		viewHolder.unavailableSeparator.setVisibility(View.GONE);
    	}
    }

	/**
	 * View.setBackground(Drawable) was added in API level 16, which this annotation declares.
	 */
	@TargetApi( Build.VERSION_CODES.JELLY_BEAN )
	private void applyAccountTypeIcon(int rowPosition, AccountViewHolder viewHolder ) {

		viewHolder.typeIndicator.setVisibility(View.VISIBLE); 

		// Type 1 gets the bank drawable; every other account type gets the brokerage one.
		if ( rows.get(rowPosition).account.getAccountType() == 1 ) {
			viewHolder.typeIndicator.setBackground(context.getResources().getDrawable(R.drawable.move_money_bank_default));
		} else {
			viewHolder.typeIndicator.setBackground(context.getResources().getDrawable(R.drawable.move_money_brokerage_default));
		}
	}

    /**
     * Selection is matched by account number, so a different instance with the same number still
     * shows as selected. With no selected account, the icon is hidden.
     */
    private void updateSelectedIndicator(int rowPosition, AccountViewHolder viewHolder) {
		
    	if (  selectedAccount != null ) {
    		if ( rows.get(rowPosition).account.getAccountNumber().equals(this.selectedAccount.getAccountNumber())) {
    			viewHolder.selectedIcon.setVisibility(View.VISIBLE);
    		} else {
    			viewHolder.selectedIcon.setVisibility(View.INVISIBLE);
    		}
    	} else {
    		viewHolder.selectedIcon.setVisibility(View.INVISIBLE);
    	}
	}

    private void bindUnavailableMessage(int rowPosition, AccountViewHolder viewHolder) {
		
    	// A null or empty reason list yields null and hides the text; a list holding only null
    	// entries yields an empty string that is still shown.
    	String message = joinLines(rows.get(rowPosition).account.getUnavailableMessages());
    	if ( message != null ) {

    		viewHolder.unavailableText.setText(message);
    		viewHolder.unavailableText.setVisibility(View.VISIBLE);
    	} else {
    		viewHolder.unavailableText.setVisibility(View.GONE);
    	}
	}

	/**
	 * One entry in the flat list: header rows carry text and no account, account rows carry an
	 * account and no text, and unavailable marks rows of the trailing section.
	 */
	public static class AccountRow {
		
		private int type;
		private String text;
		private MoveMoneyAccount account;
		private boolean unavailable;
		
		public AccountRow() {}

		public AccountRow( int type, String text, MoveMoneyAccount account, boolean unavailable ) {

			this.type = type;
			this.text = text;
			this.account = account;
			this.unavailable = unavailable;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public String getText() {
			return text;
		}

		public void setText(String text2) {
			this.text = text2;
		}

		public MoveMoneyAccount getAccount() {
			return account;
		}

		public void setAccount(MoveMoneyAccount account) {
			this.account = account;
		}


		public boolean isUnavailable() {
			return unavailable;
		}

		public void setUnavailable(boolean unavailable) {
			this.unavailable = unavailable;
		}
	}

	/**
	 * Messages are concatenated with no separator and null entries are skipped, so ["a", null,
	 * "b"] gives "ab".
	 */
	private String joinLines(List<String> unavailableMessages) {
		
		String unavailbleMessageText;
		
		if ( unavailableMessages == null || unavailableMessages.size() == 0) {
			return null;
		}
		
		StringBuilder sb = new StringBuilder();

		for (String m : unavailableMessages ) {
			if ( m != null ) {
				sb.append(m);
			}
		}
		unavailbleMessageText = sb.toString();
				
		return unavailbleMessageText;
	}

	// return view type for the position 0 = header, 1 = item  ( function belongs to Adapter )
    @Override
    public int getItemViewType(int position) {
        // Returns -1 only when rows is null, and getItemCount is 0 then, so RecyclerView does not
        // ask in that case.
        return rows != null ? rows.get(position).type : -1;
    }
    
    // Get size of recycle list ( function belongs to Adapter )
    @Override
    public int getItemCount() {
        return rows != null ? rows.size() : 0;
    }
 
    public void setRows(List<AccountRow> rows) {
    	this.rows = rows;
    	// Replacing the whole list needs a full refresh, since no per-item change is known.
    	notifyDataSetChanged();
    }

    /**
     * Implement filter for account availability
     */
    @Override
	public Filter getFilter() {
		// Each call makes a fresh filter; all filtering state lives on this adapter, so the
		// filters share it.
		return new AccountFilter(this);
	}


	/*  HeaderViewHolder and AccountViewHolder cache the views of a row,
	 *  created in onCreateViewHolder(parm1, parm2).
	 */
	private static class HeaderViewHolder extends RecyclerView.ViewHolder {

	    public TextView headerTitle; 
	    public TextView headerExtendedMessage;
	    public LinearLayout headerRow;

	    public HeaderViewHolder (View view) {
	        super(view);  

	        headerRow =  (LinearLayout) view.findViewById ( R.id.header_row );
	        headerTitle = (TextView) view.findViewById ( R.id.header_title);
	        headerExtendedMessage = (TextView) view.findViewById (R.id.header_title_extended_message);
	    }
	}

	// AccountsViewHolder contains references to the textviews and  layout objects managed by the adapter
	private static class AccountViewHolder extends RecyclerView.ViewHolder {

		public CardView card;
		public TextView accountIdText;
	    public TextView nickNameText;
	    public TextView balanceText;
	    public View typeIndicator;
		ImageView selectedIcon;
	    public TextView unavailableText;
	    public View unavailableSeparator;
	        
	    public AccountViewHolder(View view) {
	    	super(view); 
            
	    	card = (CardView) view.findViewById(R.id.account_row);
	    	typeIndicator = view.findViewById(R.id.account_type_indicator);
	    	accountIdText = (TextView) view.findViewById(R.id.move_money_account_id);
	    	balanceText = (TextView) view.findViewById(R.id.move_money_account_balance);
	    	nickNameText = (TextView) view.findViewById(R.id.move_money_account_nick_name);
	    	selectedIcon = (ImageView) view.findViewById(R.id.account_selected_indicator);
	    	unavailableText = (TextView) view.findViewById(R.id.unavailable_message);
	    	unavailableSeparator = view.findViewById(R.id.unavailable_message_separator);
	    }
	}

    /**
     * Returns null when the account can be chosen, otherwise an exclusion whose
     * show-as-unavailable flag decides whether AccountFilter lists it as unavailable or drops it.
     * The checks run in order: already-selected account, then the mode's eligibility flag, then
     * the already-selected account's exclusion list for the mode.
     */
    ExclusionAccount buildRow(MoveMoneyAccount account) {

        List<String> reasonList = new ArrayList<String>(); 
        ExclusionAccount ex = null;
        // Accounts are matched by account number, so another instance with the same number is
        // still treated as already selected.
        if (alreadySelectedAccount != null) {
            if (account.getAccountNumber().equals(alreadySelectedAccount.getAccountNumber())) {

                reasonList.add(ALREADY_SELECTED_TAG);
                ex = new ExclusionAccount(account.getAccountNumber(), reasonList, false);
                return ex;
            }
        }

        // First search for unavailable
        if (filterMode == 1 ) {

            if (!account.isFromAvailable()) {
                // The account's own ineligibility messages become the reasons shown under its
                // greyed row.
                return new ExclusionAccount(account.getAccountNumber(), account.getFromIneligMessages(),
                        true);
            }

        } else if (filterMode == 2) {

            if (!account.isToAvailable()) {
                return new ExclusionAccount(account.getAccountNumber(), account.getToIneligMessages(),
                        true);

            }
        }

        // Now search for a special alternative
        List<ExclusionAccount> alternatives = getAlternativesForMode(filterMode);
        // Null when there is no already-selected account or the mode is neither 1 nor 2, which
        // skips this search.
        if ( alternatives != null ) {
            //  Search for an alternative override for this row

            for (ExclusionAccount e : alternatives) {
                //If the account number matches we have found an alternative override

                if (e.getAccountNumber().equals(account.getAccountNumber())) {
                    ex = e;
                    // This sets the flag on the object held in the already-selected account's
                    // list, so the change persists beyond this call.
                    ex.setShowAsUnavailable(true);
                    break;
                }
            }
        }

        return ex;
    }

    /**
     * Types are grouped by first appearance, not sorted: for accounts of types X, Y, X the rows
     * are header X, a1, header Y, a2, a3, so a3 sits under Y.
     */
    public void setAccounts(List<MoveMoneyAccount> accounts) {

        this.accounts = accounts; 

        List<AccountRow> rows = new ArrayList<AccountRow>();
        Set<String> types = new HashSet<String>();

        // build the accounts by type and unavailable for display
        if (accounts != null ) {

            for (MoveMoneyAccount a : accounts ) {

                if (!types.contains(AccountTypeNames.getAccountTypeName(context, a.getAccountType()))) {
                	types.add(AccountTypeNames.getAccountTypeName(context, a.getAccountType()));
                    rows.add(new AccountRow (HEADER_TYPE_ID, AccountTypeNames.getAccountTypeName(context, a.getAccountType()), null,
                            false));
                }

                // Add this row
                rows.add(new AccountRow (ACCOUNT_TYPE_ID, null, a, false));
            }

            // Add the unavailable accounts
            if (unavailableAccounts.size() > 0) {
                // A single unavailable header is added only when there is at least one unavailable
                // account; its unavailable flag is never read because header binding ignores it.
                rows.add(new AccountRow (HEADER_TYPE_ID, context.getString(R.string.unavailable_account_header), null, true));
            }

            // Unavailable accounts keep their incoming order and get no per-type headers.
            for (MoveMoneyAccount u : unavailableAccounts) {
                rows.add(new AccountRow (ACCOUNT_TYPE_ID, null, u, true));
            }
        }

        setRows(rows);
        notifyDataSetChanged();
    }

    public void setFilterMode(int filterMode) {
        this.filterMode = filterMode;
    }

    public void setAllAccounts(List<MoveMoneyAccount> accounts) {
        this.allAccounts = accounts; 
    }

    /**
     * A null constraint sends AccountFilter down its filtering path; results arrive later through
     * publishResults, so rows are not updated when this returns.
     */
    public void applyFilter() {

        getFilter().filter(null);
    }

	public MoveMoneyAccount getAlreadySelectedAccount() {
		return alreadySelectedAccount;
	}

	public void setAlreadySelectedAccount(MoveMoneyAccount alreadySelectedAccount) {
		this.alreadySelectedAccount = alreadySelectedAccount;
	}

	public List<MoveMoneyAccount> getAccounts() {
		return accounts;
	}

	public MoveMoneyAccount getSelectedAccount() {
		return selectedAccount;
	}

	/**
	 * Does not refresh; the indicator changes only when rows are next bound, unlike
	 * setSelectedAccountAndRefresh.
	 */
	public void setSelectedAccount(MoveMoneyAccount selectedAccount) {
		this.selectedAccount = selectedAccount;
	}

	public void setSelectedAccountAndRefresh( MoveMoneyAccount account ) {

		this.selectedAccount = account;
		notifyDataSetChanged();
	}

	public MoveMoneyAccount getAccountAt( int position ) {

		// Returns null for header rows and unavailable rows, so a click on either selects nothing.
		return getItemViewType( position ) == AccountSelectAdapter.ACCOUNT_TYPE_ID && !rows.get( position ).unavailable ? rows.get( position ).account : null;
	}

	public AccountRow getRow( int position ) {
		return rows.get( position );
	}

    /**
     * Exclusion lists come from the already-selected account, so they apply only when one is set
     * and the mode is 1 or 2.
     */
    private List<ExclusionAccount> getAlternativesForMode(int mode) {

        if (alreadySelectedAccount != null) {

            if (mode == 1) {
                return alreadySelectedAccount.getFromExclusionList();
            } else if (mode == 2) {
                return alreadySelectedAccount.getToExclusionList();
            }
        }

        return null;
    }

    /**
     * Shown under the type 2 header only when that header is bound, so setting it after binding
     * needs a refresh to appear.
     */
    public String getHeaderMessage() {
		return headerMessage;
	}

	public void setHeaderMessage(String headerMessage) {
		this.headerMessage = headerMessage;
	}
}
