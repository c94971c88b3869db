/*
 * Builds the callback that answers a contacts request the user refused: when invoked, it reports a
 * USER_DENIED error for OPEN_CONTACTS through AuthDialogs to the presenter's host.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.vk.superapp.browser.internal.bridges.BridgeMessenger;
import com.vk.superapp.core.errors.BridgeErrors;

import java.util.List;

/**
 * Callback отказа в доступе к контактам: сообщает об ошибке USER_DENIED.
 *
 * @property presenter [ContactsPresenter]
 */
final class ContactsPermissionCallback extends Lambda implements Function1 {

    final ContactsPresenter presenter;

    /**
     * Основной конструктор.
     */
    ContactsPermissionCallback(ContactsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    /**
     * Вызывает callback.
     */
    public final Object invoke(Object value) {
        List it = (List) value;
        // Only a null list is rejected, with an exception; the list's contents do not affect the
        // report.
        Intrinsics.checkNotNullParameter(it, "it");

        BridgeHost host = presenter.getHost();
        // If there is no host at that moment, nothing is reported, but Unit is still returned.
        if (host != null) {
            AuthDialogs.INSTANCE.reportError(host, BridgeMessenger.OPEN_CONTACTS,
                    BridgeErrors.ErrorType.USER_DENIED, null,
                    null, null, 28,
                    null
            );
        }

        return Unit.INSTANCE;
    }
}
