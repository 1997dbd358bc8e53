package schwab.mobile.account.positionsservice;

/**
 * A foot note with its type and reference number.
 */
public class FootNote implements java.io.Serializable {

    /** The type of the foot note. */
    private String footNoteType;

    /** The reference number of the foot note. */
    private String footNoteNumber;

    /** This field is to save the value of equal object. */
    private Object __equalsCalc = null;

    /**
     * This field is to save the value for hashcode checkup for this object.
     */
    private boolean __hashCodeCalc = false;

    /**
     * The default constructor.
     * 
     */
    public FootNote() {
        // Both fields start null. Such a foot note equals any other whose fields are both null.
        super();
    }
    
    /**
     * The constructor for the class with explicit foot note type and number
     * @param footNoteType  the type of the foot note
     * @param footNoteNumber  the number of the foot note
     */
    public FootNote(String footNoteType, String footNoteNumber) {
        super();
        this.footNoteType = footNoteType;
        this.footNoteNumber = footNoteNumber;
    }

    /**
     * Type and number must each be both null or equal. Null and non-FootNote arguments give false.
     * Synchronized keeps concurrent calls on one instance from sharing the guard fields.
     */
    public synchronized boolean equals(Object obj) {

        if (!(obj instanceof FootNote))
            return false;

        FootNote other = (FootNote) obj;

        if (obj == null)
            return false;

        if (this == obj)
            return true;

        // A nested call made during this comparison returns true only for the object already being
        // compared, which ends cycles.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }

        __equalsCalc = obj;
        boolean equal = true && (this.footNoteType == null && other.getFootNoteType() == null || (this.footNoteType != null && this.footNoteType
                .equals(other.getFootNoteType())))
                && (this.footNoteNumber == null && other.getFootNoteNumber() == null || (this.footNoteNumber != null && this.footNoteNumber
                        .equals(other.getFootNoteNumber())));

        __equalsCalc = null;

        return equal;
    }

    /** @see java.lang.Object#hashCode */
    public synchronized int hashCode() {
        // A nested call during this calculation returns 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }

        __hashCodeCalc = true;

        // Starts at 1 and adds each non-null string's hash. With both fields null the result is 1.
        // Overflow wraps silently.
        int code = 1;

        if (getFootNoteType() != null) {
            code += getFootNoteType().hashCode();
        }

        if (getFootNoteNumber() != null) {
            code += getFootNoteNumber().hashCode();
        }

        __hashCodeCalc = false;

        return code;
    }

    /**
     * To get the Foot note number value.
     * 
     * @return The reference to footnote number of position.
     */
    public String getFootNoteNumber() {
        return footNoteNumber;
    }

    /**
     * To get the foot note type.
     * 
     * @return The reference to footnote type of position.
     */
    public String getFootNoteType() {
        return footNoteType;
    }

    /**
     * To set the value for FootNote number.
     * 
     * @param footNoteNumber
     *            This is number to set for this FootNote.
     */
    public void setFootNoteNumber(String footNoteNumber) {
        this.footNoteNumber = footNoteNumber;
    }

    /**
     * To set the value to FootNote type.
     * 
     * @param footNoteType
     *            this is FootNote type to set for this FootNote.
     */
    public void setFootNoteType(String footNoteType) {
        this.footNoteType = footNoteType;
    }

}
