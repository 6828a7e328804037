// Stand-in for the unidentified session type that app.display.SessionFactory creates.
package session;

public interface Session {
}
