/*
 * Declares a source that turns ProfileProviderData into a Single of a
 * VkAuthValidateSuperappTokenResponse paired with profile data, and that supplies its data as a
 * Single through observeData. Defaults.fetchDefault ignores source and returns a Single that fails
 * with NotImplementedError when subscribed.
 */
package unnamed;
import io.reactivex.Single;
import kotlin.NotImplementedError;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public interface TrackDataSource2 {
    final class Defaults {
        public static Single<Pair<VkAuthValidateSuperappTokenResponse, ProfileProviderData>> fetchDefault(TrackDataSource2 source, ProfileProviderData data) {
            Intrinsics.checkNotNullParameter(data, "data");
            Single<Pair<VkAuthValidateSuperappTokenResponse, ProfileProviderData>> pair2Task = Single.error(new NotImplementedError());
            Intrinsics.checkNotNullExpressionValue(pair2Task, "error(NotImplementedError())");
            return pair2Task;
        }
    }

    Single<Pair<VkAuthValidateSuperappTokenResponse, ProfileProviderData>> fetch(ProfileProviderData data);

    Single<ProfileProviderData> observeData();
}
