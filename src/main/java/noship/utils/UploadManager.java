/*
 * Uploads local files as multipart posts on a fixed pool of worker threads and records the media
 * ids the server returns. Task state, the id sets and listener calls change only inside runnables
 * posted to the main thread, so they are always read and written there. Each Task moves from
 * waiting to running to success or failed. A key with no live Task gets a fresh Task, and a
 * callback whose Task is no longer the one stored under its key is ignored, which is how cancelled
 * or replaced uploads go quiet.
 */
package noship.utils;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.talsatix.consignor.network.HttpClients;
import net.talsatix.consignor.network.UrlSigner;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads local images and videos as multipart posts, at most maxConcurrent at a time, and keeps
 * the ids the submit calls send: the media ids of successful uploads (new_media_ids) and the ids
 * marked for deletion (del_media_ids).
 * <p>
 * A task is known by its key, urlPath + fileField + filePath, e.g.
 * "media/newmediamedia_file/sdcard/a.jpg". Every event goes to every listener with the task key;
 * each listener keeps only its own.
 */
public class UploadManager {

    /**
     * A Task starts as WAITING, becomes RUNNING when the worker's first posted runnable runs, and
     * ends as SUCCESS or FAILED in the last posted runnable.
     */
    private static final int STATE_WAITING = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_SUCCESS = 2;
    private static final int STATE_FAILED = 3;

    /**
     * Every task, id and listener change is posted through this handler, so those fields are only
     * touched on the main thread.
     */
    private final Handler mainHandler;
    private final ExecutorService executor;

    /**
     * A listener added twice is kept once; this class only adds listeners and has no way to remove
     * them.
     */
    private final LinkedHashSet<TaskListener> listeners = new LinkedHashSet<>();
    /**
     * Maps each key to the Task currently standing for it; the posted callbacks compare against
     * this entry to drop events of a Task that was removed or replaced.
     */
    private final Map<String, Task> tasks = new HashMap<>();

    /**
     * Kept in upload order and keyed by the server's media id; cancel removes an id from both this
     * set and successPaths.
     */
    private final LinkedHashSet<Integer> successIds = new LinkedHashSet<>();
    private final LinkedHashMap<Integer, String> successPaths = new LinkedHashMap<>();
    /**
     * Filled only through markFailed and emptied only by clearResults.
     */
    private final LinkedHashSet<Integer> failedIds = new LinkedHashSet<>();

