package com.lib.request

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

class PrefUtils {
    companion object {
        /** Where the downloaded file of a widget style goes. */
        @JvmStatic
        fun getDownloadFile(context: android.content.Context, name: String): File =
            File(File(context.getExternalFilesDir(null), "compose_widget"), "$name.zip")

        /** Unpacks a downloaded name.zip into the folder name beside it, then deletes the zip. */
        @JvmStatic
        fun handleZipFile(file: File) {
            val dir = File(file.parentFile, file.name.removeSuffix(".zip"))
            ZipInputStream(file.inputStream()).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    val out = File(dir, entry.name)
                    if (!out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) throw IOException("Bad zip entry " + entry.name)
                    if (entry.isDirectory) { out.mkdirs(); continue }
                    out.parentFile?.mkdirs()
                    FileOutputStream(out).use { zip.copyTo(it) }
                }
            }
            file.delete()
        }

        /** The folder a downloaded widget style (name.zip) unpacks into. */
        @JvmStatic
        fun getWidgetDir(context: Context, name: String): File =
            File(File(context.getExternalFilesDir(null), "compose_widget"), name)

        @JvmStatic
        fun readText(file: File): String = file.readText()
    }
}
