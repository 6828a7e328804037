/*
 * Implements many unrelated callback and helper interfaces in one class, where the integer type
 * and the target object decide which role an instance plays. Each constructor fixes the type code
 * and either stores, copies or builds the target. Each interface method casts target to the class
 * it needs, so an instance works only for the methods that match how it was built. The roles
 * include cipher creation, swipe dismissal, emoji span matching, a Sentry SDK version check, list
 * fling and scroll queries, camera preview surface setup, a depth-ordered node set, Lottie
 * composition loading with a file cache, task-to-continuation bridging, Retrofit callbacks that
 * report to the face activity, and measurement event forwarding.
 */
package app.wrapper;

import app.callbacks.DispatchRunnable2;
import app.callbacks.StreamStateObserver;
import app.callbacks.TypedCallback;

import futures.FutureListener;

import shared.FileStreams;
import shared.SurfaceRequestData;
import shared.SurfaceRequestHandler;

import device.CameraHandle;

import node.NodeComparators;
import node.NodeTreeSet;
import node.UiNode;

import checks.StateChecks;

import preview.MeteringPointMapper;
import preview.PreviewRenderer;
import preview.RenderMode;
import preview.SurfaceViewRenderer;
import preview.TextureViewRenderer;

import animation.CompositionResult;
import animation.ReloadRetryCallback;

import ai.syvevia.faceclient.exception.DTException;
import ai.syvevia.faceclient.model.FLFMResponseModel;
import ai.syvevia.faceclient.ui.ActivityHolder;
import ai.syvevia.faceclient.ui.DTFaceActivity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import preview.PreviewView;
import androidx.core.widget.NestedScrollView;
import androidx.emoji2.text.m_2;
import recycler.RecyclerView;

import crypto.EnginePolicy;
import crypto.EngineProvider;

import com.mirofen.utils.TaggedHolder;
import com.google.android.gms.internal.measurement.L1_2;
import behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButton;

import fling.FlingTarget;

import measurement.EventLogger;
import measurement.EventSink;
import measurement.MeasurementLog;
import measurement.MeasurementScope;
import measurement.MeasurementService;

import layout.BoundsCallback;
import layout.ItemLayoutParams;
import layout.LayoutController;

import io.sentry.N1_2;
import io.sentry.SentryOptions;
import io.sentry.k0_2;
import io.sentry.q_2;
import io.sentry.r1_2;
import io.sentry.util.e;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.zip.ZipInputStream;

import javax.crypto.NoSuchPaddingException;

import tasks.PendingTask;
import tasks.TaskCompleteListener;
import tasks.TaskImpl;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import listeners.ScrollStateListener;
import listeners.SlideCallback;

import viewcompat.ViewCommand;
import viewcompat.ViewCompatTags;

import util.PackageManagers;
import util.ThreadChecks;

import packages.PackageLookup;

import compat.ContextColorCompat;

import quirks.DeviceQuirkList;

import logging.DebugLog;

import coroutines.SuspendedContinuation;

import results.Failures;

import text.StringConcat;

import runners.PendingRunnable;

import providers.SelfProvider;

/**
 * Shared callback implementation: {@code type} selects the role an instance plays,
 * {@code target} holds the object it works on.
 */
