package com.mirofen;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the app from its manifest under Robolectric, against the stand-ins, printing
 * the activity showing and its visible texts. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // The runner is closed even when launch or follow throws.
        try (AppRunner runner = new AppRunner()) {
            runner.launch();
            Activity activity = runner.follow();
            // Prints the name of the activity that follow returns.
            System.out.println("Showing: " + activity.getClass().getName());
            for (String text : AppRunner.visibleTexts(activity)) {
                System.out.println("  " + text);
            }
        }
    }
}
