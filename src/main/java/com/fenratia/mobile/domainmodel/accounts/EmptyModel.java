/*
 * Holds no fields; an instance carries no data at all.
 */
package com.fenratia.mobile.domainmodel.accounts;

public class EmptyModel  {
	
	public EmptyModel(){
	}
}
