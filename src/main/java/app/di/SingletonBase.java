package app.di;

import com.mirofen.MiroFenApp;

/**
 * Injector of the application (its MiroFenApp_GeneratedInjector): the singleton component
 * implements it, and the application's base calls it once in onCreate. The application has no
 * injected members.
 */
public interface SingletonBase {
    /**
     * Nothing to set on the app, so an implementation may leave this empty.
     */
    void injectMiroFenApp(MiroFenApp app);
}
