/*
 * Holds option positions as an array of Position from the positions service, plus updateTs, which
 * has no getter.
 */
package schwab.mobile.trade.Optiontradeservice;

public class GetAcctOptionPositionReply extends schwab.mobile.common.Reply implements java.io.Serializable {
    private schwab.mobile.account.positionsservice.Position[] positions;

    private java.util.Calendar updateTs;

    public GetAcctOptionPositionReply() {
    }

    public schwab.mobile.account.positionsservice.Position[] getPositions() {
        return positions;
    }
}
