/*
 * Fetches one news story by the fragment's storyId and returns it to NewsStoryFragment, which
 * shows either the story or the error.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.news.NewsService;
import com.fenratia.mobile.research.model.StoryResponse;

class NewsStoryTask extends ServiceRequest<StoryResponse> {
    final NewsStoryFragment owner;

    NewsStoryTask(NewsStoryFragment owner, String tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void onResult(StoryResponse theRep, Error error) {

        // Stops the spinner and any swipe refresh before the result is handled.
        owner.hideLoading();

        if (error != null) {
            owner.handleError(error, theRep);
        } else {
            owner.showStory(theRep);
        }
    }

    @Override
    public void execute() {
        NewsService service = new NewsService();
        service.fetchNewsStory(getTag(), owner.storyId, 1.0);
    }
}
