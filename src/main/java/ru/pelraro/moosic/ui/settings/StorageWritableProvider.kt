package ru.pelraro.moosic.ui.settings

import java.io.File

import unnamed.MusicStorage

// True when this file is the currently chosen music storage.
internal class StorageWritableProvider(private val file: File) : () -> Boolean {
    /**
     * File equality compares path names, so two spellings of one directory won't match.
     */
    override fun invoke(): Boolean = MusicStorage.INSTANCE.musicStorageDir == file
}
