package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public interface ApiClient4 {
   void handleException(ApiException4 ex, ApiClient3 apiManager) throws ApiException4;

   void requestString(String key, LockedValue<String> result);

   void requestBoolean(String key, LockedValue<Boolean> result);

   void requestAuthInfo(String key, LockedValue<AuthInfo> result);

   /**
    * One-shot gate. tryArm installs a latch only when none is armed. release counts it down and
    * clears it, so the gate can be armed again.
    */
   public static final class CountDownGate {
      private final AtomicReference<CountDownLatch> latch = new AtomicReference<>();

      public final void release() {
         CountDownLatch localLatch = this.latch.getAndSet(null);
         Unit unitNullable = null;
         if (localLatch != null) {
            localLatch.countDown();
            unitNullable = Unit.INSTANCE;
         }

         // Releasing an unarmed gate throws NullPointerException("Latch is null!").
         Objects.requireNonNull(unitNullable, "Latch is null!");
      }

      public final boolean tryArm() {
         return latch.compareAndSet(null, new CountDownLatch(1));
      }

      /**
       * Returns at once when the gate is not armed. Otherwise it blocks until release. A waiter
       * that already holds the latch still wakes after it is cleared.
       */
      public final void await() {
         try {
            CountDownLatch l = latch.get();
            if (l != null) {
               l.await();
            }
         } catch (Throwable throwable) {
            // Rethrows InterruptedException and other checked throwables unwrapped.
            throw sneakyThrow(throwable);
         }
      }

      /**
       * The cast to T is erased, so any Throwable escapes without being declared.
       */
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }

   public static final class AuthInfo {
      public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
      private static final AuthInfo EMPTY;
      private final String name;
      private final String email;
      private final Integer accountId;
      private final boolean hasEmail;
      private final int status;
      private final long expiresAt;

      public static final AuthInfo empty() {
         return EMPTY;
      }

      public final int getStatus() {
         return this.status;
      }

      public final String getName() {
         return this.name;
      }

      public final String getEmail() {
         return this.email;
      }

      public final long getExpiresAt() {
         return this.expiresAt;
      }

      public final boolean hasEmail() {
         return this.hasEmail;
      }

      public AuthInfo(String name, String email, Integer accountId, int status, long expiresAt) {
         this.name = name;
         this.email = email;
         this.accountId = accountId;
         this.status = status;
         this.expiresAt = expiresAt;
         // Computed once at construction. A null email gives false.
         this.hasEmail = this.email != null && !StringExtensionsKt.isBlankSequence(this.email);
      }

      static {
         EMPTY = new AuthInfo("", "", (Integer)null, 0, 0L);
      }

      public static final class Companion {
         private Companion() {
         }

         public final AuthInfo getEMPTY() {
            return AuthInfo.empty();
         }

         public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
         }
      }
   }

   public static final class ErrorThrower {
      /**
       * Default for handleException: checks for null, then rethrows ex unchanged.
       */
      public static void throwException(ApiClient4 $this, ApiException4 ex, ApiClient3 apiManager) throws ApiException4 {
         Intrinsics.checkNotNullParameter(ex, "ex");
         Intrinsics.checkNotNullParameter(apiManager, "apiManager");
         throw ex;
      }
   }

   public static class LockedValue<T> {
      private volatile T value;
      private final CountDownGate lock;

      public final T getValue() {
         return this.value;
      }

      /**
       * The volatile write comes before release, so a thread woken from await reads the new value.
       * A second set without re-arming the gate throws from release.
       */
      public void setValue(T value) {
         this.value = value;
         this.lock.release();
      }

      public final CountDownGate getLock() {
         return this.lock;
      }

      public void release() {
         this.lock.release();
      }

      public LockedValue(CountDownGate lock) {
         Intrinsics.checkNotNullParameter(lock, "lock");
         this.lock = lock;
      }
   }
}
