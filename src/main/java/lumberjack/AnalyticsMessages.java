/*
 * Buffers tracker events and uploads them by POST as a JSON array. runMessage queues an event when
 * what is 1. It uploads when what is 2, or when the queue reaches AOLumberjack's bulkUploadLimit.
 * Each upload takes a snapshot of the queue and clears it under the queue lock, then sends the
 * copy on a single-thread executor, so batches go out one at a time in the order they were
 * submitted.
 */
package lumberjack;

import android.content.Context;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import co.vellezo.offerwall.lumberjack.AOLumberjack;

/**
 * Queues tracked events of one app and uploads them to the tracker's end point, as a JSON array,
 * on a flush or when the queue reaches the bulk limit.
 */
public class AnalyticsMessages {
    public static final HashMap<Context, AnalyticsMessages> instances = new HashMap<>();

    public final Worker worker = new Worker();

    /** One instance for each application context; see AOLumberjack.getAnalyticsMessages. */
    public AnalyticsMessages(Context context) {
    }

    public class Worker {
        private final List<JSONObject> queue = new ArrayList<>();
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        /** what 1 queues message.obj (a LumberjackEvent); what 2 uploads the queue. */
        public void runMessage(Message message) {
            AOLumberjack lumberjack = AOLumberjack.getInstance();
            // Without an AOLumberjack instance the limit is 0, which turns off size-triggered
            // uploads. With a limit of 50, the 50th queued event starts an upload.
            int limit = lumberjack == null ? 0 : lumberjack.getParams().bulkUploadLimit;
            boolean upload = message.what == 2;
            if (message.what == 1 && message.obj instanceof LumberjackEvent) {
                try {
                    synchronized (queue) {
                        queue.add(((LumberjackEvent) message.obj).toJson());
                        // If toJson throws, upload stays false, since what is 1.
                        upload = limit > 0 && queue.size() >= limit;
                    }
                } catch (Exception e) {
                    LumberjackLog.error("Lumberjack.Worker", "event=" + e.getMessage());
                }
            }
            if (upload) {
                final List<JSONObject> batch;
                synchronized (queue) {
                    // Copy and clear happen under one lock, so an event queued meanwhile lands in
                    // the next batch, never in both batches or in neither.
                    batch = new ArrayList<>(queue);
                    queue.clear();
                }
                final String endPoint = lumberjack == null ? null : lumberjack.getParams().endPoint;
                // A null endPoint or an empty snapshot sends nothing, and the cleared events are
                // not restored.
                if (!batch.isEmpty() && endPoint != null) {
                    executor.execute(() -> send(endPoint, batch));
                }
            }
        }

        private void send(String endPoint, List<JSONObject> batch) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(endPoint).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                // The stream is closed before getResponseCode waits for the reply. Only the status
                // code is logged, not the body.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(new JSONArray(batch).toString().getBytes(StandardCharsets.UTF_8));
                }
                LumberjackLog.debug("upload " + batch.size() + " events: " + connection.getResponseCode());
                connection.disconnect();
            } catch (Exception e) {
                // A failed upload is only logged, and the batch is not queued again.
                LumberjackLog.error("Lumberjack.Worker", "upload=" + e.getMessage());
            }
        }
    }
}
