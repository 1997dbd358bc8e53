/*
 * Receives the selected award together with its integer award type.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.equityawards.viewmodel.information.EAward;

public interface AwardSelectionListener
{
	void onAwardSelected(int awardType, EAward award);
}
