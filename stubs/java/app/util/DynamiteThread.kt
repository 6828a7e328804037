// Stand-in for Play services' dynamite loader thread (zzb, obfuscated), from its callers in CompatUtils.kt.
package app.util

/** The thread whose context class loader holds the dynamite loader. */
class DynamiteThread(group: ThreadGroup, name: String) : Thread(group, name)
