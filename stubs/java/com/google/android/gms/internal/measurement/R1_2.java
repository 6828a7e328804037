// Stand-in for CameraX's ImageReaderProxy under an obfuscated Play services name, from its callers in DispatchRunnable2.kt.
package com.google.android.gms.internal.measurement;

import camerause.ImageSource;

/** An image reader (no member is called). */
public interface R1_2 extends ImageSource {
}
