// Stand-in for Play services' DynamiteModule.VersionPolicy.SelectionResult.
package common;

public class AvailabilityResult {
    public int permissionState;
    public int flagState;
    public int status;
}
