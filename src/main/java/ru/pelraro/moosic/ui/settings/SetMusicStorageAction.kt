/*
 * Writes the chosen directory into the profile settings inside an edit session, then redraws the
 * settings list.
 */
package ru.pelraro.moosic.ui.settings

import java.io.File

import unnamed.App2

internal class SetMusicStorageAction(private val fragment: SettingsFragment, private val file: File) : () -> Unit {
    override fun invoke() {
        App2.getProfileVersion().edit().use {
            App2.getProfileVersion().settings.musicStorage = file
        }
        // Runs after the use block has closed the edit session, so the redraw follows the
        // completed write.
        fragment.adapter.notifyDataSetChanged()
    }
}
