package com.fenratia.mobile;

import com.fenratia.mobile.common.ICrashDetector;
import com.fenratia.mobile.common.IStateValidator;

/**
 * Provides behavior for application-wide data to be accessed and changed. Also allows
 * for validating state (useful for application forced shutdown/restart handling)
 *
 */
public interface ISchwabApplication extends ICrashDetector, IStateValidator {
    
}
