// Stand-in for the speed-test SDK's measurement executor (not in the tree): runs one speed measurement per
// runMeasurement call, one after another on its own thread, and reports to every callback added.
//
// Protocol (controller = MeasurementAgentConfiguration.getControllerUrl(), all bodies JSON):
//  1. POST {controller}/measurements {"agent_uuid"}
//     -> {"measurement_uuid", "server": {"host", "port", "tls"}, optional "download_bytes", "upload_bytes"}.
//     The configuration's overrides, when set, replace the server given.
//  2. On the measurement server, base = http(s)://host:port:
//     GET {base}/ping five times (round-trip time, median taken);
//     GET {base}/download?bytes=N, which sends N bytes (download speed);
//     POST {base}/upload with N bytes of body (upload speed).
//  3. POST {controller}/measurements/{measurement_uuid}/result {"agent_uuid", "rtt_median_ns",
//     "download_bytes", "download_ns", "download_bps", "upload_bytes", "upload_ns", "upload_bps",
//     "time" (ms since the epoch), "timezone", and what the device knows: "network_type" (the mobile
//     technology, or the kind of network), "latitude" and "longitude" (last known location)}
//     -> {"open_test_uuid"}; then onMeasurementFinished(measurement_uuid, open_test_uuid).
package at.syritec.nettest.android.sdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import at.syritec.nettest.android.sdk.config.MeasurementServerConfiguration;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MeasurementExecutor {
    private static final int PINGS = 5;
    private static final long DEFAULT_DOWNLOAD_BYTES = 4L * 1024 * 1024;
    private static final long DEFAULT_UPLOAD_BYTES = 2L * 1024 * 1024;
    private static final int CHUNK = 64 * 1024;

    public interface MeasurementCallback {
        void onMeasurementProgress(ProgressInfo progressInfo);

        void onMeasurementFinished(String measurementUuid, String openTestUuid);

        void onMeasurementError(MeasurementExecutorException error);
    }

    /** How far a measurement is: its phase (rtt, download, upload, submit) and the whole run's share done (0 to 1). */
    public static class ProgressInfo {
        private final String phase;
        private final float progress;

        ProgressInfo(String phase, float progress) {
            this.phase = phase;
            this.progress = progress;
        }

        public String getPhase() {
            return phase;
        }

        public float getProgress() {
            return progress;
        }
    }

    public static class MeasurementExecutorException extends Exception {
        public MeasurementExecutorException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private final MeasurementAgent agent;
    private final List<MeasurementCallback> callbacks = new CopyOnWriteArrayList<>();
    private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread t = new Thread(runnable, "nettest-measurement");
        t.setDaemon(true);
        return t;
    });

    MeasurementExecutor(MeasurementAgent agent) {
        this.agent = agent;
    }

    public void addMeasurementCallback(MeasurementCallback callback) {
        callbacks.add(callback);
    }

    public void runMeasurement(Context context) {
        Context application = context.getApplicationContext();
        thread.execute(() -> measure(application));
    }

    private void measure(Context context) {
        try {
            String agentUuid = agent.getAgentUuid();
            if (agentUuid == null) {
                throw new IllegalStateException("The measurement agent is not registered");
            }
            ControllerClient controller = new ControllerClient(agent.getConfiguration().getControllerUrl());
            JSONObject start = controller.post("/measurements", new JSONObject().put("agent_uuid", agentUuid));
            String measurementUuid = start.getString("measurement_uuid");
            MeasurementServerConfiguration server = agent.getConfiguration().getOverrides();
            if (server == null) {
                JSONObject given = start.getJSONObject("server");
                server = new MeasurementServerConfiguration(given.getString("host"), given.getInt("port"),
                        given.optBoolean("tls", false));
            }
            String base = (server.isTls() ? "https" : "http") + "://" + server.getHost() + ":" + server.getPort();
            long downloadBytes = start.optLong("download_bytes", DEFAULT_DOWNLOAD_BYTES);
            long uploadBytes = start.optLong("upload_bytes", DEFAULT_UPLOAD_BYTES);

            long rtt = medianRtt(base);
            long downloadNs = download(base, downloadBytes);
            long uploadNs = upload(base, uploadBytes);

            progress("submit", 0.95f);
            JSONObject result = new JSONObject()
                    .put("agent_uuid", agentUuid)
                    .put("rtt_median_ns", rtt)
                    .put("download_bytes", downloadBytes)
                    .put("download_ns", downloadNs)
                    .put("download_bps", bitsPerSecond(downloadBytes, downloadNs))
                    .put("upload_bytes", uploadBytes)
                    .put("upload_ns", uploadNs)
                    .put("upload_bps", bitsPerSecond(uploadBytes, uploadNs))
                    .put("time", System.currentTimeMillis())
                    .put("timezone", TimeZone.getDefault().getID())
                    .put("network_type", networkType(context));
            Location location = lastLocation(context);
            if (location != null) {
                result.put("latitude", location.getLatitude()).put("longitude", location.getLongitude());
            }
            JSONObject answer = controller.post("/measurements/" + measurementUuid + "/result", result);
            String openTestUuid = answer.optString("open_test_uuid", null);
            progress("submit", 1f);
            for (MeasurementCallback callback : callbacks) {
                callback.onMeasurementFinished(measurementUuid, openTestUuid);
            }
        } catch (Exception e) {
            MeasurementExecutorException error = new MeasurementExecutorException("Measurement failed: " + e.getMessage(), e);
            for (MeasurementCallback callback : callbacks) {
                callback.onMeasurementError(error);
            }
        }
    }

    private void progress(String phase, float value) {
        ProgressInfo info = new ProgressInfo(phase, value);
        for (MeasurementCallback callback : callbacks) {
            callback.onMeasurementProgress(info);
        }
    }

    /** The mobile technology (e.g. LTE) on mobile data, else the kind of network (e.g. WIFI); null when offline. */
    @SuppressWarnings("deprecation")
    private static Object networkType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return JSONObject.NULL;
        }
        String subtype = info.getSubtypeName();
        return info.getType() == ConnectivityManager.TYPE_MOBILE && subtype != null && !subtype.isEmpty()
                ? subtype : info.getTypeName();
    }

    /** The newest last known fix of the enabled providers; null without one or without location permission. */
    private static Location lastLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest;
    }

    private static long bitsPerSecond(long bytes, long nanos) {
        return nanos <= 0 ? 0 : (long) (bytes * 8 * 1e9 / nanos);
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(ControllerClient.CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(ControllerClient.READ_TIMEOUT_MS);
        connection.setUseCaches(false);
        return connection;
    }

    private static void expectOk(HttpURLConnection connection, String what) throws IOException {
        int code = connection.getResponseCode();
        if (code < 200 || code > 299) {
            throw new IOException(what + " answered HTTP " + code);
        }
    }

    /** Progress 0 to 0.1. */
    private long medianRtt(String base) throws IOException {
        long[] times = new long[PINGS];
        for (int i = 0; i < PINGS; i++) {
            long begin = System.nanoTime();
            HttpURLConnection connection = open(base + "/ping");
            try {
                expectOk(connection, "ping");
                try (InputStream in = connection.getInputStream()) {
                    ControllerClient.readAll(in);
                }
            } finally {
                connection.disconnect();
            }
            times[i] = System.nanoTime() - begin;
            progress("rtt", 0.1f * (i + 1) / PINGS);
        }
        Arrays.sort(times);
        return times[PINGS / 2];
    }

    /** Progress 0.1 to 0.5; the time from the request to the last byte. */
    private long download(String base, long bytes) throws IOException {
        long begin = System.nanoTime();
        HttpURLConnection connection = open(base + "/download?bytes=" + bytes);
        long received = 0;
        try {
            expectOk(connection, "download");
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[CHUNK];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    received += read;
                    progress("download", 0.1f + 0.4f * Math.min(1f, (float) received / bytes));
                }
            }
        } finally {
            connection.disconnect();
        }
        if (received != bytes) {
            throw new IOException("download sent " + received + " bytes, " + bytes + " asked for");
        }
        return System.nanoTime() - begin;
    }

    /** Progress 0.5 to 0.9; the time from the request to the server's answer. */
    private long upload(String base, long bytes) throws IOException {
        byte[] chunk = new byte[CHUNK];
        new Random().nextBytes(chunk);
        long begin = System.nanoTime();
        HttpURLConnection connection = open(base + "/upload");
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setFixedLengthStreamingMode(bytes);
            long sent = 0;
            try (OutputStream out = connection.getOutputStream()) {
                while (sent < bytes) {
                    int n = (int) Math.min(CHUNK, bytes - sent);
                    out.write(chunk, 0, n);
                    sent += n;
                    progress("upload", 0.5f + 0.4f * sent / bytes);
                }
            }
            expectOk(connection, "upload");
            try (InputStream in = connection.getInputStream()) {
                ControllerClient.readAll(in);
            }
        } finally {
            connection.disconnect();
        }
        return System.nanoTime() - begin;
    }
}
