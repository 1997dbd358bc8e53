/*
 * Draws a capture guide over a camera preview: a bordered rectangle at the top of the view,
 * centred horizontally, with the area outside it shaded. The rectangle is sized from the view's
 * dimensions at a fixed width-to-height ratio, and the mode set through setMode decides whether
 * instruction text is drawn inside it, and in mode 4 a rotated caption plus a tinted right third.
 * All geometry is recomputed on each onDraw from the current width and height.
 */
package com.fenratia.mobile.activity.remotedeposit.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;


public class PreviewOverlay extends View
{
    /**
     * Selects the drawing variant; 3 and 4 add text, and any other value draws only the border and
     * shading.
     */
    private int mode = 0;
    
    public PreviewOverlay(Context context, AttributeSet attr)
    {
        super(context, attr);
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        float canvasWidth = this.getWidth();
        float canvasHeight = this.getHeight();
        
        // The rectangle is horizontally centered and the area around it is shaded.
        // Width and height of the rectangle.
        float rectangleWidth = canvasWidth * 0.9f;
        float rectangleHeight = canvasHeight * 0.9f;
        
        // Height a full-width rectangle would need, as height is kept at 0.45 of width.
        float paddedRectangleWidth = rectangleWidth * 0.45f;
        
        // Example: a 1000x600 view gives 900x540 and padded 405, so width fits and height becomes
        // 405; a 1000x300 view gives 900x270, padded 405 exceeds 270, so height stays 270 and
        // width becomes 588.6.
        if (paddedRectangleWidth > rectangleHeight)
        {
            // Fit Height
            rectangleWidth = rectangleHeight * 2.18f;
        }
        else 
        {
            // Fit Width
            rectangleHeight = paddedRectangleWidth;
        }
        
        // For the 1000x600 case left is 50 and right is 950; the rectangle always starts at the
        // top edge.
        float left   = (canvasWidth / 2.0f) - (rectangleWidth / 2.0f);
        float right  = (canvasWidth / 2.0f) + (rectangleWidth / 2.0f);
        float top    = 0.0f;
        float bottom = rectangleHeight;
        
        // Setup and draw the rectangle border
        final Paint rectanglePaint = new Paint();
        rectanglePaint.setColor(getResources().getColor(R.color.common_schwabCoreBlue));
        rectanglePaint.setStyle(Paint.Style.STROKE);
        rectanglePaint.setStrokeWidth(4.0f);
        canvas.drawRect(left, top, right, bottom, rectanglePaint);
        
        // Draw text labels
        Paint textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.common_text_white));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(getResources().getDimension(R.dimen.group_4_caption1_font_group));
        // A shadow of radius 1.5 offset one pixel down keeps the white text readable over the
        // preview.
        textPaint.setShadowLayer(1.5f,
                                 0,
                                 1,
                                 getResources().getColor(R.color.common_schwabBlack));
        
        float padding = getResources().getDimension(R.dimen.spacing_m);
        int textWidth = 0;
        String instructions = "";
        
        switch (mode)
        {
            case 3:
                // Front capture: position the text at the top inside the rectangle.
                float topTextLeft = (canvasWidth - rectangleWidth) / 2 + padding;
                float topTextTop  = padding;
                // save and restore bracket each transform so the shading rectangles drawn after
                // the switch use untransformed coordinates.
                canvas.save();
                canvas.translate(topTextLeft, topTextTop);
                
                // Get text and width of text label
                instructions = getResources().getString(R.string.rdc_capture_top_text);
                TextPaint topTextPaint = new TextPaint(textPaint);
                // Text wraps within the rectangle minus padding on both sides and is centred
                // there.
                textWidth = Math.round(rectangleWidth - (2 * padding));
                
                // Draw text to canvas
                StaticLayout topTextLayout = new StaticLayout(instructions,
                                                              topTextPaint,
                                                              textWidth,
                                                              Layout.Alignment.ALIGN_CENTER,
                                                              1.0f,
                                                              1.0f,
                                                              false);
                topTextLayout.draw(canvas);
                canvas.restore();
                break;
            case 4:
                // Endorsement capture: vertical text and a shaded right third.
                float verticalTextLeft   = padding;
                // Since (canvasWidth - rectangleWidth) / 2 + rectangleWidth equals right, this is
                // -0.75 times right; for right = 950 it is -712.5.
                float verticalTextTop    = ((canvasWidth - rectangleWidth) / 2 + rectangleWidth) * -0.75f;
                float rotationAngle      = 90.0f;
                float rotationPoint      = 0;
                
                // Rotate the canvas to draw the text vertically.
                canvas.save();
                // After a 90-degree clockwise rotation about the origin, local x runs down the
                // screen and local negative y runs right, so the translate puts the text origin at
                // screen (712.5, padding) in the example.
                canvas.rotate(rotationAngle, rotationPoint, rotationPoint);
                canvas.translate(verticalTextLeft, verticalTextTop);
                
                // Get text and width of text label
                instructions = getResources().getString(R.string.rdc_capture_endorsement_text);
                TextPaint verticalTextPaint = new TextPaint(textPaint);
                // Width uses the rectangle height because the rotated lines run vertically.
                textWidth = Math.round(rectangleHeight - (2 * padding));
                
                // Draw text to canvas
                StaticLayout verticalTextLayout = new StaticLayout(instructions,
                                                                   verticalTextPaint,
                                                                   textWidth,
                                                                   Layout.Alignment.ALIGN_CENTER,
                                                                   1.0f,
                                                                   1.0f,
                                                                   false);
                verticalTextLayout.draw(canvas);
                canvas.restore();
                // A fresh save so the clip below is undone by the next restore and does not limit
                // the shading drawn afterwards.
                canvas.save();
                
                
                float shadeLeft =  left + (2.0f * rectangleWidth / 3.0f);
                // Clips to the right third: from left plus two thirds of the width to right, over
                // the full rectangle height.
                canvas.clipRect(shadeLeft, 0, right, rectangleHeight, Region.Op.INTERSECT);
                // Lightly tint the right third of the rectangle.
                canvas.drawARGB(25, 255, 255, 255);
                canvas.restore();
                break;
            default:
                break;
        }
        
        // Setup and draw background padding
        final Paint overlayPaint = new Paint();
        // Black at alpha 0xCC for the shaded area.
        overlayPaint.setColor(0xCC000000);
        overlayPaint.setStyle(Paint.Style.FILL);
        // Three strips: left of the rectangle, everything below it across the full width, and
        // right of it; no strip is needed above because top is 0.
        canvas.drawRect(0, 0, left, rectangleHeight, overlayPaint);
        canvas.drawRect(0, rectangleHeight, getWidth(), getHeight(), overlayPaint);
        canvas.drawRect(right, top, getWidth(), rectangleHeight, overlayPaint);
    }

    public void setMode(int mode)
    {
        // Only stores the value; no redraw is requested here, so the new mode shows on the next
        // onDraw.
        this.mode = mode;
    }
}
