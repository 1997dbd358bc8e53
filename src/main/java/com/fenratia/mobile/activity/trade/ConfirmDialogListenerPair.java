/*
 * Two-button handler for the fragment's instructions dialog. Confirming offers to open the home
 * website, and cancelling offers to call customer service. Both paths then dismiss
 * instructionsDialog and clear the fragment's reference to it.
 */
package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;
import com.fenratia.mobile.activity.navigation.NavigationHelper;

class ConfirmDialogListenerPair implements DialogListener
{

   TradeOrderStatusDetailsFragment fragment;

   ConfirmDialogListenerPair(TradeOrderStatusDetailsFragment fragment)
   {
      this.fragment = fragment;
   }

   @Override
   public void onDialogConfirmed(DialogInterface dialog)
   {
      NavigationHelper.confirmOpenHomeWebsite(fragment.getHostActivity());
      // Dismiss comes before nulling because the field is the only handle to the dialog; clearing
      // it first would leave the dialog on screen.
      fragment.instructionsDialog.dismiss();
      fragment.instructionsDialog = null;
      
   }

   @Override
   public void onDialogCancelled(DialogInterface dialog)
   {
      
      NavigationHelper.confirmCallCustomerService(fragment.getHostActivity());
      fragment.instructionsDialog.dismiss();
      fragment.instructionsDialog = null;
      
   }
}
