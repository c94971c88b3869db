// Stand-in for the ad-choices data of a banner of the myTarget ad SDK (not served here): its link and its menu items.
package com.my.target;

import java.util.ArrayList;
import java.util.List;

public class PromoData {
    private final List<PromoItem> items = new ArrayList<>();
    private String link;

    public List<PromoItem> getItems() {
        return new ArrayList<>(items);
    }

    public String getLink() {
        return link;
    }

    public static final class PromoItem {
        public String title;
        public String url;
        public String deepLink;
        public boolean notify;
    }
}
