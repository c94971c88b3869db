/*
 * Repository that fetches profile data: loadData forwards the request to its TrackDataSource2.
 * Construction also registers that same provider with the DataProvider passed to the
 * CachingDataRepository superclass.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ProfileViewModel extends CachingDataRepository {
   private final TrackDataSource2 profileProvider;

   public ProfileViewModel(TrackDataSource2 profileProvider, DataProvider dataProvider) {
      super(dataProvider);
      Intrinsics.checkNotNullParameter(profileProvider, "profileProvider");
      Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
      this.profileProvider = profileProvider;
      // Registering the provider here links both objects before any loadData call.
      dataProvider.setProfileProvider(profileProvider);
   }

   // bit 1 and bit 2 of defaults select the default provider instances
   public ProfileViewModel(TrackDataSource2 profileProvider, DataProvider dataProvider, int defaults, DefaultConstructorMarker marker) {
      this((defaults & 1) != 0 ? new DefaultTrackDataSource() : profileProvider, (defaults & 2) != 0 ? new ProfileWrapper() : dataProvider);
   }

   public ProfileViewModel() {
      // Passing 3 sets both default bits, creating a DefaultTrackDataSource and a ProfileWrapper.
      this((TrackDataSource2)null, (DataProvider)null, 3, (DefaultConstructorMarker)null);
   }

   public final Observable<Pair<ProfileResult, ProfileProviderData>> loadData(ProfileProviderData data) {
      Intrinsics.checkNotNullParameter(data, "data");
      return this.profileProvider.fetch(data);
   }
}
