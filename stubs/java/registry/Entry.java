// Stand-in for an unidentified library handler entry.
package registry;

public interface Entry {
    void dispatch();
}
