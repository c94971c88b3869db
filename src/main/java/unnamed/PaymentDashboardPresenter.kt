/*
 * Loads a Passport through a replaceable AuthProvider3 model and shows the loading state, the
 * result or the error through resultView. Failed loads are retried once the network status reports
 * back. pause starts a load and listens on ResultBus for forced reloads, play forces a reload, and
 * skipToNext disposes every subscription. setRepeat and setShuffle store filters that setQueue and
 * setPlayerCallback later hand to switchCallbacks, depending on the action or subscription
 * subtype.
 */
package unnamed

import kotlin.jvm.functions.Function0

import com.vk.core.extensions.isActive
import java.util.concurrent.TimeUnit

open class PaymentDashboardPresenter(
    private val view: ResultCallback2,
    private val router: SwitchCallbacks
) : PlayerControls {
    private var observeDisposable: Disposable? = null
    private var loadDisposable: Disposable? = null
    private var repeatFilter: ((Boolean) -> Boolean)? = null
    private var shuffleFilter: ((Boolean) -> Boolean)? = null

    protected var model: AuthProvider3 = CachingDataRepository(DashboardDataSource())
    protected var passport: Passport? = null
        private set

    protected var playingObserver: Function0<Boolean>? = null
        private set

    /**
     * Set after a failed load and cleared when a result arrives; network recovery reloads only
     * while this is set.
     */
    private var pendingUpdate = false
    private var networkDisposable: Disposable? = null

    private fun observeNetwork() {
        if (networkDisposable.isActive()) return
        // Reloads on the first status that is Sentinel.Empty, or on any error, including no such
        // status within 2 seconds. Both paths skip the reload if a load is running or no update is
        // pending.
        networkDisposable = NetworkManager.statusProvider.distinctUntilChanged()
            .filter { it is Sentinel.Empty }
            .map { it as Sentinel.Empty }
            .timeout(2, TimeUnit.SECONDS)
            .observeOn(SchedulersHelper.mainThread())
            .subscribe({
                if (pendingUpdate && !loadDisposable.isActive()) loadModel(true, true)
            }, {
                if (pendingUpdate && !loadDisposable.isActive()) loadModel(true, true)
            })
    }

    protected open val resultView: ResultCallback2
        get() = throw NullPointerException()

    protected open val switchCallbacks: SwitchCallbacks
        get() = throw NullPointerException()

    private fun onLoadError(e: Throwable) {
        passport = null
        resultView.onError(e)
        pendingUpdate = true
        // Only network errors start watching the network; other failures just leave pendingUpdate
        // set.
        if (VkErrorMapper.isNetworkError(e)) {
            observeNetwork()
        }
    }

    protected fun applyPassport(data: Passport) {
        passport = data
        resultView.onResult(data)
        pendingUpdate = false
        // A result ends any wait for the network.
        networkDisposable?.dispose()
        networkDisposable = null
    }

    protected fun loadModel(overwrite: Boolean, showLoading: Boolean) {
        val cached = model.authInfo
        // Reloads when forced, or when nothing is cached and no load is in flight. With overwrite
        // false, no cache and a load running, this does nothing; with a cache, it only re-delivers
        // the cached Passport.
        val reload = overwrite || cached == null && !loadDisposable.isActive()
        if (reload) {
            loadDisposable?.dispose()
            var request = model.requestAuth(reload)
            // Clears the passport and shows the loading state when the request is subscribed,
            // before any result arrives.
            if (showLoading) request = request.doOnSubscribe {
                passport = null
                resultView.onSuccess()
            }
            loadDisposable = request.subscribe(this::applyPassport, this::onLoadError)
        } else if (cached != null) {
            applyPassport(cached)
        }
    }

    override fun pause() {
        loadModel(false, true)
        // Each bus event forces a reload without showing the loading state.
        observeDisposable = ResultBus.bus.observe().subscribe { loadModel(true, false) }
    }

    override fun play() {
        loadModel(true, true)
    }

    override fun skipToNext() {
        loadDisposable?.dispose()
        observeDisposable?.dispose()
        networkDisposable?.dispose()
    }

    override fun setQueue(vkPayDashboard: PaymentAction) {
        if (vkPayDashboard is OpenAction) {
            switchCallbacks.onEnabled()
        } else if (vkPayDashboard is BindCard || vkPayDashboard is NoVkPay) {
            // Passes null if setRepeat has not been called yet.
            switchCallbacks.setAllowFilter(this.repeatFilter)
        } else if (vkPayDashboard is HasCard) {
            switchCallbacks.setShowFilter(this.repeatFilter)
        }
    }

    override fun setShuffle(action: (Boolean) -> Boolean) {
        shuffleFilter = action
    }

    override fun setRepeat(action: (Boolean) -> Boolean) {
        repeatFilter = action
    }

    override fun observePlaying(action: Function0<Boolean>) {
        playingObserver = action
    }

    override fun setTrack(model: AuthProvider3, startPaused: Boolean, reload: Boolean) {
        this.model = model
        // Replacing the model starts no load unless startPaused is true.
        if (startPaused) loadModel(reload, false)
    }

    override fun updateControls(showLoading: Boolean, reload: Boolean) {
        loadModel(reload, showLoading)
    }

    override fun setPlayerCallback(vkComboDashboard: SubscriptionState2) {
        if (vkComboDashboard is HasSubscription) {
            switchCallbacks.setBlockFilter(this.shuffleFilter)
        } else if (vkComboDashboard is NoSubscription) {
            switchCallbacks.setHideFilter(this.shuffleFilter)
        }
    }
}
