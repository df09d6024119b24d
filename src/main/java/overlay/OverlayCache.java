/*
 * Holds the display settings of one survey overlay and prepares its files. The constructor either
 * starts a download of a custom indicator image or hands itself to the listener's pollSurvey, then
 * starts a cleanup task over a subfolder of the app cache directory. parseCacheEntries reads the
 * asset manifest in assetsJson, queues each missing file through the cache listener and counts
 * that work on listener.host. When clearCache is set, this reading waits until the wipe finishes,
 * through onDeleteFinished. buildDrawable later turns a downloaded side image, or a bundled image
 * that passes a checksum, into the indicator drawable. The activity is held weakly, so it may be
 * gone by the time a later step asks for it.
 */
package overlay;

import imaging.DrawableFactory;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import app.lifecycle.AssetDownloadTask;
import cache.tasks.CacheCleanupTask;
import pollfish.DeviceUtils;
import pollfish.ResponseHandler;
import indicator.IndicatorPosition;
import callbacks.DeleteCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OverlayCache {
   public final String surveyId;
   public final String responseType;
   public final boolean ready;
   public final int widthPercentage;
   public final boolean hasAcceptedTerms;
   public final boolean closeOnTouch;
   public Bitmap leftBitmap = null;
   public Bitmap rightBitmap = null;
   public String leftUrl;
   public String rightUrl;
   public String mobileData;
   public String assetsJson;
   public String errorHtml;
   public final String medBottomBgColor;
   public final String medBottomTxtColor;
   public final String medBottomSepColor;
   public final String medProgressColor;
   public final String medTopSepColor;
   public ResponseHandler listener;
   public ResponseHandler cacheListener;
   public boolean loaded;
   public final String backgroundColor;
   public String cacheDirPath;
   /**
    * This field is static, so every instance shares it and each constructor resets it to 0. It
    * counts the indicator downloads started in the constructor, which is at most one per
    * construction.
    */
   public static int pendingTasks;

   /**
    * Held weakly so that this object does not keep the activity alive; getActivity returns null
    * once the activity has been collected.
    */
   public final WeakReference activityRef;
   public final SurveyInfo surveyInfo;
   public final String content;
   public final boolean customIndicator;
   public final IndicatorPosition placement;
   public final String videoColor;
   public final int intrusion;
   public final String medTopBgColor;
   public final String medTopTxtColor;
   public final String medTopLogoUrl;
   public final int heightPercentage;
   public final boolean clearCache;

   /**
    * All fields are assigned before the async tasks below receive this, so the tasks never see
    * unset fields. l_url and r_url must be non-null when customIndicator is true, because
    * equalsIgnoreCase is called on them.
    */
   public OverlayCache(String surveyId, String responseType, int intrusion, String content, boolean customIndicator, String l_url, String r_url, int widthPercentage,
         int heightPercentage, IndicatorPosition plcmnt, ResponseHandler clb, String mobileData, String mnfst,
         ResponseHandler cache_handler, Activity ctx, String backgroundColor, boolean hasAcceptedTerms,
         String videoColor, boolean closeOnTouch, boolean clearCache,
         String medTopBgColor, String medTopTxtColor, String medTopLogoUrl, String medBottomBgColor, String medBottomTxtColor, String medBottomSepColor, String medProgressColor,
         SurveyInfo surveyInfo, String errorHtml, String medTopSepColor) {
      leftUrl = "";
      rightUrl = "";
      this.mobileData = "";
      assetsJson = "";
      this.errorHtml = "";
      listener = null;
      cacheListener = null;
      this.surveyId = surveyId;
      this.intrusion = intrusion;
      this.responseType = responseType;
      this.content = content;
      this.customIndicator = customIndicator;
      leftUrl = l_url;
      rightUrl = r_url;
      this.widthPercentage = widthPercentage;
      this.heightPercentage = heightPercentage;
      this.mobileData = mobileData;
      assetsJson = mnfst;
      activityRef = new WeakReference<Activity>(ctx);
      this.hasAcceptedTerms = hasAcceptedTerms;
      this.surveyInfo = surveyInfo;
      this.videoColor = videoColor;
      ready = true;
      this.closeOnTouch = closeOnTouch;
      this.clearCache = clearCache;
      this.medTopBgColor = medTopBgColor;
      this.medTopTxtColor = medTopTxtColor;
      this.medTopLogoUrl = medTopLogoUrl;
      this.medBottomBgColor = medBottomBgColor;
      this.medBottomTxtColor = medBottomTxtColor;
      this.medBottomSepColor = medBottomSepColor;
      this.medProgressColor = medProgressColor;
      this.medTopSepColor = medTopSepColor;
      this.errorHtml = errorHtml;
      pendingTasks = 0;
      this.placement = plcmnt;
      this.listener = clb;
      this.cacheListener = cache_handler;
      this.loaded = false;
      this.backgroundColor = backgroundColor;
      if (this.getActivity() != null) {
         try {
            // If this throws, cacheDirPath stays null. Both cleanup tasks are then skipped, and
            // parseCacheEntries rejects every entry.
            this.cacheDirPath = (this.getActivity()).getApplicationContext().getCacheDir().getAbsolutePath() + "/pollfish_cache";
         } catch (Exception e) {
            ;
         }

      }

      // When customIndicator is true, the listener's pollSurvey is not called here.
      if (this.customIndicator) {
         // left-side placements download the left image, all others the right one
         if (this.placement == IndicatorPosition.BOTTOM_LEFT || this.placement == IndicatorPosition.TOP_LEFT || this.placement == IndicatorPosition.MIDDLE_LEFT) {
            // An empty URL starts no download, so the matching bitmap stays null.
            if (!this.leftUrl.equalsIgnoreCase("")) {
               ++pendingTasks;
               (new AssetDownloadTask(this, this.leftUrl, this, this.listener)).execute(new Void[0]);

            }
         } else if (!this.rightUrl.equalsIgnoreCase("")) {
            ++pendingTasks;
            (new AssetDownloadTask(this, this.rightUrl, this, this.listener)).execute(new Void[0]);
         }
      } else if (this.listener != null) {
         this.listener.pollSurvey(this);
      }

      // A clear_cache reply passes no entry list to the cleanup. Otherwise the manifest is parsed first and
      // its absolute paths are passed along.
      if (this.clearCache) {
         if (this.cacheDirPath != null) {
            (new CacheCleanupTask(this.getActivity(), new DeleteCallback(this, 0),
                  (ArrayList)null, true, cacheDirPath, true))
                  .execute(new Void[0]);
         }

      } else {
         // In this branch the manifest is read before the cleanup starts, so the cleanup task
         // receives the absolute paths it lists. That list may be null.
         ArrayList entries = this.parseCacheEntries();
         if (this.cacheDirPath != null) {
            (new CacheCleanupTask(this.getActivity(), new DeleteCallback(this, 1),
                  entries, false, this.cacheDirPath, false)).execute(new Void[0]);

         }
      }
   }

   /**
    * Writes bmp as a PNG, creating any missing parent folders first, and returns true on success.
    * On an IOException it deletes any partial file and returns false; other exceptions, such as
    * one from a null bmp, propagate to the caller.
    */
   public static boolean saveBitmap(Bitmap bmp, String filename) {
      File file = new File(filename);

      try {
         File parentFile = file.getParentFile();
         if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
            parentFile.isDirectory();
         }

         file.createNewFile();
         FileOutputStream fos = new FileOutputStream(file);
         // PNG is lossless, so the quality argument of 100 has no effect on the output.
         bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
         fos.flush();
         fos.close();
         return true;
      } catch (IOException e) {
         try {
            if (file.exists()) {
               file.delete();
            }
         } catch (Exception ignored) {
            ;
         }

         return false;
      }
   }

   /**
    * insets must have room for two values. They receive half the chosen bitmap's width and height,
    * so a 120x80 image gives {60, 40}, and they stay untouched when no bitmap is found.
    */
   public final BitmapDrawable buildDrawable(Activity activity, IndicatorPosition details, int[] insets) {
      BitmapDrawable useCacheData = null;
      Bitmap bitmap;
      // Without a custom indicator, a bundled image is loaded. Both placement branches do the same
      // work. A null responseType skips loading, and createDrawable then receives null.
      if (!this.customIndicator) {
         bitmap = null;

         String type = this.responseType;
         if (details != IndicatorPosition.BOTTOM_LEFT && details != IndicatorPosition.TOP_LEFT && details != IndicatorPosition.MIDDLE_LEFT) {
            if (type != null) {
               Bitmap candidate = DrawableFactory.loadBitmap(activity);
               if (candidate != null) {
                  // A changed image is rejected with a warning and bitmap stays null. An exception
                  // thrown while hashing is ignored in the same way.
                  try {
                     // the bundled image is only used while its checksum is unchanged
                     if (DeviceUtils.hashBitmap(candidate)
                           == 615103777) {
                        bitmap = candidate;
                     } else {
                        Log.w("Pollfish", "You should not change the images of the library");
                     }
                  } catch (Exception e) {
                  }
               }
            }
         } else {
            if (type != null) {
               Bitmap candidate = DrawableFactory.loadBitmap(activity);
               if (candidate != null) {
                  try {
                     if (DeviceUtils.hashBitmap(candidate)
                           == 615103777) {
                        bitmap = candidate;
                     } else {
                        Log.w("Pollfish", "You should not change the images of the library");
                     }
                  } catch (Exception e) {
                  }
               }
            }
         }

         if (bitmap != null) {
            insets[0] = bitmap.getWidth() / 2;
            insets[1] = bitmap.getHeight() / 2;
         }

         useCacheData = DrawableFactory.createDrawable(activity, bitmap);
      } else if (details != IndicatorPosition.BOTTOM_LEFT && details != IndicatorPosition.TOP_LEFT && details != IndicatorPosition.MIDDLE_LEFT) {
         // The custom branch relies on the download for this side having already set the bitmap; a
         // null bitmap here throws NullPointerException.
         insets[0] = rightBitmap.getWidth() / 2;
         insets[1] = rightBitmap.getHeight() / 2;
         useCacheData = DrawableFactory.createDrawable(activity, rightBitmap);
      } else {
         insets[0] = leftBitmap.getWidth() / 2;
         insets[1] = leftBitmap.getHeight() / 2;
         useCacheData = DrawableFactory.createDrawable(activity, leftBitmap);
      }

      return useCacheData;
   }

   /**
    * Called when the full wipe of a clear_cache reply has finished: the manifest is then parsed
    * against the empty folder, so every asset is downloaded again and surveyReady gets set.
    */
   public final void onDeleteFinished() {
      this.parseCacheEntries();
   }

   public final Activity getActivity() {
      return this.activityRef != null ? (Activity)this.activityRef.get() : null;
   }

   /**
    * Both paths are resolved canonically, so ".." segments and symbolic links cannot lead outside,
    * and the target is compared against the base plus a trailing separator. With base /c/cache,
    * /c/cache/a.png passes, but /c/cache2/a.png and the base itself fail. An IOException counts as
    * outside.
    */
   private boolean isInsideCacheDir(File file) {
      if (this.cacheDirPath == null) {
         return false;
      }
      try {
         String base = new File(this.cacheDirPath).getCanonicalPath();
         String target = file.getCanonicalPath();
         return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
      } catch (IOException e) {
         return false;
      }
   }

   /**
    * The manifest is a JSON array of objects with cache_path, url_path and file_type. Each entry
    * gets exactly one runTask or storeAsset call, matching the activeCount increase. A parse
    * failure midway returns the entries built so far.
    */
   public final ArrayList parseCacheEntries() {
      ResponseHandler listener;
      String jsonString;
      ArrayList<String> entries = null;
      listener = this.cacheListener;
      jsonString = this.assetsJson;
      if (jsonString != null && !jsonString.trim().equalsIgnoreCase("")) {
         // This return skips setting surveyReady.
         if (this.getActivity() == null) {
            return null;
         }

         try {
            JSONArray json = new JSONArray(jsonString);
            if (listener != null) {
               int array_length = json.length();
               synchronized ("") {
                  listener.host.activeCount += array_length;
               }
            }

            // An empty array leaves entries null, so the method returns null after setting
            // surveyReady, just as it does for a blank manifest.
            if (json.length() > 0) {
               entries = new ArrayList<>();

               for(int i = 0; i < json.length(); ++i) {
                  JSONObject entry = json.getJSONObject(i);
                  String cachePath = entry.getString("cache_path");
                  String urlPath = entry.getString("url_path");
                  int fileType = entry.getInt("file_type");
                  // A leading "./" becomes "/", so "./img/a.png" gives "/img/a.png", which can be
                  // appended to cacheDirPath. The pattern is a regular expression, but at the
                  // start of this string it matches exactly those two characters.
                  if (cachePath.startsWith("./")) {
                     cachePath = cachePath.replaceFirst("./", "/");
                  }

                  File file = new File(this.cacheDirPath + cachePath);
                  // An entry whose path leaves the cache folder is neither downloaded nor listed.
                  // It still gets runTask, so each counted entry is still settled.
                  if (!this.isInsideCacheDir(file)) {
                     if (listener != null) {
                        listener.runTask();
                     }
                     continue;
                  }

                  AssetEntry asset = new AssetEntry(fileType, cachePath, urlPath);
                  // Only missing files are queued for download through storeAsset; a file already
                  // on disk is counted as done through runTask.
                  if (!file.exists()) {
                     File parentFile = file.getParentFile();
                     if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                        parentFile.isDirectory();
                     }

                     if (listener != null) {
                        listener.storeAsset(asset);
                     }
                  } else if (listener != null) {
                     listener.runTask();
                  }

                  // The list holds each absolute path only once. getActivity is called again here,
                  // and if the activity has been collected meanwhile, the resulting exception ends
                  // the loop through the catch below.
                  if (!entries.contains((this.getActivity()).getApplicationContext().getCacheDir().getAbsolutePath() + "/pollfish_cache" + cachePath)) {
                     entries.add((this.getActivity()).getApplicationContext().getCacheDir().getAbsolutePath() + "/pollfish_cache" + cachePath);
                  }
               }
            }
         } catch (Exception e) {
            // The catch leaves activeCount unchanged and falls through, so surveyReady is still
            // set.
            if (listener != null) {
               synchronized ("") {
                  listener.host.activeCount += 0;
               }
            }
         }

         if (listener != null) {
            synchronized ("") {
               listener.host.surveyReady = true;
            }
         }

         return entries;
      } else {
         // A null or blank manifest has nothing to queue, so the survey is marked ready straight
         // away.
         if (listener != null) {
            synchronized ("") {
               listener.host.surveyReady = true;
            }
         }

         return null;
      }
   }
}
