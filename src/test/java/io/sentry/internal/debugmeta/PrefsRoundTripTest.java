package io.sentry.internal.debugmeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's preferences (c_2 mode 8): what one instance stores, a fresh one reads back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsRoundTripTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void sessionValuesSurviveANewInstance() {
        c_2 writer = new c_2(context, 8);
        writer.saveString("xcc-auth", "token-42");
        writer.saveString("userId", "C-7");
        writer.sharedPreferences().edit().putBoolean("user_logged_in", true).apply();

        c_2 reader = LoadingDialogKt.SessionManager(context);
        assertEquals("token-42", reader.getString("xcc-auth"));
        assertEquals("C-7", reader.getString("userId"));
        assertTrue(reader.sharedPreferences().getBoolean("user_logged_in", false));
        // An absent key reads as an empty string, not null.
        assertEquals("", reader.getPref("google_advertising_id"));

        writer.saveString("xcc-auth", null);
        assertEquals("", reader.getString("xcc-auth"));
    }

    @Test
    public void dynamicContentIsReadByScreenAndKey() {
        c_2 prefs = new c_2(context, 8);
        prefs.saveString("dynamic_content", "{\"data\":[{\"screen\":\"SPLASH_SCREEN\","
                + "\"displayContent\":[{\"key\":\"NBFC_NAME\",\"value\":\"Lender One\"}],"
                + "\"consents\":[{\"consentType\":\"TNC\",\"text\":\"I agree\"}]}]}");

        c_2 reader = new c_2(context, 8);
        assertEquals("Lender One", reader.x("SPLASH_SCREEN", "NBFC_NAME"));
        assertEquals("I agree", reader.getText("SPLASH_SCREEN", "TNC"));
        assertNull(reader.getSectionString("SPLASH_SCREEN", "MISSING"));
        assertNull(reader.x("OTHER_SCREEN", "NBFC_NAME"));

        // Stored text that is not JSON reads as no content.
        prefs.saveString("dynamic_content", "not json");
        assertNull(reader.y("SPLASH_SCREEN"));
    }
}
