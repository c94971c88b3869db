/*
 * Collapses a list of items by group key and removes duplicate ids. Items are bucketed in
 * first-seen order. Items with an empty group key pass through individually, while each other
 * group becomes one copy of its highest-priority item carrying the mapped versions of all group
 * members. The result is then sorted by descending priority, and only the first item for each id
 * survives.
 */
package unnamed;
import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ItemMerger {
   public static final ItemMerger INSTANCE = new ItemMerger();

   private ItemMerger() {
   }

   /**
    * Only reads the input list and returns a new one; an empty input yields an empty list.
    */
   public final List<Item> mergeAndDedupe(List<Item> list) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      // LinkedHashMap keeps the groups in the order their keys first appear, which fixes the order
      // of merged items before sorting.
      LinkedHashMap groups = new LinkedHashMap<>();
      Iterator<Item> iterator = list.iterator();

      while(iterator.hasNext()) {
         Item item = iterator.next();
         String groupKey = item.getGroupKey();
         Object group = groups.get(groupKey);
         if (group == null) {
            group = new ArrayList<>();
            groups.put(groupKey, group);
         }

         ((List)group).add(item);
      }

      Map groupedItems = MapsKt.toMutableMap(groups);
      ArrayList result = new ArrayList<>();
      // Removing the empty key takes the ungrouped items out before merging, so each of them stays
      // a separate entry.
      List ungrouped = (List)groupedItems.remove("");
      if (ungrouped != null) {
         result.addAll(ungrouped);
      }

      Iterator entries = groupedItems.entrySet().iterator();

      while(entries.hasNext()) {
         Iterable group = (List)((Map.Entry)entries.next()).getValue();
         // Every member, including the one that will represent the group, is converted through
         // ItemMapper.
         ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
         for (Item it : (Iterable<Item>)group) {
            mapped.add(ItemMapper.INSTANCE.map(it));
         }

         // the item with the highest priority represents the group
         Object best;
         Iterator groupIterator = group.iterator();
         if (!groupIterator.hasNext()) {
            best = null;
         } else {
            best = groupIterator.next();
            if (groupIterator.hasNext()) {
               int bestPriority = ((Item)best).getPriority();

               do {
                  Object candidate = groupIterator.next();
                  int priority = ((Item)candidate).getPriority();
                  // Strict comparison keeps the earliest item when priorities tie; for example
                  // priorities 2, 5, 5 select the first 5.
                  if (bestPriority < priority) {
                     best = candidate;
                     bestPriority = priority;
                  }
               } while(groupIterator.hasNext());
            }
         }

         Item bestInGroup = (Item)best;
         if (bestInGroup != null) {
            // Copy of the best item with the group's mapped list passed in; the bit mask decides
            // which arguments replace fields and which fields are kept from the best item.
            Item merged = Item.copy$default(bestInGroup, null, null, null, 0L, null, null, null, null, null, null, null, null, 0, null, null, mapped, 0, 98303, null);
            if (merged != null) {
               result.add(merged);
            }
         }
      }

      // Sorting ascending and then reversing gives descending priority, and among equal priorities
      // it places grouped items before ungrouped ones.
      Iterable sorted = CollectionsKt.reversed(CollectionsKt.sortedWith(result, new PriorityOrder()));
      HashSet seenIds = new HashSet<>();
      ArrayList distinct = new ArrayList<>();
      for (Object item : sorted) {
         // HashSet.add returns false for an id already seen, so only the first, highest-ranked
         // item per id is kept; for example A at priority 5 and A at priority 3 keep the
         // priority-5 one.
         if (seenIds.add(((Item)item).getId())) {
            distinct.add(item);
         }
      }

      return distinct;
   }

   /**
    * Orders ascending by priority, breaking ties on whether a group key is present.
    */
   private static final class PriorityOrder implements Comparator {
      public PriorityOrder() {
      }

      @Override
      public final int compare(Object o, Object o1) {
         Item first = (Item)o;
         Item second = (Item)o1;
         Intrinsics.checkNotNullParameter(first, "first");
         Intrinsics.checkNotNullParameter(second, "second");
         // Intrinsics.compare gives a negative, zero or positive result for the two priorities.
         int firstCompared = Intrinsics.compare(first.getPriority(), second.getPriority());
         if (firstCompared != 0) {
            return firstCompared;
         }
         // items with a group key come after ungrouped ones of equal priority
         return Intrinsics.compare(!Intrinsics.areEqual(first.getGroupKey(), "") ? 1 : 0, !Intrinsics.areEqual(second.getGroupKey(), "") ? 1 : 0);
      }
   }
}
