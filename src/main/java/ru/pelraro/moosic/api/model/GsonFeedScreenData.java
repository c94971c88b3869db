package ru.pelraro.moosic.api.model;

import unnamed.Intrinsics;

public final class GsonFeedScreenData {
    /**
     * feed has no default. getFeed calls Intrinsics.n with "feed" while the field is null.
     */
    public GsonFeedScreenItem[] feed;

    public final GsonFeedScreenItem[] getFeed() {
        GsonFeedScreenItem[] feed = this.feed;
        if (feed == null) {
            Intrinsics.n("feed");
        }
        return feed;
    }

    public final void setFeed(GsonFeedScreenItem[] feed) {
        Intrinsics.try__2(feed, "<set-?>");
        this.feed = feed;
    }
}
