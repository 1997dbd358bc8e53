/*
 * Holds one chart selection: x, y, gamma and the data set go to the SelectionDetail parent with a
 * fixed 0 between them, while tagita, size and number are kept as value, radius and color index
 * for the getters.
 */
package com.fenratia.mobile.activity.account.bubblechart;

import com.github.mikephil.charting.utils.SelectionDetail;

public class BubbleEntry2 extends SelectionDetail {

	private double value = 0f;
    private float radius = 0f;
    private int colorIndex = 0;
    
    public BubbleEntry2(float size, float x, float y, float tagita,int number, int gamma,com.github.mikephil.charting.interfaces.datasets.IDataSet  _data) {
        super(x, y,0,gamma,_data);
        
        this.value = tagita;
        this.radius = size;
        this.colorIndex = number;
    }
    
    public double getValue() {
        return value;
    }


    public float getRadius() {
        return radius;
    }
    public int getColorIndex() {
		return colorIndex;
	}

}
