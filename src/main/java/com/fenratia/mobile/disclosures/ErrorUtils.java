/*
 * An Error counts as present when it is non-null and either flags an error or carries a non-empty
 * message.
 */
package com.fenratia.mobile.disclosures;

import com.fenratia.mobile.domainmodel.common.Error;

import org.apache.commons.lang.StringUtils;

public class ErrorUtils
{
	public static boolean hasError(Error anError)
	{
		return (anError != null && (anError.isHasError() || StringUtils.isNotEmpty(anError.getMessage())));
	}
}
