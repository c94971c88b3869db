package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Класс-заглушка для обратного вызова, получающего идентификатор набора приложения.
 * Переопределяя родительский класс, принимает и обрабатывает два значения:
 * - Статус;
 * - Возвращаемый идентификатор.
 */
public abstract class AppSetIdCallbackStub extends AppSetIdCallbackStub2 implements StatusCallback2 {

	/**
	 * Конструктор, передающий родительскому классу дескриптор интерфейса IAppSetIdCallback
	 */
	public AppSetIdCallbackStub() {
		// This descriptor must match the remote interface name, or incoming transactions will not
		// be accepted.
		super("com.google.android.gms.appset.internal.IAppSetIdCallback");
	}

	/**
	 * Обрабатывает входящую транзакцию в соответствии с её кодом.
	 *
	 * @param code код транзакции
	 * @param data входные данные
	 * @param reply данные ответа
	 * @param flags флаги
	 * @return была ли транзакция обработана
	 * @throws RemoteException ошибка удаленного вызова
	 */
	@Override
	protected final boolean dispatchTransaction(final int code, final Parcel data,
												final Parcel reply, final int flags) throws RemoteException {
		// Only transaction code 1 is handled. Any other code returns false and counts as
		// unhandled.
		if (code != 1) {
			return false;
		}
		// The status is read before the result, so the sender must write them in that order.
		final Status status = ParcelHelper.readTyped(data, Status.CREATOR);
		final ParcelableItem2 parcel = ParcelHelper.readTyped(data, ParcelableItem2.CREATOR);
		onResult(status, parcel);
		return true;
	}
}
