/*
 * Base type for navigation targets. The singleton Empty and the name-carrying Named both pass null
 * through the marker constructor to reach the private no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NavTarget {
   public NavTarget(DefaultConstructorMarker marker) {
      this();
   }

   private NavTarget() {
   }


   public static final class Empty extends NavTarget {
      public static final NavTarget.Empty INSTANCE = new NavTarget.Empty();

      private Empty() {
         super(null);
      }
   }


   public static final class Named extends NavTarget {
      private final String name;

      public Named(String name) {
         super(null);
         this.name = name;
      }
   }
}
