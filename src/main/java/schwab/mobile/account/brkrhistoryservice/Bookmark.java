/*
 * Wraps one resume key string and compares by value: two bookmarks are equal when both keys are
 * null or the strings match. A null key hashes to 31.
 */
package schwab.mobile.account.brkrhistoryservice;

public class Bookmark implements java.io.Serializable {
    private String resumeKey;

    public Bookmark() {
    }

    public Bookmark(String resumeKey) {
        this.resumeKey = resumeKey;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Bookmark)) return false;
        Bookmark other = (Bookmark) obj;
        return java.util.Arrays.deepEquals(new Object[] {resumeKey}, new Object[] {other.resumeKey});
    }

    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[] {resumeKey});
    }
}
