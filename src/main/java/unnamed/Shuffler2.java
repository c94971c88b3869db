/*
 * Keeps a permutation of track indices for shuffled playback: order maps play position to track
 * index and reverseOrder maps back. Each change goes through updateIndexes, which rebuilds
 * reverseOrder, writes order to a per-app-version file on the I/O executor and posts a snapshot to
 * the change listener on the main handler. The constructor restores the last saved order without
 * saving or notifying. The shuffle count and locked flag live in PlayerConfig and are edited
 * inside closeFinally blocks.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import ru.pelraro.moosic.service.PlayerConfig;

public final class Shuffler2 {
   public static final Shuffler2.ShuffleStorage Companion = new Shuffler2.ShuffleStorage((DefaultConstructorMarker)null);
   private final PlayerConfig playerConfig;
   private final Function1<ShuffleOrder,Unit> changeListener;
   /**
    * Play position to track index; rebuildReverse indexes by these values, so each must lie in
    * 0..length-1.
    */
   private int[] order;
   /**
    * Inverse of order: track index to play position.
    */
   private int[] reverseOrder;

   public Shuffler2(PlayerConfig playerConfig, Function1<? super ShuffleOrder,Unit> changeListener) {
      Intrinsics.checkNotNullParameter(playerConfig, "playerConfig");
      Intrinsics.checkNotNullParameter(changeListener, "changeListener");
      this.playerConfig = playerConfig;
      this.changeListener = (Function1<ShuffleOrder,Unit>)changeListener;
      this.order = new int[0];
      this.reverseOrder = new int[0];
      int[] values = Companion.read();
      if (values != null) {
         this.order = values;
         // Only the inverse is rebuilt; restoring does not save again or notify the listener.
         this.rebuildReverse();
      }
   }

   private final int[] shuffleOrder(int firstTrackIndex, int trackCount) {
      int[] values = new int[trackCount];
      if (trackCount == 0) {
         return values;
      } else if (trackCount > 0) {
         int i = 0;

         int j;
         // Inside-out shuffle: step i draws a slot with nextInt(i+1), moves that slot's value to i
         // and puts i in the slot, so every index 0..trackCount-1 appears once.
         do {
            j = i + 1;
            int randIndex = RandomSource.DEFAULT.nextInt(j);
            values[i] = values[randIndex];
            values[randIndex] = i;
            i = j;
         } while(j != trackCount);
      }

      // firstTrackIndex, located with ArrayHelper.indexOf, then swaps places with the value at
      // slot 0 so playback starts from it; e.g. [2,0,1] with first track 1 becomes [1,0,2].
      int prevIndex = ArrayHelper.indexOf(values, firstTrackIndex);
      int lastValue = ArrayHelper.first(values);
      values[0] = firstTrackIndex;
      values[prevIndex] = lastValue;
      return values;
   }

   private final int[] shuffleFrom(int firstTrackIndex, int trackCount) {
      int[] order = new int[trackCount];

      // Starts from identity order, so positions 0..firstTrackIndex keep their own track and only
      // the tail after it is permuted.
      for(int i = 0; i < trackCount; ++i) {
         order[i] = i;
      }

      if (trackCount == 0) {
         return order;
      } else {
         // Every swap partner is drawn from the whole range after the first track.
         int from = firstTrackIndex + 1;
         for(int i = from; i < trackCount; ++i) {
            // e.g. first track 1 of 4 leaves positions 0 and 1 as tracks 0 and 1 and shuffles
            // tracks 2 and 3; when the first track is the last one, the order stays the identity.
            int randIndex = RandomSource.DEFAULT.nextInt(from, trackCount);
            int lastValue = order[i];
            order[i] = order[randIndex];
            order[randIndex] = lastValue;
         }

         return order;
      }
   }

   /**
    * e.g. order [2,0,1] yields reverseOrder [1,2,0]: track 2 plays at position 0.
    */
   private final void rebuildReverse() {
      this.reverseOrder = new int[this.order.length];
      int length = this.order.length;

      for(int i = 0; i < length; ++i) {
         this.reverseOrder[this.order[i]] = i;
      }

   }

   private final void notifyListener() {
      Shuffler2 shuffler = this;
      // The snapshot is taken when the posted task runs on the main thread, not at post time.
      PriorityExecutors.mainHandler.post(() -> notifyChangeListener(shuffler));
   }

   /**
    * Shared tail of every mutation; reverseOrder is rebuilt first so getPosition already matches
    * order before the save and the listener are scheduled.
    */
   private final void updateIndexes() {
      this.rebuildReverse();
      this.saveOrderAsync();
      this.notifyListener();
   }

   private final void saveOrderAsync() {
      // Captures the array that order references now; the write happens later on the I/O executor.
      final int[] tmpOrder = this.order;
      PriorityExecutors.ioExecutor.execute(() -> saveToFile(tmpOrder));
   }

   private final void reshuffle(int firstItemIndex, int trackCount) {
      // Any out-of-range start falls back to track 0.
      if (firstItemIndex < 0 || firstItemIndex >= trackCount) {
         firstItemIndex = 0;
      }

      this.order = this.shuffleFrom(firstItemIndex, trackCount);
      this.updateIndexes();
   }

   public final void shuffle(int firstTrackIndex, int trackCount) {
      // -2 asks for a random starting track; with no tracks it is left to the range check below,
      // which sets 0.
      if (firstTrackIndex == -2 && trackCount > 0) {
         firstTrackIndex = RandomSource.DEFAULT.nextInt(0, trackCount);
      }

      if (firstTrackIndex < 0 || firstTrackIndex >= trackCount) {
         firstTrackIndex = 0;
      }

      this.order = this.shuffleOrder(firstTrackIndex, trackCount);
      this.updateIndexes();
   }

   public final void addAfter(int afterItem, int count) {
      int[] old = this.order;
      int[] newOrder = new int[old.length + count];

      try {
         int totalSize = old.length + count;
         int afterItemIndex = -1;

         // Copies order until afterItem is found, then writes count new track indices starting at
         // the old length, then the rest of the old order shifted by count; e.g. order [2,0,1],
         // afterItem 0, count 2 gives [2,0,3,4,1].
         for (int i = 0; i < totalSize; ++i) {
            if (afterItemIndex == -1) {
               int[] current = this.order;
               if (current[i] == afterItem) {
                  afterItemIndex = i;
               }

               newOrder[i] = current[i];
            } else if (i - afterItemIndex <= count) {
               // For i = afterItemIndex+1 this equals the old length, so the new indices run
               // length, length+1, and so on.
               newOrder[i] = this.order.length - afterItemIndex - 1 + i;
            } else {
               newOrder[i] = this.order[i - count];
            }
         }
      } catch (ArrayIndexOutOfBoundsException cause) {
         // If afterItem is absent, i runs past the old array and the lookup throws; the crash is
         // logged with the order contents and then rethrown, leaving order unchanged.
         Exception e = new Exception("Shuffler insert crash. order.size: " + this.order.length + " afterItem: " + afterItem + " count: " + count + " order: " + ArrayHelper.joinToString$default(this.order, ",", "[","]", 0, (CharSequence)null, (Function1)null, 56, (Object)null), cause);
         Analytics statistics = App2.getAnalytics();
         Thread currentThread = Thread.currentThread();
         Intrinsics.checkNotNullExpressionValue(currentThread, "currentThread()");
         statistics.logCrash(currentThread, e, false);
         statistics = App2.getAnalytics();
         String msg = e.getMessage();
         if (msg == null) {
            msg = "";
         }

         statistics.logEvent2("Crash", 0L, "player", msg);
         throw cause;
      }

      this.order = newOrder;
      this.updateIndexes();
   }

   /**
    * The first shuffle after a reset (count 0) uses reshuffle, which keeps tracks up to
    * firstTrackIndex in place; later calls shuffle fully. Each call then increments the count.
    */
   public final void shuffleWithCount(int firstTrackIndex, int trackCount) {
      if (this.playerConfig.getShuffleCount() == 0) {
         this.reshuffle(firstTrackIndex, trackCount);
      } else {
         this.shuffle(firstTrackIndex, trackCount);
      }

      // closeFinally closes the editor on success and on failure; on failure it receives the
      // thrown error, so any close failure is attached to it as suppressed.
      ConfigStore.Editor editor = this.playerConfig.edit();

      try {
         PlayerConfig config = this.playerConfig;
         config.setShuffleCount(config.getShuffleCount() + 1);
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CloseableKt.closeFinally(editor, e);
         }
      }

      CloseableKt.closeFinally(editor, (Throwable)null);
   }

   public final int getItem(int position) {
      // No range check; a position outside 0..size-1 throws ArrayIndexOutOfBoundsException.
      return this.order[position];
   }

   public final int size() {
      return this.order.length;
   }

   public final void appendItems(int size) {
      int[] old = this.order;
      int[] tmp = new int[size];

      for(int i = 0; i < size; ++i) {
         // New tracks get the next indices in order; e.g. length 3 and size 2 append 3 and 4.
         tmp[i] = this.order.length + i;
      }

      this.order = ArrayHelper.plus(old, tmp);
      this.updateIndexes();
   }

   public final boolean isEmpty() {
      return this.order.length == 0;
   }

   public final void move(int fromItem, int toItem) {
      // Equal positions are a no-op, so no save or notification happens.
      if (fromItem != toItem) {
         moveElement(this.order, fromItem, toItem);
         this.updateIndexes();
         return;
      }
   }

   public final ShuffleOrder snapshot() {
      return new ShuffleOrder.Seeded(this.order, 42L);
   }

   public final int getFirst() {
      // -1 signals an empty order.
      return this.size() > 0 ? this.order[0] : -1;
   }

   public final void setLocked(boolean isLocked) {
      ConfigStore.Editor editor = this.playerConfig.edit();

      try {
         PlayerConfig config = this.playerConfig;
         // Locking or unlocking resets the shuffle count, so the next shuffleWithCount takes the
         // reshuffle path.
         config.setShuffleCount(0);
         config.setShuffleLocked(isLocked);
         Unit result = Unit.INSTANCE;
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CloseableKt.closeFinally(editor, e);
         }
      }

      CloseableKt.closeFinally(editor, (Throwable)null);
      // Locking clears the order, which is then saved and reported as empty; unlocking keeps the
      // current order.
      if (isLocked) {
         this.order = new int[0];
         this.updateIndexes();
      }
   }

   public final int getPosition(int index) {
      // Out-of-range track indices map to position 0 rather than throwing.
      return index >= 0 && index < this.reverseOrder.length ? this.reverseOrder[index] : 0;
   }

   private final void moveElement(int[] values, int fromIndex, int toIndex) {
      // Shifts the elements between the two positions by one toward fromIndex and puts the moved
      // value at toIndex; e.g. [a,b,c,d] from 3 to 1 becomes [a,d,b,c], and from 0 to 2 becomes
      // [b,c,a,d].
      int fromValue = values[fromIndex];
      if (fromIndex > toIndex) {
         int stop = toIndex + 1;
         if (stop <= fromIndex) {
            while(true) {
               values[fromIndex] = values[fromIndex - 1];
               if (fromIndex == stop) {
                  break;
               }

               --fromIndex;
            }
         }
      } else {
         for(; fromIndex < toIndex; ++fromIndex) {
            values[fromIndex] = values[fromIndex + 1];
         }
      }

      values[toIndex] = fromValue;
   }

   private static final void notifyChangeListener(Shuffler2 shuffler) {
      Intrinsics.checkNotNullParameter(shuffler, "this$0");
      Function1 listener = shuffler.changeListener;
      ShuffleOrder snapshot = shuffler.snapshot();
      listener.invoke(snapshot);
   }

   private static final void saveToFile(int[] $order) {
      Intrinsics.checkNotNullParameter($order, "$o");
      // Four big-endian bytes per index; e.g. 258 is written as 0,0,1,2.
      byte[] data = new byte[$order.length * 4];
      int offset = 0;
      int[] values = $order;
      int count = $order.length;

      for(int idx = 0; idx < count; ++idx) {
         int orderValue = values[idx];
         int newIndex = offset + 1;
         data[offset] = (byte)(orderValue >> 24);
         offset = newIndex + 1;
         data[newIndex] = (byte)(orderValue >> 16);
         newIndex = offset + 1;
         data[offset] = (byte)(orderValue >> 8);
         offset = newIndex + 1;
         data[newIndex] = (byte)orderValue;
      }

      FileUtils.write(ShuffleStorage.access$fileOf(Companion), data);
   }

   public static final class ShuffleStorage {
      private ShuffleStorage() {
      }

      public ShuffleStorage(DefaultConstructorMarker marker) {
         this();
      }

      private final File getFile() {
         // The file name includes the app version uid, so an order saved under another version is
         // not found and the constructor starts empty.
         return new File(App2.getApp().getFilesDir(), "shuffle." + App2.getAppVersion().getUid() + ".hex");
      }

      public static final File access$fileOf(ShuffleStorage storage) {
         return storage.getFile();
      }

      public final int[] read() {
         File file = this.getFile();
         if (!file.exists()) {
            // null tells the constructor to keep the empty order.
            return null;
         } else {
            byte[] data = FileUtils.readBytes(file);
            int[] orders = new int[data.length / 4];
            int lastByte = data.length - 1;
            // The loop decodes each 4-byte big-endian group from offset 0 up to lastStart, the
            // reverse of saveToFile.
            int lastStart = ProgressionHelper.lastIndexOf(0, lastByte, 4);
            if (lastStart >= 0) {
               int ix = 0;

               while(true) {
                  orders[ix / 4] = ((data[ix] & 255) << 24) + ((data[ix + 1] & 255) << 16) + ((data[ix + 2] & 255) << 8) + (data[ix + 3] & 255);
                  if (ix == lastStart) {
                     break;
                  }

                  ix += 4;
               }
            }

            return orders;
         }
      }
   }
}
