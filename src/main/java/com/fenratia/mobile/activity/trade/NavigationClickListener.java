/*
 * Button handler for the instructions dialog that offers a call to customer service, then
 * dismisses instructionsDialog and clears the fragment's reference to it. The which argument is
 * ignored, so every button behaves the same.
 */
package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.navigation.NavigationHelper;

class NavigationClickListener implements DialogInterface.OnClickListener
{
   TradeOrderStatusDetailsFragment fragment;

   NavigationClickListener(TradeOrderStatusDetailsFragment fragment)
   {
      this.fragment = fragment;
   }
   
   @Override
   public void onClick(DialogInterface dialog, int which)
   {
      NavigationHelper.confirmCallCustomerService(fragment.getHostActivity());
      // Dismiss before nulling, since the field is the only handle to the open dialog.
      fragment.instructionsDialog.dismiss();
      fragment.instructionsDialog = null;

      
   }

}
