// Stand-in for Play services' LocationSettingsResponse (renamed e4.e, not served), from its callers in com/mirofen/utils/LocationRequestFunction.kt.
package e4;

/** The answer of a location settings check. */
public class e {
}
