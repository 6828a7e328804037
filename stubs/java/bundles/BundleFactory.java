// Stand-in for the pooling-container listener call (PoolingContainerListener.onRelease, R8-merged
// into a bundle helper); no listeners are tracked by this stand-in, so there is nothing to release.
package bundles;

public final class BundleFactory {
    private BundleFactory() {
    }

    public static void consume(Object listener) {
    }
}
