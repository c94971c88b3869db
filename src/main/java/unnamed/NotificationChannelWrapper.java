/*
 * Produces NotificationCompat builders tied to the one channel ID given at construction.
 * createInfo delegates to obtainChannel. On API 26 and later, obtainChannel reuses the registered
 * channel with that ID or creates one through the companion, then builds against the channel's ID;
 * on older versions it builds without a channel. Builders always use App2.getApp() as their
 * context.
 */
package unnamed;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.NotificationChannel;
import android.os.Build;

public abstract class NotificationChannelWrapper {
   public static final NotificationChannelWrapper.Companion Companion = new NotificationChannelWrapper.Companion((DefaultConstructorMarker)null);
   private final String channelId;
   private final String channelTitle;

   public NotificationChannelWrapper(String channelId, String channelTitle) {
      Intrinsics.checkNotNullParameter(channelId, "channelId");
      Intrinsics.checkNotNullParameter(channelTitle, "channelTitle");
      this.channelId = channelId;
      this.channelTitle = channelTitle;
   }

   private final NotificationCompat.Builder obtainChannel(NotificationManagerCompat nm, String channelId) {
      Object result;
      // NotificationChannel exists only from API 26, so the lookup and creation are skipped below
      // it.
      if(Build.VERSION.SDK_INT >= 26) {
         NotificationChannel existing = nm.getNotificationChannel(channelId);
         NotificationChannel channel = existing;
         // An existing channel is reused as registered, so a different channelTitle does not
         // rename it.
         if(existing == null) {
            channel = Companion.createChannel(nm, channelId, this.channelTitle);
         }

         Intrinsics.checkNotNullExpressionValue(channel, "nm.getNotificationChanne\u2026 channelId, channelTitle)");
         // The builder takes the channel's own ID, which equals channelId whether the channel was
         // found or just created.
         result = new NotificationCompat.Builder(App2.getApp(), channel.getId());
      } else {
         result = new NotificationCompat.Builder(App2.getApp());
      }

      return (NotificationCompat.Builder)result;
   }

   public final NotificationCompat.Builder createInfo(NotificationManagerCompat nm) {
      Intrinsics.checkNotNullParameter(nm, "nm");
      return this.obtainChannel(nm, this.channelId);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final NotificationChannel createChannel(NotificationManagerCompat nm, String channelId, String channelTitle) {
         Intrinsics.checkNotNullParameter(nm, "nm");
         Intrinsics.checkNotNullParameter(channelId, "channelId");
         Intrinsics.checkNotNullParameter(channelTitle, "channelTitle");
         // Vibration and the badge are disabled on the channel object before
         // createNotificationChannel registers it, so the registered channel carries those
         // settings.
         NotificationChannel channel = new NotificationChannel(channelId, channelTitle, 2);
         channel.enableVibration(false);
         channel.setShowBadge(false);
         nm.createNotificationChannel(channel);
         return channel;
      }
   }
}
