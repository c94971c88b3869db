/*
 * Holds a manifest's timing fields and its list of periods, and builds a trimmed copy through
 * convert. Convert takes keys of period, adaptation set and representation indexes and keeps only
 * the named representations. It drops any period that has no key, and moves later period starts
 * and the total duration back by the lengths of the dropped periods. Each period's length is the
 * gap to the next period's start; for the last period it comes from the total duration.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DashManifest implements Converter<DashManifest> {
  public final long durationUs;
  public final long minBufferUs;
  public final boolean live;
  public final long startTimeUs;
  public final StringGroup drmInitData;
  public final StringPair3 updater;
  private final List<Period> periods;
  public final Uri location;
  public final long refreshIntervalMs;
  public final long lastUpdateMs;
  public final long timeShiftUs;
  public final long windowUs;
  public final Dependencies dependencies;

  public DashManifest(long j, long j2, long j3, boolean z, long j4, long j5, long j6, long j7, StringGroup stringGroup, StringPair3 stringPair3, Dependencies dependencies, Uri uri, List<Period> list) {
    this.startTimeUs = j;
    this.durationUs = j2;
    this.timeShiftUs = j3;
    this.live = z;
    this.windowUs = j4;
    this.minBufferUs = j5;
    this.lastUpdateMs = j6;
    this.refreshIntervalMs = j7;
    this.drmInitData = stringGroup;
    this.updater = stringPair3;
    this.location = uri;
    this.dependencies = dependencies;
    // A null list becomes an empty list, so getPeriodCount returns 0 instead of failing.
    this.periods = list == null ? Collections.emptyList() : list;
  }

  // Takes the sorted keys of one period off the queue, grouped by adaptation set; the first key of the next period is put back.
  private static ArrayList<SectionSet> remapTracks(List<SectionSet> list, LinkedList<ProductItem> linkedList) {
    ProductItem listItem = linkedList.poll();
    // This is called only when the queue head belongs to a period, so the first poll returns a
    // real key. The sentinel's index of -1 never matches a real period, so it ends both loops.
    int i = listItem.periodIndex;
    ArrayList<SectionSet> arrayList = new ArrayList<>();
    do {
      int i2 = listItem.adaptationSetIndex;
      SectionSet adaptationSet = list.get(i2);
      List<Representation> list2 = adaptationSet.items;
      ArrayList<Representation> arrayList2 = new ArrayList<>();
      do {
        // Keys must point at existing sets and representations, or get throws. A duplicated key
        // adds the same representation twice.
        arrayList2.add(list2.get(listItem.representationIndex));
        listItem = linkedList.poll();
      } while (listItem.periodIndex == i && listItem.adaptationSetIndex == i2);
      // The copy keeps the set's other fields and swaps in only the picked representations.
      arrayList.add(new SectionSet(adaptationSet.count, adaptationSet.spans, arrayList2, adaptationSet.topItems, adaptationSet.midItems, adaptationSet.bottomItems));
    } while (listItem.periodIndex == i);
    linkedList.addFirst(listItem);
    return arrayList;
  }

  public final Period getPeriod(int i) {
    return this.periods.get(i);
  }

  public final int getPeriodCount() {
    return this.periods.size();
  }

  @Override
  public final DashManifest convert(List<ProductItem> list) {
    LinkedList linkedList = new LinkedList(list);
    // Sorting must put the keys of one period and one adaptation set next to each other, because
    // remapTracks reads them as consecutive runs.
    Collections.sort(linkedList);
    // sentinel that ends the last group
    linkedList.add(new ProductItem(-1, -1, -1));
    ArrayList arrayList = new ArrayList();
    long j = 0;
    // With an empty key list only the sentinel remains, so every period is dropped.
    for (int i = 0; i < getPeriodCount(); i++) {
      // If the head key belongs to a later period or is the sentinel, period i is dropped. Its
      // length, when known, is added to the removed time j.
      if (((ProductItem) linkedList.peek()).periodIndex != i) {
        long periodDurationUs = getPeriodDurationUs(i);
        if (periodDurationUs != -9223372036854775807L) {
          j += periodDurationUs;
        }
      } else {
        Period period = getPeriod(i);
        ArrayList<SectionSet> remapTracks = remapTracks(period.adaptationSets, linkedList);
        // Example: starts 0, 10 and 25 with a total of 40, and keys only in periods 1 and 2.
        // Period 0 is dropped (j = 10), so the kept periods start at 0 and 15 and the total
        // becomes 30.
        arrayList.add(new Period(period.id, period.startMs - j, remapTracks, period.durationMs));
      }
    }
    long j2 = this.durationUs;
    // A total of -9223372036854775807 is passed on unchanged instead of being reduced.
    if (j2 != -9223372036854775807L) {
      j2 -= j;
    }
    long j3 = j2;
    return new DashManifest(this.startTimeUs, j3, this.timeShiftUs, this.live, this.windowUs, this.minBufferUs, this.lastUpdateMs, this.refreshIntervalMs, this.drmInitData, this.updater, this.dependencies, this.location, arrayList);
  }

  public final long getPeriodStartUs(int i) {
    return this.periods.get(i).startMs;
  }

  public final long getPeriodDurationUs(int i) {
    // Example: starts 0, 10 and 25 with a total of 40 give lengths 10, 15 and 15. If the total is
    // -9223372036854775807, the last period's length is that value too.
    return i == this.periods.size() - 1 ? this.durationUs == -9223372036854775807L ? -9223372036854775807L : this.durationUs - this.periods.get(i).startMs : this.periods.get(i + 1).startMs - this.periods.get(i).startMs;
  }
}
