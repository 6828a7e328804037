/*
 * Records accelerometer, magnetic field, gyroscope, pressure and orientation samples into
 * in-memory JSON maps keyed by wall-clock milliseconds, and on stop returns them as one
 * Base64-encoded JSON string. startCapturingSensorData resets the maps and queues listener
 * registration on a background single-thread executor. stopCapturingAndGetSensorData adds a stop
 * marker and serializes the data, trimmed to the last maxDuration milliseconds. In zip mode it
 * then writes each map to its own JSON file and zips the files; otherwise it only unregisters and
 * resets. The capturing and initialized flags coordinate the calling thread with the executor
 * thread that registers listeners.
 */
package ai.syvevia.faceclient.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Base64;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@Keep
public class DTSensorBiometrics {

    private final static String TAG = "DTSensorBiometrics";

    private final static String ACCELEROMETER_SENSOR_DATA_FILE_NAME = "accelerometerSensorData.json";
    private final static String GEO_MAGNETIC_SENSOR_DATA_FILE_NAME = "geomagneticSensorData.json";
    private final static String GYROSCOPE_SENSOR_DATA_FILE_NAME = "gyroscopeSensorData.json";
    private final static String PRESSURE_SENSOR_DATA_FILE_NAME = "pressureSensorData.json";
    private final static String ORIENTATION_SENSOR_DATA_FILE_NAME = "orientationSensorData.json";
    private final static String SENSOR_DATA_FILE_NAME = "sensor_data_events.json";
    private final Context context;
    private final SensorManager sensorManager;

    private Sensor accelerometrSensor;
    private Sensor geomagneticSensor;
    private Sensor gyroscopeSensor;
    private Sensor pressureSensor;
    private Sensor orientationSensor;

    private File sensorDataFile;
    private File accelerometerFile;
    private File geomagneticFile;
    private File gyroscopeFile;
    private File pressureFile;
    private File orientationFile;
    private File zipFile;

    /**
     * Holds the start and stop markers from updateSensorMetaData, each a one-element array under
     * its timestamp key.
     */
    private JsonObject sensorDataObj = new JsonObject();
    /**
     * Each sensor map is keyed by System.currentTimeMillis() as a decimal string, in arrival
     * order; a second sample from the same sensor in the same millisecond replaces the first.
     */
    private JsonObject accelerometerObj = new JsonObject();
    private JsonObject geomagneticObj = new JsonObject();
    private JsonObject gyroscopeObj = new JsonObject();
    private JsonObject pressureObj = new JsonObject();
    private JsonObject orientationObj = new JsonObject();

    /**
     * Set on the executor thread once listeners are registered and cleared when they are removed;
     * while it is false, stopCapturingAndGetSensorData returns an empty string.
     */
    private volatile boolean initialized = false;
    /**
     * Cleared before unregistering so that a registration task still queued sees it false and
     * removes its listeners at once.
     */
    private volatile boolean capturing = false;
    private boolean zipRequired;
    private final String directoryPath = "dt/sensorData";
    /**
     * True only while getSensorData builds its result, so the listener drops samples that arrive
     * meanwhile.
     */
    private boolean sdkDataPrepared = false;
    long sensorStartTime;
    long sensorEndTime;
    /**
     * Longest window kept in the returned data, in milliseconds: 150000 ms is 150 seconds.
     */
    long maxDuration = 150000;


    private final SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Skip samples while the collected data is being serialized
            if (sdkDataPrepared)
                return;
            Sensor sensor = event.sensor;
            float[] values = event.values;
            long timestamp = System.currentTimeMillis();
            String key = String.valueOf(timestamp);

