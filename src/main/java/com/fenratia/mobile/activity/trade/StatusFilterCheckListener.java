package com.fenratia.mobile.activity.trade;

import android.widget.RadioGroup;

/**
 * Applies the status filter when a different status option is checked.
 */
class StatusFilterCheckListener implements RadioGroup.OnCheckedChangeListener
{
   private int lastCheckedId;
   final OrderStatusFilterActivity activity;

   StatusFilterCheckListener(OrderStatusFilterActivity activity)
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
         // The first loading flag is set here; TypeFilterCheckListener sets the second.
         activity.updateClearButton(true, false);
         activity.onShowChoiceChanged(checkedId);
      }
   }
}
