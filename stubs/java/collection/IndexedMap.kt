// Stands in for androidx.collection.SimpleArrayMap under a renamed, raw name; it hands on to the real map.
package collection

import androidx.collection.SimpleArrayMap

/** An array map of any keys to any values. */
class IndexedMap(capacity: Int) : SimpleArrayMap<Any?, Any?>(capacity)
