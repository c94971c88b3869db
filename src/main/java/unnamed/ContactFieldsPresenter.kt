/*
 * Drives a contact-fields screen: it sends create, update and delete requests for phones, emails
 * and addresses through the tracker API and reflects each result on the ContentView. Labels are
 * fetched once and cached in labels, so later loadLabels calls redraw from memory. Every
 * subscription is added to one CompositeDisposable, and dispose clears it to stop all pending
 * requests. Errors reach the user as toasts or through view.showError, but the two error helpers
 * show only ApiError instances.
 */
package unnamed

import android.content.Context
import android.widget.Toast

open class ContactFieldsPresenter(private val view: ContentView) : ContactFieldsContract {

    /**
     * Cache of server labels followed by custom labels; while it is non-empty, loadLabels skips
     * the network.
     */
    private var labels: List<AddressLabel> = emptyList()
    private val disposables = CompositeDisposable()

    /**
     * Silently drops any throwable that is not an ApiError, such as a plain network exception.
     */
    private fun showErrorToast(e: Throwable) {
        if (e is ApiError)
            Toast.makeText(view.context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Same ApiError-only filter as showErrorToast, but hands the error to the view instead of a
     * toast.
     */
    private fun showError(e: Throwable) {
        if (e is ApiError)
            view.showError(e)
    }

    /**
     * Shared path for create and update calls: on success the returned card goes to onCardLoaded,
     * on failure to showErrorToast.
     */
    private fun subscribeTo(observable: ApiObservable<*>) {
        disposables.add(observable.executeInNewCoroutine(view.context as Context)
                .subscribe({ onCardLoaded(it) }, { showErrorToast(it) }))
    }

    private fun onCardLoaded(card: Any?) {
        // Unchecked cast: a result that is not a WebIdentityCard throws ClassCastException here.
        view.removeItem(card as WebIdentityCard)
    }

    /**
     * A false result gets an error toast and clears the view; a true result passes the card to
     * view.addItem.
     */
    private fun onVerifyResult(card: WebIdentityCard, result: Boolean) {
        if (!result) {
            Toast.makeText(view.context, StyleResourceIds.errorMessage, Toast.LENGTH_SHORT).show()
            view.clear()
        }else{
            view.addItem(card)
        }
    }

    private fun onLabelsLoaded(customLabels: ArrayList<AddressLabel>, list: List<AddressLabel>) {
        // Nulls are dropped from both lists and server labels come first, e.g. server [Home, Work]
        // plus custom [Gym] gives [Home, Work, Gym].
        labels = list.filterNotNull().plus(customLabels.filterNotNull())
        view.showItems(labels)
    }

    private fun onLoadError(e: Throwable) {
        Toast.makeText(view.context, e.message, Toast.LENGTH_SHORT).show()
        view.clear()
    }

    override fun addPhone(label: AddressLabel, phone: String, id: Int) {
        // An id of 0 marks a new phone and creates it; any other id updates the existing entry
        // with that id.
        val request = if (id == 0) {
            ServiceRegistry.getApi().tracker().createPhone(label, phone)
        } else {
            ServiceRegistry.getApi().tracker().updatePhone(WebIdentityPhone(label, phone, id))
        }

        subscribeTo(request)
    }

    override fun addEmail(label: AddressLabel, email: String, id: Int) {
        // Same 0-means-new rule as addPhone.
        val request = when (id) {
            0 -> ServiceRegistry.getApi().tracker().createEmail(label, email)
            else -> ServiceRegistry.getApi().tracker().updateEmail(WebIdentityEmail(label, email, id))
        }
        subscribeTo(request)
    }

    override fun addAddress(label: AddressLabel, specifiedAddress: String, countryId: Int, cityId: Int, postalCode: String, id: Int) {
        val api = ServiceRegistry.getApi()

        // Same 0-means-new rule as addPhone, with country, city and postal code passed along.
        val request = when (id) {
            0 -> api.tracker().createAddress(label, specifiedAddress, countryId, cityId, postalCode)
            else -> api.tracker().updateAddress(WebIdentityAddress(label, specifiedAddress, postalCode, specifiedAddress, id, cityId, countryId))
        }
        subscribeTo(request)
    }

    override fun loadLabels(type: String, customLabels: ArrayList<AddressLabel>) {
        // Cached labels are reused even when type differs from the earlier call.
        if (labels.isNotEmpty()) {
            view.showItems(labels)
            return
        }

        view.hideLoading()
        val disposable = ServiceRegistry.getApi().tracker().loadLabels(type)
                .subscribe({ onLabelsLoaded(customLabels, it) }, { showError(it) })

        disposables.add(disposable)
    }

    override fun deleteField(card: WebIdentityCard?) {
        if (card == null)
            return

        view.hideLoading()
        // The card's description doubles as its field kind and picks the delete endpoint.
        val id: Int = card.id
        val type: String = card.description

        val observable: ApiObservable<Boolean>? = when (type) {
            "address" -> ServiceRegistry.getApi().tracker().deleteAddress(id)
            "email" -> ServiceRegistry.getApi().tracker().deleteEmail(id)
            "phone" -> ServiceRegistry.getApi().tracker().deletePhone(id)
            else -> null
        }

        // Unknown kinds yield null, so no request is sent and the view gets no callback.
        if (observable != null) {
            disposables.add(observable.subscribe({ onVerifyResult(card, it) }, { onLoadError(it) }))
        }
    }

    open fun dispose() {
        disposables.clear()
    }
}
