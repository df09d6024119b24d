/*
 * Handles replies and callbacks in the survey flow for one SurveyHost, and the index chosen at
 * construction selects what runTask does. Registration requests from runTask and
 * handleSurveyRequest are given the host's responseHandler as their callback, and the offline path
 * calls its onResponse directly with a canned reply. A successful registration reply posts device
 * info and, for a 200 with a body, builds an OverlayCache from the JSON. onDeviceInfo posts device
 * info once an event log is first stored. pollSurvey opens a ready overlay or starts a repeating
 * timer, sharing the host's timer and retry count, and storeAsset records assets in the host's
 * resource cache before fetching them.
 */
package pollfish;

import app.lifecycle.ActivityTask;
import app.lifecycle.PollTimerTask;

import cache.tasks.AssetTask;
import cache.tasks.QueueCleanupTask;
import cache.tasks.ServerRequestTask;

import media.browser.BrowserRunnable;

import overlay.AssetEntry;
import overlay.DeviceProfile;
import overlay.KeyFlagPair;
import overlay.OverlayCache;
import overlay.ServerResponse;
import overlay.SurveyInfo;

import JsonHelper.GsonHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseHandler {
    /**
     * Every method reads and updates this host's URLs, ids, timer, counters and handlers.
     */
    public final SurveyHost host;
    /**
     * Selects the runTask branch. Index 0 registers the device, or feeds a canned reply when
     * offline. Any other value decrements the host's active count. SurveyHost creates handlers
     * with indexes 0 to 4.
     */
    public final int index;

    public ResponseHandler(SurveyHost host, int index) {
        this.index = index;
        this.host = host;
    }

    /**
     * Stores the given array as the profile's event log only when none is set yet, then posts to
     * the device info endpoint unless the host is offline. A call made while a log is already
     * present does nothing.
     */
    public final void onDeviceInfo(JSONArray jSONArray) {
        DeviceProfile requestParams = host.requestParams;
        JSONArray eventLog;
        // The event log is read and written only while holding the profile's lock object.
        synchronized (requestParams.lock) {
            eventLog = requestParams.eventLog;
        }
        if (eventLog == null) {
            DeviceProfile requestParams2 = host.requestParams;
            synchronized (requestParams2.lock) {
                requestParams2.eventLog = jSONArray;
            }
            if (!host.offline) {
                SurveyHost surveyHost = host;
                // This post sends no payload and no device token, and the fixed string argument is
                // passed as shown.
                new ServerRequestTask(surveyHost.requestParams, GsonHelper.buildUrl(new StringBuilder(), surveyHost.baseUrl, "/v2/device/info"), surveyHost.appId, surveyHost.sdkVersion, null, surveyHost.responseHandler, SurveyHost.getActivity(), false, null, null, null, "0000100000", host.connectTimeout).execute(new Void[0]);
            }
        }
    }

    /**
     * A registration reply with status 200 or 204, terms accepted, and a device token or id starts a
     * device-info post. A 200 registration reply with a body is parsed into an OverlayCache. 406
     * logs a bad key. A notifyClient reply from any other URL starts queue cleanup.
     */
    public final void onResponse(ServerResponse serverResponse) {
        SurveyHost surveyHost = host;
        if (serverResponse != null) {
            String string = serverResponse.body;
            if (!serverResponse.failed) {
                boolean hasAcceptedTerms = serverResponse.hasAcceptedTerms;
                String buildUrl = GsonHelper.buildUrl(new StringBuilder(), surveyHost.baseUrl, "/v2/device/register");
                String pfUrl = serverResponse.url;
                // The reply URL is compared case-insensitively against baseUrl plus the register
                // path built by GsonHelper.buildUrl. Only a match counts as a registration reply
                // for the device info step.
                boolean pfUrlEqualsBuiltUrl = pfUrl.equalsIgnoreCase(buildUrl);
                String pfBaseUrl = surveyHost.baseUrl;
                int pfStatusCode = serverResponse.statusCode;
                if (pfUrlEqualsBuiltUrl && (pfStatusCode == 200 || pfStatusCode == 204) && serverResponse.hasAcceptedTerms) {
                    String pfDeviceId = serverResponse.deviceId;
                    String deviceToken = serverResponse.deviceToken;
                    // A token or id of length 1 passes this check, but the arguments below keep
                    // only values longer than one character. For example, deviceToken "a" with
                    // pfDeviceId "xy" sends a null token and the id "xy".
                    if ((deviceToken != null && deviceToken.length() >= 1) || (pfDeviceId != null && pfDeviceId.length() >= 1)) {
                        if (!surveyHost.offline) {
                            new ServerRequestTask(surveyHost.requestParams, GsonHelper.joinUrl(pfBaseUrl, "/v2/device/info"), surveyHost.appId, surveyHost.sdkVersion, null, surveyHost.responseHandler, SurveyHost.getActivity(), false, null, null, deviceToken == null ? null : deviceToken.length() > 1 ? deviceToken : null, pfDeviceId == null ? null : pfDeviceId.length() > 1 ? pfDeviceId : null, surveyHost.connectTimeout).execute(new Void[0]);
                        }
                    }
                }
                // Only a 200 reply to the register URL reaches the dialog and overlay parsing. A
                // 204 can start device info above but never builds an overlay.
                if (pfStatusCode == 200) {
                    if (pfUrl.equalsIgnoreCase(pfBaseUrl + "/v2/device/register")) {
                        try {
                            // The dialog needs showErrors and a live activity. Any failure while
                            // building or showing it is swallowed, so parsing still runs.
                            if (surveyHost.showErrors && SurveyHost.getActivity() != null) {
                                Activity activity3 = SurveyHost.getActivity();
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity3);
                                builder.setCancelable(true);
                                builder.setTitle("Server Response : " + pfStatusCode);
                                builder.setMessage(string);
                                builder.setNegativeButton(android.R.string.cancel, new DismissListener());
                                builder.create().show();
                            }
                        } catch (Exception ignored) {
                        }
                        // The profile, both handlers and the activity are captured before parsing
                        // and handed to the OverlayCache constructor.
                        DeviceProfile requestBase = surveyHost.requestParams;
                        ResponseHandler queueHandler = surveyHost.queueHandler;
                        ResponseHandler pfSurveyHandler = surveyHost.surveyHandler;
                        Activity activity4 = SurveyHost.getActivity();
                        int i = SdkUtils.fallbackCoins;
                        // With a null body no overlay is built, and control falls through to the
                        // notifyClient check below.
                        if (string != null) {
                            // Missing optional fields fall back to defaults; missing required ones skip the overlay.
                            try {
                                // Malformed JSON, or a missing content, mobile_data, assets or
                                // background_color key, throws into the outer catch, and no
                                // OverlayCache is created.
                                JSONObject jSONObject = new JSONObject(string);
                                String content = jSONObject.getString("content");
                                String responseType = "survey";

                                // Width and height stay at 100 when the key is absent or not an
                                // integer.
                                int width = 100;
                                try {
                                    width = jSONObject.getInt("width_percentage");
                                } catch (Exception ignored) {
                                }

                                int height = 100;
                                try {
                                    height = jSONObject.getInt("height_percentage");
                                } catch (Exception ignored) {
                                }

                                try {
                                    responseType = jSONObject.getString("response_type");
                                } catch (Exception ignored) {
                                }

                                String attributeIndicatorImageRight;
                                try {
                                    attributeIndicatorImageRight = jSONObject.getString("indicator_image_right");
                                } catch (Exception e) {
                                    attributeIndicatorImageRight = "";
                                }

                                String indicatorImageLeft = "";
                                try {
                                    indicatorImageLeft = jSONObject.getString("indicator_image_left");
                                } catch (Exception ignored) {
                                }

                                String sId = "";
                                try {
                                    sId = jSONObject.getString("s_id");
                                } catch (Exception ignored) {
                                }

                                // Intrusion defaults to 0 and customIndicator to false when
                                // absent.
                                int intrusion = 0;
                                try {
                                    intrusion = jSONObject.getInt("intrusion");
                                } catch (Exception ignored) {
                                }

                                boolean customIndicator = false;
                                try {
                                    customIndicator = jSONObject.getBoolean("custom_indicator");
                                } catch (Exception ignored) {
                                }

                                // Unlike the other flags, closeOnTouch defaults to true.
                                boolean closeOnTouch = true;
                                try {
                                    closeOnTouch = jSONObject.getBoolean("close_on_touch");
                                } catch (Exception ignored) {
                                }

                                boolean clearCache = false;
                                try {
                                    clearCache = jSONObject.getBoolean("clear_cache");
                                } catch (Exception ignored) {
                                }

                                String mobileData = jSONObject.getString("mobile_data");

                                // loi, ir and rewardValue fall back to -1, while classification
                                // and rewardName stay null. All of them go into SurveyInfo with
                                // the price.
                                int loi = -1;
                                try {
                                    loi = jSONObject.getInt("survey_loi");
                                } catch (Exception ignored) {
                                }

                                int ir = -1;
                                try {
                                    ir = jSONObject.getInt("survey_ir");
                                } catch (Exception ignored) {
                                }

                                String classification = null;
                                try {
                                    classification = jSONObject.getString("survey_class");
                                } catch (Exception ignored) {
                                }

                                String rewardName = null;
                                try {
                                    rewardName = jSONObject.getString("reward_name");
                                } catch (Exception ignored) {
                                }

                                int rewardValue = -1;
                                try {
                                    rewardValue = jSONObject.getInt("reward_value");
                                } catch (Exception ignored) {
                                }

                                String assets = jSONObject.getString("assets");
                                String backgroundColor = jSONObject.getString("background_color");

                                try {
                                    jSONObject.getBoolean("short_survey");
                                } catch (Exception ignored) {
                                }

                                // A missing or non-integer survey_price becomes 0.
                                int surveyPrice;
                                try {
                                    surveyPrice = jSONObject.getInt("survey_price");
                                } catch (Exception e) {
                                    surveyPrice = 0;
                                }

                                SurveyInfo surveyInfo = new SurveyInfo(surveyPrice, ir, loi, classification, rewardName, rewardValue);
                                try {
                                    jSONObject.getBoolean("video_enabled");
                                } catch (Exception ignored) {
                                }

                                // Each colour field keeps its hex string default when absent and
                                // is passed on as a string, not parsed here.
                                String videoColor = "#ff000000";
                                try {
                                    videoColor = jSONObject.getString("video_color");
                                } catch (Exception ignored) {
                                }

                                String medTopBgColor;
                                try {
                                    medTopBgColor = jSONObject.getString("med_top_view_bg");
                                } catch (Exception e) {
                                    medTopBgColor = "#FFFFFFFF";
                                }

                                String medTopSepColor = "#FFE7EBEF";
                                try {
                                    medTopSepColor = jSONObject.getString("med_top_view_sep_bg");
                                } catch (Exception ignored) {
                                }

                                String medTopTxtColor;
                                try {
                                    medTopTxtColor = jSONObject.getString("med_top_view_txt_color");
                                } catch (Exception e) {
                                    medTopTxtColor = "#FF000000";
                                }

                                // The logo keeps this relative path unless the reply supplies one.
                                String medTopLogoUrl = "/img/pollfishlogo.png";
                                try {
                                    medTopLogoUrl = jSONObject.getString("med_top_view_logo");
                                } catch (Exception ignored) {
                                }

                                String medBottomBgColor;
                                try {
                                    medBottomBgColor = jSONObject.getString("med_bot_view_bg");
                                } catch (Exception e) {
                                    medBottomBgColor = "#FFFFFFFF";
                                }

                                String medBottomTxtColor = "#FF000000";
                                try {
                                    medBottomTxtColor = jSONObject.getString("med_bot_view_txt_color");
                                } catch (Exception ignored) {
                                }

                                String medBottomSepColor = "#FFE7EBEF";
                                try {
                                    medBottomSepColor = jSONObject.getString("med_bot_view_sep_bg");
                                } catch (Exception ignored) {
                                }

                                String medProgressColor = "#FFE44044";
                                try {
                                    medProgressColor = jSONObject.getString("med_top_progr_bg");
                                } catch (Exception ignored) {
                                }

                                String errorHtml = "";
                                try {
                                    errorHtml = jSONObject.getString("error_html");
                                } catch (Exception ignored) {
                                }

                                // The new OverlayCache is not assigned, so this method keeps no
                                // reference to it. The indicator position comes from the profile
                                // captured above.
                                new OverlayCache(sId, responseType, intrusion, content, customIndicator, indicatorImageLeft, attributeIndicatorImageRight, width, height, requestBase.indicatorPosition, queueHandler, mobileData, assets, pfSurveyHandler, activity4, backgroundColor, hasAcceptedTerms, videoColor, closeOnTouch, clearCache, medTopBgColor, medTopTxtColor, medTopLogoUrl, medBottomBgColor, medBottomTxtColor, medBottomSepColor, medProgressColor, surveyInfo, errorHtml, medTopSepColor);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } else if (pfStatusCode == 406) {
                    // A 406 reply only logs a warning. It builds no overlay and starts no request.
                    Log.w("Pollfish", "Wrong Pollfish API Key");
                }
                if (pfStatusCode != 200) {
                    if (pfStatusCode != 406) {
                        if (pfUrl.equalsIgnoreCase(pfBaseUrl + "/v2/device/register")) {
                            try {
                                if (SurveyHost.getActivity() != null) {
                                    SurveyHost.getActivity();
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
                // A notifyClient reply of 200 or 204 from any URL other than register starts queue
                // cleanup for the named queue, using registerHandler as its callback, and returns
                // early.
                if (serverResponse.notifyClient) {
                    if (pfStatusCode == 200 || pfStatusCode == 204) {
                        if (!pfUrl.equalsIgnoreCase(pfBaseUrl + "/v2/device/register")) {
                            Activity activity = SurveyHost.getActivity();
                            ResponseHandler responseHandler = surveyHost.registerHandler;
                            new QueueCleanupTask(serverResponse.queueName, activity, responseHandler).execute(new Void[0]);
                            return;
                        }
                    }
                }
                return;
            }
        }
        // Reached only for a null or failed response, because every successful one returns above.
        if (serverResponse != null) {
            if (serverResponse.failed) {
                try {
                    if (SurveyHost.getActivity() != null) {
                        SurveyHost.getActivity();
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Given an overlay, opens it through a BrowserRunnable on the current activity, then stops any
     * polling timer and resets retryCount, both on success and on failure. Given null, starts a
     * timer that runs a PollTimerTask immediately and then every 50 ms.
     */
    public final void pollSurvey(OverlayCache overlayCache) {
        SurveyHost surveyHost = host;
        if (overlayCache != null) {
            try {
                BrowserRunnable runnable = new BrowserRunnable(24, surveyHost, overlayCache);
                SdkUtils.openBrowser(SurveyHost.getActivity(), runnable);
                Timer timer = surveyHost.timer;
                if (timer != null) {
                    timer.cancel();
                    surveyHost.timer = null;
                }
                surveyHost.retryCount = 0;
            } catch (Exception e) {
                // The cleanup is repeated in the catch, so a failure to open the browser still
                // stops polling and resets the counter.
                Timer timer = surveyHost.timer;
                if (timer != null) {
                    timer.cancel();
                    surveyHost.timer = null;
                }
                surveyHost.retryCount = 0;
            }
        } else {
            Timer timer = new Timer();
            // This replaces surveyHost.timer, so an earlier polling timer is cancelled first; the
            // branch above cancels the timer stored there.
            if (surveyHost.timer != null) {
                surveyHost.timer.cancel();
            }
            surveyHost.timer = timer;
            PollTimerTask task = new PollTimerTask(4, surveyHost, overlayCache);
            timer.schedule(task, 0, 50);
        }
    }

    /**
     * Caches the asset's value under its key prefixed with a dot, so key "logo.png" becomes
     * ".logo.png". It then starts an AssetTask for the asset with this handler as its callback.
     */
    public final void storeAsset(AssetEntry pollfishAsset) {
        synchronized ("") {
            String key = "." + pollfishAsset.key;
            String url = pollfishAsset.value;
            synchronized ("") {
                HashMap<String, String> resourceCache = host.resourceCache;
                // If the host has no resource cache, nothing is recorded, but the AssetTask below
                // still starts.
                if (resourceCache != null && key != null) {
                    resourceCache.put(key, url);
                }
            }
            new AssetTask(pollfishAsset, SurveyHost.getActivity(), this).execute(new Void[0]);
        }
    }

    public final void runTask() {
        switch (index) {
            case 0:
                SurveyHost surveyHost = host;
                if (!surveyHost.offline) {
                    // Online registration posts the payload built from the device profile to the
                    // register URL, with the host's responseHandler as the callback.
                    new ServerRequestTask(surveyHost.requestParams, GsonHelper.buildUrl(new StringBuilder(), surveyHost.baseUrl, "/v2/device/register"), surveyHost.appId, surveyHost.sdkVersion, SdkUtils.buildPayload(surveyHost.requestParams), surveyHost.responseHandler, SurveyHost.getActivity(), false, null, null, null, null, surveyHost.connectTimeout).execute(new Void[0]);
                } else {
                    // Offline mode: answer with a canned registration response
                    long currentTimeMillis = System.currentTimeMillis();
                    String str = "";
                    try {
                        // The current time in milliseconds is passed into the canned reply as a
                        // string argument.
                        str = String.valueOf(currentTimeMillis);
                    } catch (Exception e) {
                    }
                    // The canned reply carries status 200 and the register URL from
                    // GsonHelper.buildUrl. This lets onResponse treat it like a real registration
                    // reply and parse an overlay from the embedded JSON.
                    ServerResponse response = new ServerResponse(200,
                            "{\"response_type\":\"survey\",\"intrusion\":0,\"content\":\"<!DOCTYPE html>\\n<html><head><script>Native.webViewLoaded(); function clickHandler() { Native.setSurveyCompleted(); Native.close(); }; window.location.replace(\\\"http://mandalorianws.pollfish.com/?device_id=testdevice\\\");</script></head> <body bgcolor=\\\"#FFFFFF\\\"><img src=\\\"./assets/img/thankyou.gif\\\"><div onclick=\\\"clickHandler()\\\" style=\\\"color: #fff; background: #e44044; padding: 10px; width: 200px; margin: 100px auto; text-align: center; \\\">SET SURVEY COMPLETED</div><video id=\\\"video\\\" preload=\\\"auto\\\" style=\\\"background-image: url('https://s.aolcdn.com/hss/storage/midas/b386937631a1f03665c1d57289070898/203417456/simpsons.jpg')\\\" onclick=\\\"this.play()\\\" webkit-playsinline playsinline controlsList=\\\"nodownload\\\" class=\\\"q-w-media__video\\\" ><source src=\\\"https://s3.amazonaws.com/pf.survey.video.production/840761498858360158dde8a963-3db9-4d2a-89a0-ed61bb19a163.mp4\\\" type=\\\"video/mp4\\\"> Your device does not support HTML5 video.</video></body></html>\",\"s_id\":14,\"custom_indicator\":false,\"indicator_image_left\":\"\",\"indicator_image_right\":\"\",\"indicatorRight\":\"\",\"width_percentage\":90,\"height_percentage\":100,\"background_color\":\"#55000000\",\"mobile_data\":\"{},\\\"hasIncentive\\\":true,\\\"response_type\\\":\\\"survey\\\",\\\"lang\\\":\\\"en\\\",\\\"incentive\\\":false,\\\"allow_recruitment\\\":true,\\\"allow_call_to_action\\\":true,\\\"sdk_version\\\":10,\\\"has_email\\\":false}\",\"assets\":[],\"has_accepted_terms\":true,\"short_survey\":false,\"survey_price\":30,\"has_email\":false}\n",
                            GsonHelper.buildUrl(new StringBuilder(), surveyHost.baseUrl, "/v2/device/register"),
                            str, false, false, "0000", "0000000000", false);
                    ResponseHandler responseHandler = surveyHost.responseHandler;
                    // Without a responseHandler the canned reply is built and then dropped.
                    if (responseHandler != null) {
                        responseHandler.onResponse(response);
                    }
                }
                return;
            default:
                // Every index other than 0 lands here. activeCount drops by one but never goes
                // below zero: 2 becomes 1, 0 stays 0, and a negative value is reset to 0.
                synchronized ("") {
                    SurveyHost surveyHost2 = host;
                    int activeCount = surveyHost2.activeCount;
                    if (activeCount >= 1) {
                        activeCount--;
                        surveyHost2.activeCount = activeCount;
                    } else {
                        surveyHost2.activeCount = 0;
                    }
                }
        }

    }

    /**
     * Ignores a null pair or a null key. Otherwise it copies the key and flag into the profile as
     * adId and enabled. Online, it then loads through an AssetTask or registers again. Offline, it
     * marks the survey ready and runs the register handler.
     */
    public final void handleSurveyRequest(KeyFlagPair keyFlagPair) {
        if (keyFlagPair != null) {
            SurveyHost surveyHost = host;

            String adId = keyFlagPair.key;
            if (adId != null) {
                DeviceProfile requestParams = surveyHost.requestParams;
                requestParams.adId = adId;
                requestParams.enabled = keyFlagPair.flag;

                if (!surveyHost.offline) {
                    surveyHost.loadRequested = true;
                    ContextWrapper activity2 = SurveyHost.getActivity();
                    int i2 = SdkUtils.fallbackCoins;

                    SharedPreferences sharedPreferences = activity2.getBaseContext().getSharedPreferences("pollfish_pref", Context.MODE_PRIVATE);
                    // Reads the queued entry count from the private preference file, which is 0
                    // when unset. At 10 or more the queue is cleared instead of loading.
                    int count = sharedPreferences.getInt("pollfish_prefpollfish_pref_queue", 0);

                    if (count < 10) {
                        // Below the limit, the AssetTask receives the profile together with the
                        // response and register handlers.
                        new AssetTask(surveyHost.requestParams, surveyHost.responseHandler, surveyHost.registerHandler, SurveyHost.getActivity()).execute(new Void[0]);
                    } else {
                        // Queue is full: clear it and register again
                        new ActivityTask(SurveyHost.getActivity()).execute();
                        // The stored count is reset to 0 after the ActivityTask starts and before
                        // the new registration is sent.
                        SdkUtils.setQueueCount(SurveyHost.getActivity(), 0);
                        new ServerRequestTask(surveyHost.requestParams, GsonHelper.buildUrl(new StringBuilder(), surveyHost.baseUrl, "/v2/device/register"), surveyHost.appId, surveyHost.sdkVersion, SdkUtils.buildPayload(surveyHost.requestParams), surveyHost.responseHandler, SurveyHost.getActivity(), false, null, null, null, null, surveyHost.connectTimeout).execute(new Void[0]);
                    }
                } else {
                    surveyHost.surveyReady = true;
                    surveyHost.loadRequested = true;

                    ResponseHandler responseHandler = surveyHost.registerHandler;
                    if (responseHandler != null) {
                        // registerHandler has index 0, so runTask here takes its offline branch
                        // and feeds the canned registration reply through onResponse.
                        responseHandler.runTask();
                    }
                }
            }
        }
    }
}
