/*
 * Maps transfer frequency codes 1 to 8 to display labels and back. toLabels applies toLabel to
 * each item of a list. Any input that matches no case falls back to one-time, so
 * fromLabel(toLabel(n)) gives n for codes 1 to 8 and FREQ_ONE_TIME for any other code.
 */
package com.fenratia.mobile.retail.moneymove.model;

import java.util.ArrayList;
import java.util.List;

public class Frequency {
	/**
	 * These codes are the int values carried in MoveMoneyTransferDetails.transferFrequency and
	 * sent on to the transfer request.
	 */
	public static final int FREQ_ONE_TIME = 1;
	public static final int FREQ_MONTHLY = 2;
	public static final int FREQ_LAST_BUSINESS_DAY = 3;
	public static final int FREQ_TWICE_A_MONTH = 4;
	public static final int FREQ_EVERY_TWO_MONTHS = 5;
	public static final int FREQ_QUARTERLY = 6;
	public static final int FREQ_TWICE_A_YEAR = 7;
	public static final int FREQ_ANNUALLY = 8;

	/**
	 * Convert frequency value to text
	 */
	public static String toLabel(int freqValue) {

		// Every branch overwrites this value, so the empty string is never returned.
		String selectedFreq = "";

		switch (freqValue) {
			case Frequency.FREQ_EVERY_TWO_MONTHS:
				selectedFreq = FrequencyLabels.LABEL_EVERY_TWO_MONTHS;
				break;

			case Frequency.FREQ_LAST_BUSINESS_DAY:
				selectedFreq = FrequencyLabels.LABEL_LAST_BUSINESS_DAY;
				break;

			case Frequency.FREQ_MONTHLY:
				selectedFreq = FrequencyLabels.LABEL_MONTHLY;
				break;

			case Frequency.FREQ_ONE_TIME:
				selectedFreq = FrequencyLabels.LABEL_ONE_TIME;
				break;

			case Frequency.FREQ_QUARTERLY:
				selectedFreq = FrequencyLabels.LABEL_QUARTERLY;
				break;

			case Frequency.FREQ_TWICE_A_YEAR:
				selectedFreq = FrequencyLabels.LABEL_TWICE_A_YEAR;
				break;

			case Frequency.FREQ_TWICE_A_MONTH:
				selectedFreq = FrequencyLabels.LABEL_TWICE_A_MONTH;
				break;

			case Frequency.FREQ_ANNUALLY:
				selectedFreq = FrequencyLabels.LABEL_ANNUALLY;
				break;

			// Codes outside 1 to 8, such as 0 or 9, fall back to the one-time label instead of
			// failing.
			default:
				selectedFreq = FrequencyLabels.LABEL_ONE_TIME;
				break;

		}

		return selectedFreq;
	}

	/**
	 * Convert frequency values to list of text
	 */
	public static List<String> toLabels(List<Integer> freq){
		// The result keeps the input order and size. A null list, or a null element when it is
		// unboxed to int, throws NullPointerException.
		List<String> labels = new ArrayList<String>();

		for(int fItem : freq) {
			labels.add(toLabel(fItem));
		}
		return labels;
	}

	/**
	 * Converts Label to Int Values For Frequency
	 */
	public static int fromLabel(String label) {
		int frequencyVal = Frequency.FREQ_ONE_TIME;

		// Matching is exact and case-sensitive, so "monthly" falls to default and returns 1. A
		// null label throws NullPointerException, because a String switch calls hashCode.
		switch (label) {
			case FrequencyLabels.LABEL_EVERY_TWO_MONTHS:
				frequencyVal = Frequency.FREQ_EVERY_TWO_MONTHS;
				break;

			case FrequencyLabels.LABEL_LAST_BUSINESS_DAY:
				frequencyVal = Frequency.FREQ_LAST_BUSINESS_DAY;
				break;

			case FrequencyLabels.LABEL_MONTHLY:
				frequencyVal = Frequency.FREQ_MONTHLY;
				break;

			case FrequencyLabels.LABEL_ONE_TIME:
				frequencyVal = Frequency.FREQ_ONE_TIME;
				break;

			case FrequencyLabels.LABEL_QUARTERLY:
				frequencyVal = Frequency.FREQ_QUARTERLY;
				break;

			case FrequencyLabels.LABEL_TWICE_A_YEAR:
				frequencyVal = Frequency.FREQ_TWICE_A_YEAR;
				break;

			case FrequencyLabels.LABEL_TWICE_A_MONTH:
				frequencyVal = Frequency.FREQ_TWICE_A_MONTH;
				break;

			case FrequencyLabels.LABEL_ANNUALLY:
				frequencyVal = Frequency.FREQ_ANNUALLY;
				break;

			default:
				frequencyVal = Frequency.FREQ_ONE_TIME;
				break;
		}

		return frequencyVal;
	}


	/**
	 * These are compile-time String constants, which is why fromLabel can use them as case labels
	 * even though they sit in a private inner class.
	 */
	private class FrequencyLabels {
		public static final String LABEL_ONE_TIME = "One-Time";
		public static final String LABEL_MONTHLY = "Monthly";
		public static final String LABEL_LAST_BUSINESS_DAY = "Last business day";
		public static final String LABEL_TWICE_A_MONTH = "Twice a month";
		public static final String LABEL_EVERY_TWO_MONTHS = "Every two months";
		public static final String LABEL_QUARTERLY = "Quarterly";
		public static final String LABEL_TWICE_A_YEAR = "Twice a year";
		public static final String LABEL_ANNUALLY = "Annually";
	}
}
