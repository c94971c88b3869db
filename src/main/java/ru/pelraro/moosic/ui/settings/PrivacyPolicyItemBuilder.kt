/*
 * Fills the privacy-policy item with a title and a click action.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

internal class PrivacyPolicyItemBuilder(private val listener: SettingsFragment) : (ClickableBigBuilder) -> Unit {
    override fun invoke(builder: ClickableBigBuilder) {
        // Read once and used twice: as the item's title and as the title handed to the web page
        // fragment on click.
        val itemTitle = listener.getString(R.string.privacy_policy)
        builder.setTitle(PrivacyPolicyTitleSupplier(itemTitle))
        builder.setOnClick(PrivacyPolicyClickAction(itemTitle, listener))
    }
}
