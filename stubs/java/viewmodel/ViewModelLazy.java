// Stand-in for androidx.lifecycle.SavedStateHandle (renamed; set takes the value first): the saved
// values, the live flows and the registered providers, each by key.
package viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public class ViewModelLazy<A, B> {
    public final Map<String, Object> stateValues = new LinkedHashMap<>();
    public final Map<String, Object> flows = new LinkedHashMap<>();
    public final Map<String, Object> providers = new LinkedHashMap<>();

    /**
     * Only stores; SavedStateHandle.set also type-checks and updates live values.
     */
    public void set(Object value, String key) {
        stateValues.put(key, value);
    }
}
