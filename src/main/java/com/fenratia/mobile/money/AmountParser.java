package com.fenratia.mobile.money;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;

/**
 * Utility class for parsing and validating a dollar amount from the user
 */
public class AmountParser {
    private static final String TAG = "MoveMoneyCommonUtils";
    private static final String DECIMAL_PATTERN = "#,###.##";
    private static final String CURRENCY_SIGN = "$";
    private static final CharSequence EMPTY = "";
    
    /** Maximum valid amount */
    private static final BigDecimal MAX_AMOUNT = new BigDecimal("999999999.99");
    
    /** Minimum valid amount */
    private static final BigDecimal MIN_AMOUNT = new BigDecimal("0.01");
    
    /**
     * Static method for validating amount input against the range of MIN_AMOUNT to MAX_AMOUNT.
     * 
     * @param text the amount text entered by the user
     * @return boolean True if within limit else false
     */
    public static boolean isValidAmount(String text) {

        // An amount is valid from 0.01 through 999,999,999.99 inclusive. Empty text is invalid,
        // and null text throws NullPointerException.
        BigDecimal amount = null;
        
        DecimalFormat decimalFormat = new DecimalFormat(DECIMAL_PATTERN);
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        
        if (!text.equals(EMPTY)) {
            
            String minusDollarSign = text.replace(CURRENCY_SIGN, EMPTY);
            String minusGroupingSeparator = minusDollarSign.replace(String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()), EMPTY);

            Number amountNum = null;
            
            try {
                // parse reads from the start and stops at the first character it cannot use, so
                // the whole text must be consumed for the amount to be valid.
                amountNum = decimalFormat.parse(minusGroupingSeparator);
                ParsePosition position = new ParsePosition(0);
                decimalFormat.parse(minusGroupingSeparator, position);
                if (position.getIndex() != minusGroupingSeparator.length()) {
                    return false;
                }
                // Double results go through toString, e.g. "1.23456785E7", which BigDecimal
                // accepts.
                amount = new BigDecimal(amountNum.toString());
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                return false;
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
            
            if (amount.compareTo(MAX_AMOUNT) > 0 || amount.compareTo(MIN_AMOUNT) < 0) {
                return false;
            }

            return true;
            
        } else {
            return false;
        }
    }
    
    
    /**
     * Gets the BigDecimal representation of the amount entered by the user
     * 
     * @param text a string representation of the amount entered by the user
     * @return BigDecimal representation of the amount entered by the user, or null if it cannot be parsed
     */
    public static BigDecimal parseAmount(String text) {
        

        // Unlike isValidAmount, this applies no range check. Empty or unparsable text returns
        // null, and null text throws.
        BigDecimal amount = null;
        
        DecimalFormat decimalFormat = new DecimalFormat(DECIMAL_PATTERN);
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        
        if (!text.equals(EMPTY)) {
            
            String minusDollarSign = text.replace(CURRENCY_SIGN, EMPTY);

            String minusGroupingSeparator = minusDollarSign.replace(String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()), EMPTY);
            
            Number amountNum = null;
            
            try {
                
                amountNum = decimalFormat.parse(minusGroupingSeparator);
                amount = new BigDecimal(amountNum.toString());
            } catch (NumberFormatException nfe) {
            } catch (ParseException e) {
            }
            
        }
        
        return amount;
        
    }
    

}
