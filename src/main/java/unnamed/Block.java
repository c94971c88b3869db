/*
 * Models list rows as a set of nested Block subclasses. Each subclass fixes its view type in its
 * constructor (Header 0, Recommendations 1, HorizontalActions 2, OtherActions 3) and supplies its
 * own getUnsetValue. Each holds immutable data with value-style equals, hashCode and toString. The
 * subclasses reach the private constructor through the public overload that takes a marker
 * argument.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class Block extends LongValueSource {
    public static final Companion companion = new Companion(null);
    /**
     * Set once by the subclass constructor and returned unchanged by getViewType.
     */
    private final int viewType;

    private Block(int viewType) {
        this.viewType = viewType;
    }

    public /* synthetic */ Block(int viewType, DefaultConstructorMarker marker) {
        this(viewType);
    }

    public int getViewType() {
        return viewType;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * A header row with a non-null title and icon URL, both checked in the constructor, plus a
     * flag.
     */
    public static final class Header extends Block {
        private final String title;
        private final String iconUrl;
        private final boolean canShowMore;

        public final String getTitle() { return title; }
        public final String getIconUrl() { return iconUrl; }
        public final boolean getCanShowMore() { return canShowMore; }

        public Header(String title, String iconUrl, boolean canShowMore) {
            super(0, null);
            // checkNotNullParameter throws on null and names the parameter, so a Header never
            // holds a null title or iconUrl.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
            this.title = title;
            this.iconUrl = iconUrl;
            this.canShowMore = canShowMore;
        }

        // copy/equals/hashCode/toString similar to data class
        public static Header copy$default(Header h, String title, String iconUrl, boolean canShowMore, int mask, Object dummy) {
            // Mask bits choose which values come from the existing header: 1 title, 2 iconUrl, 4
            // canShowMore. Mask 3 with canShowMore true keeps both strings and replaces only the
            // flag.
            if ((mask & 1) != 0) title = h.title;
            if ((mask & 2) != 0) iconUrl = h.iconUrl;
            if ((mask & 4) != 0) canShowMore = h.canShowMore;
            return h.copy(title, iconUrl, canShowMore);
        }

        public final Header copy(String title, String iconUrl, boolean canShowMore) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
            return new Header(title, iconUrl, canShowMore);
        }

        @Override
        public long getUnsetValue() {
            return 1L;
        }

        @Override
        public String toString() {
            return "Header(title=" + title + ", iconUrl=" + iconUrl + ", canShowMore=" + canShowMore + ")";
        }

        @Override
        public int hashCode() {
            // Folds the three fields compared in equals with multiplier 31, counting the flag as 1
            // or 0, so equal headers hash alike.
            int result = title.hashCode();
            result = 31 * result + iconUrl.hashCode();
            result = 31 * result + (canShowMore ? 1 : 0);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Header)) return false;
            Header o = (Header) other;
            // areEqual is a null-safe equals, so the strings are compared by content.
            if (!Intrinsics.areEqual(this.title, o.title)) return false;
            if (!Intrinsics.areEqual(this.iconUrl, o.iconUrl)) return false;
            if (this.canShowMore != o.canShowMore) return false;
            return true;
        }
    }

    /**
     * Wraps a list of recommendation items. Equality and hash both go to the list, so two blocks
     * holding element-wise equal lists are equal.
     */
    public static final class Recommendations extends Block {
        private final List<RecommendationItem> data;

        public Recommendations(List<? extends RecommendationItem> data) {
            super(1, null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = (List<RecommendationItem>) data;
        }

        public final List<RecommendationItem> getData() { return data; }

        @Override
        public long getUnsetValue() {
            return 2L;
        }

        @Override
        public String toString() {
            return "Recommendations(data=" + data + ")";
        }

        @Override
        public int hashCode() {
            return data.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Recommendations)) return false;
            Recommendations r = (Recommendations) o;
            if (!Intrinsics.areEqual(data, r.data)) return false;
            return true;
        }
    }

    /**
     * Same shape as Recommendations, but holding menu actions.
     */
    public static final class HorizontalActions extends Block {
        private final List<MenuAction2> actions;

        public HorizontalActions(List<? extends MenuAction2> actions) {
            super(2, null);
            Intrinsics.checkNotNullParameter(actions, "actions");
            this.actions = (List<MenuAction2>) actions;
        }

        public final List<MenuAction2> getActions() { return actions; }

        @Override
        public long getUnsetValue() {
            return 3L;
        }

        @Override
        public String toString() {
            return "HorizontalActions(actions=" + actions + ")";
        }

        @Override
        public int hashCode() {
            return actions.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof HorizontalActions)) return false;
            HorizontalActions r = (HorizontalActions) o;
            if (!Intrinsics.areEqual(actions, r.actions)) return false;
            return true;
        }
    }

    public static final class OtherActions extends Block {
        private final MenuAction action;
        private final boolean showHint;

        /**
         * action must be non-null; showHint is stored as given.
         */
        public OtherActions(MenuAction action, boolean showHint) {
            super(3, null);
            Intrinsics.checkNotNullParameter(action, "action");
            this.action = action;
            this.showHint = showHint;
        }

        // showHint defaults to false when bit 2 of the mask is set
        public OtherActions(MenuAction action, boolean showHint, int mask, DefaultConstructorMarker marker) {
            this(action, (mask & 2) != 0 ? false : showHint);
        }

        public final MenuAction getAction() { return action; }
        public final boolean getShowHint() { return showHint; }

        @Override
        public long getUnsetValue() {
            // Unlike the other kinds, this value changes per instance, since it comes from the
            // action's id.
            return action.getId();
        }

        @Override
        public String toString() {
            MenuAction action1 = action;
            boolean showHint1 = showHint;
            return "OtherActions(action=" + action1 + ", showHint=" + showHint1 + ")";
        }

        @Override
        public int hashCode() {
            // Hashes the action with hashCode, while equals below compares the action by identity.
            int result = action.hashCode();
            result = 31 * result + (showHint ? 1 : 0);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OtherActions)) return false;
            OtherActions r = (OtherActions) o;
            // Identity comparison: the action objects must be the same instance, not merely equal
            // by equals.
            if (action != r.action) return false;
            if (this.showHint != r.showHint) return false;
            return true;
        }
    }
}
