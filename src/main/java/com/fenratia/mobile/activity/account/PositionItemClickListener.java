package com.fenratia.mobile.activity.account;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenratia.mobile.retail.costbasis.model.Position;

/**
 * Opens the lots screen for the clicked position.
 */
class PositionItemClickListener implements AdapterView.OnItemClickListener {
    final CostBasisPositionsFragment fragment;

    PositionItemClickListener(CostBasisPositionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has a header view, so adapter positions are shifted by one
        Position pospod = (Position) fragment.positionsAdapter.getItem(position - 1);
        // Only rows that give a non-null position open the lots screen, keyed by that position's
        // lot reference.
        if (pospod != null) {
            Intent intent = new Intent(fragment.getActivity(), BrkrCostBasisLotsActivity.class);
            intent.putExtra("INTENTKEY_LOTSQUERYKEY", pospod.getLotRef());
            fragment.startActivity(intent);
        }
    }
}
