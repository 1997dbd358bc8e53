/*
 * A market tile that shows an error built from a TileData payload. The first and second values
 * always fill the two content lines. The third value goes into a footer, which is shown only when
 * that value has non-empty text. When the data supplies a view class, the widget is made clickable
 * with an ActivityLaunchClickListener for that class.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.market.model.TileData;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.widget.StyledTextView;

import org.apache.commons.lang.StringUtils;

/**
 * Shows an error message with an (optional) footer
 */
public class ErrorMessageWidget extends FrameLayout implements MarketTile {

    public ErrorMessageWidget(Context context) {
        this(context, null);
    }

    /**
     * Only this constructor inflates the layout. The one-argument and three-argument constructors
     * delegate here, and the three-argument one drops defStyle.
     */
    public ErrorMessageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ErrorMessageWidget(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    private void initView() {
        // attachToRoot is true, so the inflated views become children of this FrameLayout, and the
        // findViewById calls in setData can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_error_message_layout, this, true);
    }

    @Override
    public <T extends TileEntry<D>, D> void setData(T tile, boolean andAnimate) {

        // A missing payload or one that is not a TileData is ignored, which leaves whatever
        // content was shown before.
        if (tile.getData() == null || !(tile.getData() instanceof TileData)){
            // can't display this
            return;
        }

        TileData data = (TileData)tile.getData();
        ((StyledTextView )findViewById(R.id.content_value1)).setStyledText(data.getFirstValue());
        ((StyledTextView) findViewById(R.id.content_value2)).setStyledText(data.getSecondValue());

        Class viewclass = data.getViewClass();

        // A null third value, null text or an empty string all hide the footer. The footer is
        // shown only for non-empty text.
        if (data.getThirdValue() == null || data.getThirdValue().getText() == null || StringUtils.isEmpty(data.getThirdValue().getText())) {
            // no Footer Text! Hide the footer. Footer only shown when we have footer text.
            View footer = findViewById(R.id.error_footer);
            footer.setVisibility(GONE);
        }
        else {
            findViewById(R.id.error_footer).setVisibility(VISIBLE);
            ((StyledTextView)findViewById(R.id.content_value3)).setStyledText(data.getThirdValue());
        }

        // Without a view class, the clickable state is left as it was.
        if (viewclass != null) {
            r.a(this, new ActivityLaunchClickListener(this, viewclass));
            this.setClickable(true);
        }
    }

    @Override
    public void setFragment(Fragment fragment) {

    }

    @Override
    public String getTileType() {
        Resources resources = getResources();

        return resources.getString(R.string.error_message);
    }
}
