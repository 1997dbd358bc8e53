/*
 * Adapts CostBasisMethodWidget's launcher callback so the widget starts its activities for a
 * result through the fragment's host activity.
 */
package com.fenratia.mobile.activity.trade;

import android.content.Intent;

import com.fenratia.mobile.widget.CostBasisMethodWidget;

class ActivityResultLauncher implements CostBasisMethodWidget.ActivityResultLauncher
{
   TradeOrderStatusDetailsFragment fragment;

   ActivityResultLauncher(TradeOrderStatusDetailsFragment fragment)
   {
      this.fragment = fragment;
   }

   @Override
   public void startActivityForResult2(Intent intent, int resultCode)
   {
      // getActivity() returns null while the fragment is detached, so this must run only while it
      // is attached.
      fragment.getActivity().startActivityForResult(intent, resultCode);
   }
}
