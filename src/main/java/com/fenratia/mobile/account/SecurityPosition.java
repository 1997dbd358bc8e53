/*
 * Enrollment account made from id, type, display id, type set and name only, leaving all remaining
 * enrollment fields null.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.domainmodel.common.AccountType2;

public class SecurityPosition extends EnrollmentAccount
{

	public SecurityPosition(String id, int type, String displayId, AccountType2 typeSet, String name)
	{
		super(id, type, displayId, typeSet, name, null, null, null, null, null, null, null, null, null, null,
				null);
	}

}
