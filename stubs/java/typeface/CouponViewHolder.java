// Stand-in for Compose's GlobalTypefaceRequestCache (R8-merged under a view-holder name): the shared
// typeface results by request, guarded by lock.
package typeface;

import java.util.HashMap;

public final class CouponViewHolder {
    public static final CouponViewHolder shared = new CouponViewHolder();

    public final Object lock = new Object();
    public final HashMap<Object, Object> entries = new HashMap<>();
}
