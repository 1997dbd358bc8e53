package com.fenratia.mobile;

import com.fenratia.mobile.util.EqualityUtil;
import com.fenratia.mobile.common.IStateValidator;

import java.util.List;

import roboguice.application.RoboApplication;

/**
 * Provides application specific behavior, such as dependency injection support.
 *
 */
public class SchwabApplication extends RoboApplication implements ISchwabApplication {
	/** Unique identifier for logging output. */
	private static final String LOG_TAG = SchwabApplication.class.getName();

	/** The token for state relative to this application. */
	private StateToken token;
	/** Indicates that the application has been started and is not crashed. */
	private boolean initiated = false;
	/** Indicates that the application is in a valid state. */
	private boolean validState = false;
	
	/*
	 * (non-Javadoc)
	 * @see roboguice.application.RoboApplication#addApplicationModules(java.util.List)
	 */
	@Override
	protected void addApplicationModules(List<com.google.inject.Module> modules) {
		// Registers this application's bindings so that activities injected through Guice can
		// resolve them.
		modules.add(new SchwabModule(this));
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.fenratia.mobile.ISchwabApplication#setInitiated()
	 */
	@Override
	public void setInitiated() {
		initiated = true;
	}

	/*
	 * (non-Javadoc)
	 * @see com.fenratia.mobile.ISchwabApplication#hasCrashed()
	 */
	@Override
	public boolean hasCrashed() {
		// Reports a crash until setInitiated has run in this process, because initiated starts as
		// false.
		return !initiated;
	}

	/*
	 * (non-Javadoc)
	 * @see com.fenratia.mobile.common.IStateValidator#setValid(java.lang.Object)
	 */
	@Override
	public IStateValidator.Token setValid(Object context) {
		if (context == null) {
			throw new IllegalArgumentException("context object can not be null");
		}
		
		// The token holds only the context's hash code, and a later setInvalid with an equal token
		// clears the state. Each call replaces the previous token.
		validState = true;
		token = new StateToken(context.hashCode());
		return token;
	}

	/**
	 * The token for state relative to the application singleton. This is useful
	 * in dealing with application shutdown (following back press) and re-start 
	 * (following a home press, etc).
	 *
	 */
	public class StateToken extends IStateValidator.Token {
		/** Used as a mechanism for detection of the token when used as a value object. */
		private int hashCode;
		
		/**
		 * Instantiates a IStateValidator.Token with the given hash code for comparison reasons.
		 * 
		 * @param hashCode The hash code of the object requesting a valid state.
		 */
		private StateToken(int hashCode) {
			this.hashCode = hashCode;
		}
		
		/**
		 * Two tokens are equal when they hold the same hash code, even if they were made for
		 * different context objects.
		 */
		@Override
		public boolean equals(Object aThat) {
			boolean result;
			
			if (this == aThat) {
		    	result = true;
		    } else if (!(aThat instanceof StateToken)) {
		    	result = false;
		    } else {
		    	StateToken that = (StateToken) aThat;
		    	result = EqualityUtil.areEqual(hashCode, that.hashCode);
		    }
			return result;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.fenratia.mobile.common.IStateValidator#isValid()
	 */
	@Override
	public boolean isValid() {
		return validState;
	}

	/*
	 * (non-Javadoc)
	 * @see com.fenratia.mobile.common.IStateValidator#setInvalid(com.fenratia.mobile.common.IStateValidator.Token)
	 */
	@Override
	public void setInvalid(IStateValidator.Token token) {
		// Only a token equal to the most recent one can invalidate. A null or older token leaves
		// the state valid.
		if (token != null && token.equals(this.token)) {
			this.validState = false;
		}
	}
}
