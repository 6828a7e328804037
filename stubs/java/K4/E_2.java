// Stand-in for an unidentified library interface under its obfuscated name K4.E_2, from its callers in InsetsListener.kt (no member of it is called).
package K4;

/** Implemented only; no member is called. */
public interface E_2 {
}
