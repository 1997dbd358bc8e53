package com.fenratia.mobile.chart4;

import com.github.mikephil.charting.f.f;

public class LimitFillFormatter implements f {

	float limit;
	
	public LimitFillFormatter(float limit) {
		this.limit = limit;
	}
	
	@Override
	public float a(com.github.mikephil.charting.h.b.f arg0, com.github.mikephil.charting.h.a.f arg1) {
		// Returns limit when it is negative or NaN, and 0 otherwise.
		if (!(this.limit >= 0)) {
			return this.limit;
		}
		return 0;
	}

}
