/*
 * A serializable stack of AuthScreen entries, each paired with a flag saying the screen is passed
 * over on the way back. push avoids duplicates by unwinding to an earlier non-skippable entry of
 * the same screen instead of adding it again. resetToOrReplaceLast either unwinds to a screen or
 * swaps out the top one. getPreviousScreen walks down past skippable entries. Screens are matched
 * by identity (==).
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.ListIterator;

public final class ScreenStack extends Serializer.StreamParcelableAdapter {

   public static final Companion Companion = new Companion();
   /**
    * Reads back the list written by serializeTo, using ScreenEntry's class loader. checkNotNull
    * fails if the loader or the list comes back null.
    */
   public static final Serializer.Creator<ScreenStack> CREATOR = new Serializer.Creator() {
      @Override
      public Serializer.StreamParcelable[] newArray(int size) {
         return new ScreenStack[size];
      }

      @Override
      public Serializer.StreamParcelable create(Serializer parcel) {
         ClassLoader classLoader = ScreenEntry.class.getClassLoader();
         Intrinsics.checkNotNull(classLoader);
         ArrayList list = parcel.readArrayList(classLoader);
         Intrinsics.checkNotNull(list);
         return new ScreenStack(new ScreenList(list));
      }
   };

   private final ScreenList<ScreenEntry> screens;

   private ScreenStack(ScreenList screenList) {
      this.screens = screenList;
   }

   public ScreenStack() {
      this(new ScreenList());
   }

   /**
    * Bit 2 of mask means the flag was omitted and defaults to false; e.g. mask 2 calls
    * push(screen, false).
    */
   public static void push$default(ScreenStack screenStack, AuthScreen screen, boolean skipWhenReturningBack, int mask, Object marker) {
      screenStack.push(screen, (mask & 2) != 0 ? false : skipWhenReturningBack);
   }

   /**
    * Uses pop, the same call push uses to drop the top entry, and returns that entry's screen, or
    * null when pop yields no entry.
    */
   public final AuthScreen getFirstScreen() {
      ScreenEntry entry = this.screens.pop();
      if (entry != null) {
         return entry.getScreen();
      } else {
         return null;
      }
   }

   /**
    * Replaces the newest entry holding this screen with a skippable copy; mask 1 keeps its screen.
    * A null or absent screen is only logged.
    */
   public final void markScreenSkippable(AuthScreen screen) {
      if (screen == null) {
         AppLogger2.INSTANCE.verbose("[RegistrationFunnelScreenStack] markScreenSkippable: trying to update a null screen " + this.screens);
         return;
      }

      ListIterator<ScreenEntry> iterator = this.screens.listIterator(this.screens.size());
      int index = -1;
      while (iterator.hasPrevious()) {
         if (iterator.previous().getScreen() == screen) {
            // After previous(), nextIndex() is the index of the element just returned.
            index = iterator.nextIndex();
            break;
         }
      }

      if (index >= 0) {
         this.screens.set(index, ScreenEntry.copyWith$default(this.screens.get(index), null, true, 1, null));
      } else {
         AppLogger2.INSTANCE.debug("[RegistrationFunnelScreenStack] markScreenSkippable: trying to update unknown screen " + screen
                 + " in stack " + this.screens);
      }
   }

   @Override
   public void serializeTo(Serializer parcel) throws IOException {
      parcel.writeList(screens);
   }

   public final void clear() {
      this.screens.clear();
   }

   /**
    * Ignores null and a screen already on top. If the newest non-skippable entry for the screen is
    * found, everything above it is popped; otherwise a new entry is appended. Example: [A, B, C]
    * plus push(A) gives [A]. [A(skip), B] plus push(A) gives [A(skip), B, A].
    */
   public final void push(AuthScreen screen, boolean skipWhenReturningBack) {
      if (screen != null && this.getTopScreen() != screen) {
         ListIterator<ScreenEntry> iterator = this.screens.listIterator(this.screens.size());
         int index = -1;
         while (iterator.hasPrevious()) {
            ScreenEntry entry = iterator.previous();
            if (entry.getScreen() == screen && !entry.isSkipWhenReturningBack()) {
               index = iterator.nextIndex();
               break;
            }
         }

         if (index == -1) {
            this.screens.add(new ScreenStack.ScreenEntry(screen, skipWhenReturningBack));
            return;
         }

         // drop every entry above the found one
         int size = this.screens.size();
         for (int i = index + 1; i < size; i++) {
            this.screens.pop();
         }
      }
   }

   /**
    * Example: [A, B(skip), C] returns A. The result is null with fewer than two entries or when
    * every entry below the top is skippable.
    */
   public final AuthScreen getPreviousScreen() {
      if (this.screens.size() < 2) {
         return null;
      } else {
         for (int index = this.screens.size() - 2; -1 < index; index--) {
            ScreenEntry entry = (ScreenEntry)CollectionsKt.getOrNull(this.screens, index);
            if (entry != null && !entry.isSkipWhenReturningBack()) {
               return entry.getScreen();
            }
         }

         return null;
      }
   }

   public final AuthScreen getTopScreen() {
      ScreenEntry entry = this.screens.peek();
      if (entry != null) {
         return entry.getScreen();
      } else {
         return null;
      }
   }

   /**
    * Unlike push, the match here ignores the skip flag. When the screen is absent, the top entry
    * is replaced, e.g. [A, B, C] with D gives [A, B, D]. When it is present, the stack is unwound
    * to its newest occurrence.
    */
   public final void resetToOrReplaceLast(final AuthScreen screen) {
      ListIterator<ScreenEntry> iterator = this.screens.listIterator(this.screens.size());
      int index = -1;
      while (iterator.hasPrevious()) {
         if (iterator.previous().getScreen() == screen) {
            index = iterator.nextIndex();
            break;
         }
      }

      if (index == -1) {
         AppLogger2.INSTANCE.debug("[RegistrationFunnelScreenStack] resetToOrReplaceLast: there isn't screen " + screen
                 + " in stack " + this.screens);
         this.screens.pop();
         push$default(this, screen, false, 2, null);
      } else {
         // Logs when at least two entries will be dropped; e.g. index 0 in a stack of 3 gives 3 >
         // 2.
         if (this.screens.size() - index > 2) {
            AppLogger2.INSTANCE.debug("[RegistrationFunnelScreenStack] resetToOrReplaceLast: too many intermediate screens screen = "
                    + screen + " stack = " + this.screens);
         }

         int size = this.screens.size();
         for (int i = index + 1; i < size; i++) {
            this.screens.pop();
         }
      }
   }

   public static final class Companion {
      private Companion() {
      }
   }

   /**
    * Immutable screen and flag pair, serialized as the screen's ordinal plus the boolean.
    * Reordering AuthScreen constants therefore changes what stored data decodes to.
    */
   public static final class ScreenEntry extends Serializer.StreamParcelableAdapter {

      public static final Companion Companion = new Companion();
      public static final Serializer.Creator<ScreenEntry> CREATOR = new Serializer.Creator() {
         @Override
         public Serializer.StreamParcelable[] newArray(int size) {
            return new ScreenEntry[size];
         }

         @Override
         public Serializer.StreamParcelable create(Serializer parcel) {
            return new ScreenEntry(AuthScreen.values()[parcel.readInt()], parcel.readBoolean());
         }
      };

      private final AuthScreen screen;
      private final boolean skipWhenReturningBack;

      public ScreenEntry(AuthScreen screen, boolean skipWhenReturningBack) {
         super();
         this.screen = screen;
         this.skipWhenReturningBack = skipWhenReturningBack;
      }

      /**
       * Mask bit 1 keeps the entry's screen and bit 2 keeps its flag; markScreenSkippable passes 1
       * to set only the flag.
       */
      public static ScreenEntry copyWith$default(ScreenEntry entry, AuthScreen screen, boolean skipWhenReturningBack, int mask, Object marker) {
         return entry.copyWith((mask & 1) != 0 ? entry.screen : screen, (mask & 2) != 0 ? entry.skipWhenReturningBack : skipWhenReturningBack);
      }

      public ScreenStack.ScreenEntry copyWith(AuthScreen screen, boolean skipWhenReturningBack) {
         return new ScreenEntry(screen, skipWhenReturningBack);
      }

      public final boolean isSkipWhenReturningBack() {
         return this.skipWhenReturningBack;
      }

      public final AuthScreen getScreen() {
         return this.screen;
      }

      @Override
      public void serializeTo(Serializer parcel) {
         parcel.writeInt(this.screen.ordinal());
         parcel.writeBoolean(this.skipWhenReturningBack);
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ScreenEntry)) {
            return false;
         } else {
            ScreenEntry entry = (ScreenEntry)other;
            if (this.screen != entry.screen) {
               return false;
            } else {
               return this.skipWhenReturningBack == entry.skipWhenReturningBack;
            }
         }
      }

      @Override
      public int hashCode() {
         int screenHash = this.screen.hashCode();
         boolean skip = this.skipWhenReturningBack;
         // Example: a skippable entry hashes to screenHash * 31 + 1.
         return screenHash * 31 + (skip ? 1 : 0);
      }

      @Override
      public String toString() {
         AuthScreen screen = this.screen;
         boolean skip = this.skipWhenReturningBack;
         return "RegistrationFunnelScreen(screen=" + screen + ", skipWhenReturningBack=" + skip + ")";
      }

      public static final class Companion {
         private Companion() {
         }
      }
   }
}
