package app.di;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.aadhaar.Hilt_AadhaarOtpFragment;
import app.network.ApiRepository;
import com.mirofen.MiroFenApp;
import com.mirofen.viewmodel.AadharInitiateViewModel;
import com.mirofen.viewmodel.SplashViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The hand-written Hilt graph, from the application the manifest names: view models asked for by a
 * screen and by one of its fragments are built by the graph with the singleton repository.
 */
@RunWith(RobolectricTestRunner.class)
public class HiltGraphTest {
    /** A screen in the shape of the Hilt_ activity bases, registered nowhere. */
    public static class GraphActivity extends FragmentActivity implements GeneratedComponentManager<Object> {
        final ActivityComponentManager componentManager = new ActivityComponentManager(this);

        @Override
        public Object generatedComponent() {
            return componentManager.generatedComponent();
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (componentManager.getSavedStateHandleHolder().isInvalid()) {
                componentManager.getSavedStateHandleHolder().setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /** A fragment on the real Hilt base of the Aadhaar form. */
    public static class GraphFragment extends Hilt_AadhaarOtpFragment {
    }

    private static Object repositoryOf(Object viewModel, String field) throws Exception {
        Field f = viewModel.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(viewModel);
    }

    private static ApiRepository singletonRepository() {
        MiroFenApp app = (MiroFenApp) RuntimeEnvironment.getApplication();
        return (ApiRepository) ((SingletonComponent) app.generatedComponent()).apiRepositoryProvider.get();
    }

    @Test
    public void screensGetTheirOwnViewModelsOnTheOneRepository() throws Exception {
        GraphActivity first = Robolectric.buildActivity(GraphActivity.class).setup().get();
        GraphActivity second = Robolectric.buildActivity(GraphActivity.class).setup().get();

        SplashViewModel firstModel = new ViewModelProvider(first).get(SplashViewModel.class);
        SplashViewModel secondModel = new ViewModelProvider(second).get(SplashViewModel.class);

        assertNotSame(firstModel, secondModel);
        assertSame(singletonRepository(), repositoryOf(firstModel, "repository"));
        assertSame(singletonRepository(), repositoryOf(secondModel, "repository"));
    }

    @Test
    public void fragmentIsInjectedAndGetsItsViewModelFromTheGraph() throws Exception {
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class).setup().get();
        GraphFragment fragment = new GraphFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "form").commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        AadharInitiateViewModel model = new ViewModelProvider(fragment).get(AadharInitiateViewModel.class);

        assertTrue(fragment.injected);
        assertSame(singletonRepository(), repositoryOf(model, "otpRepository"));
    }
}
