/*
 * Holds the server's answer for one advised wire: its WireDetails, a state string, page content,
 * consent text, phone choices, the approval record and message text. Gson fills the fields from
 * the keys shown, and they are exposed read-only. Every getter passes its value through except the
 * pin-assist one, which turns an absent value into false.
 */
package com.fenratia.mobile.retail.advisedwire.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;
import java.util.List;

public class AdvisedWireDetailResponse extends ServiceResponse implements Serializable
{
	@SerializedName("Details")
	private WireDetails details;
	
	@SerializedName("Message")
	private String message;

	@SerializedName("ExtensibleDetails")
    private PageSet extensibleDetails;

	@SerializedName("ApprovedTransaction")
	private ApprovalInfo approvedTransaction;

	@SerializedName("FootnotesDisclosureText")
    private String footnotesDisclosureText;

	@SerializedName("State")
	private String state;
	
	@SerializedName("Consent")
	private ConsentInfo consent;
	
	/**
	 * Read from the key AuthentifyPhone, while AuthentifyRequest writes its phone under
	 * AuthentifyPhoneToUse, so the two keys differ.
	 */
	@SerializedName("AuthentifyPhone")
	private ConsentOption authentifyPhone;

	@SerializedName("AuthentifyPin")
	private String authentifyPin;

	@SerializedName("SchwabPinAssist")
	private Boolean schwabPinAssist;

	@SerializedName("PhoneList")
	private List<ConsentOption> phoneList;

    public String getState() {
        return state;
    }

    public ConsentOption getAuthentifyPhone() {
        return authentifyPhone;
    }

    public String getAuthentifyPin() {
        return authentifyPin;
    }

    public ConsentInfo getConsent() {
        return consent;
    }

    public List<ConsentOption> getPhoneList() {
        return phoneList;
    }

    public WireDetails getDetails() {
		return details;
	}

    public PageSet getExtensibleDetails() {
        return extensibleDetails;
    }

	public ApprovalInfo getApprovedTransaction() {
		return approvedTransaction;
	}

	public String getMessage() {
		return message;
	}

    public String getFootnotesDisclosureText() {
        return footnotesDisclosureText;
    }

    /**
     * Maps an absent key (null) to false, so callers always get a non-null Boolean; true or false
     * from the JSON passes through.
     */
    public Boolean getSchwabPinAssist() {
        return schwabPinAssist == null ? false : schwabPinAssist;
    }
}
