package com.fenratia.mobile.activity.trade;

import android.widget.RadioGroup;

/**
 * Applies the type filter when a different type option is checked.
 */
class TypeFilterCheckListener implements RadioGroup.OnCheckedChangeListener
{
   private int lastCheckedId;
   final OrderStatusFilterActivity activity;

   TypeFilterCheckListener(OrderStatusFilterActivity activity)
   {
      this.activity = activity;
      // Starting at 0 makes the first check of any option with a nonzero id count as a change.
      this.lastCheckedId = 0;
   }

   /**
    * Only reacts when the checked option actually changes.
    */
   @Override
   public void onCheckedChanged(RadioGroup group, int checkedId)
   {

      if (lastCheckedId != checkedId)
      {
         lastCheckedId = checkedId;
         // The second loading flag is set here; StatusFilterCheckListener sets the first.
         activity.updateClearButton(false, true);
         activity.onForChoiceChanged(checkedId);
         
      }
   }
}
