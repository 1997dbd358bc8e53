/*
 * Listens for polled rows under the "Positions" tag and fetches positions for every distinct
 * account id found in those rows. It then hands each row back to the scheduler together with the
 * positions for that row's ids. Registration happens in the constructor, so creating an instance
 * is enough to subscribe it. Fetching is synchronous: one blocking request per distinct id, on the
 * thread that delivers the rows.
 */
package com.fenratia.mobile.retail.positions;

import com.fenratia.mobile.messaging.PollScheduler;
import com.fenratia.mobile.messaging.RowListener;
import com.fenratia.mobile.retail.positions.model.AccountPositions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PositionsLoader implements RowListener {
    public static final String POSITIONS_TAG = "Positions";

    public PositionsLoader() {
        PollScheduler.getInstance().addListener(POSITIONS_TAG, this);
    }

    @Override
    public void onRowsReceived(List<String[]> rows) {
        List<String> acctIds = new ArrayList<String>();

        if (rows == null || rows.size() <= 0) {
            return;
        }

        for (String[] row : rows) {
            if (row == null || row.length <= 0) {
                continue;
            }

            // contains keeps first-seen order and drops repeats. For rows {A,B} and {B,C} the list
            // becomes A, B, C.
            for (String acctId : row) {
                if (!acctIds.contains(acctId)) {
                    acctIds.add(acctId);
                }
            }
        }

        Map<String, AccountPositions> positionsMap = new HashMap<String, AccountPositions>();
        // getAcctPositions neither reads nor writes the client's cache, so each id is fetched
        // fresh on every batch.
        PositionsClient client = new PositionsClient();

        String[] acctIdArray = acctIds.toArray(new String[0]);
        AccountPositions[] aps = new AccountPositions[acctIdArray.length];
        for (int i = 0; i < acctIdArray.length; i++) {
            aps[i] = client.getAcctPositions(acctIdArray[i]);

            positionsMap.put(acctIdArray[i], aps[i]);
        }
        attachPositions(rows, positionsMap);
    }

    private void attachPositions(List<String[]> rows, Map<String, AccountPositions> positionsMap) {
        List<AccountPositions> apsList = new ArrayList<AccountPositions>();

        if (rows == null || rows.size() <= 0) {
            return;
        }

        for (String[] row : rows) {
            // apsList is reused across rows. toArray copies it before the next clear, so each
            // notification gets its own array.
            apsList.clear();

            for (String acctId : row) {
                if (positionsMap.containsKey(acctId)) {
                    apsList.add(positionsMap.get(acctId));
                }
            }

            PollScheduler.getInstance().notifyMatching(POSITIONS_TAG, row, apsList.toArray());
        }
    }
}
