/*
 * Deletes the contents of rootPath on a background thread, using Android's AsyncTask. The walk is
 * depth-first, so children are handled before their directory. A file survives if its absolute
 * path is in filesToKeep, or if it sits directly inside the indicator directory and clearAll is
 * false. Directories also survive, but forceDelete overrides every one of these rules. When the
 * walk ends, a DeleteCallback whose kind is 0 has its owner told through onDeleteFinished.
 */
package cache.tasks;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import callbacks.DeleteCallback;

/**
 * Asynchronous task for cache cleanup
 */
public final class CacheCleanupTask extends AsyncTask<Void, Void, Boolean> {

    public final String indicatorDir;

    public final TaskListener callback;

    public final ArrayList<String> filesToKeep;

    public final String rootPath;

    public final boolean forceDelete;

    public final boolean clearAll;

    public CacheCleanupTask(Activity activity,
                            DeleteCallback listener,
                            ArrayList<String> filesToKeep,
                            boolean clearAll,
                            String rootPath,
                            boolean forceDelete) {
        // Only a weak reference to the activity is taken, and it is read once here to resolve the
        // indicator path.
        WeakReference ctx = new WeakReference<>(activity);
        this.callback = listener;
        this.filesToKeep = filesToKeep;
        this.clearAll = clearAll;
        this.rootPath = rootPath;
        this.forceDelete = forceDelete;

        String path = null;

        // If the activity is gone or the cache lookup throws, indicatorDir stays null and the
        // indicator rule in deleteRecursive is skipped.
        try {
            if (ctx.get() != null)
                path = ((Activity) ctx.get()).getApplicationContext().getCacheDir().getAbsolutePath() + "/pollfish_cache/pollfish_indicator";
        } catch (Exception e) {
            // Ignore
        }

        this.indicatorDir = path;


    }

    @Override
    public final Boolean doInBackground(Void... voids) {
        // Any exception thrown during the walk ends it early and yields false. A null or missing
        // rootPath still yields true.
        try {
            if (rootPath != null) {
                File file = new File(rootPath);


                if (file.exists()) {
                    deleteRecursive(file);
                }
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public final void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            // listFiles returns null for an unreadable directory, and iterating that null throws,
            // which ends the whole task with false.
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }

        boolean willDelete = true;
        // If file should be preserved, do not delete
        if (filesToKeep != null && filesToKeep.size() > 0 && filesToKeep.contains(fileOrDirectory.getAbsolutePath())) {
            willDelete = false;
        }

        // A non-forced run never removes directories, only the files inside them.
        if (fileOrDirectory.isDirectory())
            willDelete = false;

        // Files directly inside the indicator directory are kept unless everything is cleared
        String parent = fileOrDirectory.getParentFile().getAbsolutePath();

        // The check compares only the immediate parent, ignoring case. With indicatorDir ending in
        // pollfish_indicator, the file pollfish_indicator/a is kept, but pollfish_indicator/sub/a
        // is deleted.
        if (!clearAll && indicatorDir != null && parent != null)
            if (indicatorDir.equalsIgnoreCase(parent))
                willDelete = false;


        // With forceDelete set, directories are removed after their children, since the recursion
        // runs first.
        if (willDelete || forceDelete)
            fileOrDirectory.delete();
    }

    @Override
    public final void onPostExecute(Boolean aVoid) {
        if (callback != null) {
            // The cast throws ClassCastException if the listener is any other TaskListener, and
            // the Boolean result is not passed on.
            DeleteCallback deleteCallback = (DeleteCallback) callback;
            switch (deleteCallback.kind) {
                case 0:
                    deleteCallback.owner.onDeleteFinished();
                    break;
                default:
                    break;
            }
        }
        super.onPostExecute(aVoid);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
