/*
 * Sizes three horizontal bars so their widths show the shares of the advancing, unchanged and
 * declining counts. setCounts writes the three raw strings into labels and parses them into int
 * fields. onMeasure then turns those counts and the available width into each bar's layout width
 * before the normal measure runs. The label width is read once from a placeholder view on the
 * first setCounts call.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


import java.text.NumberFormat;
import java.text.ParseException;

public class AdvancersDeclinersBar extends RelativeLayout {
    int advancers = 0;
    int unchanged = 0;
    int decliners = 0;
    /**
     * Minimum width every bar keeps, even at a zero count; it is zero until the first setCounts
     * reads it from the placeholder.
     */
    int labelWidth = 0;

    public AdvancersDeclinersBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCounts(String advancer, String unchanged, String decliner) {
        if (this.labelWidth == 0) {
            TextView placeHolder = (TextView) findViewById(R.id.placeholderLabel);
            this.labelWidth = placeHolder.getLayoutParams().width;
            placeHolder.setVisibility(View.INVISIBLE);
        }
        ((TextView) findViewById(R.id.txtMarketAdvancers)).setText(advancer);
        ((TextView) findViewById(R.id.txtMarketUnChanged)).setText(unchanged);
        ((TextView) findViewById(R.id.txtMarketDecliners)).setText(decliner);
        // Counts are reset first, so if parsing fails partway the fields parsed before the failure
        // keep their values and the rest stay zero.
        this.advancers = 0;
        this.unchanged = 0;
        this.decliners = 0;
        try {
            NumberFormat format = NumberFormat.getNumberInstance();
            this.advancers = format.parse(advancer).intValue();
            this.unchanged = format.parse(unchanged).intValue();
            this.decliners = format.parse(decliner).intValue();
        } catch (ParseException e) {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Bar widths go into the layout params before super.onMeasure, so the children are
        // measured with the new widths.
        layoutBars(MeasureSpec.getSize(widthMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // Each bar gets the label width plus its share of the remaining width.
    private void layoutBars(int width) {
        int totalWidth = width - (this.labelWidth * 3);
        int advancerWidth = this.labelWidth;
        int unchangedWidth = this.labelWidth;
        int declinerWidth = this.labelWidth;
        if (this.advancers + this.unchanged + this.decliners != 0) {
            // With width 600, label width 50 and counts 2, 1 and 3, the spare width is 450 and the
            // bars get 200, 125 and 275; integer division can drop a few pixels from the total.
            advancerWidth = this.labelWidth + this.advancers * totalWidth / (this.advancers + this.unchanged + this.decliners);
            int i = this.labelWidth;
            unchangedWidth = this.unchanged * totalWidth / (this.advancers + this.unchanged + this.decliners) + i;
            declinerWidth = this.labelWidth + totalWidth * this.decliners / (this.advancers + this.unchanged + this.decliners);
        }
        findViewById(R.id.llMarketAdvancers).getLayoutParams().width = advancerWidth;
        findViewById(R.id.llMarketUnChanged).getLayoutParams().width = unchangedWidth;
        findViewById(R.id.llMarketDecliners).getLayoutParams().width = declinerWidth;
    }
}
