/*
 * Base class for a local Binder service. It registers itself under an interface descriptor and
 * routes incoming transactions either to Binder's own handling or, after checking the descriptor,
 * to the overridable handleTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
   protected RemoteStub(String descriptor) {
      // Attaching this object lets same-process callers get it back from queryLocalInterface
      // instead of a proxy.
      this.attachInterface((IInterface)this, descriptor);
   }

   @Override
   public final IBinder asBinder() {
      return (IBinder)this;
   }

   /**
    * Returning false reports the code as unhandled; subclasses override this method for their own
    * codes.
    */
   protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      return false;
   }

   @Override
   protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // codes above the user range go to the system handler
      if (code > 16777215) {
         // If the system handler does not recognise the code, it still falls through to
         // handleTransaction.
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         // enforceInterface throws a SecurityException when the caller's parcel does not carry
         // this descriptor, so handleTransaction only sees matching calls.
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      return this.handleTransaction(code, data, reply, flags);
   }
}
