/*
 * Tells whether the storage holding the given file is emulated, as Android's Environment reports
 * it.
 */
package ru.pelraro.moosic.ui.settings

import android.os.Environment
import java.io.File

internal object EmulatedStorageCheck : (File) -> Boolean {
    override fun invoke(file: File): Boolean =
        Environment.isExternalStorageEmulated(file)
}
