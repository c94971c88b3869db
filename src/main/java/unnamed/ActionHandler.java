/*
 * Base for handlers whose execute builds a SlotTable from renderers, track groups, a period id and
 * a file map, while onResult takes later info; init stores the callback and scope once.
 */
package unnamed;

public abstract class ActionHandler {
   private Callback callback;
   private DataSink scope;

   public boolean isInterruptible() {
      return false;
   }

   public abstract void onResult(Object info);

   public abstract SlotTable execute(RendererInfo[] renderers, TrackGroupArray trackGroups, MediaSource.PeriodId periodId, FileMap3 fileMap) throws SelectionException;

   public final void init(Callback callback, DataSink scope) {
      this.callback = callback;
      this.scope = scope;
   }

   /**
    * Throws from checkNotNull until init has run, so subclasses may call it only after init.
    */
   protected final DataSink getScope() {
      return Preconditions.checkNotNull(this.scope);
   }

   public interface Callback {
   }
}