public class TypedWrapper implements SelfProvider, Callback, SurfaceRequestHandler, m_2, EnginePolicy,
        FlingTarget, EventSink, ViewCommand, BoundsCallback, k0_2, TaskCompleteListener, ScrollStateListener,
        FutureListener, SlideCallback {
    /**
     * Role code chosen by the constructor. Only toString reads it (code 8). Every other method
     * trusts the caller to use an instance whose target fits its cast, and a mismatch throws
     * ClassCastException.
     */
    public final int type;
    /**
     * Object the active role works on. It is final and set once in each constructor, so the role
     * cannot change after construction.
     */
    public final Object target;

    public TypedWrapper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public TypedWrapper(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 17 keeps only the scope's owner, not the scope itself.
     */
    public TypedWrapper(MeasurementScope scope) {
        this.type = 17;
        this.target = scope.owner;
    }

    /**
     * Type 18. A null logger fails here with NullPointerException rather than later in onEvent.
     */
    public TypedWrapper(EventLogger eventLogger) {
        this.type = 18;
        Objects.requireNonNull(eventLogger);
        this.target = eventLogger;
    }

    public TypedWrapper(List list) {
        this.type = 22;
        // A null list becomes an empty one, and the target is always a new ArrayList copy, so
        // later changes to the caller's list do not reach this instance.
        List list2 = list == null ? new ArrayList<>(0) : list;
        this.target = new ArrayList(list2);
    }

    /**
     * Builds the target from the type code alone. Only codes 4, 7, 8 and 23 get a specific object,
     * and any other code gets a plain Object.
     */
    public TypedWrapper(int i) {
        this.type = i;
        switch (i) {
            case 4:
                // Type 4 looks up the cropping quirk in the shared device quirk list. Whatever
                // that lookup yields, including a missing entry, becomes the target.
                ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) DeviceQuirkList.quirks.get(ExtraCroppingQuirk.class);
                this.target = quirk;
                return;
            case 7:
                this.target = new AtomicInteger(0);
                return;
            case 8:
                // Type 8 holds the node set ordered by NodeComparators.DEPTH, which addNode,
                // pollNode and toString work on.
                this.target = new NodeTreeSet(NodeComparators.DEPTH);
                return;
            case 23:
                this.target = new e(new com.google.gson.internal.c_2(17));
                return;
            default:
                this.target = new Object();
                return;
        }
    }

    /**
     * Type 3 stores the quirk's target AE FPS range, or null when the store has no
     * AeFpsRangeLegacyQuirk.
     */
    public TypedWrapper(QuirkCacheStore quirks) {
        this.type = 3;
        AeFpsRangeLegacyQuirk quirk = (AeFpsRangeLegacyQuirk) quirks.get(AeFpsRangeLegacyQuirk.class);
        this.target = quirk == null ? null : quirk.getTargetAeFpsRange();
    }

    public TypedWrapper(NestedScrollView scrollView, MaterialButton button) {
        this.type = 12;
        this.target = button;
    }

    /** Tries the preferred security providers in order, then falls back to the default provider. */
    @Override
    public Object createCipher(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Only the two named providers are candidates, and they are tried in this order. The loop
        // bound of 2 matches the array length.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList<Provider> providers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        // Each installed candidate gets one attempt. The first success is returned at once, and
        // any exception from a provider is caught so that the next one can be tried. For example,
        // if only AndroidOpenSSL is installed and it throws, the loop ends and the default lookup
        // below runs.
        Iterator<Provider> iterator = providers.iterator();
        Exception firstError = null;
        while (true) {
            boolean hasNext = iterator.hasNext();
            EngineProvider engineProvider = (EngineProvider) this.target;
            if (!hasNext) {
                // Once the candidates are used up, or none is installed, getInstance is called
                // with a null provider. Exceptions from this last attempt are not caught, so they
                // reach the caller.
                return engineProvider.getInstance(str, null);
            }
            Provider provider = iterator.next();
            try {
                return engineProvider.getInstance(str, provider);
            } catch (Exception ex) {
                if (firstError == null) {
                    firstError = ex;
                }
            }
        }
    }

    @Override
    public Object asSelf() {
        return this;
    }

    /** emoji2's process callback result (getResult): this callback itself. */
    @Override
    public Object a() {
        // Returns the same object as asSelf, which is this instance.
        return asSelf();
    }

    @Override
    public boolean slideOut(View view) {
        // Type for this role: the target is a SwipeDismissBehavior. Nothing moves and false is
        // returned unless behavior.v(view) is true.
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        if (behavior.v(view)) {
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            boolean z = view.getLayoutDirection() == 1;
            int i2 = behavior.e;
            // The view moves left when behavior.e is 0 in an RTL layout or 1 in an LTR layout, and
            // moves right otherwise. For example, a 300-pixel-wide view with e of 0 in RTL is
            // offset by -300.
            boolean z2 = (i2 == 0 && z) || (i2 == 1 && !z);
            int width = z2 ? -view.getWidth() : view.getWidth();
            WeakHashMap weakHashMap = ViewCompatTags.tags;
            // Shifts the view by its full width and makes it fully transparent. It is hidden
            // through the behavior's holder only when one is set, and true is returned either way.
            view.offsetLeftAndRight(width);
            view.setAlpha(0.0f);
            TaggedHolder taggedHolder = behavior.b;
            if (taggedHolder != null) {
                taggedHolder.hideView(view);
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onStateChanged(int i) {
    }

    @Override
    public int getRemainingScroll() {
        // Space left for scrolling: the controller's height minus its bottom padding.
        LayoutController layoutController = (LayoutController) this.target;
        return layoutController.height - layoutController.paddingBottom();
    }

    /** Reads the SDK versions from the jar manifests once, then checks for mixed Sentry SDK versions. */
    @Override
    public boolean e() {
        // Double-checked creation of the shared reader. The second null check runs while holding
        // the token from the static field d, so two threads cannot both install a reader. On
        // failure the token is closed, any close error is added as suppressed, and the original
        // error is rethrown.
        if (io.sentry.internal.a_2.c == null) {
            q_2 staticToken = io.sentry.internal.a_2.d.a();
            try {
                if (io.sentry.internal.a_2.c == null) {
                    io.sentry.internal.a_2 newReader = new io.sentry.internal.a_2();
                    newReader.a = false;
                    newReader.b = new io.sentry.util.a_2();
                    io.sentry.internal.a_2.c = newReader;
                }
            } catch (Throwable th) {
                try {
                    staticToken.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            staticToken.close();
        }
        io.sentry.internal.a_2 reader = io.sentry.internal.a_2.c;
        // The reader's flag a limits the manifest scan to one attempt. It is set in the finally
        // block, so even an IOException from getResources prevents a later retry.
        if (!reader.a) {
            try {
                q_2 token = reader.b.a();
                try {
                    if (!reader.a) {
                        // Walks every MANIFEST.MF visible to the system class loader.
                        Enumeration<URL> resources = ClassLoader.getSystemClassLoader().getResources("META-INF/MANIFEST.MF");
                        while (true) {
                            if (resources.hasMoreElements()) {
                                try {
                                    // A manifest that cannot be opened or parsed is skipped by the
                                    // empty catch, and the scan moves on to the next one.
                                    Manifest manifest = new Manifest(resources.nextElement().openStream());
                                    Attributes mainAttributes = manifest.getMainAttributes();
                                    if (mainAttributes != null) {
                                        String value = mainAttributes.getValue("Sentry-Opentelemetry-SDK-Name");
                                        String value2 = mainAttributes.getValue("Implementation-Version");
                                        String value3 = mainAttributes.getValue("Sentry-SDK-Name");
                                        String value4 = mainAttributes.getValue("Sentry-SDK-Package-Name");
                                        // The first manifest that carries both an OpenTelemetry
                                        // SDK name and an Implementation-Version ends the scan
                                        // through the break below, so manifests after it are never
                                        // examined.
                                        if (value != null && value2 != null) {
                                            ArrayList arrayList = new ArrayList();
                                            ArrayList arrayList2 = new ArrayList();
                                            arrayList.add(new io.sentry.protocol.t_2("maven:io.sentry:sentry-opentelemetry-agent", value2));
                                            String value5 = mainAttributes.getValue("Sentry-Opentelemetry-Version-Name");
                                            if (value5 != null) {
                                                arrayList.add(new io.sentry.protocol.t_2("maven:io.opentelemetry:opentelemetry-sdk", value5));
                                                arrayList2.add("OpenTelemetry");
                                            }
                                            String value6 = mainAttributes.getValue("Sentry-Opentelemetry-Javaagent-Version-Name");
                                            if (value6 != null) {
                                                arrayList.add(new io.sentry.protocol.t_2("maven:io.opentelemetry.javaagent:opentelemetry-javaagent", value6));
                                                arrayList2.add("OpenTelemetry-Agent");
                                            }
                                            break;
                                        } else if (value3 != null && value2 != null && value4 != null && value3.startsWith("sentry.java")) {
                                            N1_2.d().b(value4, value2);
                                        }
                                    }
                                } catch (Exception unused) {
                                }
                            } else {
                                break;
                            }
                        }
                    }
                } catch (Throwable th3) {
                    try {
                        token.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                token.close();
            } catch (IOException unused2) {
            } finally {
                reader.a = true;
            }
        }
        // The result comes from N1_2.d().c with the options' logger, the options being this role's
        // target. This call runs on every invocation, even after the scan has already been done.
        return N1_2.d().c(((SentryOptions) this.target).getLogger());
    }

    @Override
    public boolean f(CharSequence charSequence, int i, int i2, androidx.emoji2.text.t_2 rasterizer) {
        // Compares the text range from i (inclusive) to i2 (exclusive) with the target string.
        if (TextUtils.equals(charSequence.subSequence(i, i2), (String) this.target)) {
            int i3 = rasterizer.c;
            // On a match, the low two bits of rasterizer.c are kept, every higher bit is cleared
            // and bit 2 is set. For example, 11 (binary 1011) becomes (11 & 3) | 4 = 7. The method
            // then returns false, and it returns true when there is no match.
            rasterizer.c = (i3 & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public int getTopOffset(View view) {
        // Throws ClassCastException if the view's layout params are not ItemLayoutParams. The
        // result is the controller's decorated top minus the top margin.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) view.getLayoutParams();
        ((LayoutController) this.target).getClass();
        return LayoutController.decoratedTop(view) - marginLayoutParams.topMargin;
    }

    @Override
    public boolean fling(float f) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int i;
        int i2;
        // The velocity is truncated to int and goes to i when recyclerView.n0.e() is true, or to
        // i2 when n0.d() is true.
        if (recyclerView.n0.e()) {
            i = (int) f;
            i2 = 0;
        } else if (recyclerView.n0.d()) {
            i2 = (int) f;
            i = 0;
        } else {
            i2 = 0;
            i = 0;
        }
        // When both values are zero, including a fractional velocity such as -0.7 that truncates
        // to 0, the method returns false without calling r0 or K.
        if (i2 == 0 && i == 0) {
            return false;
        }
        recyclerView.r0();
        return recyclerView.K(i2, i, 0, Integer.MAX_VALUE);
    }

    @Override
    public void onScrollStateChanged(int i) {
    }

    @Override
    public void onSlide(int i, float f) {
    }

    @Override
    public void onSurfaceRequested(SurfaceRequestData request) {
        // Calls from other threads are reposted to the main executor as a type-24
        // DispatchRunnable2 carrying this instance and the request. Everything below therefore
        // runs on the main thread.
        if (!ThreadChecks.isMainThread()) {
            ContextColorCompat.mainExecutor(((PreviewView) this.target).getContext()).execute(new DispatchRunnable2(24, this, request));
            return;
        }
        L1_2.h("PreviewView", "Surface requested by Preview.");
        CameraHandle camera = request.camera;
        ((PreviewView) this.target).i0 = camera.getCameraInfo();
        MeteringPointMapper lock = ((PreviewView) this.target).h0;
        Rect rect = camera.getCameraControl().getSensorRect();
        lock.getClass();
        new Rational(rect.width(), rect.height());
        // The sensor rect is written while holding the mapper's own monitor, so other code that
        // locks the mapper sees a consistent value.
        synchronized (lock) {
            lock.sensorRect = rect;
        }
        request.setTransformationListener(ContextColorCompat.mainExecutor(((PreviewView) this.target).getContext()), new TypedCallback(this, camera, request, 6));
        PreviewView previewView = (PreviewView) this.target;
        PreviewRenderer renderer = previewView.b0;
        RenderMode mode = previewView.a0;
        // A current SurfaceViewRenderer is kept only when PreviewView.b(request, mode) is false.
        // In every other case a new renderer replaces it: a texture renderer when b is true,
        // otherwise a fresh surface view renderer.
        if (!(renderer instanceof SurfaceViewRenderer) || PreviewView.b(request, mode)) {
            PreviewView previewView2 = (PreviewView) this.target;
            if (PreviewView.b(request, previewView2.a0)) {
                PreviewView previewView3 = (PreviewView) this.target;
                TextureViewRenderer textureRenderer = new TextureViewRenderer(previewView3, previewView3.d0);
                // The new texture renderer starts unreleased, with an empty pending reference.
                textureRenderer.released = false;
                textureRenderer.pendingRef = new AtomicReference<>();
                previewView2.b0 = textureRenderer;
            } else {
                previewView2.b0 = new SurfaceViewRenderer((PreviewView) this.target, previewView2.d0);
            }
        }
        PreviewView previewView4 = (PreviewView) this.target;
        // The observer is built with the renderer chosen above. It is stored in g0 and registered
        // on the camera state before requestSurface, so it is in place when the surface request
        // proceeds.
        StreamStateObserver observer = new StreamStateObserver(camera.getCameraInfo(), previewView4.f0, previewView4.b0);
        ((PreviewView) this.target).g0.set(observer);
        camera.getCameraState().addObserver(ContextColorCompat.mainExecutor(((PreviewView) this.target).getContext()), observer);
        ((PreviewView) this.target).b0.requestSurface(request, new TypedCallback(this, observer, camera, 7));
        PreviewView previewView5 = (PreviewView) this.target;
        // The c0 child is added only when it is not already a child of this view, so repeated
        // surface requests do not add it twice.
        if (previewView5.indexOfChild(previewView5.c0) == -1) {
            PreviewView previewView6 = (PreviewView) this.target;
            previewView6.addView(previewView6.c0);
        }
        ((PreviewView) this.target).getClass();
    }

    /**
     * Nodes must be attached. An unattached node is reported through StateChecks.illegalState
     * before the add is attempted.
     */
    public void addNode(UiNode node) {
        if (!node.isAttached()) {
            StateChecks.illegalState("DepthSortedSet.add called on an unattached node");
        }
        ((NodeTreeSet) this.target).add(node);
    }

    /**
     * Treats a null content type as JSON. The path with str3 non-null writes a temp cache file,
     * parses from it and, on success, renames the file. With str3 null, the stream is parsed
     * directly with a null key.
     */
    public CompositionResult fetchLottieComposition(Context context, String str, InputStream inputStream, String str2, String str3) throws IOException {
        if (str2 == null) {
            str2 = "application/json";
        }
        boolean contains = str2.contains("application/zip");
        QuirkCacheStore cache = (QuirkCacheStore) this.target;
        CacheFileType fileType;
        CompositionResult result;
        // Zip handling is chosen by any of the three zip content types, or by the URL path with
        // the query removed ending in ".lottie". For example, "anim.lottie?v=2" splits at "?" to
        // "anim.lottie", so it is read as zip even when its type is application/json.
        if (!contains && !str2.contains("application/x-zip") && !str2.contains("application/x-zip-compressed")
                && !str.split("\\?")[0].endsWith(".lottie")) {
            DebugLog.trace();
            fileType = CacheFileType.JSON;
            if (str3 != null) {
                File cacheFile = cache.writeTempFile(str, inputStream, fileType);
                String absolutePath;
                FileInputStream fileStream = new FileInputStream(absolutePath = cacheFile.getAbsolutePath());
                // When Sentry tracing is enabled, the file stream is wrapped in Sentry's file
                // instrumentation. Otherwise the plain FileInputStream is parsed.
                result = ReloadRetryCallback.fromJsonStream(r1_2.a.p().isTracingEnabled()
                        ? new io.sentry.instrumentation.file.d_2(io.sentry.instrumentation.file.d_2.f(absolutePath
                        != null ? new File(absolutePath) : null, fileStream)) : fileStream, str);
            } else {
                result = ReloadRetryCallback.fromJsonStream(inputStream, null);
            }
        } else {
            DebugLog.trace();
            fileType = CacheFileType.ZIP;
            if (str3 != null) {
                File cacheFile = cache.writeTempFile(str, inputStream, fileType);
                result = ReloadRetryCallback.fromZipStream(context, new ZipInputStream(FileStreams.wrap(cacheFile, new FileInputStream(cacheFile))), str);
            } else {
                result = ReloadRetryCallback.fromZipStream(context, new ZipInputStream(inputStream), null);
            }
        }
        // The temp file is promoted only when caching was requested and parsing produced a value.
        // A failed parse leaves the temp file under its temp name.
        if (str3 != null && result.value != null) {
            String x = QuirkCacheStore.fileNameFor(str, fileType, true);
            File file = new File(cache.cacheDir(), x);
            // The final name is the temp path with ".temp" removed. A failed rename only logs a
            // warning, and the parsed result is still returned.
            File file2 = new File(file.getAbsolutePath().replace(".temp", ""));
            boolean renameTo = file.renameTo(file2);
            file2.toString();
            DebugLog.trace();
            if (!renameTo) {
                DebugLog.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    @Override
    public View getChildAt(int i) {
        return ((LayoutController) this.target).childAt(i);
    }

    @Override
    public int getChildCount() {
        return ((LayoutController) this.target).paddingTop();
    }

    @Override
    public void onComplete(PendingTask task) {
        // The error is checked before cancellation, so a task that has an error resumes the
        // continuation with a failure even if it is also canceled.
        Exception error = task.getError();
        if (error == null) {
            // Only an error-free task reaches this branch. A canceled one cancels the continuation
            // with no cause, and any other resumes it with the task's result.
            if (((TaskImpl) task).canceled) {
                ((SuspendedContinuation) this.target).cancel(null);
                return;
            } else {
                ((SuspendedContinuation) this.target).resumeWith(task.getResult());
                return;
            }
        }
        ((SuspendedContinuation) this.target).resumeWith(Failures.create(error));
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        String str;
        // When the throwable is null or has no message, the reported text falls back to "Throwable
        // null". Every failure is reported to the activity as SERVER_ERROR.
        if (th != null && th.getLocalizedMessage() != null) {
            str = th.getLocalizedMessage();
        } else {
            str = "Throwable null";
        }
        DTFaceActivity dTFaceActivity = ((ActivityHolder) this.target).activity;
        String str2 = DTFaceActivity.TAG;
        DTException dtException = new DTException(DTException.SyveViaSdkErrorCode.SERVER_ERROR, StringConcat.concat("Server Error, ", str));
        dTFaceActivity.sendBackResult(dtException, null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            // A response counts as valid only when the body is present, its status code string
            // equals "200" and its result is non-null. Any other successful HTTP response is
            // reported as "Response is not valid".
            if (response.body() != null && ((FLFMResponseModel) response.body()).getStatusCode().equals("200") && ((FLFMResponseModel) response.body()).getResult() != null) {
                DTFaceActivity dTFaceActivity = ((ActivityHolder) this.target).activity;
                String str = DTFaceActivity.TAG;
                DTFaceActivity.parseResponseOf(dTFaceActivity, (FLFMResponseModel) response.body());
                return;
            }
            DTFaceActivity dTFaceActivity2 = ((ActivityHolder) this.target).activity;
            String str2 = DTFaceActivity.TAG;
            dTFaceActivity2.sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.SERVER_ERROR, "Server Error, Response is not valid"), null);
            return;
        }
        // For a non-2xx response the message starts with the HTTP code, and the "error" field of a
        // JSON error body is appended when available. For example, a 401 with body
        // {"error":"expired"} yields "Server Error, Response unsuccessful. Code : 401, msg:
        // expired". If the body cannot be read, is not JSON or has no "error" key, only the code
        // is reported.
        String str3 = "Response unsuccessful. Code : " + response.code();
        try {
            if (response.errorBody() != null) {
                str3 = str3 + ", msg: " + new JSONObject(response.errorBody().string()).getString("error");
                response.errorBody().close();
            }
        } catch (Throwable unused) {
        }
        DTFaceActivity dTFaceActivity3 = ((ActivityHolder) this.target).activity;
        String str4 = DTFaceActivity.TAG;
        dTFaceActivity3.sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.SERVER_ERROR, StringConcat.concat("Server Error, ", str3)), null);
    }

    @Override
    public void onSuccess(Object obj) {
        ((PendingRunnable) this.target).run();
    }

    @Override
    public int getViewBottom(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) view.getLayoutParams();
        ((LayoutController) this.target).getClass();
        // Bottom edge including the decor inset and the bottom margin. For example, a bottom of
        // 200 with an inset of 8 and a margin of 4 gives 212.
        return view.getBottom() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.bottom + marginLayoutParams.bottomMargin;
    }

    public UiNode pollNode() {
        NodeTreeSet nodeSet = (NodeTreeSet) this.target;
        // Takes the first node in depth order, checks that it is attached through
        // StateChecks.illegalState, then removes it from the set and returns it.
        UiNode node = (UiNode) nodeSet.first();
        if (!node.isAttached()) {
            StateChecks.illegalState("DepthSortedSet.remove called on an unattached node");
        }
        nodeSet.remove(node);
        return node;
    }

    @Override
    public float getScrollOffset() {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // Returns the negated Z0 when n0.e() is true, the negated Y0 when n0.d() is true, and 0
        // when neither holds.
        if (recyclerView.n0.e()) {
            return -recyclerView.Z0;
        }
        if (recyclerView.n0.d()) {
            return -recyclerView.Y0;
        }
        return 0.0f;
    }

    public boolean isPlayStoreVersionSupported() {
        MeasurementService service = (MeasurementService) this.target;
        int versionCode;
        try {
            // A missing package lookup and any exception while querying the Play Store package
            // both log an error and return false. checkInitialized runs on the log before each
            // write.
            PackageLookup lookup = PackageManagers.of(service.context);
            if (lookup == null) {
                MeasurementLog log = service.log;
                MeasurementService.checkInitialized(log);
                log.errors.message("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            versionCode = lookup.getPackageInfo(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            MeasurementLog log = service.log;
            MeasurementService.checkInitialized(log);
            log.errors.messageWith(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        // Supported only when the Play Store package's versionCode is 80837300 or higher.
        return versionCode >= 80837300;
    }

    @Override
    public void stopScroll() {
        ((RecyclerView) this.target).r0();
    }

    @Override
    public String toString() {
        // Only the node-set role (type 8) prints its contents. Every other role uses Object's
        // default text.
        switch (this.type) {
            case 8:
                return ((NodeTreeSet) this.target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onEvent(String str, String str2, Bundle bundle) {
        // A non-empty origin is rejected with IllegalStateException. A null or empty origin logs
        // the bundle as an "_err" event from origin "auto", stamped with the current wall-clock
        // time.
        if (!TextUtils.isEmpty(str)) {
            EventLogger eventLogger = (EventLogger) this.target;
            eventLogger.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((MeasurementService) ((EventLogger) this.target).service).clock.getClass();
        ((EventLogger) this.target).logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }
}
