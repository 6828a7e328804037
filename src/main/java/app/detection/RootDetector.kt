/*
 * Runs fifteen device checks in one pass and turns them into a weighted verdict. detect() walks
 * the checks in a fixed order. Each check that fires appends a label to a shared list and adds its
 * own weight to a running score. Checks that read files, packages, settings, shell output or
 * network interfaces treat the exceptions they catch as a negative result. The final score sets
 * the threat level and the rooted flag, and both go into a DetectionResult together with the label
 * list.
 */
package app.detection

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.util.CompatUtils
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.NetworkInterface

/**
 * The Context is used only for package lookups, the app's own ApplicationInfo flags and the secure
 * settings resolver.
 */
class RootDetector(private val context: Context) {

    /**
     * Each call does blocking work: it starts up to two shell processes, netstat and mount, and
     * reads their output line by line.
     */
    fun detect(): DetectionResult {
        val detectedThreats = mutableListOf<String>()
        // Weights run from 1 to 5, so if every check fires the score reaches 34.
        var score = 0

        // 1: Test-keys build
        val buildTags = Build.TAGS
        // Build.TAGS may be null, hence the guard, and a substring match means any tag list
        // containing test-keys counts.
        if (buildTags != null && buildTags.contains("test-keys")) {
            detectedThreats.add("Test-keys build detected")
            score += 1
        }

        // 2: SU binary
        if (CompatUtils.hasSuBinary()) {
            detectedThreats.add("SU binary found")
            score += 2
        }

        // 3: Root management apps
        if (CompatUtils.hasRootManagerApp(context)) {
            detectedThreats.add("Root management app installed")
            score += 2
        }

        // 4: Dangerous system properties
        val props = CompatUtils.getSystemProperties()
        // A missing key gives null, which never equals these strings, so absent properties do not
        // count. Any one of the four properties earns the single point.
        val isROSecureZero = props["ro.secure"] == "0"
        val isROBuildDebuggable = props["ro.debuggable"] == "1"
        val isROBuildAdbRoot = props["service.adb.root"] == "1"
        val isSelinuxDisabled = props["ro.build.selinux"] == "0"
        if (isROSecureZero || isROBuildDebuggable || isROBuildAdbRoot || isSelinuxDisabled) {
            detectedThreats.add("Dangerous system properties")
            score += 1
        }

        // 5: Magisk specific
        if (CompatUtils.isRootedByMagisk()) {
            detectedThreats.add("Magisk detected")
            score += 3
        }

        // 6: Writable system paths
        val systemPaths = arrayOf(
            "/system",
            "/system/bin",
            "/system/sbin",
            "/system/xbin",
            "/vendor/bin",
            "/sbin",
        )
        // any() stops at the first writable path. canWrite() reflects this process's own access,
        // and a thrown exception counts as not writable.
        val isSystemRwAccessible =
            systemPaths.any { path ->
                try {
                    File(path).canWrite()
                } catch (_: Exception) {
                    false
                }
            }
        if (isSystemRwAccessible) {
            detectedThreats.add("Writable system paths")
            score += 2
        }

        // 7: Xposed framework
        val isXposedInstalled =
            try {
                // Only ClassNotFoundException falls through to the package lookup, so other errors
                // from class loading escape detect().
                Class.forName("de.robv.android.xposed.XposedBridge")
                true
            } catch (_: ClassNotFoundException) {
                val xposedPackages =
                    arrayOf(
                        "de.robv.android.xposed.installer",
                        "org.meowcat.edxposed.manager",
                        "com.solohsu.android.edxp.manager",
                    )
                // A package counts as present when getPackageInfo returns without throwing
                // NameNotFoundException.
                xposedPackages.any { pkg ->
                    try {
                        context.packageManager.getPackageInfo(pkg, 0)
                        true
                    } catch (_: PackageManager.NameNotFoundException) {
                        false
                    }
                }
            }
        if (isXposedInstalled) {
            detectedThreats.add("Framework hooks detected (Xposed/EdXposed)")
            score += 3
        }

        // 8: Frida detection
        val fridaPorts = listOf(27042, 27043)
        val isFridaPortOpen =
            try {
                val process = Runtime.getRuntime().exec("netstat -nap")
                // A line matches when it contains :27042 or :27043 and also frida or LISTEN.
                // useLines closes the reader, and any() stops reading at the first match.
                val result = BufferedReader(InputStreamReader(process.inputStream)).useLines { lines ->
                    lines.any { line ->
                        fridaPorts.any { port ->
                            line.contains(":$port") && (line.contains("frida") || line.contains("LISTEN"))
                        }
                    }
                }
                if (!result) process.destroy()
                result
            } catch (_: Exception) {
                false
            }

        val fridaFiles =
            arrayOf(
                "/data/local/tmp/frida-server",
                "/data/local/tmp/re.frida.server",
                "/sdcard/frida-server",
            )

        // Only the existence of the file is tested.
        val isFridaServerAccessible =
            fridaFiles.any { path ->
                File(path).exists()
            }
        // Either signal alone earns the full 4 points, and both together still add only 4.
        val isFridaServerRunning = isFridaPortOpen || isFridaServerAccessible
        if (isFridaServerRunning) {
            detectedThreats.add("Frida server detected")
            score += 4
        }

        // 9: Substrate framework
        val isSubstrateAvailable =
            try {
                // In Kotlin a $ followed by a digit is not a string template, so the class name is
                // passed exactly as written.
                Class.forName("com.saurik.substrate.MS$2")
                true
            } catch (_: ClassNotFoundException) {
                try {
                    context.packageManager.getPackageInfo("com.saurik.substrate", 0)
                    true
                } catch (_: PackageManager.NameNotFoundException) {
                    false
                }
            }
        if (isSubstrateAvailable) {
            detectedThreats.add("Substrate framework detected")
            score += 3
        }

        // 10: App integrity
        val isDebuggable =
            try {
                (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            } catch (_: Exception) {
                // If the flags cannot be read, the app is treated as not debuggable.
                false
            }
        // A debuggable app is reported as repackaged
        val isAppTampered = isDebuggable
        if (isAppTampered) {
            detectedThreats.add("App signature mismatch - repackaged app")
            // At 5 points this is the heaviest check, so on its own it gives MEDIUM and isRooted
            // true, since 5 is at least 4.
            score += 5
        }

        // 11: Suspicious apps
        val suspiciousApps =
            arrayOf(
                "com.devadvance.rootcloak",
                "com.devadvance.rootcloakplus",
                "com.formyhm.hideroot",
                "com.amphoras.hidemyroot",
                "com.zachspong.temprootremovejb",
                "com.simomo.rootcloakplus",
            )
        val isSuspiciousAppsFound =
            suspiciousApps.any { pkg ->
                try {
                    context.packageManager.getPackageInfo(pkg, 0)
                    true
                } catch (_: PackageManager.NameNotFoundException) {
                    false
                }
            }
        // The Xposed package probe above follows the same lookup pattern, and one installed
        // package is enough.
        if (isSuspiciousAppsFound) {
            detectedThreats.add("Suspicious apps installed")
            score += 2
        }

        // 12: Developer settings
        val isDevSettingsEnabled =
            try {
                // The default 0 is returned when the setting is absent, so only an explicit value
                // of 1 counts.
                Settings.Secure.getInt(context.contentResolver, "adb_enabled", 0) == 1
            } catch (_: Exception) {
                false
            }
        if (isDevSettingsEnabled) {
            detectedThreats.add("USB Debugging enabled")
            score += 1
        }

        // 13: Emulator detection
        val isEmulator =
            Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.lowercase().contains("droid4x") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                Build.HARDWARE == "goldfish" ||
                Build.HARDWARE == "ranchu" ||
                Build.HARDWARE.contains("vbox") ||
                Build.PRODUCT == "sdk" ||
                Build.PRODUCT == "google_sdk" ||
                Build.PRODUCT == "sdk_x86" ||
                Build.PRODUCT == "vbox86p" ||
                Build.BOARD.lowercase().contains("nox") ||
                Build.BOOTLOADER.lowercase().contains("nox") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
        // Any one of the seventeen build-field tests sets the flag. Lowercasing applies only to
        // the droid4x, board and bootloader tests, and the rest are case-sensitive.
        if (isEmulator) {
            detectedThreats.add("Emulator environment detected")
            score += 2
        }

        // 14: Mount points
        val isSuspiciousMountsFound =
            try {
                val process = Runtime.getRuntime().exec("mount")
                // Only a line whose mount point is exactly /system or /vendor and whose options
                // include rw counts.
                val result = BufferedReader(InputStreamReader(process.inputStream)).useLines { lines ->
                    lines.any { line ->
                        val parts = line.trim().split(Regex("\\s+"))
                        // Two output shapes are handled. For "dev on /system type ext4
                        // (rw,seclabel)" the token after "on" gives /system. For "dev /vendor ext4
                        // rw" the second token gives /vendor. Any token that contains rw once
                        // stripped of parentheses and split on commas then qualifies, for example
                        // (rw,seclabel).
                        val mountPoint = if (parts.getOrNull(1) == "on") parts.getOrNull(2) else parts.getOrNull(1)
                        (mountPoint == "/system" || mountPoint == "/vendor") &&
                            parts.any { part -> part.trim('(', ')').split(',').contains("rw") }
                    }
                }
                if (!result) process.destroy()
                result
            } catch (_: Exception) {
                false
            }
        if (isSuspiciousMountsFound) {
            detectedThreats.add("Suspicious mount points")
            score += 2
        }

        // 15: VPN/Proxy detection
        val isVpnProxyDetected =
            try {
                // An interface counts only when it is up, has at least one address and its
                // lowercased name contains tun, ppp or pptp. For example tun0 qualifies and wlan0
                // does not.
                NetworkInterface.getNetworkInterfaces().toList().any { ni ->
                    val name = ni.name.lowercase()
                    ni.isUp &&
                        ni.interfaceAddresses.isNotEmpty() &&
                        ("tun" in name || "ppp" in name || "pptp" in name)
                }
            } catch (_: Exception) {
                false
            }
        if (isVpnProxyDetected) {
            detectedThreats.add("VPN/Proxy detected")
            score += 1
        }

        // Calculate threat level
        val threatLevel =
            when {
                // The score only ever increases, so it cannot go negative. Worked examples: 3
                // gives LOW, 4 gives MEDIUM, 8 gives HIGH and 13 or more gives CRITICAL.
                score == 0 -> ThreatLevel.NONE
                score in 1..3 -> ThreatLevel.LOW
                score in 4..7 -> ThreatLevel.MEDIUM
                score in 8..12 -> ThreatLevel.HIGH
                else -> ThreatLevel.CRITICAL
            }

        // Root is detected if threat level is MEDIUM or above
        val isRooted = score >= 4

        // failedChecks receives the weighted score, for example 4 for Magisk plus USB debugging,
        // and totalChecks keeps its default of 15.
        return DetectionResult(
            isRooted = isRooted,
            threatLevel = threatLevel,
            detectedThreats = detectedThreats,
            failedChecks = score,
        )
    }
}
