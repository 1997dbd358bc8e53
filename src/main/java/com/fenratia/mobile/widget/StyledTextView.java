/*
 * Puts text from StyledText objects into this TextView as HTML through TextFormatter.setHtmlText,
 * and turns a style name into a text color by its position in a string-array resource. Each setter
 * sets the view to GONE when it has nothing to show. None of them sets it back to VISIBLE, so a
 * reused view stays hidden until its visibility is set elsewhere.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenratia.mobile.disclosures.TextFormatter;

import org.apache.commons.lang.ArrayUtils;

/**
 * Convenience class for styling text based on style categories
 * 
 */
public class StyledTextView extends TextView {
    public StyledTextView(Context context) {
        super(context);
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A null StyledText hides the view. A non-null one with null text keeps the previous text, and
     * one with a null style keeps the previous color.
     */
    public void setStyledText(StyledText styledText) {
    	if (styledText != null) {
            if (styledText.getText() != null) {
                TextFormatter.setHtmlText(this, styledText.getText());
            }

            if (styledText.getStyle() != null) {
                setStyle(styledText.getStyle());
            }
        } else {
           setVisibility(View.GONE);
        }
    }
    
    /**
     * Null arguments are skipped when the texts are joined, and only the first argument's style is
     * applied. If both are null the joined string stays empty and the view is hidden.
     */
    public void setCombinedText(StyledText firstStyledText, StyledText secondStyledText) {
    	String combinedText = "";

    	if (firstStyledText != null)
    		combinedText = combinedText + firstStyledText.getText();
    	
    	if (secondStyledText != null)
    		combinedText = combinedText + secondStyledText.getText();
    	
    	if(!combinedText.isEmpty())
    	{
    		TextFormatter.setHtmlText(this, combinedText);	
    		
    		if (firstStyledText != null && firstStyledText.getStyle() != null) {
    			setStyle(firstStyledText.getStyle());
    		}
    	}
        else
        {
        	setVisibility(View.GONE);
        }
    }
    
    public void setTripleCombinedText(StyledText firstStyledText, StyledText secondStyledText, StyledText thirdStyledText) {
    	String combinedText = "";

    	if (firstStyledText != null)
    		combinedText = combinedText + firstStyledText.getText();
    	
    	if (secondStyledText != null)
    		combinedText = combinedText + secondStyledText.getText();
    	
    	if (thirdStyledText != null)
    	    combinedText = combinedText + thirdStyledText.getText();
    	
    	if(!combinedText.isEmpty())
    	{
    		// The first two texts share one font tag and the third gets a second tag with another
    		// fixed color. This line calls getText on all three arguments, so a non-empty call
    		// must pass three non-null StyledText objects.
    		TextFormatter.setHtmlText(this, "<font color=\"#AA0033\"> " + firstStyledText.getText() + " " + secondStyledText.getText() + "</font> <font color=\"#000\"> " + thirdStyledText.getText() + "</font>");
    		
    		if (firstStyledText.getStyle() != null) {
    			setStyle(firstStyledText.getStyle());
    		}
    	}
        else
        {
        	setVisibility(View.GONE);
        }
    }


    /**
     * The category's index in R.array.text_style_arr picks the color: 0 black, 1 green, 2 red, 3
     * disabled black, 4 link blue. For example, passing the array's third entry gives index 2 and
     * the red color. An unknown name, or an index past 4, leaves the color as it was, so
     * reordering that array changes which color each name gets.
     */
    @SuppressLint({ "ResourceAsColor", "DefaultLocale" })
	private void setStyle(String styleCategory) {
        // Get available text style categories
        String[] styles = getContext().getResources().getStringArray(R.array.text_style_arr);
        
        if (ArrayUtils.contains(styles, styleCategory)) {
            switch (ArrayUtils.indexOf(styles, styleCategory)) {
            case 0:
                setTextColor(getContext().getResources().getColor(R.color.common_schwabBlack));
                break;
                
            case 1:
                setTextColor(getContext().getResources().getColor(R.color.common_schwabBullGreen));
                break;
                
            case 2:
                setTextColor(getContext().getResources().getColor(R.color.common_schwabRed));
                break;
                
            case 3:
            	setTextColor(getContext().getResources().getColor(R.color.common_text_disabled_black));
                break;
                
            case 4:
            	setTextColor(getContext().getResources().getColor(R.color.common_all_link_blue));
            	break;
            }
        }
    }
}
