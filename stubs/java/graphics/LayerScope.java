// Stand-in for Compose's GraphicsLayerScope (renamed).
package graphics;

public interface LayerScope {
}