            // Three-axis sensors store all three values; pressure and orientation store only
            // values[0].
            if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                JsonArray array = new JsonArray();
                array.add(values[0]);
                array.add(values[1]);
                array.add(values[2]);
                geomagneticObj.add(key, array);
            } else if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                JsonArray array = new JsonArray();
                array.add(values[0]);
                array.add(values[1]);
                array.add(values[2]);
                accelerometerObj.add(key, array);
            } else if (sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                JsonArray array = new JsonArray();
                array.add(values[0]);
                array.add(values[1]);
                array.add(values[2]);
                gyroscopeObj.add(key, array);
            } else if (sensor.getType() == Sensor.TYPE_PRESSURE) {
                JsonArray array = new JsonArray();
                array.add(values[0]);
                pressureObj.add(key, array);
            } else if (sensor.getType() == Sensor.TYPE_ORIENTATION) {
                JsonArray array = new JsonArray();
                array.add(values[0]);
                orientationObj.add(key, array);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Sensors are looked up once here; a sensor type the device lacks stays null and is skipped
     * when registering.
     */
    public DTSensorBiometrics(Context context, boolean zipRequired) {
        this.context = context;
        this.zipRequired = zipRequired;
        this.sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        initializeSensors();
        if (this.zipRequired) {
            createEmptyFiles();
        }
    }

    /**
     * True for any instance of this class or of a subclass, whatever its state.
     */
    public boolean canEqual(Object other) {
        return other instanceof DTSensorBiometrics;
    }

    /**
     * Must run before any zip is built, because prepareDataAndZip and createFiles read the six
     * File fields that this sets.
     */
    private void createEmptyFiles() {
        File sensorDataDir = new File(context.getFilesDir(), directoryPath);
        if (!sensorDataDir.exists()) {
            sensorDataDir.mkdirs();
        }
        sensorDataFile = createFile(sensorDataDir, SENSOR_DATA_FILE_NAME);
        accelerometerFile = createFile(sensorDataDir, ACCELEROMETER_SENSOR_DATA_FILE_NAME);
        geomagneticFile = createFile(sensorDataDir, GEO_MAGNETIC_SENSOR_DATA_FILE_NAME);
        gyroscopeFile = createFile(sensorDataDir, GYROSCOPE_SENSOR_DATA_FILE_NAME);
        pressureFile = createFile(sensorDataDir, PRESSURE_SENSOR_DATA_FILE_NAME);
        orientationFile = createFile(sensorDataDir, ORIENTATION_SENSOR_DATA_FILE_NAME);
    }

    /**
     * Returns the File whether or not it was newly created; an existing file is left as it is, and
     * an IOException is swallowed.
     */
    private File createFile(File sensorDataDir, String name) {
        File file = new File(sensorDataDir, name);
        try {
            if (file.createNewFile()) {
                file.getAbsolutePath();
            } else {
                file.getAbsolutePath();
            }
        } catch (IOException ignored) {
        }
        return file;
    }

    /**
     * Re-creates any of the six files removed since construction, reusing the names stored in the
     * fields.
     */
    private void createFiles() {
        File sensorDataDir = new File(this.context.getFilesDir(), directoryPath);
        createFile(sensorDataDir, sensorDataFile.getName());
        createFile(sensorDataDir, accelerometerFile.getName());
        createFile(sensorDataDir, geomagneticFile.getName());
        createFile(sensorDataDir, gyroscopeFile.getName());
        createFile(sensorDataDir, pressureFile.getName());
        createFile(sensorDataDir, orientationFile.getName());
    }

    /**
     * Adds each path that names an existing regular file as a flat entry named by its file name
     * alone, copying in 4096-byte chunks. Missing paths are skipped and I/O errors are swallowed,
     * which can leave a partial archive.
     */
    private void createZip(Context context, List<String> filePaths, File outputZipFile) {
        try (FileOutputStream fos = new FileOutputStream(outputZipFile);
             ZipOutputStream zos = new ZipOutputStream(fos)) {

            for (String filePath : filePaths) {
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {
                    try (FileInputStream fis = new FileInputStream(file)) {
                        ZipEntry zipEntry = new ZipEntry(file.getName());
                        zos.putNextEntry(zipEntry);

                        byte[] buffer = new byte[4096];
                        int length;
                        while ((length = fis.read(buffer)) != -1) {
                            zos.write(buffer, 0, length);
                        }
                        zos.closeEntry();
                    } catch (IOException e) {

                    }
                }
            }

        } catch (IOException e) {

        }
    }

    /**
     * prepareDataAndZip builds an archive only after this has set zipFile.
     */
    private void createZipFile(String fileName) {
        File sensorDataDir = new File(this.context.getFilesDir(), directoryPath);
        if (!sensorDataDir.exists()) {
            sensorDataDir.mkdirs();
        }
        zipFile = createFile(sensorDataDir, fileName);
    }

    /**
     * Walks the keys from newest to oldest and stops at the first key that is not after
     * filterStartTime. This assumes the keys arrived in ascending order and share one digit count,
     * so string order matches numeric order. Example: with keys "1000", "2000", "3000" and a start
     * of "1500", it keeps "3000" and "2000", stops at "1000", and returns the two kept keys in
     * ascending order.
     */
    private static JsonObject filterJsonByTimestamp(JsonObject sourceObj, String filterStartTime) {
        JsonObject filteredObj = new JsonObject();
        try {
            ArrayList<String> allKeysArray = new ArrayList<>(sourceObj.keySet());
            ArrayList<String> keysArray = new ArrayList<>();
            for (int i = allKeysArray.size() - 1; i >= 0; i--) {
                String key = allKeysArray.get(i);
                if (key.compareTo(filterStartTime) > 0) {
                    // Inserting at index 0 restores ascending order after the reverse walk.
                    keysArray.add(0, key);
                } else {
                    break;
                }
            }
            for (String key:keysArray) {
                filteredObj.add(key, sourceObj.getAsJsonArray(key));
            }
        } catch (Exception ex) {
        }
        return filteredObj;
    }

    /**
     * Raises sdkDataPrepared so the listener stops adding samples while the maps are read, and
     * lowers it again before returning.
     */
    private String getSensorData() {
        sdkDataPrepared = true;
        JsonObject geomagneticObjCurrent = geomagneticObj;
        JsonObject accelerometerObjCurrent = accelerometerObj;
        JsonObject gyroscopeObjCurrent = gyroscopeObj;
        JsonObject orientationObjCurrent = orientationObj;
        JsonObject pressureObjCurrent = pressureObj;

        // Example: a capture of 200000 ms exceeds maxDuration, so only samples keyed after
        // sensorEndTime minus 150000 are kept; a capture of 100000 ms keeps every sample.
        long duration = sensorEndTime - sensorStartTime;
        if (duration > maxDuration) {
            String filterStartTime = String.valueOf(sensorEndTime - maxDuration);
            geomagneticObjCurrent = filterJsonByTimestamp(geomagneticObj, filterStartTime);
            accelerometerObjCurrent = filterJsonByTimestamp(accelerometerObj, filterStartTime);
            gyroscopeObjCurrent = filterJsonByTimestamp(gyroscopeObj, filterStartTime);
            orientationObjCurrent = filterJsonByTimestamp(orientationObj, filterStartTime);
            pressureObjCurrent = filterJsonByTimestamp(pressureObj, filterStartTime);
        }
        JsonObject sensorDataObjCurrent = new JsonObject();
        String modifiedData = "";
        try {
            sensorDataObjCurrent.add("geomagnetic", geomagneticObjCurrent);
            sensorDataObjCurrent.add("accelerometer", accelerometerObjCurrent);
            sensorDataObjCurrent.add("gyroscope", gyroscopeObjCurrent);
            sensorDataObjCurrent.add("orientation", orientationObjCurrent);
            sensorDataObjCurrent.add("pressure", pressureObjCurrent);
            // The metadata is never trimmed, so the start and stop markers stay in the result even
            // when the sensor maps are cut.
            sensorDataObjCurrent.add("metadata", sensorDataObj);

            modifiedData = sensorDataObjCurrent.toString();
            // Base64.DEFAULT inserts line breaks into the output; any failure leaves the result as
            // an empty string.
            modifiedData = Base64.encodeToString(modifiedData.getBytes("UTF-8"),Base64.DEFAULT);

        } catch (Exception ex) {
        }
        sdkDataPrepared = false;
        return modifiedData;
    }

    /**
     * Starts a fresh set of maps and, in zip mode, makes sure the output files exist again.
     */
    private void initializeData() {
        initializeObjects();
        if (zipRequired)
            createFiles();
    }

    private void initializeObjects() {
        sensorDataObj = new JsonObject();
        accelerometerObj = new JsonObject();
        geomagneticObj = new JsonObject();
        gyroscopeObj = new JsonObject();
        pressureObj = new JsonObject();
        orientationObj = new JsonObject();
    }

    private void initializeSensors() {
        accelerometrSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        geomagneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    private boolean isFilesInitialized() {
        return sensorDataFile != null && accelerometerFile != null && geomagneticFile != null && gyroscopeFile != null && pressureFile != null && orientationFile != null;
    }

    public static void runRegisterSensors(DTSensorBiometrics biometrics) {
        biometrics.doRegisterSensors();
    }

    public static void runUnregisterSensors(DTSensorBiometrics biometrics) {
        biometrics.doUnregisterSensors();
    }

    /**
     * Runs on the executor thread. samplingRate is passed as the sampling period in microseconds,
     * so 10000 asks for about one sample every 10 ms.
     */
    private void doRegisterSensors() {
        int samplingRate = 10000;
        if (accelerometrSensor != null)
            sensorManager.registerListener(sensorEventListener, accelerometrSensor, samplingRate);
        if (geomagneticSensor != null)
            sensorManager.registerListener(sensorEventListener, geomagneticSensor, samplingRate);
        if (gyroscopeSensor != null)
            sensorManager.registerListener(sensorEventListener, gyroscopeSensor, samplingRate);
        if (pressureSensor != null)
            sensorManager.registerListener(sensorEventListener, pressureSensor, samplingRate);
        if (orientationSensor != null)
            sensorManager.registerListener(sensorEventListener, orientationSensor, samplingRate);
        initialized = true;
        // If capture stopped before this task ran, the listeners just registered are removed
        // straight away.
        if (!capturing)
            doUnregisterSensors();
    }

    /**
     * Removes this listener from every sensor in one call; any exception is swallowed.
     */
    private void doUnregisterSensors() {
        try {
            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorEventListener);
                initialized = false;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Queues unregistration on a background thread, then writes each map to its file on the
     * calling thread.
     */
    private void prepareData() {
        unregisterSensors();
        putJsonObjectsIntoFiles();
    }

    /**
     * Files are written only when all six exist, and the archive is built only when
     * startCapturingSensorData set zipFile; afterwards the maps are reset for the next capture.
     */
    private void prepareDataAndZip() {
        if (isFilesInitialized())
            prepareData();
        if (zipFile != null) {
            List<String> filePaths = Arrays.asList(sensorDataFile.getAbsolutePath(), accelerometerFile.getAbsolutePath(), geomagneticFile.getAbsolutePath(), gyroscopeFile.getAbsolutePath(), pressureFile.getAbsolutePath(), orientationFile.getAbsolutePath());
            createZip(context, filePaths, zipFile);
        }
        initializeData();
    }

    /**
     * FileWriter truncates the file, so each call replaces the earlier contents; write errors are
     * ignored.
     */
    private void putJsonObjectIntoFile(JsonObject jsonObject, File sensorFile) {
        Gson gson = new Gson();
        try (Writer writer = new FileWriter(sensorFile)) {
            gson.toJson(jsonObject, writer);
        } catch (IOException ignored) {
        }
    }

    private void putJsonObjectsIntoFiles() {
        putJsonObjectIntoFile(sensorDataObj, sensorDataFile);
        putJsonObjectIntoFile(accelerometerObj, accelerometerFile);
        putJsonObjectIntoFile(geomagneticObj, geomagneticFile);
        putJsonObjectIntoFile(gyroscopeObj, gyroscopeFile);
        putJsonObjectIntoFile(pressureObj, pressureFile);
        putJsonObjectIntoFile(orientationObj, orientationFile);
    }

    private void registerSensors() {
        // Each call builds a new single-thread executor; shutdown lets the submitted task finish
        // but accepts no more.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        try {

            Runnable sensorTask = new SensorTaskRunnable(this, 0);
            executorService.execute(sensorTask);

        } catch (Throwable exception) {
        } finally {
            executorService.shutdown();
        }
    }

    private void unregisterSensors() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        try {

            Runnable sensorTask = new SensorTaskRunnable(this, 1);
            executorService.execute(sensorTask);

        } catch (Throwable exception) {
        } finally {
            if (executorService != null && !executorService.isShutdown()) {
                executorService.shutdown();
            }
        }
    }

    /**
     * A second event in the same millisecond replaces the first under that key.
     */
    private void updateSensorMetaData(long timestamp, String event) {
        JsonArray array = new JsonArray();
        array.add(event);
        sensorDataObj.add(String.valueOf(timestamp), array);
    }

    /**
     * Discards everything recorded without producing any output.
     */
    public void clearAndStopSensorCapturing() {
        capturing = false;
        unregisterSensors();
        initializeData();
    }

    /**
     * The maps are reset before registration so no old samples remain, and capturing is set before
     * registration is queued so the task keeps its listeners. fileName names the zip in zip mode
     * and is unused otherwise.
     */
    public void startCapturingSensorData(String fileName) {
        sensorStartTime = System.currentTimeMillis();
        initializeData();
        if (zipRequired) {
            createZipFile(fileName);
        }
        capturing = true;
        registerSensors();
        // Written on the calling thread, while registration may still be waiting on the executor.
        updateSensorMetaData(sensorStartTime,"fl_started");
    }

    /**
     * Adds the stop marker before serializing so that it is included. Returns an empty string when
     * the listeners are not registered, as when stop comes before the registration task has run.
     */
    public String stopCapturingAndGetSensorData() {
        capturing = false;
        sensorEndTime = System.currentTimeMillis();
        updateSensorMetaData(sensorEndTime,"fl_stopped");
        if (initialized) {
            String data = getSensorData();
            if (zipRequired)
                prepareDataAndZip();
            else {
                unregisterSensors();
                initializeData();
            }
            return data;
        } else {
            return "";
        }
    }

}
