package app.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/**
 * The root check's verdict: each finding adds its weight, and the sum decides the threat level
 * (0 none, 1-3 low, 4-7 medium, 8-12 high, 13+ critical) and whether the device counts as rooted
 * (4+). File and shell probes see the host, so the expected level is taken from the score.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RootDetectorTest {

    private final Application context = RuntimeEnvironment.getApplication();

    private void install(String... packages) {
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
    }

    /**
     * This repeats the detector's bands so that tests which cannot fix the score can still check
     * the level; for example, 3 is LOW, 4 is MEDIUM, 12 is HIGH and 13 is CRITICAL.
     */
    private static ThreatLevel band(int score) {
        if (score == 0) return ThreatLevel.NONE;
        if (score <= 3) return ThreatLevel.LOW;
        if (score <= 7) return ThreatLevel.MEDIUM;
        if (score <= 12) return ThreatLevel.HIGH;
        return ThreatLevel.CRITICAL;
    }

    @Test
    public void aPlainDeviceHasNoAppLevelFindings() {
        // Release keys remove the test-keys finding, so only the host-dependent probes can add to
        // the score.
        ShadowBuild.setTags("release-keys");
        DetectionResult result = new RootDetector(context).detect();
        assertFalse(result.getDetectedThreats().contains("Root management app installed"));
        assertFalse(result.getDetectedThreats().contains("Framework hooks detected (Xposed/EdXposed)"));
        assertFalse(result.getDetectedThreats().contains("Test-keys build detected"));
        // The score depends on the host's files, so only its band and the rooted cut-off at 4 are
        // checked.
        assertEquals(band(result.getFailedChecks()), result.getThreatLevel());
        assertEquals(result.getFailedChecks() >= 4, result.isRooted());
    }

    @Test
    public void findingsAddTheirWeightsAndRaiseTheLevel() {
        ShadowBuild.setTags("release-keys");
        // The host's score is the baseline, so each later step can assert an exact increase.
        int base = new RootDetector(context).detect().getFailedChecks();

        ShadowBuild.setTags("test-keys");
        DetectionResult testKeys = new RootDetector(context).detect();
        // Test keys weigh 1.
        assertEquals(base + 1, testKeys.getFailedChecks());
        assertTrue(testKeys.getDetectedThreats().contains("Test-keys build detected"));

        // Installed packages stay on the shadow package manager for the rest of this test only.
        install("com.topjohnwu.magisk", "de.robv.android.xposed.installer");
        DetectionResult hooked = new RootDetector(context).detect();
        // The root manager adds 2 and Xposed adds 3; with a base of 0 that gives 6, which is
        // rooted and MEDIUM.
        assertEquals(base + 1 + 2 + 3, hooked.getFailedChecks());
        assertTrue(hooked.isRooted());
        assertEquals(band(hooked.getFailedChecks()), hooked.getThreatLevel());
        assertTrue(hooked.getThreatLevel().compareTo(ThreatLevel.MEDIUM) >= 0);
    }

    @Test
    public void manyFindingsAreCritical() {
        ShadowBuild.setTags("test-keys");
        // A generic test-keys fingerprint adds the emulator finding.
        ShadowBuild.setFingerprint("generic/sdk/generic:15/AP3A/1:user/test-keys");
        install("com.topjohnwu.magisk", "de.robv.android.xposed.installer",
                "com.saurik.substrate", "com.devadvance.rootcloak");
        DetectionResult result = new RootDetector(context).detect();
        // test-keys 1, root manager 2, Xposed 3, Substrate 3, hiding app 2, emulator 2 = 13
        assertTrue(result.getFailedChecks() >= 13);
        assertEquals(ThreatLevel.CRITICAL, result.getThreatLevel());
        assertTrue(result.isRooted());
    }
}
