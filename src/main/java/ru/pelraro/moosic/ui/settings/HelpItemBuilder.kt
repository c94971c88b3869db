/*
 * Fills the help item with a title and a click action.
 */
package ru.pelraro.moosic.ui.settings

import com.uma.musicvl.R

internal class HelpItemBuilder(private val listener: SettingsFragment) : (ClickableBigBuilder) -> Unit {
    override fun invoke(builder: ClickableBigBuilder) {
        // Read once and shared: the same text is the item's title and goes to FaqPageAction along
        // with the fragment.
        val itemTitle = listener.getString(R.string.help)
        builder.setTitle(HelpTitleSupplier(itemTitle))
        builder.setOnClick(FaqPageAction(itemTitle, listener))
    }
}
