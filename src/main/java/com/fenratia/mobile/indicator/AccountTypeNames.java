/*
 * Maps an integer account-type code to its localized display name by looking up a string resource
 * through the given Context; the six public constants are the codes it recognises, numbered 0
 * through 5.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import android.content.Context;


public class AccountTypeNames {

  public final static int BROKERAGE = 0;

  public final static int BANK = 1;

  public final static int EXTERNAL = 2;

  public final static int OXPS = 3;
  
  public final static int GLOBAL = 4;
  
  public final static int UNDEFINED = 5;
  
  /**
   * Any code outside 0 to 5 matches no case and falls through, so the method returns null; callers
   * that display the result must handle a null name.
   */
  public static String getAccountTypeName(Context context, int accountType ) {
  
    String accountTypeName = null;
    
    switch (accountType) {
      case BROKERAGE:
        accountTypeName = context.getResources().getString(R.string.brokerage_account_type);
      break;
      
      case BANK:
        accountTypeName = context.getResources().getString(R.string.bank_account_type);
      break;
    
      case EXTERNAL:
        accountTypeName = context.getResources().getString(R.string.external_account_type);
      break;
      
      case OXPS:
        accountTypeName = context.getResources().getString(R.string.oxps_account_type);
      break;
      
      case GLOBAL:
        accountTypeName = context.getResources().getString(R.string.global_account_type);
      break;
      
      case UNDEFINED:
        accountTypeName = context.getResources().getString(R.string.undefined_account_type);
      break;
    }
    
    return accountTypeName;
    
  }
  
}
