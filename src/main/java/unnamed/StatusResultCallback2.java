/*
 * Forwards the Status delivered to onRevoke to the wrapped StatusApiCall as its result.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class StatusResultCallback2 extends UnsupportedSignInCallback
{
	final StatusApiCall callback;

	@Override
	public final void onRevoke(Status status) throws RemoteException
	{
		this.callback.setResult(status);
	}

	StatusResultCallback2(StatusApiCall callback)
	{
		this.callback = callback;
	}
}
