/*
 * Abstract stream that is also an Observer; wrapIfNeeded returns itself if already a SharedSource,
 * otherwise a SharedSource wrapping it.
 */
package unnamed;
import io.reactivex.Observer;

public abstract class ChainedSource<T> extends ObservableStream<T> implements Observer<T> {
   public final ChainedSource<T> wrapIfNeeded() {
      ChainedSource<T> source;
      if(this instanceof SharedSource) {
         source = this;
      } else {
         source = new SharedSource<>(this);
      }

      return source;
   }
}
