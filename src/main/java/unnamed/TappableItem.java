package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TappableItem {
   private final ViewHolderFactory factory;
   private final ClickTarget tap;
   /**
    * index and flagged start at 0 and false and are set after construction.
    */
   private int index;
   private boolean flagged;

   public TappableItem(ViewHolderFactory factory, ClickTarget tap) {
      super();
      Intrinsics.checkNotNullParameter(factory, "factory");
      Intrinsics.checkNotNullParameter(tap, "tap");
      this.factory = factory;
      this.tap = tap;
   }

   /**
    * Bit 2 of mask means tap was omitted, so ClickTarget.None replaces the passed value; the
    * marker is never read.
    */
   public TappableItem(ViewHolderFactory factory, ClickTarget tap, int mask, DefaultConstructorMarker marker) {
      this(factory, (mask & 2) != 0 ? ClickTarget.None : tap);
   }

   // The Kotlin rows' form, with the tap left at its default.
   public TappableItem(ViewHolderFactory factory) {
      this(factory, ClickTarget.None);
   }

   public final boolean isFlagged() {
      return this.flagged;
   }

   public final ClickTarget getTap() {
      return this.tap;
   }

   public final void setIndex(int index) {
      this.index = index;
   }

   public final int getIndex() {
      return this.index;
   }

   public final ViewHolderFactory getFactory() {
      return this.factory;
   }

   public final void setFlagged(boolean flagged) {
      this.flagged = flagged;
   }
}
