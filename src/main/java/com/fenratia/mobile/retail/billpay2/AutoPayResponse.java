/*
 * Holds one auto-pay reply from JSON: auto-pay entries, e-bill summaries, messages, an e-bill
 * flag, the biller and an update timestamp. Gson fills each field from the key named on it, and
 * any key that is missing leaves its field null.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.Calendar;

public class AutoPayResponse extends ServiceResponse {
	@SerializedName("UpdateTimeStamp") private Calendar updateTimeStamp;
	@SerializedName("AutoPays") private AutoPayDetail[] autoPays;
	@SerializedName("EBillSummary") private BillSummary[] ebillSummary;
	@SerializedName("Messages") private Message2[] messages;
	/**
	 * A boxed Boolean that is null when the key is absent, so unboxing it directly in a condition
	 * throws NullPointerException.
	 */
	@SerializedName("EbillEnabled") private Boolean ebillEnabled;
	@SerializedName("BillerInfo") private Biller billerInfo;

	public AutoPayResponse() {
		super();
	}

	public Calendar getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public AutoPayDetail[] getAutoPays() {
		return autoPays;
	}

	public BillSummary[] getEbillSummary() {
		return ebillSummary;
	}

	public Message2[] getMessages() {
		return messages;
	}

	/**
	 * Can return null as well as true or false. Test it with Boolean.TRUE.equals(...) rather than
	 * unboxing it.
	 */
	public Boolean getEbillEnabled() {
		return ebillEnabled;
	}

	public Biller getBillerInfo() {
		return billerInfo;
	}
}
