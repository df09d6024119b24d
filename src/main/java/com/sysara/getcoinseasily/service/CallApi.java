/*
 * Sends a request to a server endpoint picked by an index and hands the decrypted JSON reply to an
 * ApiCallback. handleData first asks NonceManager for an integrity value and a nonce, then joins
 * the map into "||"-separated text and passes it to callFinalAPI. callFinalAPI encrypts three
 * values: the stored session token, the payload and a device-info string. Each gets a fresh
 * 16-character key written in front of its ciphertext, and then the call is enqueued. A reply is
 * split the same way and decrypted, then checked for the invalid-token message before it reaches
 * the callback.
 */
package com.sysara.getcoinseasily.service;

import AppConfig.PrefsHelper;

import app.callbacks.AppUtils;

import ApiCallbacks.ApiCallback;

import JsonHelper.GsonHelper;

import text.SettingsSaver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.integrity.NonInterface;
import com.sysara.getcoinseasily.integrity.NonceManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallApi {
    private boolean lastKey;
    
    @SuppressLint("HardwareIds")
    private void callFinalAPI(Context activity, int index, String data, String finalIntegrityValue, String nonceValue, ApiCallback apiCallback) {
        try {
            HashMap<String, String> headerData = new HashMap<>();
            String randomKey = null;
            // Requests to these endpoints are sent without the session token
            if (index != 1000 && index != 1041 && index != 1002) {
                if (AppUtils.sessionFlag) {
                    randomKey = Security.getRandomData();
                } else {
                    randomKey = Security.getRandomData();
                }
                new PrefsHelper(activity);
                String token = PrefsHelper.getString("token");
                // The header value is the 16-character key followed by the token encrypted under
                // it, in the same key-then-ciphertext layout that replies use below.
                headerData.put("token", randomKey + Security.encData(token, randomKey));
            }

            headerData.put("integrity", finalIntegrityValue);
            headerData.put("nonce", nonceValue);
            headerData.put("version", "1.6");

            // Each of the three encrypted values gets its own fresh key; randomKey is only reused
            // as a variable.
            randomKey = Security.getRandomData();
            String encValue = randomKey + Security.encData(data, randomKey);

            randomKey = Security.getRandomData();
            String deviceInfo = getDeviceInfo(activity);
            String deviceInfoKey = randomKey + Security.encData(deviceInfo, randomKey);
            // The endpoint path comes from URLManager by index, and RetrofitAPIClient builds a new
            // Retrofit instance for every call.
            Call<ResponseBody> apiCall = RetrofitAPIClient.callAPI().callData(URLManager.getEndPoint(index), headerData, encValue, deviceInfoKey);
            apiCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    response.message();

                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            // ResponseBody.string() consumes the body, so it is read once here and
                            // only the string is used after this.
                            String jsonString = response.body().string();
                            // The first 16 characters are the key, the rest is the encrypted payload
                            String responseKey = jsonString.substring(0, 16);
                            String finalJsonString = jsonString.substring(16);
                            if (AppUtils.sessionFlag) {
                                jsonString = Security.decData(finalJsonString, responseKey);
                            } else {
                                jsonString = Security.decData(finalJsonString, responseKey);
                            }
                            JSONObject jsonObject = new JSONObject(jsonString);
                            JSONObject statusJsonObject = jsonObject.getJSONObject("status");
                            String message = statusJsonObject.getString("message");
                            // Only this exact message text ends the session; any other status
                            // message, including server-side errors, goes to onSuccess as the
                            // decrypted JSON string.
                            if (message.equals("This is unverify token, Please logout and login again.")) {
                                new PrefsHelper(activity);
                                PrefsHelper.clearSession(activity);
                                activity.startActivity(new Intent(activity, LoginActivity.class));
                                return;
                            }
                            apiCallback.onSuccess(jsonString);
                        } else {
                            apiCallback.onError("Something went wrong please try again");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        apiCallback.onError("Something went wrong please try again");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure passes the throwable's message to the caller, and that
                    // message can be null.
                    apiCallback.onError(t.getMessage());
                    t.getMessage();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            apiCallback.onError("Something went wrong please try again");
        }
    }

    private void createNonceString(Context con, NonInterface callbackValue) {
        NonceManager.shared.getGeneratedToken(con, callbackValue);
    }

    @SuppressLint( "HardwareIds")
    public static String getDeviceInfo(Context con) {
        @SuppressLint("HardwareIds")
        String android_id = android.provider.Settings.Secure.getString(con.getContentResolver(), Settings.Secure.ANDROID_ID);
        String versionName = "";
        try {
            versionName = con.getPackageManager().getPackageInfo(con.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

        // An unreadable version name (the exception above is ignored) or an empty one is sent as
        // "unknown".
        if (versionName == null || versionName.equals("")) {
            versionName = "unknown";
        }

        return SettingsSaver.joinValues("name=manufacturer||model=model||imei=", "", "||version=", versionName, "||udid=")
                .append(android_id).toString();
    }

    /**
     * Results always arrive asynchronously through apiCallback. If NonceManager gives an empty
     * integrity value or nonce, the request is never sent and its errorMsg goes to onError.
     */
    public void handleData(Context con, int index, Map<String, ?> map, ApiCallback apiCallback) {
        createNonceString(con, (integrityValue, nonceValue, errorMsg) -> {
            String finalIntegrityValue;
            if (integrityValue.isEmpty() || nonceValue.isEmpty()) {
                apiCallback.onError(errorMsg);
            } else {
                finalIntegrityValue = integrityValue;
                StringBuilder sb = new StringBuilder();
                // A null or empty map sends an empty payload. Otherwise each entry adds the text
                // GsonHelper.pair builds from the key and "=", then the value's string form, with
                // "||" between entries in the map's iteration order.
                if (map != null && map.size() > 0) {
                    for (String key : map.keySet()) {
                        if (sb.length() > 0) sb.append("||");
                        sb.append(GsonHelper.pair(key, "="));
                        sb.append(map.get(key));
                    }
                }

                callFinalAPI(con, index, sb.toString(), finalIntegrityValue, nonceValue, apiCallback);
            }
        });
    }
}
