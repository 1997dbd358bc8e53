/*
 * Dashboard tile that shows the latest market update headline and an audio summary. Construction
 * inflates the layout, binds views, fetches a StringLookup from the application injector and shows
 * the view flipper's loading page; setData later swaps in the content or empty page. A
 * QuoteResponse supplies both parts: its tiles as a NewsHeadline and its quote as a
 * ChannelsResponse, from which one audio item is kept in currentAudioItem. Listeners share state
 * through package-private members: HeadlineClickListener uses marketDataService and setTextColor,
 * and the media and play listeners pass currentAudioItem to playAudio.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenratia.mobile.BaseApplication;
import com.fenratia.mobile.activity.market.model.QuoteResponse;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.marketData.StringLookup;
import com.fenratia.mobile.quote.model.NewsItem;
import com.fenratia.mobile.quote.model.QuoteSection;
import com.fenratia.mobile.research.model.NewsHeadline;
import com.fenratia.mobile.domainmodel.channels.ChannelsResponse;
import com.fenratia.mobile.widget.ClickableSection;

public class MarketNewsUpdateWidget extends LinearLayout implements MarketTile {

    private ViewFlipper viewFlipper;
    /**
     * Indices of the flipper's children; they must follow the child order in the layout, or the
     * wrong page is shown.
     */
    private static final int CONTENT_CHILD = 0;
    private static final int EMPTY_CHILD = 1;
    private static final int LOADING_CHILD = 2;

    private TextView audioTitleView;
    private View updateMediaView;
    private ImageButton playButton;

    /**
     * Package-private so HeadlineClickListener can reach it; showNewsUpdate asks it whether a
     * teaser has been seen.
     */
    StringLookup marketDataService;

    private ClickableSection bodySection;
    /**
     * Stays null until an audio summary arrives, and playAudio does nothing while it is null.
     */
    NewsItem currentAudioItem;

    public MarketNewsUpdateWidget(Context context) {
        this(context, null);
    }

    public MarketNewsUpdateWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * defStyle is not passed on, so this builds the tile exactly like the two-argument
     * constructor.
     */
    public MarketNewsUpdateWidget(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    @Override
    public String getTileType() {
        return getResources().getString(R.string.market_schwab_update);
    }


    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_market_update_layout, this, true);
        // Views can only be looked up after inflation, since they come from the inflated layout.
        bindViews();

        marketDataService = BaseApplication.injectorFor(getContext()).getInstance(StringLookup.class);

        // The loading page stays up until setData shows content or the empty state.
        viewFlipper.setDisplayedChild(LOADING_CHILD);

        com.appdynamics.eumagent.runtime.r.a(updateMediaView, new MediaClickListener(this));

        com.appdynamics.eumagent.runtime.r.a(playButton, new PlayButtonClickListener(this));

    }

    private void bindViews() {
        updateMediaView = findViewById(R.id.quotemarket_schwab_update_media);
        playButton = (ImageButton) findViewById(R.id.quotemarket_schwab_news_audio_play_btn);
        audioTitleView = (TextView) findViewById(R.id.quotemarket_schwab_news_audio_title);
        viewFlipper = (ViewFlipper) findViewById(R.id.marketNewsUpdate_viewSwitcher);
        bodySection = (ClickableSection) viewFlipper.findViewById(R.id.marketNewsUpdate_body);
        bodySection.setCaretModeEnabled(true);
    }

    @Override
    public void setFragment(Fragment fragment) {

    }

    @Override
    public <T extends TileEntry<D>, D> void setData(T t, boolean b) {
        // Any other payload type is ignored, leaving whatever page was showing; the headline and
        // audio parts are handled independently, so one may update without the other.
        if ((t.getData() != null) && (t.getData() instanceof QuoteResponse)) {

            QuoteResponse quoteResponse = (QuoteResponse) t.getData();

            if (quoteResponse.getTiles() != null) {
                showNewsUpdate(quoteResponse.getTiles());
            }

            if (quoteResponse.getQuote() != null) {
                showAudioSummary(quoteResponse.getQuote());
            }
        }
    }

    private void showNewsUpdate(final NewsHeadline newsHeadline) {
        // Only a complete headline gets content, a click handler and enabled clicks; otherwise the
        // empty page shows and the tile is made unclickable.
        if (newsHeadline.isComplete()) {

            com.appdynamics.eumagent.runtime.r.a(bodySection, new HeadlineClickListener(this, newsHeadline));
            viewFlipper.setDisplayedChild(CONTENT_CHILD);

            setClickable(true);

            TextView txtSchwabMarketUpdateHeadline = (TextView) findViewById(R.id.txtSchwabMarketUpdateHeadline);
            // The fields carry HTML, so they pass through Html.fromHtml for markup and entities.
            txtSchwabMarketUpdateHeadline.setText(Html.fromHtml(newsHeadline.getHeadline()));

            TextView txtSchwabMarketUpdateDateView = (TextView) findViewById(R.id.txtSchwabMarketUpdateDate);
            txtSchwabMarketUpdateDateView.setText(Html.fromHtml(newsHeadline.getTimestamp()));

            TextView txtSchwabMarketUpdateTeaserView = (TextView) findViewById(R.id.txtSchwabMarketUpdateTeaser);
            txtSchwabMarketUpdateTeaserView.setText(Html.fromHtml(newsHeadline.getTeaser()));

            // Updates that were already opened are shown in the disabled color
            final boolean visited = marketDataService.matches(newsHeadline.getTeaser());
            // Headline and teaser share one unseen color and the date uses a label color; all
            // three switch to the disabled color once seen.
            int color = visited ? R.color.common_text_disabled : R.color.font_group_g_black_text;

            ColorStateList colors = txtSchwabMarketUpdateHeadline.getResources().getColorStateList(color);
            txtSchwabMarketUpdateHeadline.setTextColor(colors);

            color = visited ? R.color.common_text_disabled : R.color.font_group_b_labels;
            colors = txtSchwabMarketUpdateHeadline.getResources().getColorStateList(color);
            txtSchwabMarketUpdateDateView.setTextColor(colors);

            color = visited ? R.color.common_text_disabled : R.color.font_group_g_black_text;
            colors = txtSchwabMarketUpdateTeaserView.getResources().getColorStateList(color);
            txtSchwabMarketUpdateTeaserView.setTextColor(colors);

        } else {
            viewFlipper.setDisplayedChild(EMPTY_CHILD);
            setClickable(false);
        }

    }

    /**
     * Takes a color resource id, not a color value, and applies it to all three texts;
     * package-private so HeadlineClickListener can gray the update out on click.
     */
    final void setTextColor(int color) {
        TextView txtSchwabMarketUpdateHeadline = (TextView) findViewById(R.id.txtSchwabMarketUpdateHeadline);
        TextView txtSchwabMarketUpdateDateView = (TextView) findViewById(R.id.txtSchwabMarketUpdateDate);
        TextView txtSchwabMarketUpdateTeaserView = (TextView) findViewById(R.id.txtSchwabMarketUpdateTeaser);
        Resources res = txtSchwabMarketUpdateHeadline.getResources();

        ColorStateList colors = res.getColorStateList(color);
        txtSchwabMarketUpdateHeadline.setTextColor(colors);

        colors = res.getColorStateList(color);
        txtSchwabMarketUpdateDateView.setTextColor(colors);

        colors = res.getColorStateList(color);
        txtSchwabMarketUpdateTeaserView.setTextColor(colors);
    }


    private void showAudioSummary(ChannelsResponse channelsResponse) {
        // Only the last channel group is used, and within it only the last item; with no groups or
        // no items, currentAudioItem and the title keep their previous values.
        if (channelsResponse.getChannelGroups() != null && channelsResponse.getChannelGroups().length > 0) {
            QuoteSection audio;
            audio = new QuoteSection(getContext(), channelsResponse.getChannelGroups()[channelsResponse.getChannelGroups().length - 1]);


            if (audio.getItems() != null && audio.getItems().size() > 0) {
                currentAudioItem = audio.getItems().get(audio.getItems().size() - 1);
                audioTitleView.setText(currentAudioItem.getTitle());
            }
        }
    }

    void playAudio(Context context, NewsItem mediaItem) {
        if (mediaItem != null) {
            Intent intent = new Intent();
            // The action is the application's package name plus the item's subtitle; for example,
            // package a.b and subtitle PLAY give the action a.b.PLAY, and the item itself goes
            // along as the command argument extra.
            intent.setAction(context.getApplicationContext().getPackageName() + "." + mediaItem.getSubtitle());
            intent.putExtra("INTENTKEY_COMMAND_ARG", mediaItem);
            context.startActivity(intent);
        }
    }
}
