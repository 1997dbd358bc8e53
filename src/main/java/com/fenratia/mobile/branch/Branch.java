/*
 * Wraps deserialized BranchData in a Branch that adds a numeric type index, a settable distance
 * and display strings for the address and distance. The constructor passes the source's values to
 * the superclass constructor, copies parking separately, then maps the type name to one of the
 * four index constants. getTypeIndex retries that mapping while the index is still -1, and
 * getDistanceLabel formats whatever distance was last set from outside.
 */
package com.fenratia.mobile.branch;

import com.fenratia.mobile.format.FormatUtils;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

/**
 * A branch built from deserialized {@link BranchData}.
 *
 * @see com.fenratia.mobile.f.adapters.BranchDeserializer
 */
public class Branch extends BranchData {

	/**
	 * Values that computeTypeIndex assigns to typeIndex, one for each type name constant below.
	 */
	public static final int DUAL = 0;
    public static final int BROKER = 1;
    public static final int INDEPENDENT = 2;
    public static final int BANK = 3;

    /**
     * Compared case-insensitively against getTypeName(), so "bank" and "BANK" both map to BANK.
     */
    private static final String BROKER_TYPE_NAME = "Brkr";
    private static final String BANK_TYPE_NAME = "Bank";
    private static final String DUAL_TYPE_NAME = "Dual";
    private static final String INDEPENDENT_TYPE_NAME = "Independent";
	
   
    /**
     * Not set by the constructor; it stays null until setDistance is called.
     */
    private BigDecimal distance;

    /**
     * -1 means the type name was null or matched none of the four known names.
     */
    private int typeIndex = -1;

    /**
     * Copies all values from the deserialized branch data.
     * @param branch
     */
    public Branch(final BranchData branch) {
        super(branch.getId(), branch.getName(), branch.getPhone(), branch.getFax(), branch.getLatitude(), branch.getLongitude(),branch.getHours(),branch.getTimeZone(),branch.getManager(), branch.getAddressLine1(), branch.getAddressLine2(),branch.getCity(), branch.getState(), branch.getZipCode(), branch.getCountry(), branch.getEmail(), branch.getUrl(), branch.isAppointmentOnly(), branch.getTypeName(), branch.getDescription(), branch.getServices());
        // parking is not among the superclass constructor arguments, so it has to be copied here.
        parking = branch.getParking();
        // Runs after super(...) so that getTypeName() already returns the copied name.
        computeTypeIndex();

    }

    /**
     * Maps the branch type name to a type index.
     */
    private void computeTypeIndex() {
        // equalsIgnoreCase is null-safe, so a null type name matches nothing and typeIndex keeps
        // its current value.
        if (StringUtils.equalsIgnoreCase(getTypeName(), DUAL_TYPE_NAME)) {
            typeIndex = DUAL;
        } else if (StringUtils.equalsIgnoreCase(getTypeName(), BROKER_TYPE_NAME)) {
            typeIndex = BROKER;
        } else if (StringUtils.equalsIgnoreCase(getTypeName(), INDEPENDENT_TYPE_NAME)) {
            typeIndex = INDEPENDENT;
        } else if (StringUtils.equalsIgnoreCase(getTypeName(), BANK_TYPE_NAME)) {
            typeIndex = BANK;
        }
    }


    public BigDecimal getDistance() {
        return distance;
    }

    public void setDistance(BigDecimal distance) {
        this.distance = distance;
    }

    /**
     * Builds full address by analyzing new line, city and address line 2.
     * @return formatted address
     */
    public String getFormattedAddress() {
        StringBuilder address = new StringBuilder();
        // Appointment-only branches get fixed text instead of any address parts.
        if (!isAppointmentOnly()) {
            String addressline2 = getAddressLine2();
            // A non-empty second line joins the first with a comma, and a newline plus a space
            // precedes the city, giving "line1, line2\n city, state zip".
            if (addressline2 != null && addressline2.length() > 0){
                address.append(StringUtils.defaultString(getAddressLine1())).append(", ").append(addressline2).append("\n ").append(StringUtils.defaultString(getCity())).append(", ").append(StringUtils.defaultString(getState())).append(" ").append(StringUtils.defaultString(getZipCode()));
            } else {
                // Without a second line the result is "line1\ncity, state zip". Null parts become
                // empty strings, so missing values leave only their separators.
                address.append(StringUtils.defaultString(getAddressLine1())).append("\n").append(StringUtils.defaultString(getCity())).append(", ").append(StringUtils.defaultString(getState())).append(" ").append(StringUtils.defaultString(getZipCode()));

            }
           
        } else {
            address.append("Appointment only"); 
        } 
        return  address.toString();
    }

    public int getTypeIndex() {
        // Recomputes only while no type has matched; a name that still matches nothing returns -1.
        if (typeIndex == -1) {
            computeTypeIndex();
        }
        return typeIndex;
    }

    public String getDistanceLabel(){
        // Appends " miles" to the one-decimal form of the current distance.
        return FormatUtils.nullToEmpty(FormatUtils.formatOneDecimal(getDistance()) + " miles");
    }

}
