package app.detection

import android.app.Application
import android.content.pm.PackageInfo
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * The root check's verdict: each finding adds its weight, and the sum decides the threat level
 * (0 none, 1-3 low, 4-7 medium, 8-12 high, 13+ critical) and whether the device counts as rooted
 * (4+). File and shell probes see the host, so the expected level is taken from the score.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RootDetectorTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    private fun install(vararg packages: String) {
        for (name in packages) {
            shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = name })
        }
    }

    private fun band(score: Int) = when {
        score == 0 -> ThreatLevel.NONE
        score <= 3 -> ThreatLevel.LOW
        score <= 7 -> ThreatLevel.MEDIUM
        score <= 12 -> ThreatLevel.HIGH
        else -> ThreatLevel.CRITICAL
    }

    @Test
    fun aPlainDeviceHasNoAppLevelFindings() {
        ShadowBuild.setTags("release-keys")
        val result = RootDetector(context).detect()
        assertFalse(result.detectedThreats.contains("Root management app installed"))
        assertFalse(result.detectedThreats.contains("Framework hooks detected (Xposed/EdXposed)"))
        assertFalse(result.detectedThreats.contains("Test-keys build detected"))
        assertEquals(band(result.failedChecks), result.threatLevel)
        assertEquals(result.failedChecks >= 4, result.isRooted)
    }

    @Test
    fun findingsAddTheirWeightsAndRaiseTheLevel() {
        ShadowBuild.setTags("release-keys")
        val base = RootDetector(context).detect().failedChecks

        ShadowBuild.setTags("test-keys")
        val testKeys = RootDetector(context).detect()
        assertEquals(base + 1, testKeys.failedChecks)
        assertTrue(testKeys.detectedThreats.contains("Test-keys build detected"))

        install("com.topjohnwu.magisk", "de.robv.android.xposed.installer")
        val hooked = RootDetector(context).detect()
        assertEquals(base + 1 + 2 + 3, hooked.failedChecks)
        assertTrue(hooked.isRooted)
        assertEquals(band(hooked.failedChecks), hooked.threatLevel)
        assertTrue(hooked.threatLevel >= ThreatLevel.MEDIUM)
    }

    @Test
    fun manyFindingsAreCritical() {
        ShadowBuild.setTags("test-keys")
        ShadowBuild.setFingerprint("generic/sdk/generic:15/AP3A/1:user/test-keys")
        install(
            "com.topjohnwu.magisk",
            "de.robv.android.xposed.installer",
            "com.saurik.substrate",
            "com.devadvance.rootcloak"
        )
        val result = RootDetector(context).detect()
        // test-keys 1, root manager 2, Xposed 3, Substrate 3, hiding app 2, emulator 2 = 13
        assertTrue(result.failedChecks >= 13)
        assertEquals(ThreatLevel.CRITICAL, result.threatLevel)
        assertTrue(result.isRooted)
    }
}
