/*
 * Configures the settings header, taking its title from PlaybackTitleProvider and setting nothing
 * else.
 */
package ru.pelraro.moosic.ui.settings

internal class SettingsHeaderBlock(private val fragment: SettingsFragment) : (HeaderBuilder) -> Unit {
    override fun invoke(headerBuilder: HeaderBuilder) = headerBuilder.buildHeader()

    private fun HeaderBuilder.buildHeader() {
        setTitle(PlaybackTitleProvider(fragment))
    }
}
