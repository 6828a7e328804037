// Stand-in for androidx.savedstate.SavedStateRegistry.SavedStateProvider (renamed).
package state;

import android.os.Bundle;

public interface StateSaver {
    Bundle saveState();
}
