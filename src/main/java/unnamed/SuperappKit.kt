/*
 * Sets up the SDK once per process. initialize runs a fixed sequence under a lock and refuses a
 * second call, and initializeWithDefaults first assembles default external bridges through
 * BridgesBuilder. The sequence initializes the SDK manager, registers bridges, links the host
 * between HostHolder and the config manager, starts auth, and applies feature settings. It then
 * initializes analytics and session tracking, optionally installs a crash handler, and finally
 * starts the SDK manager.
 */
package unnamed

import android.app.Application

object SuperappKit {

    @JvmStatic
    fun initialize(
        config: SuperappConfig,
        bridges: SdkInitializer.BridgesCore,
        externalBridges: SdkInitializer.ExternalBridges
    ) {
        // The check outside the lock throws for an obvious repeat call. The re-check inside
        // handles two threads that both passed it: the second one only logs a warning.
        if (isInitialized()) {
            throw IllegalStateException("SuperappKit was already initialized!")
        }
        synchronized(this) {
            if (!isInitialized()) {
                try {
                    // Failures of the SDK manager here, of the crash handler and of the final
                    // start are swallowed, so they never abort the remaining steps.
                    SdkManagerProvider.provide().init()
                } catch (ex: Throwable) {}
                //register bridges
                SdkInitializer.initialize(
                    config.moduleConfig,
                    bridges,
                    externalBridges
                )
                //init host
                HostHolder.bind(
                    AppConfigManager.INSTANCE.sessionKey,
                    AppConfigManager.INSTANCE::setHost
                )
                // The host flows both ways: HostHolder is bound with the session key and a setter
                // on the config manager, and config manager changes are pushed back into
                // HostHolder.
                AppConfigManager.INSTANCE.addListener(HostHolder::setHost)
                VkAuthSdk.init(config.authParams)
                //build module settings
                val settings = config.moduleConfig.builder()
                FeatureConfigurator(
                    config.moduleConfig.features,
                    config.moduleConfig.featureOptions
                ).applyFeatureSettings(settings)

                // The auth context must be an Application; any other context throws
                // ClassCastException here, after bridges, host and auth have already been set up.
                val application = config.authParams.context as Application
                SuperappKit2.instance.init(
                    application,
                    config.moduleConfig.analytics.id(),
                    config.moduleConfig.analytics.name(),
                    config.moduleConfig.appName(),
                    config.moduleConfig.tracking.environment()
                )
                //initialize tracker
                SessionTracker.init(application, config.moduleConfig.analytics)
                //bind crash reporter
                if (!config.moduleConfig.disableCrashReporting) {
                    try {
                        // Replaces the process-wide default uncaught exception handler, not just
                        // one for this SDK's threads.
                        Thread.setDefaultUncaughtExceptionHandler(
                            CrashReporter2(ErrorReporter2.create(application))
                        )
                    } catch (ex: Throwable) {}
                }
                try {
                    //start sdk manager
                    SdkManagerProvider.provide().start(application)
                } catch (ex: Throwable) {}
            } else {
                AppLogger2.INSTANCE.warning("SuperappKit was already initialized!")
            }
        }
    }

    @JvmStatic
    fun registerBridge(bridges: SdkInitializer.FeaturesBridges) {
        SdkInitializer.registerFeatures(bridges)
    }

    @JvmStatic
    fun isInitialized(): Boolean {
        return SdkInitializer.isInitialized()
    }

    @JvmStatic
    fun initializeWithDefaults(superappConfig: SuperappConfig, bridges: SdkInitializer.BridgesCore) {
        val externalBridges = BridgesBuilder(superappConfig).build()
        initialize(superappConfig, bridges, externalBridges)
    }

    /**
     * Disabled tracking wins over a tracker id. With neither set, this throws while BridgesBuilder
     * is constructed, so initializeWithDefaults fails before initialize runs.
     */
    private fun createTracker(trackerConfig: TrackerAnalyticsConfig): ActionMenuCallbacks {
        return when {
            trackerConfig.trackingDisabled -> NoOpAnalytics.INSTANCE
            trackerConfig.trackerId != null -> MyTracker2(trackerConfig)
            else -> throw IllegalStateException(
                "You should either provide MyTracker ID or disable analytics via disableMyTrackerAnalytics()"
            )
        }
    }

    class BridgesBuilder(config: SuperappConfig) {

        private var storage: AuthHolder = VkConnectAuthBridge()
        private var sessionStore: ScreenSource2 = SuperappDependencies()
        private var networkBridge: NetworkBridge = DefaultVkPayBridge()
        private var deviceBridge: NotificationChannelToggle = DeviceBridgeImpl()
        /**
         * Computed once from the config when the builder is created, and unlike the other bridges
         * it cannot be reassigned.
         */
        private val analytics: ActionMenuCallbacks = createTracker(config.trackerConfig)
        private var authBridge: SuperappStyle = DefaultTypefaceProvider()
        private var sharingBridge: UriLauncher = BrowserUrlHandler()
        private var scheduler: SvgQrBridge = SchedulerImpl()
        private var keyValueStore: DefaultSuperappPurchasesBridge = DefaultSuperappPurchasesBridge()
        private var storiesBridge: LocationSource = StoriesBridgeImpl()
        // falls back to a default implementation when the provider cannot be created
        private var crashReporter: SourcePair = try {
            AdProviderImpl()
        } catch (ex: Throwable) {
            null
        } ?: DefaultSourcePair()
        private var appInfoBridge: IntentFactory = ShortcutIntentFactory()
        private var userAgent: String = ""
        private var shareBridge: ShareBridge = EmptyViewProvider()
        private var tokenProvider: AccountAuthenticatorApi = AccountAuthenticator()

        fun build(): SdkInitializer.ExternalBridges {
            // Each build call passes the current userAgent string to sessionStore.setTitle before
            // handing the store over.
            sessionStore.setTitle(userAgent)
            // Arguments follow the ExternalBridges constructor order, not field order;
            // keyValueStore comes after shareBridge.
            return SdkInitializer.ExternalBridges(
                storage,
                sessionStore,
                networkBridge,
                deviceBridge,
                analytics,
                authBridge,
                sharingBridge,
                scheduler,
                storiesBridge,
                crashReporter,
                appInfoBridge,
                shareBridge,
                keyValueStore,
                tokenProvider
            )
        }
    }
}
