package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy implementation of a binder interface.
 */
public class RemoteProxy implements IInterface {

	private final IBinder binder;

	private final String descriptor;

	protected RemoteProxy(IBinder remote, String interfaceDescriptor) {
		binder = remote;
		descriptor = interfaceDescriptor;
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}

	protected final Parcel obtainParcel() {
		Parcel result = Parcel.obtain();
		// Every request parcel starts with the interface token, so the remote side can verify
		// which interface is being called.
		result.writeInterfaceToken(descriptor);

		return result;
	}

	/**
	 * The data parcel is always recycled here, so callers must not reuse it. On success the caller
	 * owns the returned reply and must recycle it.
	 */
	protected final Parcel transact(int code, Parcel data) throws RemoteException {
		Parcel result = Parcel.obtain();

		try {
			binder.transact(code, data, result, 0);
			// This rethrows any exception the remote side wrote into the reply.
			result.readException();

		} catch (RuntimeException | RemoteException e) {
			// On a failure the reply is recycled before rethrowing, since no caller will
			// receive it.
			result.recycle();
			throw e;

		} finally {
			data.recycle();
		}

		return result;
	}
}
