package com.fenratia.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A custom view that provides an open-ended canvas on which to plot a Pie Chart.
 */
public class BasePieChartView extends View {

	/** Constants defining the ordering of slices in the pie chart */
	public final static int ORDER_NONE = 0;
	/**
	 * ORDER_AUTO_COLOR also sorts descending; only ORDER_ASCENDING sorts ascending. In setSlices,
	 * both AUTO_COLOR and DESCENDING switch autoColor on.
	 */
	public final static int ORDER_AUTO_COLOR = 1;
	public final static int ORDER_ASCENDING = 2;
	public final static int ORDER_DESCENDING = 3;

	/** Array of colors to cycle through for the pie chart slices */
	protected int[] slicePalette;

	/** List containing the data values to be plotted on the pie chart.
	 * Sorted based on sliceOrdering. */
	protected List<Slice> sliceList;

	/** List containing all data values to be plotted on the pie chart.
	 * Sorted in descending order by percent. */
	protected List<Slice> legendSlices;

	/** Order in wihch the pie slices should be plotted on the chart. */
	protected int sliceOrdering = 0;

	/** Holds the total of all data values to represent 100%. */
	protected float totalValue;

	/** Defines the starting point in degrees at which to plot the first slice */
	protected float startAngle;

    /** Defines the max number of pie slices to plot according to the size of the palette */
    protected int maxSlices = -1;

    /** Defines whether to automatically assign a color to each data series */
    protected boolean autoColor = false;

    /** Setting to include a legend of the pie slices with the chart */
    protected boolean showLegend = false;

    /** Size of text to be used with the legend */
    protected float legendTextSize = 15;

    /** Amount of space above and below each legend text */
    protected float legendSpacing = 5;

