package app.di;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.aadhaar.Hilt_AadhaarOtpFragment;
import app.network.ApiRepository;
import app.network.SuccessResult;
import com.mirofen.MiroFenApp;
import com.mirofen.models.DynamicContentResponse;
import com.mirofen.ui.Hilt_ActivityLoanSummary;
import com.mirofen.viewmodel.AadharInitiateViewModel;
import com.mirofen.viewmodel.SplashViewModel;
import java.lang.reflect.Field;
import loanserver.LoanServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hand-written Hilt graph, from the application the manifest names: view models asked for by a
 * screen and by one of its fragments are built by the graph with the singleton repository, which
 * reaches the loan server's stand-in at the app's loan_base_url.
 */
@RunWith(RobolectricTestRunner.class)
public class HiltGraphTest {
    /** A screen on the real Hilt base of the loan summary, registered nowhere. */
    public static class GraphActivity extends Hilt_ActivityLoanSummary {
    }

    /** A fragment on the real Hilt base of the Aadhaar form. */
    public static class GraphFragment extends Hilt_AadhaarOtpFragment {
    }

    /**
     * This reads a private field by name, so renaming the view model's field breaks this test but
     * not the build.
     */
    private static Object repositoryOf(Object viewModel, String field) throws Exception {
        Field f = viewModel.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(viewModel);
    }

    private static ApiRepository singletonRepository() {
        MiroFenApp app = (MiroFenApp) RuntimeEnvironment.getApplication();
        // The application's component owns the singleton provider, so every get here must return
        // the same repository.
        return (ApiRepository) ((SingletonComponent) app.generatedComponent()).apiRepositoryProvider.get();
    }

    @Test
    public void screensGetTheirOwnViewModelsOnTheOneRepositoryThatTalksToTheLoanServer() throws Exception {
        // Port 18080 must match the loan_base_url the app is built with and must be free.
        LoanServer server = LoanServer.start(18080);
        try {
            GraphActivity first = Robolectric.buildActivity(GraphActivity.class).setup().get();
            // These are two separate activities, so each has its own view model store.
            GraphActivity second = Robolectric.buildActivity(GraphActivity.class).setup().get();

            SplashViewModel firstModel = new ViewModelProvider(first).get(SplashViewModel.class);
            SplashViewModel secondModel = new ViewModelProvider(second).get(SplashViewModel.class);

            assertTrue(first.injected);
            assertNotSame(firstModel, secondModel);
            assertSame(singletonRepository(), repositoryOf(firstModel, "repository"));
            assertSame(singletonRepository(), repositoryOf(secondModel, "repository"));

            // The request completes off the main thread; the loop below waits at most 100 x 50 ms
            // = 5 s for the result.
            firstModel.getDynamicContent();
            Object result = firstModel.getDynamicContentResponse().getValue();
            for (int i = 0; i < 100 && !(result instanceof SuccessResult); i++) {
                Thread.sleep(50);
                // Each idle runs the main-thread work the request queued, which is where the
                // result is set.
                shadowOf(Looper.getMainLooper()).idle();
                result = firstModel.getDynamicContentResponse().getValue();
            }
            assertTrue(String.valueOf(result), result instanceof SuccessResult);
            assertTrue(((SuccessResult<?>) result).getData() instanceof DynamicContentResponse);
        } finally {
            // The server is stopped in finally so that a failed assertion does not leave the port
            // bound for later tests.
            server.stop();
        }
    }

    @Test
    public void fragmentIsInjectedAndGetsItsViewModelFromTheGraph() throws Exception {
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class).setup().get();
        GraphFragment fragment = new GraphFragment();
        // commitNow attaches the fragment synchronously, so injection has already run before the
        // view model is requested.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "form").commitNow();
        // This runs anything the attach posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        AadharInitiateViewModel model = new ViewModelProvider(fragment).get(AadharInitiateViewModel.class);

        assertTrue(fragment.injected);
        assertSame(singletonRepository(), repositoryOf(model, "otpRepository"));
    }
}
