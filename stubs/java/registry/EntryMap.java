// Stand-in for an unidentified library map of handler entries.
package registry;

import java.util.LinkedHashMap;

public class EntryMap extends LinkedHashMap<Object, Entry> {
}
