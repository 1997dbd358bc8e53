package com.fenratia.mobile.chart2;

import org.apache.commons.lang.ArrayUtils;

public class YAxisRenderer extends IndicatorRenderer{


    public YAxisRenderer(com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler, com.github.mikephil.charting.components.YAxis yAxis,
            com.github.mikephil.charting.utils.Transformer trans) {
        super(viewPortHandler, yAxis, trans);

    }

    /**
     * computes the axis values, making sure the minimum and maximum are included
     *
     * @param min the minimum value in the data object for this axis
     * @param max the maximum value in the data object for this axis
     */
    @Override
    protected void computeAxisValues(float min, float max) {

        int labelCount = this.mYAxis.getLabelCount();
        double range = Math.abs(max - min);

        // With no labels, or a range that is zero or NaN (!(range > 0) also catches NaN), the axis
        // gets no entries.
        if (labelCount == 0 || !(range > 0)) {
            this.mYAxis.mEntries = new float[]{};
            this.mYAxis.mEntryCount = 0;
            return;
        }

        // Find out how much spacing (in y value space) between axis values
        double rawInterval = range / ((double) labelCount);
        double interval = com.github.mikephil.charting.utils.Utils.roundToNextSignificant(rawInterval);

        // If granularity is enabled, then do not allow the interval to go below specified granularity.
        if (this.mYAxis.isGranularityEnabled())
            interval = interval < this.mYAxis.getGranularity() ? this.mYAxis.getGranularity() : interval;

        // Normalize interval
        final double intervalMagnitude = com.github.mikephil.charting.utils.Utils.roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        final int intervalSigDigit = (int) (interval / intervalMagnitude);
        // When interval / magnitude is above 5, the interval moves up to ten times the magnitude.
        if (intervalSigDigit > 5) {
            // Use one order of magnitude higher, to avoid intervals like 0.9 or
            // 90
            // if it's 0.0 after floor(), fall back to 0.01
            interval = Math.floor(10 * intervalMagnitude);
            if (interval == 0.0)
                interval = 0.01;
        }

        if (this.mYAxis.isForceLabelsEnabled()) {
            // spread labelCount values evenly over the range
            float originFirst = min;
            // Labels are evenly spaced from min. For example, min 10, max 50 and 5 labels give 10,
            // 20, 30, 40, 50.
            float span = (float)range / (labelCount-1);
            this.mYAxis.mEntryCount = labelCount;

            // The array is replaced only when too short, so values past index s may remain from
            // earlier calls.
            if (this.mYAxis.mEntries.length < labelCount) {
                // Ensure stops contains at least numStops elements.
                this.mYAxis.mEntries = new float[labelCount];
            }
            float v = originFirst;
            for (int i = 0; i < labelCount; i++) {
                this.mYAxis.mEntries[i] = v;
                v += span;
            }

        } else if (this.mYAxis.isShowOnlyMinMaxEnabled()) {
            // If the "only min max" flag is set, we only use the lowest and highest values, and no others
            this.mYAxis.mEntryCount = 2;
            this.mYAxis.mEntries = new float[2];
            this.mYAxis.mEntries[0] = min;
            this.mYAxis.mEntries[1] = max;

        } else {
            // first is the smallest multiple of interval at or above min; for example, min 3 and
            // interval 10 give 10.
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
            double last = interval == 0.0 ? 0.0 : com.github.mikephil.charting.utils.Utils.nextUp(Math.floor(max / interval) * interval);

            int n = 0;
            if (interval != 0.0) {
                for (double f = first; f <= last; f += interval) {
                    ++n;
                }
            }

            this.mYAxis.mEntryCount = n;
            this.mYAxis.mEntries = new float[n];

            for (int i = 0; i < n; ++i) {
                // replace negative zero
                if (first == 0.0)
                    first = 0.0;
                this.mYAxis.mEntries[i] = (float) first;
                first += interval;
            }

            // Ensure the max value is included
            if(this.mYAxis.mEntryCount > 0 && !ArrayUtils.contains(this.mYAxis.mEntries, max))
            {
                int count = this.mYAxis.mEntryCount;
                float lastVal =  this.mYAxis.mEntries[count-1];
                if(interval >0.01) {
                    //add a new one if we can fit it
                    if ((max - lastVal) >= interval) {
                        float newVals[] = new float[count + 1];
                        System.arraycopy(this.mYAxis.mEntries, 0, newVals, 0, count);//Copy origin
                        newVals[count] = (float) (lastVal + interval);
                        this.mYAxis.mEntries = newVals;
                        this.mYAxis.mEntryCount = (++count);
                        lastVal += interval;
                    }
                    // append the max if it is far enough from the last value
                    if ((max - lastVal) > (interval / 2)) {

                        float newVals[] = new float[count + 1];
                        System.arraycopy(this.mYAxis.mEntries, 0, newVals, 0, count);//Copy origin
                        newVals[count] = max;
                        this.mYAxis.mEntries = newVals;
                        this.mYAxis.mEntryCount = (count + 1);
                    }
                }
            }




            // Min is prepended only when it lies more than half an interval below the first value.
            // For example, first 10, min 3 and interval 10 prepend 3.
            if(this.mYAxis.mEntryCount > 0 && !ArrayUtils.contains(this.mYAxis.mEntries, min))
            {
                int count = this.mYAxis.mEntryCount;
                float firstVal =  this.mYAxis.mEntries[0];
                if(interval >0.01) {
                    // prepend the min if it is far enough from the first value
                    if ((firstVal - min) > (interval / 2))
                    {
                        float newVals[] = new float[count + 1];
                        System.arraycopy(this.mYAxis.mEntries, 0, newVals, 1, count);//Copy origin, adding in index, one over
                        newVals[0] = min;
                        this.mYAxis.mEntries = newVals;
                        this.mYAxis.mEntryCount = (count + 1);
                    }

                }
            }

        }

        // set decimals
        if (interval < 1) {
            // Decimals follow the interval's magnitude; for example, 0.05 gives ceil(1.30) = 2.
            this.mYAxis.mDecimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            this.mYAxis.mDecimals = 0;
        }

    }
}