    /**
     * maxConcurrent must be at least 1, or ThreadPoolExecutor throws IllegalArgumentException.
     */
    public UploadManager(Context context, int maxConcurrent) {
        mainHandler = new Handler(context.getMainLooper());
        // Core and maximum sizes are equal and the queue is unbounded, so up to maxConcurrent
        // uploads run at once and the rest wait in order.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(maxConcurrent, maxConcurrent,
                60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Idle workers end after 60 seconds, so the pool keeps no threads while nothing is being
        // uploaded.
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    /**
     * Queues the upload of filePath. A file already known (waiting, uploading, done or failed) is
     * not uploaded again; the listener is told its current state instead.
     */
    public void enqueue(String urlPath, String filePath, String fileField, String mediaType, String contentId, TaskListener l) {
        // The posted callbacks change tasks on the main thread, so this method is meant to run
        // there as well.
        listeners.add(l);
        // There is no separator, so the key is the three strings run together: "media/new" +
        // "media_file" + "/sdcard/a.jpg" gives "media/newmedia_file/sdcard/a.jpg".
        String key = urlPath + fileField + filePath;
        Task task = tasks.get(key);
        if (task == null) {
            start(new Task(key, urlPath, filePath, fileField, mediaType, contentId));
            return;
        }
        // A WAITING task has no case here; the listener learns of it from the onStart that every
        // listener receives later.
        switch (task.state) {
            case STATE_RUNNING:
                // Replays the last reported percent, which stays 0 until the first progress
                // callback.
                l.onMediaReady(task.percent, key);
                break;
            case STATE_SUCCESS:
                l.onComplete(key);
                break;
            case STATE_FAILED:
                l.onError(key);
                break;
        }
    }

    /**
     * Forgets the upload of filePath: a waiting or running upload is stopped, and the id of a
     * finished one is no longer reported as new.
     */
    public void cancel(String urlPath, String filePath, String fileField, TaskListener l) {
        String key = urlPath + fileField + filePath;
        // Removing the entry first makes every callback still queued for this Task fail its
        // identity check and return.
        Task task = tasks.remove(key);
        if (task == null) {
            return;
        }
        if (task.future != null) {
            // cancel(false) keeps a queued upload from starting but does not interrupt one that is
            // already running.
            task.future.cancel(false);
        }
        if (task.call != null) {
            // Cancelling the OkHttp call makes execute throw an IOException on the worker; if the
            // call has not been created yet, the upload runs to the end and its result is dropped.
            task.call.cancel();
        }
        // mediaId is set only on success, so only a finished upload takes its id out of the
        // results.
        if (task.mediaId != null) {
            successIds.remove(task.mediaId);
            successPaths.remove(task.mediaId);
        }
    }

    /**
     * Uploads a failed file again.
     */
    public void restore(String urlPath, String filePath, String fileField, String mediaType, String contentId, TaskListener l) {
        listeners.add(l);
        String key = urlPath + fileField + filePath;
        Task task = tasks.get(key);
        // A key with no Task, or with a FAILED one, gets a fresh Task that replaces the old map
        // entry; any other state is left alone and the listener is not told.
        if (task != null && task.state != STATE_FAILED) {
            return;
        }
        start(new Task(key, urlPath, filePath, fileField, mediaType, contentId));
    }

    public boolean hasRunningTasks() {
        for (Task task : tasks.values()) {
            // WAITING counts as well, so a queued upload that has not started yet still reports
            // true.
            if (task.state == STATE_WAITING || task.state == STATE_RUNNING) {
                return true;
            }
        }
        return false;
    }

    public boolean hasFailedTask() {
        for (Task task : tasks.values()) {
            if (task.state == STATE_FAILED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether anything was uploaded or marked for deletion since the last clearResults.
     */
    public boolean hasResults() {
        // True after markFailed even if no upload succeeded.
        return !successIds.isEmpty() || !failedIds.isEmpty();
    }

    /**
     * Called once the ids were saved. Finished uploads stay known, so they are not sent again.
     */
    public void clearResults() {
        // tasks is kept, so enqueue on a file that was already uploaded answers onComplete instead
        // of posting it again.
        successIds.clear();
        successPaths.clear();
        failedIds.clear();
    }

    public LinkedHashSet<Integer> getSuccessIds() {
        // Returns the live set, not a copy, so a change made through it also changes what
        // hasResults sees.
        return successIds;
    }

    public LinkedHashMap<Integer, String> getSuccessPaths() {
        return successPaths;
    }

    /**
     * The ids of media already on the server that the user removed, sent as del_media_ids.
     */
    public LinkedHashSet<Integer> getFailedIds() {
        return failedIds;
    }

    public void markFailed(int mediaId) {
        failedIds.add(mediaId);
    }

    private void start(final Task task) {
        // The Task goes into the map before submit, so the worker's first posted runnable already
        // finds it there.
        tasks.put(task.key, task);
        // future is assigned only after submit returns, so a cancel that arrives before then finds
        // it null.
        task.future = executor.submit(new Runnable() {
            @Override
            public void run() {
                upload(task);
            }
        });
    }

    /**
     * Runs on a worker thread; every outcome is handed to the main thread.
     */
    private void upload(final Task task) {
        // This runnable is queued before any progress runnable, and the handler runs them in
        // order, so reportProgress sees RUNNING.
        post(new Runnable() {
            @Override
            public void run() {
                if (tasks.get(task.key) != task) {
                    return;
                }
                task.state = STATE_RUNNING;
                for (TaskListener l : copyListeners()) {
                    l.onStart(task.key);
                }
            }
        });
        int mediaId = 0;
        String mediaPath = null;
        boolean ok = false;
        try {
            File file = new File(task.filePath);
            // Only a name ending in ".mp4", in any case, is sent as video: "A.MP4" becomes
            // video/mp4, and every other file is sent as image/jpeg.
            String mime = task.filePath.toLowerCase().endsWith(".mp4") ? "video/mp4" : "image/jpeg";
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("media_type", task.mediaType)
                    .addFormDataPart("content_id", task.contentId)
                    .addFormDataPart(task.fileField, file.getName(), new ProgressBody(task, MediaType.parse(mime), file))
                    .build();
            Request request = new Request.Builder()
                    .url(UrlSigner.signUrlWithParams(task.urlPath, null))
                    .post(body)
                    .build();
            // Stored on the Task so cancel can abort this exact call from the main thread.
            task.call = HttpClients.getPlainClient().newCall(request);
            Response response = task.call.execute();
            // A body that is not JSON, or a code-0 reply without data or media_id, throws
            // JSONException and the upload counts as failed.
            JSONObject json = new JSONObject(response.body().string());
            // Any code other than 0 leaves ok false, which also counts as failed.
            if (json.getInt("code") == 0) {
                JSONObject data = json.getJSONObject("data");
                mediaId = data.getInt("media_id");
                // optString gives "" when media_path is missing, so a success can record an empty
                // path.
                mediaPath = data.optString("media_path");
                ok = true;
            }
        } catch (IOException | JSONException e) {
            ok = false;
        }
        // Final copies so the main-thread runnable can capture them.
        final boolean success = ok;
        final int id = mediaId;
        final String path = mediaPath;
        post(new Runnable() {
            @Override
            public void run() {
                // A cancelled task is dropped without a word.
                if (tasks.get(task.key) != task) {
                    return;
                }
                if (success) {
                    task.state = STATE_SUCCESS;
                    task.mediaId = id;
                    successIds.add(id);
                    successPaths.put(id, path);
                    for (TaskListener l : copyListeners()) {
                        l.onComplete(task.key);
                    }
                } else {
                    task.state = STATE_FAILED;
                    for (TaskListener l : copyListeners()) {
                        l.onError(task.key);
                    }
                }
            }
        });
    }

    private void reportProgress(final Task task, final int percent) {
        post(new Runnable() {
            @Override
            public void run() {
                // Drops progress for a replaced Task and for one that has already succeeded or
                // failed.
                if (tasks.get(task.key) != task || task.state != STATE_RUNNING) {
                    return;
                }
                task.percent = percent;
                for (TaskListener l : copyListeners()) {
                    l.onMediaReady(percent, task.key);
                }
            }
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    private List<TaskListener> copyListeners() {
        // Listeners are called on a copy, so one that calls enqueue or restore, which add
        // listeners, does not break the loop.
        return new ArrayList<>(listeners);
    }

    private static class Task {
        final String key;
        final String urlPath;
        final String filePath;
        final String fileField;
        final String mediaType;
        final String contentId;
        /**
         * Written on the main thread and volatile so the field is visible across threads.
         */
        volatile int state = STATE_WAITING;
        int percent;
        /**
         * null until the upload succeeds; cancel uses that to tell whether there is an id to take
         * back.
         */
        Integer mediaId;
        Future<?> future;
        /**
         * Written on the worker and read by cancel on the main thread, so it is volatile.
         */
        volatile Call call;

        Task(String key, String urlPath, String filePath, String fileField, String mediaType, String contentId) {
            this.key = key;
            this.urlPath = urlPath;
            this.filePath = filePath;
            this.fileField = fileField;
            this.mediaType = mediaType;
            this.contentId = contentId;
        }
    }

    /**
     * The file part, reporting the share written so far in whole percent.
     */
    private class ProgressBody extends RequestBody {
        private final Task task;
        private final MediaType contentType;
        private final File file;

        ProgressBody(Task task, MediaType contentType, File file) {
            this.task = task;
            this.contentType = contentType;
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Example: for a 20000-byte file, the first 8192-byte chunk gives 8192 * 100 / 20000 =
            // 40 percent.
            long total = file.length();
            long written = 0;
            int lastPercent = -1;
            Source source = Okio.source(file);
            try {
                okio.Buffer buffer = new okio.Buffer();
                long read;
                // An empty file ends the loop at the first read, so it reports no progress at all.
                while ((read = source.read(buffer, 8192)) != -1) {
                    sink.write(buffer, read);
                    written += read;
                    int percent = total > 0 ? (int) (written * 100 / total) : 100;
                    // A percent is posted only when it changes, so a large file does not post one
                    // runnable per chunk.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        reportProgress(task, percent);
                    }
                }
            } finally {
                source.close();
            }
        }
    }

    /**
     * Every listener gets every task's events with the task key and must filter by key itself.
     */
    public interface TaskListener {
        void onStart(String key);

        void onMediaReady(int percent, String key);

        void onComplete(String key);

        void onError(String key);
    }
}
