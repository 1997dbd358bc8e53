package schwab.mobile.common;

/**
 * Error of a MOM or WSOD reply: a server code (e.g. 3002 session timeout) or a negative client
 * code of MomErrorCodes. Wire form {"Code":int,"Message":"text"}.
 */
public class Error implements java.io.Serializable {
    private int code;

    private String message;

    public Error() {
    }

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Error)) return false;
        Error other = (Error) obj;
        return code == other.code
            && (message == null ? other.message == null : message.equals(other.message));
    }

    public int hashCode() {
        return 31 * code + (message == null ? 0 : message.hashCode());
    }
}
