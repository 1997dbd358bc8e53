package com.fenratia.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.misc.AndroidTextFormatter;
import com.fenratia.mobile.service.account.domainmodel.BankAccount;
import com.fenratia.mobile.service.account.domainmodel.BrokerageAccount;
import com.fenratia.mobile.service.account.domainmodel.CoreAccount;

import java.math.BigDecimal;

import schwab.mobile.common.CurrencyHolder;

/**
 * The widget that displays account information.
 */
public class AccountInfoView extends RelativeLayout {
	private TextView textName;
	private TextView textId;
	private TextView textValue;
	private TextView textDayChange;
	private Context context;
	
	// Account Type Identifier
	private int accountType = -1;

	/**
	 * Only types 2 and 3 are accepted, and any other value throws IllegalArgumentException. A
	 * value equal to the current type returns at once without being checked, so the layout is
	 * inflated only when the type actually changes.
	 */
	public void setAccountType(int accountType) {
		if (this.accountType != accountType) {
			switch (accountType) {
				case 2: // bank
				case 3: // brokerage
					// destroy all views
					this.accountType = accountType;
					// The old children are removed before the new layout is inflated into this
					// view. The TextView fields still point at the removed views until findViews
					// runs below.
					removeAllViews();
					
					switch (this.accountType) {
						case 2:
							LayoutInflater.from(context).inflate(R.layout.widget_common_accountinfo_bank, this, true);
							break;
		
						case 3:
							LayoutInflater.from(context).inflate(R.layout.widget_common_accountinfo_brokerage, this, true);
							break;
					}
					
					// re-find views due to inflation, and refresh value
					findViews();
					// Re-applies the stored strings, so values set before a type change show up in
					// the new layout. It must follow findViews, because the name, id and value
					// setters write to their views without a null check. Both layouts must
					// therefore contain those ids.
					refreshValues();
					break;
					
				default:
					throw new IllegalArgumentException("accountType is not one of the available options");
			}		
		}
	}

	// Account Properties
	private String accountName = "";
	private String accountId = "";
	private String accountValue = "";
	private String accountDayChange = "";
	
	/**
	 * @param context	The Context the view is running in, through which it can access the current theme, resources, etc.
	 * @param attrs		The attributes of the XML tag that is inflating the view.
	 */
	public AccountInfoView(Context context, AttributeSet attrs) {
		// Call Super constructor
		super(context, attrs);
		
		// Must be stored before initializeFromAttr, since setup and setAccountType use it for
		// obtainStyledAttributes and inflation.
		this.context = context;
		
		// Initialize Instance Variables
		initializeFromAttr(context, attrs, R.attr.accountInfoDefaultStyle);
	}

	/**
	 * @param context	The Context the view is running in, through which it can access the current theme, resources, etc.
	 * @param attrs		The attributes of the XML tag that is inflating the view.
	 * @param defStyle	An attribute in the current theme that contains a reference to a style resource that supplies default values for the view. Can be 0 to not look for defaults.
	 */
	public AccountInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		
		this.context = context;
		
