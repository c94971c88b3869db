/*
 * Checks ad SDK pieces in isolation: per-section settings parsed from an answer for the
 * "instreamads" slot, a section's queues and item list, merging statistic lines between queues,
 * and a cookie store read back through a second instance on the same context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.my.target.AdInfo;
import com.my.target.JsonSectionParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/** Rules of the ad SDK pieces: section settings of an answer, section queues, stat merging, cookie keeping. */
@RunWith(RobolectricTestRunner.class)
public class AdResponseRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Parses with a fresh root tag and appends each reported error message to the caller's list,
     * so one list can count errors across several calls.
     */
    private ProcessorResult parse(String json, List<String> errors) {
        return new JsonSectionParser().parseAdBundle(json, TtmlNode.createTag("root"), null,
                AdSlot.of(1, "instreamads"), (message, info) -> errors.add(message), new AdInfo(), context);
    }

    @Test
    public void sectionSettingsOfAnAnswerApplyByName() {
        List<String> errors = new ArrayList<>();
        ProcessorResult result = parse("{\"instreamads\": {\"settings\": {"
                + "\"preroll\": {\"connectionTimeout\": 7, \"maxBannersShow\": 0},"
                + "\"midroll\": {\"maxBannersShow\": 3}}}}", errors);

        ItemGroup<SingleStringHolder> preroll = result.getSection("preroll");
        assertEquals(7, preroll.getConnectionTimeout());
        // A maxBannersShow of 0 reads back as -1, while midroll's 3 is kept as given.
        assertEquals(-1, preroll.getMaxBannersShow());
        ItemGroup<SingleStringHolder> midroll = result.getSection("midroll");
        // Midroll gives no connectionTimeout, so it reads 10, the value a section has when the
        // answer omits it.
        assertEquals(10, midroll.getConnectionTimeout());
        assertEquals(3, midroll.getMaxBannersShow());
        assertTrue(errors.isEmpty());

        // Malformed JSON gives null and adds exactly one error.
        assertNull(parse("{not json", errors));
        assertEquals(1, errors.size());
        // An answer without the slot's "instreamads" key also gives null.
        assertNull(parse("{\"otherformat\": {}}", errors));
    }

    @Test
    public void sectionQueuesRouteAndShiftEntries() {
        ItemGroup<SingleStringHolder> section = ItemGroup.create("midroll");
        TtmlNode active = TtmlNode.createTag("active");
        active.setEndTime(1);
        TtmlNode ready = TtmlNode.createTag("ready");
        ready.setHasTiming(true);
        TtmlNode pending = TtmlNode.createTag("pending");
        pending.setHasBreakAfter(true);
        pending.setHasTiming(true);
        pending.setTextSizeRatio(15f);
        section.addToQueue(active);
        section.addToQueue(ready);
        section.addToQueue(pending);

        section.addItem(VideoAdConfig.createDefault());
        section.insertItem(VideoAdConfig.createDefault(), 1);
        section.insertItem(VideoAdConfig.createDefault(), 5);
        // The insert at index 5 is not kept, because the list held only two items by then.
        assertEquals(2, section.size());
        // The active entry's end time, set to 1, reads 2 after the item calls.
        assertEquals(2, active.getEndTime());

        // Ready, timed with no break after it, polls out once, and then the queue gives null.
        // Pending has a break after it, so it is never polled; it leaves only through
        // removeByValue on its text size ratio of 15.
        assertEquals(ready, section.pollReady());
        assertNull(section.pollReady());
        assertEquals(List.of(pending), section.removeByValue(15f));
        assertTrue(section.getPendingItems().isEmpty());

        TtmlNode root = TtmlNode.createTag("root");
        TtmlNode child = TtmlNode.createTag("child");
        child.setEndTime(4);
        child.setParent(root);
        // The root's end time follows its child's: 4, then 2 once the child changes.
        assertEquals(4, root.getEndTime());
        child.setEndTime(2);
        assertEquals(2, root.getEndTime());
    }

    @Test
    public void mergedStatsScaleByPercentageAndKeepDescendingOrder() {
        ItemQueue other = ItemQueue.create();
        OvvStatistic line = OvvStatistic.create("https://t.example/ovv", 1);
        line.setRatio(0.4f);
        other.add(line);

        ItemQueue stats = ItemQueue.create();
        OvvStatistic high = OvvStatistic.create("https://t.example/high", 2);
        high.setScale(5f);
        stats.add(high);
        // Merging at 50 turns the line's ratio of 0.4 into a scale of 0.2 (0.4 × 50%) and resets
        // its ratio to -1, while high keeps its scale of 5.
        stats.merge(other, 50f);

        // Sorted descending by scale: 5 first, then 0.2.
        List<OvvStatistic> lines = stats.getSortedLines();
        assertEquals(2, lines.size());
        assertEquals(5f, lines.get(0).getScale(), 0f);
        assertEquals(0.2f, lines.get(1).getScale(), 1e-6f);
        assertEquals(-1f, lines.get(1).getRatio(), 0f);
    }

    @Test
    public void cookiesAreKeptAcrossStoresAndMatchedByDomainAndPath() throws Exception {
        PersistentCookieStore store = new PersistentCookieStore(context);
        HttpCookie cookie = new HttpCookie("uid", "42");
        cookie.setDomain(".ads.example.com");
        cookie.setPath("/");
        cookie.setMaxAge(3600);
        store.add(new URI("https://ads.example.com/mobile"), cookie);
        HttpCookie expired = new HttpCookie("old", "1");
        expired.setMaxAge(0);
        store.add(new URI("https://ads.example.com/"), expired);

        // A second store on the same context still sees the cookie the first one added.
        PersistentCookieStore reopened = new PersistentCookieStore(context);
        // The ".ads.example.com" domain matches the subdomain m.ads.example.com, and path "/"
        // covers /mobile/1.
        List<HttpCookie> found = reopened.get(new URI("https://m.ads.example.com/mobile/1"));
        // Only one cookie is found, because the one with maxAge 0 is expired.
        assertEquals(1, found.size());
        assertEquals("42", found.get(0).getValue());
        // A host outside the cookie's domain gets nothing.
        assertTrue(reopened.get(new URI("https://other.example.org/")).isEmpty());
    }
}
