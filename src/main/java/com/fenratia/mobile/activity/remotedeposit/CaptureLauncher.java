package com.fenratia.mobile.activity.remotedeposit;

/**
 * Launches the check capture screen.
 */
public interface CaptureLauncher
{
    /**
     * RdcDepositFragment implements this to start capture for the side remembered in
     * pendingRequestCode.
     */
    public void launchCapture();
}
