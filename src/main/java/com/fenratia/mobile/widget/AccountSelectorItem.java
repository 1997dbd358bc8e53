package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.service.account.domainmodel.CoreAccount;

import java.io.Serializable;

/**
 * A container object for a single item in the account selector spinner/dropdown.
 * Holds a reference to the item's top-level view.
 */
public class AccountSelectorItem {
    
    
    public static final int spinnerItemLayout = R.layout.widget_common_accountselector_spinner_item;
    public static final int dropdownItemLayout = R.layout.widget_common_accountselector_dropdown_item;
    
    /**
     * Default constructor.
     * @param parentView The parent in which this view will be inflated, used to inflate the view.
     * @param account The {@link Account2} or service {@link CoreAccount} used to populate the view with data.
     * @param forDropdown Whether to inflate the dropdown item layout instead of the spinner item layout.
     */
    public AccountSelectorItem(ViewGroup parentView, Serializable account, boolean forDropdown) {
        // The dropdown layout is used only when forDropdown is true; every other case gets the
        // spinner layout.
        int viewLayoutResource = forDropdown ? dropdownItemLayout : spinnerItemLayout;
        parent = parentView;
        // attachToRoot is false, so the parent supplies layout params but the caller decides when
        // the view is added. The cast requires both layouts to have a LinearLayout as their root.
        itemView = (LinearLayout) LayoutInflater.from(parentView.getContext()).inflate(viewLayoutResource, parentView, false);
        // The tag lets a recycled view be mapped back to the item that owns it.
        itemView.setTag(this);
        
        nameText = (TextView)itemView.findViewById(R.id.widget_common_accountSelector_item_text_accountName);
        idText = (TextView)itemView.findViewById(R.id.widget_common_accountSelector_item_text_accountId);
        // The indicator may be absent from a layout, so bind only colours it when it was found.
        brokerageIndicator = itemView.findViewById(R.id.brokerageAccountTypeIndicator);
        bind(account);
    }
    
    
    /**
     * @param indicatorVisible Whether or not to display the current account indicator.
     */
    public void setCurrentIndicatorVisible(boolean indicatorVisible) {
        // Layouts without a current-account image ignore this call. INVISIBLE keeps the image's
        // space, so the text does not shift when it is toggled.
        View indicator = itemView.findViewById(R.id.widget_common_accountSelector_item_image_currentAccount);
        if (indicator != null) {
            indicator.setVisibility(indicatorVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }
    /**
     * Update the view item with a new account.
     * @param account The account to bind to the view.
     */
    public void bind(Serializable account) {
        // A null account clears the name text and hides the id field.
        String number = null;
        String name = null;
        int type = 0;
        if (account instanceof CoreAccount) {
            number = ((CoreAccount) account).getAccountDisplayId();
            name = ((CoreAccount) account).getAccountName();
            type = ((CoreAccount) account).getAccountType();
        } else if (account != null) {
            number = ((Account2) account).getNumber();
            name = ((Account2) account).getLabel();
            type = ((Account2) account).getType();
        }
        
        // The account number goes into the name field and the label into the id field.
        nameText.setText(number);
        
        if ((name != null) && (name.length() != 0)) {
            //Show the account id field.
            idText.setVisibility(View.VISIBLE);
            idText.setText(name);
        } else {
            //Hide the account id field.
            idText.setVisibility(View.GONE);
        }
        
        // With a null account the indicator keeps its previous colour, which matters when a view
        // is rebound.
        if(brokerageIndicator!=null && account != null){
            int color_id;
            switch(type){
            case 3:
                // Fall-through
            case 14:
                color_id = R.color.color_brokerage_account;
                break;
            case 5:
              //Fall-Through
            case 6:
                color_id = R.color.color_employer_sponsored_account;
                break;
            case 15:
              //Fall-Through
            case 16:
                color_id = R.color.color_intelligent_portfolio;
                break;

                
            // Any type not listed above gets the bank account colour.
            default:
                color_id = R.color.color_schwab_bank_account;
                break;
            }
            brokerageIndicator.setBackgroundColor(parent.getResources().getColor(color_id));
        }
    }
    
    /**
     * @return Get the top-level view for this item.
     */
    public View getView() {
        return itemView;
    }
    
    private ViewGroup parent;
    private LinearLayout itemView;
    private TextView nameText;
    private TextView idText;
    private View brokerageIndicator;
    
}
