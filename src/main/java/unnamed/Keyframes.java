/*
 * Base for animatable values held as a list of keyframes, built from either one value or a given
 * list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

abstract class Keyframes<V, O> implements KeyframeSource<V, O> {
   final List<Keyframe<V>> values;

   Keyframes(V singleValue) {
      // Wraps the single value in an immutable one-element list.
      this(Collections.singletonList(new Keyframe<>(singleValue)));
   }

   Keyframes(List<Keyframe<V>> values) {
      this.values = values;
   }

   @Override
   public boolean isStatic() {
      // Static when there are no keyframes, or exactly one that is itself static; two or more
      // keyframes never count as static.
      return this.values.isEmpty() || this.values.size() == 1 && this.values.get(0).isStatic();
   }

   @Override
   public List<Keyframe<V>> getKeyframes() {
      return this.values;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      if (!this.values.isEmpty()) {
         sb.append("values=").append(Arrays.toString(this.values.toArray()));
      }

      return sb.toString();
   }
}
