/*
 * Holds every field the server sends for one wire, used both for each entry of the pending list
 * and for the detail block of a single wire response. All amounts, dates and identifiers arrive as
 * plain strings and are returned unparsed, so formatting and arithmetic fall to callers. Each
 * @SerializedName binds a JSON key regardless of the Java name, so fields can be renamed freely
 * but keys cannot. Absent keys leave fields null, including the three lists, so any getter may
 * return null.
 */
package com.fenratia.mobile.retail.advisedwire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WireDetails implements Serializable {
	@SerializedName("AccountId")
	private String accountId;
	
	@SerializedName("Nickname")
	private String nickname;

	@SerializedName("AccountTaxId")
	private String accountTaxId;

	/**
	 * The key StateTaxAmt fills stateTaxAmount. Likewise FedTaxAmt and TxnDt differ from their
	 * field names, which matters when matching fields against a payload.
	 */
	@SerializedName("StateTaxAmt")
	private String stateTaxAmount;

	@SerializedName("FedTaxAmt")
	private String fedTaxAmount;
	/**
	 * Amount strings are kept exactly as sent; nothing here ties NetAmount, TotalWithdrawalAmount,
	 * Amount and the fee or tax values together.
	 */
	@SerializedName("NetAmount")
	private String netAmount;
	@SerializedName("TotalWithdrawalAmount")
	private String totalWithdrawalAmount;
	
	@SerializedName("RequestDate")
	private String requestDate;
	
	@SerializedName("ProcessDate")
	private String processDate;
	
	@SerializedName("Amount")
	private String amount;
	
	@SerializedName("WireTransferFee")
	private String wireTransferFee;
	
	@SerializedName("Frequency")
	private String frequency;
	
	/**
	 * CmtRefId, WireId and AccountId are kept as strings, so leading zeros or letters survive
	 * unchanged.
	 */
	@SerializedName("CmtRefId")
	private String cmtRefId;

	@SerializedName("TxnType")
	private String txnType;
	
	@SerializedName("TxnDt")
	private String txnDate;
	
	@SerializedName("WireType")
	private String wireType;
	
	@SerializedName("WireId")
	private String wireId;
	
	@SerializedName("Routing")
	private String routing;
	
	/**
	 * Gson matches keys exactly, so this field fills only from the key spelled ReceipientAcctId,
	 * and recipientAcctId below fills only from RecipientAcctId. A payload may set either, both or
	 * neither.
	 */
	@SerializedName("ReceipientAcctId")
	private String altRecipientAcctId;

	@SerializedName("RecipientAcctId")
	private String recipientAcctId;

	@SerializedName("WireRecipientLabel")
    private String wireRecipientLabel;

	/**
	 * Beneficiary and beneficiary-bank names and addresses come as numbered lines, each a separate
	 * nullable string rather than a list.
	 */
	@SerializedName("BeneficiaryName1")
	private String beneficiaryName1;

	@SerializedName("BeneficiaryName2")
	private String beneficiaryName2;

	@SerializedName("BeneficiaryAddr1")
	private String beneficiaryAddr1;

	@SerializedName("BeneficiaryAddr2")
	private String beneficiaryAddr2;

	@SerializedName("BeneficiaryAddr3")
	private String beneficiaryAddr3;

	@SerializedName("BenebankName1")
	private String benebankName1;
	
	@SerializedName("BenebankName2")
	private String benebankName2;
	
	@SerializedName("BenebankAddr1")
	private String benebankAddr1;

	@SerializedName("BenebankAddr2")
	private String benebankAddr2;

	@SerializedName("BenebankAddr3")
	private String benebankAddr3;
	
	/**
	 * EscrowInd is an indicator kept as its raw string; no boolean conversion is done here.
	 */
	@SerializedName("EscrowInd")
	private String escrowInd;
	
	@SerializedName("AsofDateTime")
	private String asofDateTime;

	/**
	 * Registration and AdditionalInstructions are lists of text lines, and Intermediaries holds
	 * IntermediaryBank objects, one per entry in the JSON array.
	 */
	@SerializedName("Registration")
	private List<String> registration;
	
	@SerializedName("DistributionReason")
	private String distributionReason;
	
	/**
	 * HeaderText, FooterText and FooterCheckBoxText are display text sent with the wire and
	 * returned without any formatting.
	 */
	@SerializedName("HeaderText")
	private String headerText;

	@SerializedName("FooterCheckBoxText")
	private String footerCheckBoxText;

	@SerializedName("FooterText")
	private String footerText;

	@SerializedName("ProductCode")
	private String productCode;

	@SerializedName("Intermediaries")
	private List<IntermediaryBank> intermediaries;

	@SerializedName("AdditionalInstructions")
	private List<String> additionalInstructions;

	public String getFooterCheckBoxText() {
		return footerCheckBoxText;
	}

	public String getBenebankName1() {
		return benebankName1;
	}

	public String getBenebankName2() {
		return benebankName2;
	}

	public String getBenebankAddr1() {
		return benebankAddr1;
	}

	public String getBenebankAddr2() {
		return benebankAddr2;
	}

	public String getBenebankAddr3() {
		return benebankAddr3;
	}

	public String getWireId() {
		return wireId;
	}


	public String getAccountId() {
		return accountId;
	}


	public String getNickname() {
		return nickname;
	}


	public String getAmount() {
		return amount;
	}


	public String getWireTransferFee() {
		return wireTransferFee;
	}


	public String getFrequency() {
		return frequency;
	}


	public String getRequestDate() {
		return requestDate;
	}


	/**
	 * Returns transferDate, which is declared further down under the key TransferDate; field order
	 * does not affect how Gson binds keys.
	 */
	public String getTransferDate() {
		return transferDate;
	}


	public String getRouting() {
		return routing;
	}


	public String getAltRecipientAcctId() {
		return altRecipientAcctId;
	}


	public String getBeneficiaryName1() {
		return beneficiaryName1;
	}


	public String getBeneficiaryName2() {
		return beneficiaryName2;
	}


	public String getBeneficiaryAddr1() {
		return beneficiaryAddr1;
	}


	public String getBeneficiaryAddr2() {
		return beneficiaryAddr2;
	}


	public String getBeneficiaryAddr3() {
		return beneficiaryAddr3;
	}


	public String getAsofDateTime() {
		return asofDateTime;
	}


	public String getHeaderText() {
		return headerText;
	}


	public String getProductCode() {
		return productCode;
	}

	public List<IntermediaryBank> getIntermediaries() {
		return intermediaries;
	}


	public List<String> getAdditionalInstructions() {
		return additionalInstructions;
	}

	@SerializedName("TransferDate")
	private String transferDate;

    public String getDistributionReason() {
        return distributionReason;
    }

    public String getFedTaxAmount() {
        return fedTaxAmount;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public String getProcessDate() {
        return processDate;
    }

    public String getRecipientAcctId() {
        return recipientAcctId;
    }

    public String getTotalWithdrawalAmount() {
        return totalWithdrawalAmount;
    }

    public String getStateTaxAmount() {
        return stateTaxAmount;
    }

    public List<String> getRegistration() {
        return registration;
    }

    public String getEscrowInd() {
        return escrowInd;
    }

    public String getAccountTaxId() {
        return accountTaxId;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getTxnType() {
        return txnType;
    }

    public String getCmtRefId() {
        return cmtRefId;
    }

    public String getWireRecipientLabel() {
        return wireRecipientLabel;
    }

    public String getWireType() {
        return wireType;
    }

    public String getFooterText() {
        return footerText;
    }
}
