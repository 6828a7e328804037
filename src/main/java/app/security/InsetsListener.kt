/*
 * Implements several callback interfaces in one class, and the integer kind selects a branch in
 * just two methods: K, for window insets, and a, which rebuilds Tink AEAD key objects from
 * serialized protobuf keys. The other overrides ignore kind. k backs a surface request with a
 * SurfaceTexture. b fills in Sentry Android options, and c filters and tags Sentry events before
 * they are sent. b hooks c in by registering a new instance with kind 4 as the before-send
 * callback. No mutable state is shared between calls; kind is fixed at construction.
 */
package app.security

import H.a0_2
import H.n0_2

import J2.l_2
import J2.m_2

import K4.E_2

import Q4.o

import R4.j_2
import R4.k_2
import R4.q_2
import R4.s_2
import R4.w_2

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View

import androidx.camera.view.PreviewView

import b5.J_2
import b5.r0_2
import b5.r_2
import b5.x_2

import com.mirofen.MiroFenApp
import com.mirofen.ui.ActivityAccountDisbursal
import com.mirofen.ui.ActivityAccountVerified
import com.mirofen.ui.ActivityBankAccountDetails
import com.mirofen.ui.ActivityBankList
import com.mirofen.ui.ActivityCKYC
import com.mirofen.ui.ActivityCommunicationPreferences
import com.mirofen.ui.ActivityEligibilityCheck
import com.mirofen.ui.ActivityFinalDisbursal
import com.mirofen.ui.ActivityHelp
import com.mirofen.ui.ActivityLegal
import com.mirofen.ui.ActivityLoanRejection
import com.mirofen.ui.ActivityLoanSelecter
import com.mirofen.ui.ActivityLoanSummary
import com.mirofen.ui.ActivityMarkForClosure
import com.mirofen.ui.ActivityProfile
import com.mirofen.ui.ActivityRepayment
import com.mirofen.ui.ActivityRepaymentSummary
import com.mirofen.ui.ActivityVideoKyc
import com.mirofen.ui.ActivityVkycStatus
import com.google.android.gms.internal.measurement.L1_2
import com.google.crypto.tink.shaded.protobuf.B_2
import com.google.crypto.tink.shaded.protobuf.h_2
import com.google.crypto.tink.shaded.protobuf.n

import io.sentry.K1_2
import io.sentry.SentryLevel as P1_2
import io.sentry.X1_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.SentryOptions as f2_2
import io.sentry.v1_2

import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.HashMap

import okhttp3.Request

import z1.t_2
import z1.u0_2

/**
 * Shared callback whose behaviour is chosen by [kind].
 */
class InsetsListener(val kind: Int) : v.a_2, E_2, a0_2, v1_2, X1_2, com.google.crypto.tink.internal.e, t_2 {

    /**
     * Secondary constructor that always yields an instance with kind 10, whatever view is passed.
     */
    constructor(view: PreviewView) : this(10)

    /**
     * Applies the insets as view padding and hands the same insets object back, so the caller can
     * pass them on to child views.
     */
    override fun K(view: View, insets: u0_2): u0_2 {
        when (kind) {
            11 -> {
                ActivityAccountDisbursal.stable
            }
            12 -> {
                ActivityAccountVerified.stable
            }
            13 -> {
                ActivityBankAccountDetails.DEFAULT_FLAGS
            }
            14 -> {
                ActivityBankList.DEFAULT_FLAGS
            }
            15 -> {
                ActivityCKYC.DEFAULT_CODE
            }
            16 -> {
                ActivityCommunicationPreferences.DEFAULT_FLAG
            }
            17 -> {
                ActivityEligibilityCheck.DEFAULT_FLAG
            }
            18 -> {
                ActivityFinalDisbursal.DEFAULT_FLAG
            }
            19 -> {
                ActivityHelp.NO_RESULT
            }
            20 -> {
                ActivityLegal.NO_RESULT
            }
            21 -> {
                ActivityLoanRejection.NO_RESULT
            }
            22 -> {
                ActivityLoanSelecter.INITIAL_STATE
            }
            23 -> {
                ActivityLoanSummary.DEFAULT_POSITION
            }
            24 -> {
                ActivityMarkForClosure.defaultValue
            }
            25 -> {
                ActivityProfile.DEFAULT_PROFILE_STATE
            }
            26 -> {
                ActivityRepayment.DEFAULT_REPAYMENT_STATE
            }
            27 -> {
                ActivityRepaymentSummary.defaultState
            }
            28 -> {
                ActivityVideoKyc.INITIAL_STATE
            }
            else -> {
                ActivityVkycStatus.INITIAL_STATE
            }
        }
        // The group passed as 519 is read from the insets' inner object, and its four edge values
        // become left, top, right and bottom padding in that order.
        val padding = insets.a.f(519)
        view.setPadding(padding.a, padding.b, padding.c, padding.d)
        return insets
    }

