/*
 * Tells whether the storage holding the given file is removable, as Android's Environment reports
 * it.
 */
package ru.pelraro.moosic.ui.settings

import android.os.Environment
import java.io.File

internal object RemovableStorageCheck : (File) -> Boolean {
    override fun invoke(file: File): Boolean =
        Environment.isExternalStorageRemovable(file)
}