		// Initialize Instance Variables
		initializeFromAttr(context, attrs, defStyle);
	}
	
	/**
	 * Initialize Instance Variables
	 * @param context	The Context the view is running in, through which it can access the current theme, resources, etc.
	 * @param attrs		The attributes of the XML tag that is inflating the view.
	 */
	private void initializeFromAttr(Context context, AttributeSet attrs, int defStyle) {
		// Both branches end in the same setup(attrs, defStyle).
		if (context instanceof IBaseActivity) {
			this.setup((IBaseActivity) context, attrs, defStyle);
		} else {
			this.setup(attrs, defStyle);
		}
	}
	
	/**
	 * Find views in the layout.
	 */
	private void findViews() {
		// A lookup returns null when the inflated layout lacks that id. Only the day-change
		// setters tolerate a null view.
		this.textName = (TextView) this.findViewById(R.id.account_info_name);
		this.textId = (TextView) this.findViewById(R.id.account_info_number);
		this.textValue = (TextView) this.findViewById(R.id.account_info_value);
		this.textDayChange = (TextView) this.findViewById(R.id.account_info_dayChange);
	}
	
	/**
	 * Setup method.
	 * @param attrs
	 * @param defStyle
	 */
	private void setup(AttributeSet attrs, int defStyle) {
		// Retrieve the attributes and recycle
		TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.AccountInfo, defStyle, 0);
		// When the attribute is absent the type defaults to 3, so every instance inflates a layout
		// while it is being constructed.
		int accountType = attrsArray.getInt(0, 3);
		attrsArray.recycle();
		
		// Update the view with the retrieved properties
		this.setAccountType(accountType);
	}
	
	/**
	 * Setup method that is called when the context of the widget is of type
	 * IBaseActivity.
	 * 
	 * @param activity The activity the widget is running in.
	 * @param attrs The attributes of the XML tag that is inflating the widget.
	 */
	private void setup(IBaseActivity activity, AttributeSet attrs, int defStyle) {
		this.setup(attrs, defStyle);
	}
	
	/**
	 * Gets the account name being displayed.
	 */
	public String getAccountName() {
		return this.accountName;
	}

	/**
	 * Sets the account name being displayed.
	 */
	public void setAccountName(String accountName) {
		this.accountName = accountName;
		
		this.textName.setText(this.accountName);
	}

	/**
	 * Gets the account id being displayed.
	 */
	public String getAccountId() {
		return this.accountId;
	}

	/**
	 * Sets the account id being displayed.
	 */
	protected void setAccountId(String accountId) {
		this.accountId = accountId;
		
		this.textId.setText(this.accountId);
	}
	
	/**
	 * Sets the account id being displayed unformatted
	 */
	protected void setAccountIdUnformatted(CoreAccount account) {
		// The id is taken from the account rather than from the caller's string.
		this.accountId = account.getAccountDisplayId();
		
		this.textId.setText(this.accountId);
	}

	/**
	 * Gets the formatted account value being displayed.
	 */
	public String getAccountValue() {
		return this.accountValue;
	}

	/**
	 * Sets the account value to display.
	 */
	protected void setAccountValue(String accountValue) {
		this.accountValue = accountValue;
		
		this.textValue.setText(this.accountValue);
	}
	
	/**
	 * Sets the account value to display.
	 * 
	 * This method formats the BigDecimal value before displaying it.
	 */
	public void setAccountValue(BigDecimal accountValue) {
		this.accountValue = TextFormatter.format(accountValue);
		
		this.textValue.setText(this.accountValue);
	}
	
	/**
	 * Sets the account value to display.
	 * 
	 * This method formats the value held by the {@link CurrencyHolder} before displaying it.
	 */
	public void setAccountValue(CurrencyHolder accountValue) {
		setAccountValue(accountValue.getValue()); 
	} 

	/**
	 * Gets the formatted account day change being displayed.
	 */
	public String getAccountDayChange() {
		return this.accountDayChange;
	}

	/**
	 * Sets the account day change to display.
	 */
	protected void setAccountDayChange(String accountDayChange) {
		this.accountDayChange = accountDayChange;
		
		// The day-change view may be absent from the current layout, so it is checked for null,
		// unlike the other views.
		if(this.textDayChange != null)
			this.textDayChange.setText(this.accountDayChange);;				
	}
	
	public void setAccountDayChange(BigDecimal value, BigDecimal percentage){
		// This writes only to the view. The accountDayChange field keeps its previous value.
		if(this.textDayChange != null)
			AndroidTextFormatter.formatTextViewDayChange(this.textDayChange, value, percentage);
	}

	public void setAccountDayChange(CurrencyHolder value, BigDecimal percentage){
		setAccountDayChange(value.getValue(), percentage); 
	} 
	
	
	/**
	 * Sets the account attributes to display to match that of the specified <code>BrokerageAccount</code>.
	 * 
	 * If the specified <code>BrokerageAccount</code> is of a different type than the previous, the
	 * widget will be updated to show the attributes of the account.
	 */
	public void setAccount(BrokerageAccount account) {
		int type = account.getAccountType();
		String name = account.getHeaderAccountName();
		BigDecimal value = account.getAccountValue();
		BigDecimal dayChangeValue = account.getDayChangeValue();
		BigDecimal dayChangePercentage = account.getDayChangePercentage();
		
		// On a type change the fields are filled first, and setAccountType then shows them through
		// refreshValues. Calling the setters here would write into the old layout's views.
		if (type != this.accountType) {
			this.accountName = name;
			this.accountId = account.getAccountDisplayId();
			this.accountValue = TextFormatter.format(value);
			// Stored as a string, because refreshValues can only re-apply strings.
			this.accountDayChange = TextFormatter.formatDayChange(dayChangeValue, dayChangePercentage);

			this.setAccountType(type);
		} else {
			this.setAccountName(name);
			this.setAccountIdUnformatted(account);
			this.setAccountValue(value);
			this.setAccountDayChange(dayChangeValue, dayChangePercentage);
		}
	}
	
	/**
	 * Sets the account attributes to display to match that of the specified <code>BankAccount</code>.
	 * 
	 * If the specified <code>BankAccount</code> is of a different type than the previous, the
	 * widget will be updated to show the attributes of the account.
	 */
	public void setAccount(BankAccount account) {
		int type = account.getAccountType();
		String name = account.getAccountName();
		BigDecimal value = account.getAccountValue();
		
		// On a type change the name, id and value are stored before inflation, so that refreshValues
		// shows them in the new layout.
		if (type != this.accountType) {
			this.accountName = name;
			this.accountId = account.getAccountDisplayId();
			this.accountValue = TextFormatter.format(value);

			this.setAccountType(type);
		} else {
			this.setAccountName(name);
			this.setAccountIdUnformatted(account);
			this.setAccountValue(value);
		}
	}
	
	/**
	 * Refreshes all values being displayed.
	 */
	private void refreshValues() {
		this.setAccountName(this.accountName);
		this.setAccountId(this.accountId);
		this.setAccountValue(this.accountValue);
		this.setAccountDayChange(this.accountDayChange);
	}
}
