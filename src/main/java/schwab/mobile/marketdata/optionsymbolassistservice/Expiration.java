/*
 * Holds a Calendar date, an int days and strike prices as strings, all set by the three-argument
 * constructor and read through getters.
 */
package schwab.mobile.marketdata.optionsymbolassistservice;

public class Expiration implements java.io.Serializable {
    private java.util.Calendar date;

    private int days;

    private String[] strikePrices;

    /**
     * Leaves date and strikePrices null and days 0.
     */
    public Expiration() {
    }

    public Expiration(java.util.Calendar date, int days, String[] strikePrices) {
        this.date = date;
        this.days = days;
        this.strikePrices = strikePrices;
    }

    public java.util.Calendar getDate() {
        return date;
    }

    public int getDays() {
        return days;
    }

    public String[] getStrikePrices() {
        return strikePrices;
    }
}
