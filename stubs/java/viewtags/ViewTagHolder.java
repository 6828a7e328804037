// Stand-in for androidx.customview.poolingcontainer's PoolingContainerListenerHolder (renamed): the
// listeners kept in a view's tag.
package viewtags;

import java.util.ArrayList;

public final class ViewTagHolder {
    public final ArrayList<Object> tags = new ArrayList<>();
}
