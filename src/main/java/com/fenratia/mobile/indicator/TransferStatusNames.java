/*
 * Maps an integer transfer-status code, 0 through 4 as named by the public constants, to a
 * localized display string from the app's resources.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import android.content.Context;


public class TransferStatusNames {

  public final static int IN_PROCESS = 0;

  public final static int COMPLETED = 1;

  public final static int PENDING = 2;
  
  public final static int FAILED = 3;
  
  public final static int VOIDED = 4;
  
  /**
   * Each known code reads one string resource through the given Context. Codes outside 0 to 4 fall
   * through every case and return null, so callers must handle a null name.
   */
  public static String getTransferStatusName(Context context, int transferStatus ) {
  
    String transferStatusName = null;
    
    switch (transferStatus) {
    
      case IN_PROCESS:
        transferStatusName = context.getResources().getString(R.string.transfer_status_in_process);
      break;
    
      case COMPLETED:
        transferStatusName = context.getResources().getString(R.string.transfer_status_completed);
      break;
      
      case PENDING:
        transferStatusName = context.getResources().getString(R.string.transfer_status_pending);
      break;
      
      case FAILED:
        transferStatusName = context.getResources().getString(R.string.transfer_status_failed);
      break;
      
      case VOIDED:
        transferStatusName = context.getResources().getString(R.string.transfer_status_voided);
      break;
      
    }
    
    return transferStatusName;
    
  }
  
}
