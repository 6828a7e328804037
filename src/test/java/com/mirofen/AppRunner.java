package com.mirofen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import app.network.LoadingState;
import com.mirofen.utils.SingleUseProvider;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import faceserver.FaceServer;
import loanserver.IpServer;
import loanserver.LoanServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Runs the app as its start does, under Robolectric: the stand-in servers on the ports the app's settings
 * name, the launcher activity from the manifest, the main looper run until the app settles, and each
 * activity the app starts brought up in turn.
 */
public final class AppRunner implements AutoCloseable {
    public final LoanServer loanServer;
    private final IpServer ipServer;
    public final FaceServer faceServer;
    private ActivityController<? extends Activity> current;

    public AppRunner() {
        loanServer = LoanServer.start(18080);
        ipServer = IpServer.start(18081);
        try {
            faceServer = FaceServer.start(FaceServer.PORT);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        online();
    }

    /** The device's network has validated internet access, as a phone on Wi-Fi has (Robolectric's default network has neither). */
    private static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Launches the manifest's launcher activity and settles. */
    public Activity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return show(launch);
    }

    /** Brings up the activity that the intent names, the way the system would, and settles. */
    @SuppressWarnings("unchecked")
    public Activity show(Intent intent) {
        if (intent.getComponent() == null) {
            // An implicit intent (a link the app opens) goes to the activity of the manifest that takes it.
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo;
            intent.setComponent(new ComponentName(info.packageName, info.name));
        }
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            current = Robolectric.buildActivity(type, intent).setup();
            // The window shows, as the system's first traversal tells its views (Robolectric's does not):
            // an ImageView's drawable, a Lottie animation among them, runs only once it is told.
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(current.get().getWindow().getDecorView(),
                    "dispatchVisibilityAggregated", org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return current.get();
    }

    /** Taps a view that sends a request: until its answer comes, [stream] shows the loading state. */
    public void send(View view, LiveData<?> stream) {
        view.performClick();
        assertTrue("loading while the request is out", isLoading(stream.getValue()));
        settle();
    }

    /** Whether a view model's stream value is the loading state, wrapped for one-time handling or not. */
    public static boolean isLoading(Object value) {
        return (value instanceof SingleUseProvider ? ((SingleUseProvider<?>) value).provider : value)
                == LoadingState.Loading.INSTANCE;
    }

    /** Runs the main looper, letting background calls finish, until nothing is left to run. */
    public void settle() {
        long end = System.currentTimeMillis() + 15_000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            boolean ran = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            quiet = ran ? 0 : quiet + 1;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Runs the main looper in short steps, letting background calls finish, until the condition holds or
     * 15 seconds pass; says whether it came to hold. For what shows only a while (a snackbar), which
     * settle would run past.
     */
    public boolean settleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Follows the activities the app starts from the one showing, until one starts none; returns it.
     * Intents the system answers (a browser, a settings page: no component of the app) are passed over.
     */
    public Activity follow() {
        Activity activity = current.get();
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                activity = show(next);
            }
        }
        return activity;
    }

    /** The texts a user sees on the activity, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, new ArrayList<>());
        return texts;
    }

    /**
     * The texts a user sees on the activity, as visibleTexts gives them; fails where a text stands
     * twice in a row (a label given twice) or a shown text view other than an input or a button is
     * empty (a value that no code filled, beside its label).
     */
    public static List<String> readTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        List<String> empty = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, empty);
        String screen = activity.getClass().getSimpleName();
        if (!empty.isEmpty()) {
            throw new AssertionError(screen + " leaves empty: " + empty + " in " + texts);
        }
        for (int i = 1; i < texts.size(); i++) {
            if (texts.get(i).equals(texts.get(i - 1))) {
                throw new AssertionError(screen + " shows twice in a row: " + texts.get(i) + " in " + texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts, List<String> empty) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (!(view instanceof EditText) && !(view instanceof Button)) {
                empty.add(view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "a text view");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, empty);
            }
        }
    }

    @Override
    public void close() {
        loanServer.stop();
        ipServer.stop();
        faceServer.stop();
    }
}
