/*
 * Click handler for one sub-item of a StayConnectedTile that opens StayConnectedActivity with the
 * tile's data, marked with the clicked position.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenratia.mobile.activity.tradesource.StayConnectedActivity;

class StayConnectedItemClickListener implements View.OnClickListener {

    final StayConnectedTile owner;
    final int position;

    StayConnectedItemClickListener(StayConnectedTile list, int pos) {
        this.owner = list;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {

        Bundle bundle = new Bundle();
        // The position is written into the tile's shared tileData before it is serialized, so the
        // next screen knows which item was tapped; the tile's own copy of the index changes too.
        owner.tileData.setTileIndex(position);
        bundle.putSerializable("INTENTKEY_STAYCONNECTEDDATA", owner.tileData);
        Intent nextIntent = new Intent(owner.context, StayConnectedActivity.class);
        nextIntent.putExtras(bundle);
        // Starting the activity is left to the tile's listener, which must have been set through
        // setTileEventListener before any click.
        owner.tileEventListener.onTileAction(nextIntent, owner.getTileType());
    }

}
