/*
 * Supplies profile data through TrackDataSource2. observeData requests the short profile info with
 * default arguments and wraps each result as ProfileProviderData with a null second part. fetch
 * delegates entirely to the interface's fetchDefault.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SuperappAccountDataSource implements TrackDataSource2 {
    @Override
    public z55<ProfileProviderData> observeData() {
        z55 map = ProfileApi.DefaultImpls.getProfileShortInfo(ServiceRegistry.getApi().getAccount(), null, null, 3, null).n(profileShortInfo -> createProviderData(profileShortInfo));
        Intrinsics.checkNotNullExpressionValue(map, "superappApi.account\n    \u2026eProviderData(it, null) }");
        return map;
    }

    private static final ProfileProviderData createProviderData(ProfileShortInfo profileShortInfo) {
        Intrinsics.checkNotNullExpressionValue(profileShortInfo, "it");
        return new ProfileProviderData(profileShortInfo, null);
    }

    @Override
    public z55<lr3<VkAuthValidateSuperappTokenResponse, ProfileProviderData>> fetch(ProfileProviderData profileProviderData) {
        return TrackDataSource2.Defaults.fetchDefault(this, profileProviderData);
    }
}
