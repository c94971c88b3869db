/*
 * Exposes the user's profile as a stream of Passport values. fetchProfile reads the provider at
 * call time and maps each profile emission to an OldPassport that holds the profile data and its
 * token. Replacing the provider through the setter only affects later fetchProfile calls.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public class ProfileWrapper implements DataProvider {
    private TrackDataSource2 profileProvider = new SuperappAccountDataSource();

    public TrackDataSource2 getProfileProvider() {
        return this.profileProvider;
    }

    @Override // unnamed.DataProvider
    public void setProfileProvider(TrackDataSource2 trackDataSource2) {
        Intrinsics.checkNotNullParameter(trackDataSource2, "<set-?>");
        this.profileProvider = trackDataSource2;
    }

    @Override // unnamed.DataProvider
    public Observable<? extends Passport> fetchProfile() {
        // The map step runs wrapProfileData on each emission, so an error there ends the returned
        // stream.
        Observable observable = getProfileProvider().observeData().map(this::wrapProfileData);
        Intrinsics.checkNotNullExpressionValue(observable, "profileProvider.getProfi\u2026  .map(::wrapProfileData)");
        return observable;
    }

    public Passport wrapProfileData(ProfileProviderData profileProviderData) {
        Intrinsics.checkNotNullParameter(profileProviderData, "profileProviderData");
        return new Passport.OldPassport(profileProviderData.getProfileData(), profileProviderData.getSuperappToken());
    }
}
