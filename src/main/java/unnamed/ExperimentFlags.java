/*
 * Answers feature-flag questions from the A/B experiment groups in the profile. The id-to-group
 * map is built from the profile on first use and cached until clearCache, so every flag getter
 * reads the same snapshot. Each nested flags class is an inner class that looks up one experiment
 * id in that shared map and compares its group number.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.api.model.GsonABExperiment;

public final class ExperimentFlags {
    private final DevFlags devFlags = new DevFlags();
    private final FeedFlags feedFlags = new FeedFlags();
    private final AddVsDownloadFlags addVsDownloadFlags = new AddVsDownloadFlags();
    /**
     * Null means not loaded yet; getExperiments fills it and clearCache resets it. An empty map is
     * cached too, so a profile without experiments is not read again before clearCache.
     */
    private Map<String, Integer> experiments;
    private final SearchFlags searchFlags = new SearchFlags();
    private final MiniPlayerFlags miniPlayerFlags = new MiniPlayerFlags();
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * fetchExperiments returns either a filled map or an empty one, never null, so the
     * checkNotNull below always passes.
     */
    private final Map<String, Integer> getExperiments() {
        if (this.experiments == null) {
            this.experiments = this.fetchExperiments();
        }

        Map<String, Integer> result = this.experiments;
        Intrinsics.checkNotNull(result);
        return result;
    }

    /**
     * Static entry point the inner flag classes use to reach the cached map.
     */
    public static final Map getExperiments(ExperimentFlags flags) {
        return flags.getExperiments();
    }

    private final Map<String, Integer> fetchExperiments() {
        GsonABExperiment[] abExperiments = App2.getProfileVersion().getAbExperiments().getExperiments();
        Map map;
        if (abExperiments != null) {
            // Capacity is at least 16 however few experiments there are; three experiments still
            // get 16.
            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(abExperiments.length), 16);
            map = new LinkedHashMap<>(capacity);
            for (GsonABExperiment experiment : abExperiments) {
                // Order follows the profile's array. If an id repeats, the later group replaces
                // the earlier one.
                map.put(experiment.getId(), experiment.getGroup());
            }
        } else {
            // With no experiments array, every lookup misses. Most flags then read false, and
            // isAddVsDownloadEnabled reads true.
            map = MapsKt.emptyMap();
        }
        return map;
    }

    public final FeedFlags getFeedFlags() {
        return this.feedFlags;
    }

    public final MiniPlayerFlags getMiniPlayerFlags() {
        return this.miniPlayerFlags;
    }

    public final DevFlags getDevFlags() {
        return this.devFlags;
    }

    /**
     * The next flag read rebuilds the map from the profile, so call this after the profile's
     * experiments change.
     */
    public final void clearCache() {
        this.experiments = null;
    }

    public final AddVsDownloadFlags getAddVsDownloadFlags() {
        return this.addVsDownloadFlags;
    }

    public final SearchFlags getSearchFlags() {
        return this.searchFlags;
    }

    public final class DevFlags {
        public final boolean isNonInteractiveDev() {
            Integer group = (Integer) ExperimentFlags.getExperiments(ExperimentFlags.this).get("non_interactive_dev_test");
            // Enabled only for group 1; a missing id or any other group gives false. The
            // single-group flags below follow the same rule.
            return group != null && group == 1;
        }
    }

    public final class SearchFlags {
        public final boolean isNewSearchStart() {
            Integer group = (Integer) ExperimentFlags.getExperiments(ExperimentFlags.this).get("new_search_start");
            return group != null && group == 1;
        }
    }

    public final class AddVsDownloadFlags {
        public final boolean isAddVsDownload() {
            Integer group = (Integer) ExperimentFlags.getExperiments(ExperimentFlags.this).get("add_vs_download");
            return group != null && group == 1;
        }

        public final boolean isAddVsDownloadEnabled() {
            Integer group = (Integer) ExperimentFlags.getExperiments(ExperimentFlags.this).get("add_vs_download");
            // Defaults the opposite way to isAddVsDownload: only group 2 turns it off. With no
            // group it is enabled but isAddVsDownload is false. Group 1 makes both true, group 2
            // makes both false, and group 0 makes only this one true.
            return group == null || group != 2;
        }
    }

    public final class FeedFlags {
        public final boolean isFeedFollowingReverse() {
            Integer group = (Integer) ExperimentFlags.getExperiments(ExperimentFlags.this).get("feed_following_reverse");
            return group != null && group == 1;
        }
    }

    public final class MiniPlayerFlags {
        public final boolean isMiniPlayerNewUi() {
            Integer group = (Integer) ExperimentFlags.getExperiments(ExperimentFlags.this).get("mini_player_new_ui");
            return group != null && group == 1;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
