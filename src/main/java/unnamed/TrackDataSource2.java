package unnamed;
import kotlin.NotImplementedError;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public interface TrackDataSource2 {
    final class Defaults {
        /**
         * The default fetch fails through the returned task with NotImplementedError rather than
         * throwing. The source argument is not used.
         */
        public static Task2<Pair<VkAuthValidateSuperappTokenResponse, ProfileProviderData>> fetchDefault(TrackDataSource2 source, ProfileProviderData data) {
            Intrinsics.checkNotNullParameter(data, "data");
            Task2<Pair<VkAuthValidateSuperappTokenResponse, ProfileProviderData>> pair2Task = Task2.error(new NotImplementedError(null, 1, null));
            Intrinsics.checkNotNullExpressionValue(pair2Task, "error(NotImplementedError())");
            return pair2Task;
        }
    }

    Task2<Pair<VkAuthValidateSuperappTokenResponse, ProfileProviderData>> fetch(ProfileProviderData data);

    Task2<ProfileProviderData> observeData();
}
