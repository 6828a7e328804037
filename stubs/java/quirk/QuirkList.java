// Stand-in for CameraX's Quirks: the quirks a camera has (none here unless given).
package quirk;

import java.util.ArrayList;
import java.util.List;

public class QuirkList {
    public final List<Object> quirks = new ArrayList<>();

    public boolean contains(Class<?> quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) return true;
        }
        return false;
    }
}
