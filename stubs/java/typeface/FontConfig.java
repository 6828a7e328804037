// Stand-in for the second argument of Compose's FontFamilyResolverImpl (renamed; unidentified, unused
// by the resolver's body).
package typeface;

public final class FontConfig {
}
