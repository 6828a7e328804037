/*
 * Trims cached files on disk next to a given file, logging each step. SINGLE_FILE keeps only the
 * sibling named fileName. LRU keeps at most about five sibling directories by removing the least
 * recently modified one.
 */
package app.viewer

import android.util.Log
import java.io.File

internal class CacheEvictor(
    private val name: String,
    private val strategy: CacheStrategy,
    private val file: File,
    private val fileName:String
) {
    fun evict() {
        Log.d("CacheHelper","[$name] Cache Strategy: $strategy | Directory: $file | File: $fileName")
        when (strategy) {
            CacheStrategy.SINGLE_FILE -> {
                // Every entry in the parent directory is logged, but only entries whose name
                // differs from fileName are deleted, recursively.
                file.parentFile?.listFiles()?.forEach { oldFile ->
                    Log.d("CacheHelper", "From $name : Deleting old cached file: ${oldFile.absolutePath}")
                    if (oldFile.name != fileName) {
                        oldFile.deleteRecursively()
                    }
                }
            }

            CacheStrategy.LRU -> {
                // Touching the file first makes it the newest, so it should not be chosen as
                // oldest below.
                file.setLastModified(System.currentTimeMillis())
                val parentDir = file.parentFile ?: return
                val cachedFolders = parentDir.listFiles()?.filter { it.isDirectory } ?: return

                val maxCacheSize = maxOf(5, 1)
                // maxOf(5, 1) is 5, so with five or more directories exactly one, the oldest by
                // lastModified, is deleted per call.
                if (cachedFolders.size >= maxCacheSize) {
                    val oldestFolder = cachedFolders.minByOrNull { it.lastModified() }
                    oldestFolder?.let {
                        Log.d("CacheHelper", "[$name] Evicting old cached folder: ${it.absolutePath}")
                        it.deleteRecursively()
                    }
                }
            }
        }
    }
}
