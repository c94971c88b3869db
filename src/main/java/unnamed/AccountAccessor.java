package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder-интерфейс для получения учетной записи.
 */
public interface AccountAccessor extends IInterface {
    /**
     * Возвращает учетную запись.
     *
     * @return Учетная запись
     */
    Account getAccount() throws RemoteException;

    /**
     * Базовый класс Binder-заглушки для {@link AccountAccessor}.
     */
    abstract class Stub extends RemoteStub implements AccountAccessor {
        /**
         * Возвращает {@link AccountAccessor} для указанного IBinder или null, если binder равен null.
         */
        public static AccountAccessor asInterface(IBinder binder) {
            // A null binder gives null rather than a proxy.
            if (binder == null) {
                return null;
            }

            // A binder from the same process yields the local object directly. Any other binder is
            // wrapped in AccountAccessorProxy for calls across processes.
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            return iInterface instanceof AccountAccessor
                    ? ((AccountAccessor) iInterface)
                    : new AccountAccessorProxy(binder);
        }

        protected Stub() {
            super(null);
        }
    }
}
