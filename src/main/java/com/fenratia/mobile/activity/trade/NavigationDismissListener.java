package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;
import com.fenratia.mobile.activity.navigation.NavigationHelper;

/**
 * The call instructions' one button (Call): offers the call to customer service, then closes the
 * instructions dialog and clears the fragment's reference to it.
 */
class NavigationDismissListener implements DialogListener
{
   TradeOrderStatusDetailsFragment fragment;

   NavigationDismissListener(TradeOrderStatusDetailsFragment fragment)
   {
      this.fragment = fragment;
   }
   
   @Override
   public void onDialogConfirmed(DialogInterface dialog)
   {
      NavigationHelper.confirmCallCustomerService(fragment.getHostActivity());
      // instructionsDialog must still be set here; this leaves it null.
      fragment.instructionsDialog.dismiss();
      fragment.instructionsDialog = null;
   }

   @Override
   public void onDialogCancelled(DialogInterface dialog)
   {
   }
}
