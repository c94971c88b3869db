/*
 * Configures a clickable settings row whose title comes from AudioFxTitleProvider and whose tap is
 * handled by AudioFxClickAction.
 */
package ru.pelraro.moosic.ui.settings

internal class AudioFxBlock(private val fragment: SettingsFragment) : (ClickableBuilder) -> Unit {
    override fun invoke(audioFxBuilder: ClickableBuilder) = audioFxBuilder.buildAudioFx()

    private fun ClickableBuilder.buildAudioFx() {
        setTitle(AudioFxTitleProvider(fragment))
        setOnClick(AudioFxClickAction(fragment))
    }
}
