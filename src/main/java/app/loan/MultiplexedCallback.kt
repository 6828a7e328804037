/*
 * One object serves several unrelated callback interfaces: an insets listener, a key parser, a
 * mapping function, an object constructor, a version extractor and task callbacks. The
 * constructor's tag decides which branch each method takes. Tags 0 to 10 select padding branches,
 * 13 switches key parsing, 16 to 18 pick a Context extractor, 21 and 22 pick report or intent
 * handling, and 25 to 28 pick a constructor factory. Every method falls back to a default branch
 * for unlisted tags, so a wrong tag silently runs that default instead of failing.
 */
package app.loan

import android.content.Context
import android.view.View
import com.mirofen.ui.ActivityWelcome
import com.mirofen.ui.BankAccountsActivity
import com.mirofen.ui.LoanAggrementActivity
import com.mirofen.ui.LoanStatementDetailsActivity
import com.mirofen.ui.LoanStepsActivity
import com.mirofen.ui.MobileNumberActivity
import com.mirofen.ui.OTPActivity
import com.mirofen.ui.PdfActivity
import com.mirofen.ui.PermissionActivity
import com.mirofen.ui.StatementActivity
import com.mirofen.ui.WebViewActivity
import com.mirofen.ui.WebViewVkyc
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import java.security.GeneralSecurityException

class MultiplexedCallback(val tag: Int) : z1.t_2, com.google.crypto.tink.internal.e, LibraryVersionComponent.VersionExtractor<Any>, l4.e, o3.e, l4.b_2, ObjectConstructor<Any> {

