/*
 * Clears the app's cache in the background while the activity shows a progress dialog.
 * FeedManager's cache is cleared first, then the cache directory is deleted recursively, keeping
 * the Volley folder under it when isVolleyDataPersist is set. The activity is held weakly, and the
 * dialog and snackbar steps are skipped if it is gone.
 */
package com.et.market.managers;

import android.os.AsyncTask;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;

import java.io.File;
import java.lang.ref.WeakReference;

public class ClearCacheTask extends AsyncTask<Void, Void , Void> {

    WeakReference<BaseActivity> context;

    File volleyFile;

    private boolean isVolleyDataPersist;

    public ClearCacheTask(BaseActivity baseActivity, boolean isVolleyDataPersist) {

        context=new WeakReference<>(baseActivity);
        volleyFile = new File(ETMarketApplication.getAppContext().getCacheDir(), "com/android/volley");

        this.isVolleyDataPersist = isVolleyDataPersist;
    }

    /**
     * Any exception during deletion is swallowed, so a partial clear still ends with the "Cache
     * Cleared" snackbar.
     */
    private void deleteCache() {
        try {
            final File dir = ETMarketApplication.getInstance().getApplicationContext().getCacheDir();
            deleteDir(dir);
        } catch (final Exception e) {
        }
    }

    private boolean deleteDir(final File dir) {

        if (dir != null && dir.isDirectory()) {

            // When Volley data must persist, this folder reports failure. That stops its parents
            // com/android and com, and the cache root itself, from being deleted, while their
            // other children are still removed.
            if (volleyFile != null && dir.compareTo(volleyFile) == 0 && isVolleyDataPersist)
                return false;

            final String[] children = dir.list();
            // Any child that cannot be deleted keeps this directory, but the remaining siblings are still deleted.
            boolean allDeleted = true;
            for (int i = 0; i < children.length; i++) {
                final boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    allDeleted = false;
                }
            }

            return allDeleted && dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        }
        // Null, or a path that is neither a directory nor a file, counts as failure.
        return false;
    }

    public void clearVolleyCache() {
        FeedManager.getInstance().clearCache();
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(context.get()!=null)
            context.get().showProgressDialog(false,context.get().getString(R.string.clearing_cache));

    }

    @Override
    protected Void doInBackground(Void... voids) {
        clearVolleyCache();
        deleteCache();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if(context.get()!=null){
            context.get().hideProgressDialog();
            context.get().showSnackBar("Cache Cleared");
        }
    }

}
