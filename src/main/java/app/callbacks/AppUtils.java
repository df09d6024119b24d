/*
 * Static helpers shared by the app's screens for showing dialogs, copying text, checking the
 * network and installed packages, writing records to Firebase Realtime Database, and starting
 * server requests through CallApi. Each network-backed request first checks isNetworkAvailable
 * and, when offline, opens NoNetworkActivity instead of calling the server. Each Firebase write
 * stores a map under a key from Helpers.AppHelper.generateKey and reports back through
 * SuccessResultListener and FailureResultListener: mode 0 for coins, mode 1 for referrals. Server
 * replies go to handler objects built here from the activity, PrefsHelper, ClickStore and a
 * LoaderDialog, and those handlers signal the caller's ResultCallback.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.NoNetworkActivity;
import com.sysara.getcoinseasily.ads.CommanListener;
import com.sysara.getcoinseasily.service.CallApi;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.dialog.AlertBuilder;
import app.dialog.AlertDialogHandle;

import app.callback.DialogActionClickListener;
import app.callbacks2.DialogClickListener;
import app.ui.ActionModeWrapper;

@SuppressLint("UseCompatLoadingForDrawables")
public abstract class AppUtils {

    public static String DEVICE_TOKEN_KEY = "DEVICE_TOKEN";
    /**
     * Matches 2 to 256 letters, digits, dots or hyphens, then "@", then a letter followed by 2 to
     * 64 more letters, so "ab@mail" matches while a domain holding a dot or digit does not.
     */
    public static final java.util.regex.Pattern EMAIL_PATTERN = Pattern.compile(
            "^[a-zA-Z0-9.-]{2,256}@[a-zA-Z][a-zA-Z]{2,64}$");
    /**
     * A static flag for the whole process; HomeCoinsFallbackCallback reads it while storing
     * settings.
     */
    public static boolean sessionFlag;

    /**
     * Shows the dialog before binding its views, which is possible because setContentView has
     * already inflated them; tapping OK is handled by DialogActionClickListener with the given
     * action string and this dialog.
     */
    public static void showInfoDialog(FragmentActivity activity, String title, String action) {
        Dialog infoDialog = new Dialog(activity);
        infoDialog.setContentView(R.layout.dialog_info);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        infoDialog.setCancelable(true);
        infoDialog.show();

        ImageView img = infoDialog.findViewById(R.id.img);
        TextView tit = infoDialog.findViewById(R.id.tit);
        TextView ok = infoDialog.findViewById(R.id.tv_ok);
        tit.setText(title);
        ok.setOnClickListener(new DialogActionClickListener(action, activity, infoDialog));
    }

    /**
     * Writes user_id as an int, title, and coins as a string under coins_tbl/<new key>.
     * Integer.parseInt throws on a non-numeric uId before anything is written. On success the
     * listener gets (postId, true); on failure mode 0 gives (null, false).
     */
    public static void saveCoinsToFirebase(String uId, String uName, String uCoins, CommanListener listener) {
        DatabaseReference userRef = FirebaseDatabase.getInstance().getReference();
        String postId = Helpers.AppHelper.generateKey();
        Map<String, Object> childUpdates = new HashMap<>();
        childUpdates.put("user_id", Integer.parseInt(uId));
        childUpdates.put("title", uName);
        childUpdates.put("coins", uCoins);
        // setValue is asynchronous and replaces whatever exists at that path; the Task listeners
        // run once the write finishes.
        Task<Void> data = userRef.child("coins_tbl").child(postId).setValue(childUpdates);
        data.addOnSuccessListener(new SuccessResultListener(listener, postId, 0))
                .addOnFailureListener(new FailureResultListener(listener, 0));
    }

    /**
     * Any exception is caught and printed, so on failure no toast appears and the caller is not
     * told.
     */
    public static void copyToClipboard(FragmentActivity context, String textToCopy) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", textToCopy);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "copied Successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not found, which is turned
     * into false.
     */
    public static boolean isPackageInstalled(FragmentActivity context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sends the stored "token" as request 1003; the Channel handler receives the coins TextView,
     * the same PrefsHelper, the activity and 22, so the reply is handled there rather than
     * returned here.
     */
    public static void refreshSessionToken(Activity activity, TextView txt_coins) {
        AppConfig.PrefsHelper prefs = new AppConfig.PrefsHelper(activity);
        HashMap<String, String> params = new HashMap<>();
        String userToken = AppConfig.PrefsHelper.getString("token");
        params.put("token", userToken);
        if (isNetworkAvailable(activity)) {
            CallApi api = new CallApi();
            api.handleData(activity, 1003, params, new Channels.Channel(txt_coins, prefs, activity, 22));
        } else {
            Intent intent = new Intent(activity, NoNetworkActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Sends request 1025 with no parameters; HomeCoinsFallbackCallback handles the reply and
     * dismisses the loader, which is only created here and not shown.
     */
    public static void fetchSettings(Activity activity, ApiCallbacks.ResultCallback callback) {
        LoaderDialog loader = new LoaderDialog(activity, 0);
        AppConfig.PrefsHelper prefs = new AppConfig.PrefsHelper(activity);
        Metrics.ClickStore clickStore = new Metrics.ClickStore(activity);
        try {
            if (isNetworkAvailable(activity)) {
                HashMap<String, String> params = new HashMap<>();
                CallApi api = new CallApi();
                api.handleData(activity, 1025, params, new HomeCoinsFallbackCallback(prefs, clickStore, callback, activity, loader));
            } else {
                // Signals the caller before opening NoNetworkActivity so a caller waiting on the
                // callback continues even when offline.
                callback.isSuccess();
                Intent intent = new Intent(activity, NoNetworkActivity.class);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Also signals the caller when setting up the request throws.
            callback.isSuccess();
        }

    }

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected; null info means no
        // network.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showErrorDialog(Activity contexts, String errorMessage) {
        try {
            @SuppressLint("RestrictedApi") AlertBuilder builder = new AlertBuilder(contexts);
            builder.setTitle(contexts.getResources().getString(com.ci.ads.R.string.app_name));
            builder.setMessage(errorMessage);

            // The OK button is handled by DialogClickListener, which receives both the activity
            // and the message.
            builder.setPositiveButton("OK", new DialogClickListener(contexts, errorMessage));
            AlertDialogHandle alertDialog = builder.create();
            alertDialog.show();

            // The button is recolored after show(); the null check skips recoloring when no
            // positive button is returned.
            final var button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (button != null) button.setTextColor(contexts.getResources().getColor(com.ci.ads.R.color.colorPrimary));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Without a network, or on an exception, the callback is never called.
     */
    public static void fetchCoinHistory(Activity activity, ApiCallbacks.ResultCallback callback) {
        // An empty raw list handed to LimitResponseHandler together with the loader, stores and
        // callback.
        ArrayList mValues = new ArrayList<>();
        LoaderDialog mDialog = new LoaderDialog(activity, 0);
        Metrics.ClickStore clickStore = new Metrics.ClickStore(activity);
        AppConfig.PrefsHelper prefs = new AppConfig.PrefsHelper(activity);
        try {
            if (isNetworkAvailable(activity)) {
                HashMap<String, String> params = new HashMap<>();
                String userToken = AppConfig.PrefsHelper.getString("token");
                params.put("token", userToken);

                CallApi api = new CallApi();
                api.handleData(activity, 1002, params, new LimitResponseHandler(clickStore, mValues, prefs, activity, callback, mDialog));
            } else {
                Intent no_internet = new Intent(activity, NoNetworkActivity.class);
                activity.startActivity(no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing code is stored as 0; otherwise the
     * code is parsed, e.g. "1234" becomes 1234, and a non-numeric code or uId throws before the
     * write. The ActionModeWrapper is passed where a CommanListener is expected, and mode 1 makes
     * a failure report the exception message.
     */
    public static void saveReferral(String uId, String pNumber, String code, ActionModeWrapper listener) {
        DatabaseReference userRef = FirebaseDatabase.getInstance().getReference();
        String postId = Helpers.AppHelper.generateKey();
        Map<String, Object> childUpdates = new HashMap<>();
        childUpdates.put("USER_ID", Integer.parseInt(uId));
        childUpdates.put("PHONE_NUMBER", pNumber);
        if (!TextUtils.isEmpty(code))
            childUpdates.put("REFERRAL_CODE", Integer.parseInt(code));
        else
            childUpdates.put("REFERRAL_CODE", 0);
        Task<Void> data = userRef.child("referral_tbl").child(postId).setValue(childUpdates);
        data.addOnSuccessListener(new SuccessResultListener(listener, postId, 1))
                .addOnFailureListener(new FailureResultListener(listener, 1));
    }

    public static void scanInstalledApps(Activity activity) {
        List<ApplicationInfo> packages =
                activity.getPackageManager().getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            int flags = packageInfo.flags;
        }
    }
}
