/*
 * Loads scopes through one of two cached RemoteScopeLoader instances: an app-titled one when no
 * group id is given, and a group-titled one that is reached only after the group is fetched. Each
 * loader is built on first use and then reused, so later calls keep the AppInfo2 from the first
 * call.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context

class GroupScopeLoader(private val context: Context) {
    private var appScopeLoader: RemoteScopeLoader? = null
    private var groupScopeLoader: RemoteScopeLoader? = null
    @SuppressLint("CheckResult")
    private fun requestScopesForUser(scopesList: List<String>, app: AppInfo2, groupId: Long, callback: LinksCallback) {
        // Fetches the group first so its groupKey can title the loader; a failed fetch goes to
        // callback.onError and loads nothing.
        ServiceRegistry.api.internalUi().getGroupRequest(groupId).subscribe({ response ->
            val loader = groupScopeLoader
            if (loader == null) groupScopeLoader = RemoteScopeLoader(context, app, GroupTitleItem(response.groupKey)) else (loader.scopeType as GroupTitleItem).setGroupNameForTitle(response.groupKey)
            groupScopeLoader?.loadScopes(context, scopesList, callback)
        }, { e -> callback.onError(e) })
    }

    fun requestScopes(scopesList: List<String>, groupId: Long?, app: AppInfo2, callback: LinksCallback) {
        if (groupId == null) {
            if (appScopeLoader == null) appScopeLoader = RemoteScopeLoader(context, app, AppNameTitle(app.appName))
            appScopeLoader?.loadScopes(context, scopesList, callback)
        } else requestScopesForUser(scopesList, app, groupId, callback)
    }
}
