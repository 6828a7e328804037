// Stand-in for Play services' SmsRetrieverClient (R8-renamed, not served), from its callers in CameraWrapper.kt.
package sms;

/** The client an SMS retriever call is made for (no member is called). */
public class SmsRetriever {
}
