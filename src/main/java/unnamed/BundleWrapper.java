/*
 * Wraps an arbitrary object as a Bundle so it can travel through a Parcel. wrap converts the
 * object with BundleUtils.toBundle, and writeToParcel and CREATOR move the Bundle itself. unwrap
 * converts it back with BundleUtils.fromBundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class BundleWrapper implements Parcelable {

    public static final Creator<BundleWrapper> CREATOR = new Creator<BundleWrapper>() {
        @Override
        public BundleWrapper[] newArray(int size) {
            return new BundleWrapper[size];
        }

        @Override
        public BundleWrapper createFromParcel(Parcel parcel) {
            // The class loader is the anonymous Creator's own, and the Bundle uses it to resolve
            // the classes stored inside it.
            Bundle it = parcel.readBundle(getClass().getClassLoader());
            // A parcel that holds a null Bundle fails here with NullPointerException rather than
            // yielding a wrapper without a bundle.
            Objects.requireNonNull(it);
            return new BundleWrapper(it);
        }
    };

    private final Bundle bundle;

    BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }

    private BundleWrapper(Object key) throws WrapException {
        this.bundle = BundleUtils.toBundle(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static BundleWrapper wrap(Object key) throws WrapException {
        return new BundleWrapper(key);
    }

    public Object unwrap() throws WrapException {
        return BundleUtils.fromBundle(this.bundle);
    }

    @Override
    public void writeToParcel(Parcel reply, int flags) {
        reply.writeBundle(bundle);
    }
}