    /**
     * Whatever the tag, the view gets padding taken from the insets, and the same insets object is
     * returned unchanged to the caller.
     */
    override fun K(v: View, insets: z1.u0_2): z1.u0_2 {
        // Only touches the activity class; the value itself is not used.
        val base = when (tag) {
            0 -> ActivityWelcome.NO_FLAGS
            1 -> BankAccountsActivity.NO_FLAGS
            2 -> LoanAggrementActivity.INITIAL_STATE
            3 -> LoanStatementDetailsActivity.INITIAL_FLAG
            4 -> LoanStepsActivity.TOTAL_FIELD_PLACEHOLDER
            5 -> MobileNumberActivity.DEFAULT_FLAG
            6 -> OTPActivity.DEFAULT_FLAG
            7 -> PdfActivity.DEFAULT_FLAG
            8 -> PermissionActivity.INITIAL_INDEX
            9 -> StatementActivity.DEFAULT_INDEX
            10 -> WebViewActivity.defaultValue
            else -> WebViewVkyc.defaultValue
        }
        // The four values of the object returned by f(519) become the left, top, right and bottom
        // padding, in that order.
        val bars = insets.a.f(519)
        v.setPadding(bars.a, bars.b, bars.c, bars.d)
        return insets
    }
    /**
     * Parses a serialized key. Any tag other than 13 expects an HMAC key, and tag 13 expects an
     * AES-CMAC key. Both paths check the type URL, decode the key bytes with an empty extension
     * registry and reject any key version other than 0. They then build parameters and a key that
     * carries the raw key bytes and the serialization's id.
     */
    override fun a(serialization: com.google.crypto.tink.internal.t_2): Q4.b_2 {
        // A wrong type URL is thrown outside the try block, so callers see
        // IllegalArgumentException here, not GeneralSecurityException.
        if (tag != 13) return if ((serialization.a as String) != "type.googleapis.com/google.crypto.tink.HmacKey") {
            throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
        } else try {
            val key = b5.Q_2.G(serialization.c as com.google.crypto.tink.shaded.protobuf.h_2, com.google.crypto.tink.shaded.protobuf.n.a())
            val version = key.E()
            // This GeneralSecurityException is not caught by the handlers below, so it reaches the
            // caller with its own message.
            if (version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val access = Q4.o.a
            val paramsBuilder = J2.i_2()
            // The builder fields are cleared first and then filled from the decoded key. The key
            // size comes from key.C(), two values come from key.D(), and a0 comes from the
            // serialization's e_2.
            paramsBuilder.X = null
            paramsBuilder.Y = null
            paramsBuilder.Z = null
            paramsBuilder.a0 = X4.d_2.o
            paramsBuilder.X = key.C().size()
            paramsBuilder.Y = key.D().C()
            paramsBuilder.Z = X4.m_2.a(key.D().B())
            paramsBuilder.a0 = X4.m_2.b(serialization.e_2 as b5.r0_2)
            val parameters = paramsBuilder.b()
            val keyBuilder = X4.j_2(0, false)
            keyBuilder.Z = null
            keyBuilder.a0 = null
            keyBuilder.Y = parameters
            // Key bytes are wrapped with the access token from Q4.o.a, and a0 takes the
            // serialization's nullable integer id.
            keyBuilder.Z = J2.l_2.c(key.C().e(), access)
            keyBuilder.a0 = serialization.f as Int?
            return keyBuilder.j()
        } catch (e: com.google.crypto.tink.shaded.protobuf.B_2) {
            // Protobuf decoding errors and argument errors raised while building are both reported
            // as one generic parse failure.
            throw GeneralSecurityException("Parsing HmacKey failed")
        } catch (e2: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        }
        else return if ((serialization.a as String) != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
        } else try {
            val key = b5.b_2.F(serialization.c as com.google.crypto.tink.shaded.protobuf.h_2, com.google.crypto.tink.shaded.protobuf.n.a())
            val version = key.D()
            if (version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val access = Q4.o.a
            val paramsBuilder = J2.m_2(29, false)
            paramsBuilder.Y = null
            paramsBuilder.Z = null
            paramsBuilder.a0 = X4.d_2.f
            paramsBuilder.I(key.B().size())
            val tagSize = key.C().A()
            // Only tag sizes from 10 to 16 inclusive build a key. For example, 16 is accepted,
            // while 8 or 17 skips this block and reaches the throw below with the size in the
            // message.
            if (!(tagSize < 10)) if (16 >= tagSize) {
                paramsBuilder.Z = tagSize
                paramsBuilder.a0 = X4.f_2.a(serialization.e_2 as b5.r0_2)
                val parameters = paramsBuilder.h()
                val keyBuilder = J2.m_2(28, false)
                keyBuilder.Z = null
                keyBuilder.a0 = null
                keyBuilder.Y = parameters
                keyBuilder.Z = J2.l_2.c(key.B().e(), access)
                keyBuilder.a0 = serialization.f as Int?
                return keyBuilder.g()
            }
            throw GeneralSecurityException("Invalid tag size for AesCmacParameters: " + tagSize)
        } catch (e6: com.google.crypto.tink.shaded.protobuf.B_2) {
            throw GeneralSecurityException("Parsing AesCmacKey failed")
        } catch (e7: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing AesCmacKey failed")
        }
    }
    /**
     * Tag 21 treats the input as a CrashlyticsReport and returns what the report sender's a
     * returns. Every other tag casts the input to MessagingClientEventExtension and returns its
     * bytes, so a different input type throws ClassCastException.
     */
    override fun apply(input: Any): Any {
        return when (tag) {
            21 -> { val report = input as CrashlyticsReport
                    DataTransportCrashlyticsReportSender.a(report)
 }
            else -> { val event = input as MessagingClientEventExtension
                    event.toByteArray()
 }
        }
    }
    /**
     * Tags 25 to 28 return the results of ConstructorConstructor p, c, j and a respectively. Any
     * other tag returns the result of h.
     */
    override fun construct(): Any {
        return when (tag) {
            25 -> { val constructor = ConstructorConstructor.p()
                    constructor }
            26 -> { val constructor = ConstructorConstructor.c()
                    constructor }
            27 -> { val constructor = ConstructorConstructor.j()
                    constructor }
            28 -> { val constructor = ConstructorConstructor.a()
                    constructor }
            else -> { val constructor = ConstructorConstructor.h()
                    constructor }
        }
    }
    /**
     * The source must be a Context. Tags 16, 17 and 18 use FirebaseCommonRegistrar c, b and d, and
     * all other tags use a.
     */
    override fun extract(source: Any): String {
        return when (tag) {
            16 -> { val context = source as Context
                    val component = context
                    val return_value = FirebaseCommonRegistrar.c(component)
                    return_value }
            17 -> { val context = source as Context
                    val component = context
                    val return_value = FirebaseCommonRegistrar.b(component)
                    return_value }
            18 -> { val context = source as Context
                    val component = context
                    val return_value = FirebaseCommonRegistrar.d(component)
                    return_value }
            else -> { val context = source as Context
                    val component = context
                    val return_value = FirebaseCommonRegistrar.a(component)
                    return_value }
        }
    }
    /**
     * Tag 22 returns FcmBroadcastProcessor.d for the task, and any other tag returns c.
     */
    override fun o(task: l4.i_2): Any {
        return when (tag) {
            22 -> { val intent = FcmBroadcastProcessor.d(task)
                    intent }
            else -> { val intent = FcmBroadcastProcessor.c(task)
                    intent }
        }
    }
    /**
     * The exception is passed to FirebaseCrashlytics.a regardless of tag.
     */
    override fun onFailure(it: Exception) {
        FirebaseCrashlytics.a(it)
    }
}
