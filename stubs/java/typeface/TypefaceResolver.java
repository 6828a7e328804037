// Stand-in for Compose's FontFamily.Resolver (renamed).
package typeface;

public interface TypefaceResolver {
}