    /**
     * Turns a serialized key record into a key object. Kind picks the algorithm: 5 is AES-EAX, 6
     * AES-GCM, 7 AES-GCM-SIV, 8 ChaCha20-Poly1305, and any other value XChaCha20-Poly1305. Each
     * branch checks the type URL, parses the key bytes, requires version 0, maps the output prefix
     * type to a variant and then builds the key.
     */
    override fun a(serialized: com.google.crypto.tink.internal.t_2): Q4.b_2 {
        when (kind) {
            5 -> {
                val dispatcher = o.a
                // A mismatched type URL throws IllegalArgumentException rather than
                // GeneralSecurityException, so callers must expect both exception types from this
                // method.
                if (!(serialized.a as String).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
                }
                try {
                    // If the protobuf bytes fail to parse, the B_2 thrown here is caught below and
                    // rethrown as a GeneralSecurityException that names the key type.
                    val key = r_2.F(serialized.c as h_2, n.a())
                    // Any key whose version field is not 0 is rejected before its size or prefix
                    // is looked at.
                    if (key.D() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val aesEaxVariant = j_2.e
                    val keySizeBytes = key.B().size()
                    // Only the three AES key lengths are allowed: 16, 24 or 32 bytes. A 20-byte
                    // key skips this block and ends at the InvalidAlgorithmParameterException
                    // below.
                    if (keySizeBytes == 16 || keySizeBytes == 24 || keySizeBytes == 32) {
                        val ivSizeBytes = key.C().A()
                        // EAX accepts a 12-byte or 16-byte IV taken from the key's own parameters.
                        // Any other size hits the IV error after this block.
                        if (ivSizeBytes == 12 || ivSizeBytes == 16) {
                            // Prefix ordinal 1 gets one variant, while 2 and 4 share a second.
                            // Ordinal 3 gets the variant held in aesEaxVariant. Ordinal 0 and any
                            // other value throw. For example, a 32-byte key with a 16-byte IV and
                            // ordinal 3 gives parameters (32, 16, 16, j_2.e).
                            val variantToUse = when ((serialized.e_2 as r0_2).ordinal) {
                                1 -> j_2.c
                                2 -> j_2.d
                                3 -> aesEaxVariant
                                4 -> j_2.d
                                else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + (serialized.e_2 as r0_2).b())
                            }
                            // The tag size is always fixed at 16 bytes; it is not read from the
                            // serialized key.
                            val parameters = k_2(keySizeBytes, ivSizeBytes, 16, variantToUse)
                            val builder = m_2(21, false)
                            builder.Z = null
                            builder.a0 = null
                            builder.Y = parameters
                            builder.Z = l_2.c(key.B().e(), dispatcher)
                            // The id requirement comes straight from the serialized record and may
                            // be null. It is set last, after the parameters and the wrapped key
                            // bytes, and then the builder produces the key.
                            builder.a0 = serialized.f as Int?
                            return builder.b()
                        }
                        throw GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSizeBytes))
                    }
                    throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySizeBytes))
                } catch (exception: B_2) {
                    throw GeneralSecurityException("Parsing AesEaxcKey failed")
                }
            }
            6 -> {
                val dispatcher = o.a
                if (!(serialized.a as String).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
                }
                try {
                    val key = x_2.D(serialized.c as h_2, n.a())
                    if (key.B() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val aesGcmVariant = j_2.h
                    val keySizeBytes = key.A().size()
                    if (keySizeBytes == 16 || keySizeBytes == 24 || keySizeBytes == 32) {
                        val variantToUse = when ((serialized.e_2 as r0_2).ordinal) {
                            1 -> j_2.f
                            2 -> j_2.g
                            3 -> aesGcmVariant
                            4 -> j_2.g
                            else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + (serialized.e_2 as r0_2).b())
                        }
                        // GCM takes no IV size from the key: 12 is always used, along with a
                        // 16-byte tag.
                        val parameters = R4.n(keySizeBytes, 12, 16, variantToUse)
                        val builder = m_2(22, false)
                        builder.Z = null
                        builder.a0 = null
                        builder.Y = parameters
                        builder.Z = l_2.c(key.A().e(), dispatcher)
                        builder.a0 = serialized.f as Int?
                        return builder.d()
                    }
                    throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySizeBytes))
                } catch (exception: B_2) {
                    throw GeneralSecurityException("Parsing AesGcmKey failed")
                }
            }
            7 -> {
                val dispatcher = o.a
                if (!(serialized.a as String).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
                }
                try {
                    val key = b5.B_2.D(serialized.c as h_2, n.a())
                    if (key.B() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val aesGcmSivVariant = j_2.k
                    val keySizeBytes = key.A().size()
                    // GCM-SIV is stricter than EAX and GCM, so a 24-byte key is rejected here.
                    if (keySizeBytes == 16 || keySizeBytes == 32) {
                        val variantToUse = when ((serialized.e_2 as r0_2).ordinal) {
                            1 -> j_2.i
                            2 -> j_2.j
                            3 -> aesGcmSivVariant
                            4 -> j_2.j
                            else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + (serialized.e_2 as r0_2).b())
                        }
                        // The SIV parameters hold only the key size and the variant, with no IV or
                        // tag size.
                        val parameters = q_2(keySizeBytes, variantToUse)
                        val builder = m_2(23, false)
                        builder.Z = null
                        builder.a0 = null
                        builder.Y = parameters
                        builder.Z = l_2.c(key.A().e(), dispatcher)
                        builder.a0 = serialized.f as Int?
                        return builder.f()
                    }
                    throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", keySizeBytes))
                } catch (exception: B_2) {
                    throw GeneralSecurityException("Parsing AesGcmSivKey failed")
                }
            }
            8 -> {
                val dispatcher = o.a
                if (!(serialized.a as String).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
                }
                try {
                    val key = J_2.D(serialized.c as h_2, n.a())
                    if (key.B() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    // Unlike the AES branches, this branch checks no key length here; the raw key
                    // bytes go straight to the s_2 factory together with the variant and id
                    // requirement.
                    val chaChaVariant = when ((serialized.e_2 as r0_2).ordinal) {
                        1 -> j_2.l
                        2 -> j_2.m
                        3 -> j_2.n
                        4 -> j_2.m
                        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + (serialized.e_2 as r0_2).b())
                    }
                    return s_2.b(chaChaVariant, l_2.c(key.A().e(), dispatcher), serialized.f as Int?)
                } catch (exception: B_2) {
                    throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
                }
            }
            else -> {
                // This branch handles every kind other than 5 to 8, including kinds 4 and 10 and
                // the inset kinds 11 to 28.
                val dispatcher = o.a
                if (!(serialized.a as String).equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
                }
                try {
                    val key = b5.u0_2.D(serialized.c as h_2, n.a())
                    if (key.B() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val xChaChaVariant = when ((serialized.e_2 as r0_2).ordinal) {
                        1 -> j_2.o
                        2 -> j_2.p
                        3 -> j_2.q
                        4 -> j_2.p
                        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + (serialized.e_2 as r0_2).b())
                    }
                    return w_2.b(xChaChaVariant, l_2.c(key.A().e(), dispatcher), serialized.f as Int?)
                } catch (exception: B_2) {
                    throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
                }
            }
        }
    }

    /**
     * Creates the drawing surface for a request at the size the request gives, then passes it back
     * with an executor and a callback object that keeps both the Surface and the SurfaceTexture it
     * came from.
     */
    override fun k(request: n0_2) {
        // Create a SurfaceTexture, which is the actual drawing surface
        val surfaceTexture = SurfaceTexture(0)
        // Set the buffer size to match the requested resolution
        surfaceTexture.setDefaultBufferSize(request.b.width, request.b.height)
        // The texture is detached from any GL context straight after it is built, before a Surface
        // is wrapped around it.
        surfaceTexture.detachFromGLContext()
        // Create a Surface from the SurfaceTexture
        val surface = Surface(surfaceTexture)
        // Hand the surface to the request
        request.a(surface, L1_2.j(), N.d_2(0, surface, surfaceTexture))
    }

    override fun apply_2(request: Any?): Any? {
        request as List<*>?
        return null
    }

    /**
     * Sets up Sentry options. The cast throws ClassCastException unless the options are the
     * Android subtype, which supplies the ANR, screenshot and view-hierarchy settings used here.
     */
    override fun b(request: f2_2) {
        val options = request as SentryAndroidOptions
        MiroFenApp.Companion
        options.setDsn("https://examplePublicKey@o0.ingest.sentry.io/0")
        // With default PII on, screenshots and view hierarchies are attached to events, and
        // user-interaction breadcrumbs are recorded.
        options.isSendDefaultPii = true
        options.isEnableUserInteractionBreadcrumbs = true
        options.setAttachScreenshot(true)
        options.setAttachViewHierarchy(true)
        // A session sample rate of 1.0 records a replay for every session, while an error sample
        // rate of 0.0 adds no replays that are triggered only by errors.
        options.experimental.sessionReplay.sessionSampleRate = 1.0
        options.experimental.sessionReplay.errorSampleRate = 0.0
        // An ANR is reported once the main thread has been blocked for 5000 milliseconds.
        options.isAnrEnabled = true
        options.setAnrTimeoutIntervalMillis(5000L)
        options.setDebug(false)
        options.setEnvironment("production")
        options.setRelease("3.0.11")
        // The before-send hook is a new instance with kind 4; of its methods, Sentry calls only c,
        // the event filter below.
        options.setBeforeSend(InsetsListener(4))
    }

    /**
     * Filters and tags an event before it is sent. Returning null drops the event, and returning
     * the event keeps it for sending.
     */
    override fun c(request: K1_2, hint: io.sentry.E_2): K1_2? {
        MiroFenApp.Companion
        // Any event at DEBUG level is discarded, whatever else it holds.
        return if (P1_2.DEBUG == request.r0) {
            null
        } else {
            // The hint may hold the OkHttp Request under this key. If no request is found, or it
            // has no request-id header, the event is kept unchanged.
            val httpRequest = hint.b(Request::class.java, "okHttp:request")
            if (httpRequest != null) {
                val header = httpRequest.header("request-id")
                if (header != null) {
                    // The header value is stored twice on the event: once through b and once in
                    // the l0 map, which is created first if it is null.
                    request.b("request_id", header)
                    if (request.l0 == null) request.l0 = HashMap()
                    request.l0.put("request_id", header)
                    // error_source is tagged only when a request-id header was found, so HTTP
                    // failures without that header carry neither tag.
                    request.b("error_source", "http_client")
                }
            }
            request
        }
    }
}
