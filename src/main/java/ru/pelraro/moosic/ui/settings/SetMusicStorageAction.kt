package ru.pelraro.moosic.ui.settings

import java.io.File

import unnamed.AppServices2

internal class SetMusicStorageAction(private val fragment: SettingsFragment, private val file: File) : () -> Unit {
    override fun invoke() {
        // Saves inside edit().use, then refreshes the adapter so every row sees the new storage.
        AppServices2.profileVersion.edit().use {
            AppServices2.profileVersion.settings.musicStorage = file
        }
        fragment.adapter.notifyDataSetChanged()
    }
}
