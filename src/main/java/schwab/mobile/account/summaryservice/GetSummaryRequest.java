/*
 * A request with no fields of its own: equals and hashCode defer to the Request superclass,
 * wrapped in the same lock and guard fields the reply and account classes use against recursive
 * calls.
 */
package schwab.mobile.account.summaryservice;

import java.io.Serializable;

import schwab.mobile.common.Request;

public class GetSummaryRequest extends Request implements Serializable {

	public GetSummaryRequest() {
	}

	private Object __equalsCalc = null;

	private boolean __hashCodeCalc = false;

	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof GetSummaryRequest))
			return false;
		GetSummaryRequest other = (GetSummaryRequest) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// Nested call during a comparison: true only for the object already being compared.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals = super.equals(obj);
		__equalsCalc = null;
		return _equals;
	}

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = super.hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}
}
