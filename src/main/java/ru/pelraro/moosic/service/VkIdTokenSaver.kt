/*
 * Callback passed to VkIdSettings.updateToken. When its argument is true, it saves the fetched
 * token through VkSdk. In every case it writes vkConnectId into the profile inside an edit block.
 */
package ru.pelraro.moosic.service

import com.vk.dto.common.id.UserId
import ru.pelraro.moosic.api.model.GsonVkIdTokenResponse
import unnamed.App2
import unnamed.VkSdk

internal class VkIdTokenSaver(private val response: GsonVkIdTokenResponse) : (Boolean) -> Unit {
    override fun invoke(shouldUpdateToken: Boolean) {
        if (shouldUpdateToken) VkSdk.saveToken(UserId(response.data.vkConnectId), response.data.vkConnectToken, null)
        App2.getProfileVersion().edit().use {
            App2.getProfileVersion().vkConnectId = response.data.vkConnectId.toString()
        }
    }
}
