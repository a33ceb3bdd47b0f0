// Stand-in for DebugDrawer's LumberYard (debugdrawer-timber is served only on another appcompat):
// a Timber tree that keeps the latest log lines in memory for the drawer's log module.
package io.palaima.debugdrawer.timber.data;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import timber.log.Timber;

public class LumberYard {
    private static final int BUFFER_SIZE = 200;
    private static LumberYard instance;
    private final Context context;
    private final Deque<String> entries = new ArrayDeque<>();

    private LumberYard(Context context) {
        this.context = context;
    }

    public static synchronized LumberYard getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new LumberYard(app);
        }
        return instance;
    }

    public Timber.Tree tree() {
        return new Timber.DebugTree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                addEntry(priority, tag, message);
            }
        };
    }

    private synchronized void addEntry(int priority, String tag, String message) {
        entries.addLast("VDIWEA".charAt(Math.max(0, Math.min(5, priority - Log.VERBOSE))) + "/" + tag + ": " + message);
        if (entries.size() > BUFFER_SIZE) {
            entries.removeFirst();
        }
    }

    public synchronized List<String> bufferedLogs() {
        return new ArrayList<>(entries);
    }

    /** Deletes the log files that saving the logs leaves in the app's external files folder. */
    public void cleanUp() {
        File dir = context.getExternalFilesDir(null);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".log")) {
                    file.delete();
                }
            }
        }
    }
}
