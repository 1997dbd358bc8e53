/*
 * Turns a TransferStatus into display text and colours for list rows and labels. Each method first
 * finds the status value's position in JsonTransferStatusSerializer.enumValues and then switches
 * on that position to pick string or colour resources. A value that is not found gives -1 and
 * falls to each method's default case: empty text and a neutral text or background colour.
 */
package com.fenratia.mobile.activity.transfers;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.service.serialization.transfers.JsonTransferStatusSerializer;

import org.apache.commons.lang.ArrayUtils;

import schwab.mobile.account.fundstransferstatusservice.TransferStatus;

public class TransfersTextFormatter
{
   // positions of the statuses in JsonTransferStatusSerializer.enumValues
   private static final int INDEX_INPROCESS = 0;
   /**
    * These positions must follow the order of enumValues; reordering that array without updating
    * these indexes would map statuses to the wrong text and colours.
    */
   private static final int INDEX_COMPLETED = 1;
   private static final int INDEX_PENDING = 2;
   private static final int INDEX_FAILED = 3;
   private static final int INDEX_VOIDED = 4;

   public static String format(Resources r, TransferStatus transferStatus)
   {
      String result = EMPTY_VALUE;
      // ArrayUtils.indexOf returns -1 when the value is not in the array, so an unknown status
      // returns EMPTY_VALUE.
      int index = ArrayUtils.indexOf(JsonTransferStatusSerializer.enumValues, transferStatus.getValue());
      switch(index)
      {
      case INDEX_INPROCESS:
         result = r.getString(R.string.transfers_common_status_text_status_inProcess);
         break;
      case INDEX_COMPLETED:
         result = r.getString(R.string.transfers_common_status_text_status_completed);
         break;
      case INDEX_PENDING:
         result = r.getString(R.string.transfers_common_status_text_status_pending);
         break;
      case INDEX_FAILED:
         result = r.getString(R.string.transfers_common_status_text_status_failed);
         break;
      case INDEX_VOIDED:
         result = r.getString(R.string.transfers_common_status_text_status_voided);
         break;
      default:
         break;
      }
      return result;
   }

   /**
    * Uses getColorStateList, so these colour resources may be state selectors as well as plain
    * colours.
    */
   public static void formatTextViewColor(TextView textView, TransferStatus transferStatus)
   {
      int colorTemplateId;
      int index = ArrayUtils.indexOf(JsonTransferStatusSerializer.enumValues, transferStatus.getValue());
      switch(index)
      {
      case INDEX_INPROCESS:
         colorTemplateId = R.color.transfers_common_status_text_inProcess;
         break;
      case INDEX_COMPLETED:
         colorTemplateId = R.color.transfers_common_status_text_completed;
         break;
      case INDEX_PENDING:
         colorTemplateId = R.color.transfers_common_status_text_pending;
         break;
      case INDEX_FAILED:
         colorTemplateId = R.color.transfers_common_status_text_failed;
         break;
      case INDEX_VOIDED:
         colorTemplateId = R.color.transfers_common_status_text_voided;
         break;
      default:
         colorTemplateId = R.color.transfers_common_status_text;
         break;
      }

      Resources r = textView.getResources();
      textView.setTextColor(r.getColorStateList(colorTemplateId));
   }

   /**
    * Uses getColor, which resolves a single colour for the row background; unknown statuses get
    * the plain row background.
    */
   public static void formatViewBackgroundColor(View view, TransferStatus transferStatus)
   {
      int colorId;
      int index = ArrayUtils.indexOf(JsonTransferStatusSerializer.enumValues, transferStatus.getValue());
      switch(index)
      {
      case INDEX_INPROCESS:
         colorId = R.color.transfers_common_status_background_row_inProcess;
         break;
      case INDEX_COMPLETED:
         colorId = R.color.transfers_common_status_background_row_completed;
         break;
      case INDEX_PENDING:
         colorId = R.color.transfers_common_status_background_row_pending;
         break;
      case INDEX_FAILED:
         colorId = R.color.transfers_common_status_background_row_failed;
         break;
      case INDEX_VOIDED:
         colorId = R.color.transfers_common_status_background_row_voided;
         break;
      default:
         colorId = R.color.transfers_common_status_background_row;
         break;
      }

      Resources r = view.getResources();
      view.setBackgroundColor(r.getColor(colorId));
   }

   /**
    * Sets the text and the colour in one pass, using colour resources separate from those in
    * formatTextViewColor. For unknown statuses, stringId -1 marks that there is no string: the
    * text is cleared and a common fallback colour is used.
    */
   public static void formatStatusTextView(TextView textView, TransferStatus transferStatus)
   {
      int colorId;
      int stringId;
      int index = ArrayUtils.indexOf(JsonTransferStatusSerializer.enumValues, transferStatus.getValue());
      switch(index)
      {
      case INDEX_INPROCESS:
         stringId = R.string.transfers_common_status_text_status_inProcess;
         colorId = R.color.transfers_common_status_text_status_inProcess;
         break;
      case INDEX_COMPLETED:
         stringId = R.string.transfers_common_status_text_status_completed;
         colorId = R.color.transfers_common_status_text_status_completed;
         break;
      case INDEX_PENDING:
         stringId = R.string.transfers_common_status_text_status_pending;
         colorId = R.color.transfers_common_status_text_status_pending;
         break;
      case INDEX_FAILED:
         stringId = R.string.transfers_common_status_text_status_failed;
         colorId = R.color.transfers_common_status_text_status_failed;
         break;
      case INDEX_VOIDED:
         stringId = R.string.transfers_common_status_text_status_voided;
         colorId = R.color.transfers_common_status_text_status_voided;
         break;
      default:
         stringId = -1;
         colorId = R.color.common_text_schwabblack;
         break;
      }

      Resources r = textView.getResources();
      CharSequence text = EMPTY_VALUE;
      // getText, unlike getString, keeps any styling defined in the string resource.
      if(stringId != -1)
         text = r.getText(stringId);

      textView.setText(text);
      textView.setTextColor(r.getColorStateList(colorId));
   }

   /**
    * Shared empty result for unknown statuses; as a compile-time constant it is usable above its
    * declaration.
    */
   private static final String EMPTY_VALUE = "";
}
