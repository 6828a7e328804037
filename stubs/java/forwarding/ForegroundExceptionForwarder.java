// Stand-in for an unidentified library holder of handlers (see FaceDetectorTask's default kind).
package forwarding;

import registry.EntryMap;

public class ForegroundExceptionForwarder {
    public EntryMap handlers;
}
