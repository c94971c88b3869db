/*
 * Declares a source of SilentAuthInfo lists with a configurable timeout and account name.
 * DefaultImpls supplies default bodies: isAllowed returns true and the default timeout is 30
 * seconds.
 */
package unnamed;
import com.vk.silentauth.SilentAuthInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface AuthInfoProvider extends ItemsListener {
   SilentAuthProviders getConfig();

   void setListener(SilentAuthProviders config);

   void reset();

   boolean isAllowed();

   long getTimeout();

   List<SilentAuthInfo> getSilentAuthInfos(long timeout);

   void setAccountName(String accountName);

   void setTimeout(int timeout);

   public static final class DefaultImpls {
      public static boolean isAllowed(AuthInfoProvider this_) {
         return true;
      }

      public static long getTimeout(AuthInfoProvider this_) {
         // 30 seconds expressed in milliseconds, i.e. 30000.
         return TimeUnit.SECONDS.toMillis((long)30);
      }

      /**
       * Bit 0 of mask set means the caller omitted timeout, so the provider's own getTimeout() is
       * used; e.g. mask 1 with the default implementation yields 30000. A non-null superArg is
       * rejected.
       */
      public static List getSilentAuthInfos$default(AuthInfoProvider provider, long timeout, int mask, Object superArg) {
         if (superArg != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSilentAuthInfos");
         } else {
            if ((mask & 1) != 0) {
               timeout = provider.getTimeout();
            }

            return provider.getSilentAuthInfos(timeout);
         }
      }
   }
}
