// Stand-in for an R8-merged Sentry deserializer class (kind 0: Breadcrumb.Deserializer).
package io.sentry;

public final class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
