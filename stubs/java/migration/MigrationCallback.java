// Stand-in for a renamed library migration-callback interface merged into the face SDK's DeviceHelper; no member is called.
package migration;

public interface MigrationCallback {
}
