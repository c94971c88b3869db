/*
 * A one-argument predicate that is true when a stored feed page view's server id equals the given
 * feed item's apiId, compared with Intrinsics.areEqual, so two nulls count as equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.api.model.GsonFeedScreenItem;
import ru.pelraro.moosic.model.entities.FeedPageView;

final class FeedItemMatcher extends Lambda<Boolean> implements Function1<FeedPageView, Boolean> {
   final GsonFeedScreenItem item;

   FeedItemMatcher(GsonFeedScreenItem item) {
      super(1);
      this.item = item;
   }

   @Override
   public final Boolean invoke(FeedPageView it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Boolean.valueOf(Intrinsics.areEqual((Object)it.getServerId(), (Object)this.item.apiId));
   }
}
