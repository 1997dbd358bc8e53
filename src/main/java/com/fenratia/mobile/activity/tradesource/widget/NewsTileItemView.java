/*
 * Item view that shows a news headline and a second line of text from a ReportTile, and when
 * interactive opens the story on click. The article id is found by resolving the tile's links
 * through DeepLinkResolver and reading the articleId extra. The same id is checked against an
 * injected StringLookup, and matching items are drawn in the reviewed text style. A click only
 * builds the story intent; starting it is left to the OnNewsIntentListener set from outside.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.BaseApplication;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.marketData.StringLookup;
import com.fenratia.mobile.activity.navigation.DeepLinkResolver;
import com.fenratia.mobile.activity.tradesource.model.ReportTile;
import com.fenratia.mobile.widget.AccountDetailsPair;
import com.fenratia.mobile.widget.StyledText;
import com.fenratia.mobile.widget.StyledTextView;

import java.util.Map;

public class NewsTileItemView extends LinearLayout implements TileItemBinder {

	/**
	 * Obtained from the application's injector in inflateLayout; matches on the article id decides
	 * whether the reviewed style is applied.
	 */
	StringLookup stringLookup;

	private static final String ARTICLE_ID_KEY = "articleId";

	/**
	 * Receives the story intent from NewsStoryClickListener; must be set before an item can be
	 * clicked.
	 */
	OnNewsIntentListener itemClickListener;

	public NewsTileItemView(Context context) {
		this(context, null);
	}

	public NewsTileItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflateLayout();
	}

	/**
	 * defStyleAttr is not passed on; this delegates to the two-argument constructor.
	 */
	public NewsTileItemView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		this(context, attrs);
	}

	private void inflateLayout() {
		stringLookup = BaseApplication.injectorFor(getContext())
				.getInstance(StringLookup.class);

		LayoutInflater.from(getContext()).inflate(
				R.layout.widget_essence_tile_template10_item_layout, this, true);
	}

	@Override
	public void bindItem(ReportTile item, boolean interactable) {
		setupTextViews(item);

		// Without the flag the item shows text only and gets no click handling.
		if (interactable) {
			setupNavigation(item);
		}
	}

	private void setupTextViews(ReportTile item) {
		String articledId = lookupArticleId(item.getLinks());

		// When the article id matches, both text values get the reviewed style before being shown;
		// otherwise the tile's own styles are kept.
		if (stringLookup.matches(articledId)) {
			// visited item - style as visited
			StyledText title = item.getValue1();
			title.setStyle(getResources().getString(
					R.string.text_style_reviewed));
			((StyledTextView) findViewById(R.id.content_item_value1))
					.setStyledText(title);

			StyledText proof = item.getValue2();
			proof.setStyle(getResources().getString(
					R.string.text_style_reviewed));

			((StyledTextView) findViewById(R.id.content_item_value2))
					.setStyledText(proof);

		} else {
			((StyledTextView) findViewById(R.id.content_item_value1))
					.setStyledText(item.getValue1());

			((StyledTextView) findViewById(R.id.content_item_value2))
					.setStyledText(item.getValue2());
		}
	}

	private void setupNavigation(ReportTile item) {
		// Tiles without links get no click handling even when interactive.
		if (item.getLinks() != null) {

			r.a(this,
					new NewsStoryClickListener(this, item));
		}
	}

	public void setItemClickedListener(OnNewsIntentListener itemClickedListener) {
		this.itemClickListener = itemClickedListener;
	}

	final String lookupArticleId(AccountDetailsPair links) {
		DeepLinkResolver resolver = new DeepLinkResolver();
		// A null request here means no article id; the links are then resolved a second time below
		// to read the extras.
		if (links == null || resolver.resolveRequest(getContext(), links) == null) {
			return null;
		}
		Map<String, String> extras = resolver.resolveRequest(
				getContext(), links).getExtras();

		// Only an extras map that contains the articleId key yields a value; a missing map or key
		// gives null.
		if (extras != null && extras.containsKey(ARTICLE_ID_KEY)) {
			return extras.get(ARTICLE_ID_KEY);
		}

		return null;
	}

	public interface OnNewsIntentListener {

		void onIntent(Intent intent);
	}

}
