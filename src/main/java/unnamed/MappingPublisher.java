/*
 * Applies a mapper function to each value passing from a source to an observer. subscribeActual
 * wraps the downstream in MappingSubscriber. That subscriber maps values pushed through onNext
 * and, when fused, maps values pulled from the queue in poll. A null result from the mapper is
 * rejected with a NullPointerException in both paths.
 */
package unnamed;

import java.util.Objects;

public final class MappingPublisher<T, U> extends DelegatingAdapter<T, U> {
   final Function<? super T, ? extends U> mapper;

   public MappingPublisher(Source3<T> source, Function<? super T, ? extends U> mapper) {
      super(source);
      this.mapper = mapper;
   }

   @Override
   public void subscribeActual(Observer3<? super U> observer) {
      this.delegate.subscribe(new MappingPublisher.MappingSubscriber<>(observer, this.mapper));
   }

   static final class MappingSubscriber<T, U> extends BasicFuseableObserver<T, U> {
      final Function<? super T, ? extends U> mapper;

      MappingSubscriber(Observer3<? super U> downstream, Function<? super T, ? extends U> mapper) {
         super(downstream);
         this.mapper = mapper;
      }

      @Override
      public U poll() throws Throwable {
         // In fused mode the downstream pulls values here. A null from the queue means it is empty
         // and is returned without mapping.
         T value = this.queue.poll();
         Object mapped;
         if (value != null) {
            mapped = this.mapper.apply(value);
            // Here a mapper exception or null result propagates to the caller of poll instead of
            // going to fail.
            Objects.requireNonNull(mapped, "The mapper function returned a null value.");
         } else {
            mapped = null;
         }

         return (U) mapped;
      }

      @Override
      public void onNext(T value) {
         if (!this.done) {
            // A non-zero sourceMode means values are held in the queue, so only a null signal is
            // sent and the downstream calls poll to get mapped values.
            if (this.sourceMode != 0) {
               this.downstream.onNext(null);
            } else {
               Object mapped;
               try {
                  mapped = this.mapper.apply(value);
                  Objects.requireNonNull(mapped, "The mapper function returned a null value.");
               } catch (Throwable e) {
                  // A mapper failure is passed to fail, and the current value is dropped.
                  this.fail(e);
                  return;
               }

               this.downstream.onNext((U) mapped);
            }
         }
      }

      @Override
      public int requestFusion(int mode) {
         return this.establishFusion(mode);
      }
   }
}
