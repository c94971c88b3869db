/*
 * Declares the calls of a remote billing service as an Android Binder interface, so every method
 * may throw RemoteException when the cross-process call fails. Each method takes an int code first
 * and then string arguments, and most also take an extras Bundle. Most return their result packed
 * in a Bundle, while isBillingSupported, getPurchaseState and getApiVersion return a plain int.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BillingService extends IInterface {
    int isBillingSupported(int code, String first, String second, Bundle extras) throws RemoteException;

    Bundle getBuyIntentV2(int code, String first, String second, String third, Bundle extras) throws RemoteException;

    Bundle getFeatureIntent(int code, String first, String second, Bundle extras) throws RemoteException;

    Bundle getPurchaseHistory(int code, String first, String second, String third, Bundle extras) throws RemoteException;

    Bundle getSkuDetails(int code, String first, String second, String third, Bundle extras) throws RemoteException;

    Bundle getAvailablePurchases(int code, String first, String second, String third) throws RemoteException;

    /**
     * Takes two Bundles, a data Bundle ahead of the extras one.
     */
    Bundle getDetailsWithExtras(int code, String first, String second, Bundle data, Bundle extras) throws RemoteException;

    Bundle getBuyIntentWithExtras(int code, String first, String second, String third, String fourth, Bundle extras) throws RemoteException;

    Bundle getSubscriptionIntent(int code, String first, String second, Bundle extras) throws RemoteException;

    int getPurchaseState(int code, String first, String second) throws RemoteException;

    int getApiVersion(int code, String first, String second) throws RemoteException;

    Bundle getBuyIntent(int code, String first, String second, String third, String fourth) throws RemoteException;

    Bundle consumePurchase(int code, String first, String second, Bundle extras) throws RemoteException;
}
