package schwab.mobile.common;

/**
 * Base of every MOM reply and of WsodReply. A business error arrives in a 200 body as
 * {"Error":{"Code":..,"Message":..}}; the transports put client failures in the same field.
 */
public class Reply implements java.io.Serializable {
    private Error error;

    public Reply() {
    }

    public Reply(Error error) {
        this.error = error;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Reply)) return false;
        Error otherError = ((Reply) obj).getError();
        return error == null ? otherError == null : error.equals(otherError);
    }

    public int hashCode() {
        return error == null ? 1 : 1 + error.hashCode();
    }
}
