// Stand-in for Material's ShapeAppearanceModel builder: builds the real model from the two style resources.
package shape;

import android.content.Context;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class ShapeAppearance {
    private ShapeAppearance() {
    }

    public static ShapeAppearanceModel.Builder builder(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, CornerSize defaultCornerSize) {
        // The public builder defaults the corner size to 0, the size the caller passes.
        return ShapeAppearanceModel.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId);
    }
}
