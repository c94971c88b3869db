/*
 * Sends analytics events through the MyTracker library. Plain events get the configured
 * eventsNamePrefix on their name and the app package name under "pkg". initialize must run first:
 * it optionally starts the tracker, stores the Application that addPackageName reads, then sends
 * an "initialize" event with the device id. Mini-app callbacks build MiniAppEventBuilder events
 * from the app id and user id instead, adding a custom user id or event parameters only when
 * given.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.my.tracker.MyTracker
import com.my.tracker.miniapps.MiniAppEventBuilder
import com.vk.dto.common.id.UserId

class TrackerImpl(
    private val config: TrackerAnalyticsConfig
): ActionMenuCallbacks {

    @Volatile
    private var initialized = false

    /**
     * Set by initialize; calling onTrack or onLinkCopied before it throws
     * UninitializedPropertyAccessException from addPackageName.
     */
    private lateinit var context: Application

    /**
     * Mutates and returns the caller's map, so a map passed to onTrack also gets the "pkg" entry,
     * replacing any existing "pkg" value.
     */
    private fun addPackageName(map: MutableMap<String, String>): MutableMap<String, String> {
        map["pkg"] = context.packageName
        return map
    }

    override fun onTrack(name: String, params: MutableMap<String, String>) {
        MyTracker.trackEvent("${config.eventsNamePrefix}$name", addPackageName(params))
    }

    override fun onLinkCopied(name: String) {
        MyTracker.trackEvent("${config.eventsNamePrefix}$name", addPackageName(mutableMapOf()))
    }

    override fun onArgsReceived(newParams: Bundle) {
        // Only a valid UserId under "USER_ID" is used; otherwise the tracker params are left
        // unchanged.
        val userIdString: String? = newParams.getParcelable<UserId>("USER_ID")?.let {
            if (UserIds.isValid(it)) it.toString() else null
        }
        if (userIdString != null) {
            MyTracker.getTrackerParams().run {
                // Appends the id to the existing custom ids or starts a one-element array; the set
                // conversion drops repeats, so [a, b] plus a stays [a, b].
                customUserIds = customUserIds?.toMutableSet()?.plus(userIdString)?.toTypedArray()
                    ?: arrayOf(userIdString)
                vkId = userIdString
            }
        }
    }

    override fun onCommentAction(appId: Long, userId: UserId, customUserId: String?) {
        MyTracker.trackMiniAppEvent(MiniAppEventBuilder.newEventBuilder(appId.toString(), userId.toString())
            .loginEvent()
            .let { builder -> if (customUserId != null) builder.withCustomUserId(customUserId) else builder }
            .build())
    }

    override fun initialize(app: Application) {
        if (config.shouldInitialize) {
            // trackerId must be non-null whenever shouldInitialize is true, or !! throws.
            MyTracker.initTracker(config.trackerId!!, app)
        }
        // context is stored before the onTrack call below, which reads it for the package name.
        this.context = app
        initialized = true
        onTrack("initialize", mutableMapOf(
            "device_id" to AndroidUtils.deviceId
        ))
    }

    override fun onUserBlocked(userId: UserId) {
        // Delegates to onLinkCopied with a fixed name, giving a prefixed event whose only
        // parameter is pkg.
        onLinkCopied("Login")
    }

    override fun onUserProfileOpened(userId: UserId) {
        onLinkCopied("Registration")
    }

    override fun onMessageAction(appId: Long, userId: UserId, queryParams: String) {
        MyTracker.trackMiniAppEvent(
            MiniAppEventBuilder.newEventBuilder(appId.toString(), userId.value.toString())
                .openEvent(queryParams)
                .build())
    }

    override fun onItemAction(appId: Long, userId: UserId, customUserId: String?) {
        MyTracker.trackMiniAppEvent(
            MiniAppEventBuilder.newEventBuilder(appId.toString(), userId.value.toString())
                .registrationEvent()
                .let { builder -> if (customUserId != null) builder.withCustomUserId(customUserId) else builder }
                .build())
    }

    override fun onItemDeleted(appId: Long, userId: UserId) {
        MyTracker.trackMiniAppEvent(MiniAppEventBuilder.newEventBuilder(appId.toString(), userId.value.toString())
            .closeEvent()
            .build())
    }

    override fun onItemShared(appId: Long, userId: UserId, customUserId: String?, eventName: String, eventParams: MutableMap<String, String>?) {
        MyTracker.trackMiniAppEvent(MiniAppEventBuilder.newEventBuilder(appId.toString(), userId.value.toString())
            .customEvent(eventName)
            .let { builder -> if (customUserId != null) builder.withCustomUserId(customUserId) else builder }
            .let { builder -> if (eventParams != null) builder.withEventParams(eventParams) else builder }
            .build())
    }

    override fun observeLabel(context: Context): z55<String> {
        return z55.w { MyTracker.getInstanceId(context) }
            .j(xo4.b())
    }
}