	/**
	 * @param context The Context the view is running in, through which it can access the current theme, resources,
	 *        etc.
	 * @param attrs The attributes of the XML tag that is inflating the view.
	 */
	public BasePieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setFocusable(true);
		// Called during construction, before any subclass field initializers run. An override
		// therefore sees its own fields at Java defaults, and their declared initializers run
		// after it returns.
		this.initAttributes(context, attrs);
	}

	protected void initAttributes(Context context, AttributeSet attrs) {
	}

	/**
	 * Sets the maximum number of pie slices to plot
	 * 
	 * @param maxSlices Maximum number of pie slices to plot
	 */
	public void setMaxSlices(int maxSlices) {
		this.maxSlices = maxSlices;
	}

	/**
	 * Sets the ordering in which to plot the pie slices. One of ORDER_NONE, ORDER_AUTO_COLOR,
	 * ORDER_ASCENDING or ORDER_DESCENDING.
	 * 
	 * @param order Ordering in which to plot the pie slices
	 */
	public void setSliceOrdering(int order) {
		sliceOrdering = order;
	}

	/**
	 * Returns the slice ordering method currently in use.
	 * 
	 * @return Slice ordering
	 */
	public int getSliceOrdering() {
		return sliceOrdering;
	}

	/**
	 * Sets the starting point in degrees from which to plot the first pie slice. 0 degrees begins at 3:00 on
	 * a watch and progresses clockwise.
	 * 
	 * @param offsetAngle Starting point in degrees from which to plot the first pie slice
	 */
	public void setStartAngle(float offsetAngle) {
		startAngle = offsetAngle;
	}

	/**
	 * Sets the color list for the pie slices. This is provided as a single palette that should have exactly
	 * the number of colors to match the number of pie slice data in the chart.
	 * 
	 * @param palette Array of colors to cycle through for the slices.
	 */
	protected void setSlicePalette(int[] palette) {
		// A null palette is ignored and maxSlices is kept; otherwise maxSlices becomes the palette
		// length.
		if (palette != null) {
			this.slicePalette = palette;
			setMaxSlices(palette.length);
		}
	}

    /**
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth;
        int desiredHeight;

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.EXACTLY) {
                // Both sizes are exactly specified. Use them.
                desiredWidth = widthSize;
                desiredHeight = heightSize;
            } else if (heightMode == MeasureSpec.AT_MOST) {
                // Set the width to the exact size. Limit height to the height needed for that width.
                desiredWidth = widthSize;
                // AT_MOST caps the height at what the width needs: heightSize 800 with 210 needed
                // gives 210.
                desiredHeight = (heightSize > measureHeightForWidth(widthSize)) ? measureHeightForWidth(widthSize)
                        : heightSize;
            } else { // (heightMode == MeasureSpec.UNSPECIFIED)
                // Set the width to the exact size. Set the height to the height needed for that width.
                desiredWidth = widthSize;
                desiredHeight = measureHeightForWidth(widthSize);
            }

        } else if (widthMode == MeasureSpec.AT_MOST) {

            if (heightMode == MeasureSpec.EXACTLY) {
                // Use both sizes.
                desiredWidth = widthSize;
                desiredHeight = heightSize;
            } else if (heightMode == MeasureSpec.AT_MOST) {
                // Use the width. Limit height to the height needed for that width.
                desiredWidth = widthSize;
                desiredHeight = (heightSize > measureHeightForWidth(widthSize)) ? measureHeightForWidth(widthSize)
                        : heightSize;
            } else { // (heightMode == MeasureSpec.UNSPECIFIED)
                // Use the width. Set the height to the height needed for that width.
                desiredWidth = widthSize;
                desiredHeight = measureHeightForWidth(widthSize);
            }

        } else {
            // When the width is unspecified but the height is bounded, the view becomes a
            // heightSize square.
            if (heightMode == MeasureSpec.EXACTLY) {
                // Set width to height side length square. Height is fixed at heightSize
                desiredWidth = heightSize;
                desiredHeight = heightSize;
            } else if (heightMode == MeasureSpec.AT_MOST) {
                // Set width to height side length square. Height is fixed at heightSize
                desiredWidth = heightSize;
                desiredHeight = heightSize;
            } else { // (heightMode == MeasureSpec.UNSPECIFIED)
                // Use the width. Set the height to the height needed for that width.
                desiredWidth = widthSize;
                desiredHeight = measureHeightForWidth(widthSize);
            }
        }

        // Apply the measured dimensions
        setMeasuredDimension(desiredWidth, desiredHeight);

    }

    /**
     * Returns the height needed for the given width, including vertical padding.
     *
     * @param width Width to measure for
     * @return The bigger of the legend height and the pie height
     */
    protected int measureHeightForWidth(int width) {
        // Height should be wide enough for the bigger of the pie graphic and legend
        int legendHeight = getPaddingTop() + getPaddingBottom() + getLegendHeight();
        // Example: width 400, padding 10 on every side, legend shown gives (400 - 20) / 2 + 20 =
        // 210. A taller legend wins.
        int squarePieHeight = getPaddingTop() + getPaddingBottom() + getSquareSize(width);
        return (legendHeight > squarePieHeight) ? legendHeight : squarePieHeight;


    }

    /**
     * Each label adds one legendTextSize line and each slice one legendSpacing gap, less the
     * trailing gap; an "Other" row adds one more line. With labels 1 and 2, size 15 and spacing 5:
     * 15 + 5 + 30 + 5 - 5 = 50, plus 15 with "Other". legendSlices must be set whenever showLegend
     * is true.
     */
    protected int getLegendHeight() {
        int legendHeight = 0;
        if(showLegend) {
            int y = 0;
            for (Slice slice : legendSlices) {

                for (String label : slice.labels) {
                    // y is an int, so each += truncates: a size of 15.5 gives 15, then 30.
                    y += legendTextSize;
                }
                // spacing
                y += legendSpacing;
            }
            legendHeight = (int) (y-legendSpacing);

            // Add one more line if there is an "other" label.
            if(((legendSlices != null) && (legendSlices.size() > maxSlices))) {
                legendHeight +=legendTextSize;

            }
        }
        return legendHeight;
    }

    /**
     * Get the width of pie chart
     *
     * @return Width available for the pie
     */
    protected int getPieWidth() {
        // Honour padding.
        int pieWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Use half of the width for the pie when a legend is shown.
        pieWidth = (!showLegend) ? pieWidth : pieWidth / 2;
        // Uses the laid-out width; getSquareSize does the same from a width still being measured.
        return pieWidth;
    }

    protected int getSquareSize(int width) {
        // Subtract left and right padding. Pie is always circle, so it must be a square.
        int pieSquareSize = (width - getPaddingLeft() - getPaddingRight());
        // Use half of the width for the pie when a legend is shown.
        pieSquareSize = (!showLegend) ? pieSquareSize : pieSquareSize / 2;
        return pieSquareSize;
    }

    /**
	 * Sets the data values to plot on the pie chart and triggers the chart to be redrawn.
	 * This version uses the given palette for the slice colors.
	 * 
	 * @param slices List containing the data values to be plotted on the pie chart.
	 * @param palette Array of colors to cycle through for the slices.
	 * @param order Order in wihch the pie slices should be plotted on the chart.
	 */
	public void setSlices(List<Slice> slices, int[] palette, int order) {
		// Ordering, autoColor and palette must be set before setSliceList, which reads them.
		this.setSliceOrdering(order);
		// Orders 1 and 3 switch autoColor on; nothing here switches it off.
		if ((order == 1) || (order == 3)) {
			this.autoColor = true;
		}
		setSlicePalette(palette);
		this.setSliceList(slices);
	}
	
	/**
	 * Sets the data values to plot on the pie chart and triggers the chart to be redrawn.
	 * 
	 * @param slices List containing the data values to be plotted on the pie chart.
	 * @param order Order in wihch the pie slices should be plotted on the chart.
	 */
	public void setSlices(List<Slice> slices, int order) {
		this.setSliceOrdering(order);
		if ((order == 1) || (order == 3)) {
			this.autoColor = true;
		}
		this.setSliceList(slices);
	}

	/**
	 * @param list List containing the data values to be plotted on the pie chart.
	 */
	public void setSliceList(List<Slice> list) {
		// defensive copy - that way it's safe to pass mutable empty lists
        this.sliceList = new ArrayList<Slice>(list);

        // Handle all slices unless otherwise specified
        if ((maxSlices == -1) || (maxSlices > sliceList.size())) {
            // -1 means all slices, and a value above the list size is lowered to it. This also
            // lowers maxSlices for later calls: a palette of 5 with 3 slices leaves 3.
            maxSlices = sliceList.size();
        }

		Slice slice;
        int sliceOrdering = this.getSliceOrdering();
        // Any ordering other than 2 sorts descending. Equal values keep their input order.
        if (sliceOrdering != 0) {
            // Sort by value
            Collections.sort(this.sliceList,
                    (this.getSliceOrdering() == 2) ? new AscendingComparator() : new DescendingComparator());
        }

		this.totalValue = 0;
		int color;
		// Only the first maxSlices slices count toward totalValue and receive colours. When
		// ordering is not 0, the palette must hold at least maxSlices colours.
		for (int index = 0; index < this.maxSlices; index++) {
			// Get each slice
			slice = this.sliceList.get(index);

			// Keep a running total of all values
			this.totalValue += slice.value;

            // Assign colors
			if (sliceOrdering != 0) {
				// Assign color based on data set index
				color = (sliceOrdering == 2) ? this.slicePalette[index] : this.slicePalette[maxSlices - index - 1];
                // Ascending takes palette colours in order; other orderings take them reversed, so
                // with 3 slices the first (largest) gets palette[2].
                slice.color = color;
            }

		}

		// Set to invalidate the view and allow rendering
        this.postInvalidate();
        // Legend height depends on the slices, so the view is remeasured as well as redrawn.
        this.requestLayout();
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {

        if (this.sliceList == null) {
            return;
        }

        // Place the pie chart inside the padding
        int pieSize = getPieWidth();
        int startX = getPaddingLeft();
        int startY = getPaddingTop();

		float startThis = this.startAngle;
		Slice slice;
		float sliceSweep;
        // Square bounds at the top-left padding corner, pieSize on each side.
        RectF rect = new RectF(startX, startY, startX+pieSize, startY+pieSize);

		
		// for each slice
		for (int sliceIndex = 0; sliceIndex < this.maxSlices && sliceIndex < this.sliceList.size(); sliceIndex++) {
			slice = this.sliceList.get(sliceIndex);
			// Share of 360 degrees: a value of 25 out of a total of 100 sweeps 90.
			sliceSweep = (360 * slice.value / this.totalValue);
			// A near-full slice is drawn as a full circle: 99.9% is 359.64 degrees, shown as 360.
			if (sliceSweep > 359.5) {
				sliceSweep = 360;
			}

			// Create a new paint object to hold the color of the slice
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(slice.color);

			// Render the slice
			canvas.drawArc(rect, startThis, sliceSweep, true, paint);
			// Advances by the unrounded sweep, so the snap does not shift later slices.
			startThis += slice.value * 360 / this.totalValue;
		}

	}

	/**
	 * Data class for each slice in the pie chart
     *
     */
	public static class Slice {

		/**
		 * Constructor for new pie slice
		 * 
		 * @param value Value to represent by the pie slice
		 */
		public Slice(float value) {
			// Colour -1 marks a slice with no assigned colour; this slice also has no labels.
			this(value, -1, null);
		}

		/**
		 * Constructor for new pie slice
		 * 
		 * @param value Value to represent by the pie slice
		 * @param color Color in which to plot the pie slice
		 * @param label Label to display for the pie slice. Used in the legend.
         */
		public Slice(float value, int color, String label) {
			this.value = value;
			this.color = color;

			this.labels = new ArrayList<String>();

			if (label != null) {
				this.labels.add(label);
			}

		}

		/**
		 * Constructor for new pie slice
		 *
		 * @param value Value to represent by the pie slice
		 * @param label Label to display for the pie slice. Used in the legend.
         */
		public Slice(float value, String label) {
			// Colour stays at the field default of -1.
			this.value = value;

			this.labels = new ArrayList<String>();

			if (label != null) {
				this.labels.add(label);
			}

		}


		/**
		 * Constructor for new pie slice
		 *
		 * @param value Value to represent by the pie slice
		 * @param labels Labels to display for the pie slice. Used in the legend.
         */
		public Slice(float value, String[] labels) {
			// labels must be non-null; null entries are kept as they are.
			this.value = value;

			this.labels = new ArrayList<String>();

			for(String label : labels) {
    			this.labels.add(label);
	    	}

		}

		/** Value to represent by the pie slice */
		public float value;

		/** Offset amount when drawing the pie slice */
		public float offsetAngle;

		/** Color in which to plot the pie slice */
		public int color = -1;

		/** Label to display for the pie slice. */
		public List<String> labels;

		/** Index to the original data slice */
		public int sliceIndex;
	}

	protected static class AscendingComparator implements Comparator {
		@Override
		public int compare(Object lhs, Object rhs) {
			return compareSlices((Slice) lhs, (Slice) rhs);
		}

		public int compareSlices(Slice lhs, Slice rhs) {
			// Equal values compare as 0, so sorting keeps ties in input order.
			if (lhs.value == rhs.value) {
				return 0;
			} else if (lhs.value < rhs.value) {
				return -1;
			} else {
				return 1;
			}
		}
	}

	protected static class DescendingComparator implements Comparator {
		@Override
		public int compare(Object lhs, Object rhs) {
			return compareSlices((Slice) lhs, (Slice) rhs);
		}

		/**
		 * Reverse of AscendingComparator: larger values sort first.
		 */
		public int compareSlices(Slice lhs, Slice rhs) {
			if (lhs.value == rhs.value) {
				return 0;
			} else if (lhs.value < rhs.value) {
				return 1;
			} else {
				return -1;
			}
		}
	}

}
