package ru.pelraro.moosic

import android.app.Application
import android.content.Context
import android.content.Intent

/**
 * The Application named in the manifest. It is the one instance behind the service locator
 * (unnamed.App2 and its other names): the app's services are created here and handed out through
 * App2 as their classes join the build.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /**
     * Starts the app over in a new task from its launcher activity, which routes by the profile's
     * sign-in state; every activity of the old task is finished.
     */
    fun restart(context: Context) {
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
