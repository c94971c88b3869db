/*
 * Sends a list of Bundles across a Binder in size-limited batches: the serving side answers
 * transaction code 1 with as many bundles as fit from a requested start index, and readBundles
 * repeats the transaction with the next index until the server reports none remain.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class BundleListBinder extends Binder {
    private static final int MAX_REPLY_SIZE;
    private final ImmutableList<Bundle> bundles;

    public BundleListBinder(List<Bundle> list) {
        this.bundles = ImmutableList.copyOf(list);
    }

    public static ImmutableList<Bundle> readBundles(IBinder iBinder) {
        ImmutableList.Builder<Bundle> builder = ImmutableList.builder();
        int index = 0;
        int status = 1;
        // reply status: 1 = a bundle follows, 2 = more bundles remain, 0 = done
        while (status != 0) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInt(index);
                try {
                    // The start index is the count already read, so a reply cut short resumes
                    // where it stopped; with 5 bundles and 3 fitting per reply, rounds read 0 to
                    // 2, then 3 to 4.
                    iBinder.transact(1, data, reply, 0);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
                while (true) {
                    status = reply.readInt();
                    if (status == 1) {
                        Bundle readBundle = (Bundle) Checks.checkNotNull(reply.readBundle());
                        builder.add(readBundle);
                        index++;
                    } else {
                        break;
                    }
                }
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
        return builder.build();
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // A one-way call has no reply parcel to fill, so the transaction is reported unhandled.
        if (reply == null) {
            return false;
        }
        int size = this.bundles.size();
        int startIndex = data.readInt();
        // Size is checked before each write, so a reply can pass the limit by one bundle, and at
        // least one bundle goes out whenever any remain.
        while (startIndex < size && reply.dataSize() < MAX_REPLY_SIZE) {
            reply.writeInt(1);
            reply.writeBundle(this.bundles.get(startIndex));
            startIndex++;
        }
        reply.writeInt(startIndex < size ? 2 : 0);
        return true;
    }

    static {
        int replySizeLimit;
        // API 30 and later use the platform's suggested IPC size; older releases use a fixed 64
        // KiB.
        if (MathUtil.sdkInt >= 30) {
            replySizeLimit = IBinder.getSuggestedMaxIpcSizeBytes();
        } else {
            replySizeLimit = 65536;
        }
        MAX_REPLY_SIZE = replySizeLimit;
    }
}
