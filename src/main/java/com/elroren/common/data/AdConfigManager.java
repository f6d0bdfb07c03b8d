/*
 * Fetches the remote ad configuration, caches it in private SharedPreferences and serves it back,
 * along with a flag for whether the user has rated the app. fetchAndApply waits for AdLauncher's
 * remote config callback. fetchConfig then picks the config URL, downloads it on a background
 * thread, parses it into AdManagement, stores it and updates the notification alarm. onComplete is
 * posted to the UI thread from both the success and the failure callback. getAdManagement reads
 * the cached JSON and falls back to a bundled asset.
 */
package com.elroren.common.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.elroren.common.schedulenotification.AlarmScheduler;

import app.common.core.AppRater;
import lib.core.util.AdCallback;
import d.d.a.ads.AdLauncher;
import d.d.a.dialogs.AssetReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdConfigManager {
    /**
     * Holds the cached config under the key ad_management and the rating flag under has_rate_app.
     */
    public final  SharedPreferences preferences;
    private final Context context;

    public AdConfigManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("ConfigManager", Context.MODE_PRIVATE);
    }

    /**
     * fetchStarted is a one-element array shared with the lambda in fetchAndApply, so the flag set
     * here persists across repeated runs of that callback.
     */
    private void fetchConfig(boolean[] fetchStarted, Activity activity, Runnable onComplete) {
        // only the first call goes on to fetch
        if (fetchStarted[0]) return;
        fetchStarted[0] = true;
        AdLauncher adLauncher = new AdLauncher();
        String configUrl =  adLauncher.getConfig("ads_config");
        // getConfig must return a non-null string; an empty one selects the app's default URL.
        if (configUrl.isEmpty()) {
            configUrl = AppRater.instance.defaultConfigUrl;
        }
        Log.d("ConfigManagement", "fetchConfig: " + configUrl);
        fetchFromUrl(configUrl, new AdCallback<String>() {
          @Override
          public void onSuccess(String data) {
            try {
              Log.d("ConfigManagement", "fetConfig success: " + data);
              // The download is parsed even in test mode, where the result is then replaced by the
              // bundled asset, so a malformed download aborts the update in the catch before the
              // asset is read.
              AdManagement adManagement = new Gson().fromJson(data, AdManagement.class);
              Log.d("ConfigManagement", "fetConfig success: " + adManagement.toString());
              if (AppRater.instance.isTestMode()) {
                adManagement = new Gson().fromJson(AssetReader.readAsset(activity, AppRater.instance.assetName), AdManagement.class);
              }
              // A null result from Gson, for example for an empty body, already fails at the
              // toString log above and lands in the catch, so the cache is left as it was.
              saveAdManagement(adManagement);
              // scheduleNotification reloads the config from preferences, so it must run after the
              // save.
              scheduleNotification(activity);
            } catch (Exception ex) {
              ex.printStackTrace();
              Log.d("ConfigManagement", "fetConfig fail: " + ex);
            }
            // This runs on the executor thread, hence the hop to the UI thread for onComplete.
            activity.runOnUiThread(onComplete::run);
          }

          @Override
          public void onFailure(Exception e) {
            activity.runOnUiThread(onComplete::run);
          }
        });
    }
    public void fetchAndApply(Activity activity, Runnable onComplete) {
        final boolean[] fetchStarted = {false};
        // A new flag for each call, so each fetchAndApply fetches at most once even if the
        // callback runs more than once.
        AdLauncher.fetchRemoteConfig(activity, () -> {
            fetchConfig(fetchStarted, activity, onComplete);
        });
    }

    /**
     * Tries the JSON cached by the last successful fetch, then the bundled asset named by the app,
     * and returns null only when both are empty.
     */
    public AdManagement getAdManagement() {
        String json = preferences.getString("ad_management", "");
        if (json.isEmpty()) {
            json = AssetReader.readAsset(context, AppRater.instance.assetName);
        }
        if (json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, AdManagement.class);
    }

    public boolean hasRatedApp() {
        return preferences.getBoolean("has_rate_app", false);
    }

    public void setHasRatedApp(boolean hasRatedApp) {
        preferences.edit().putBoolean("has_rate_app", hasRatedApp).apply();
    }

    public void fetchFromUrl(final String url, final AdCallback<String> callback) {
        // A new executor per call, shut down once its one task ends; the callback runs on that
        // background thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            HttpURLConnection urlConnection = null;
            try {
                URL uri = new URL(url);
                urlConnection = (HttpURLConnection) uri.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setUseCaches(false);
                urlConnection.setAllowUserInteraction(false);
                // Connect and read timeouts are 100000 ms each, so a stalled server can hold the
                // background thread for about 100 seconds per phase.
                urlConnection.setConnectTimeout(100000);
                urlConnection.setReadTimeout(100000);
                urlConnection.connect();
                int status = urlConnection.getResponseCode();

                // Any status other than 200 is a failure, so onComplete still runs.
                if (status == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(urlConnection.getInputStream()));
                    String line;
                    StringBuilder sb = new StringBuilder();
                    // readLine strips line endings, so each line gets a newline added back, and a
                    // non-empty body always ends with one.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    reader.close();
                    callback.onSuccess(sb.toString());

                } else {
                    callback.onFailure(new IOException("HTTP " + status));
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                callback.onFailure(e);
            } catch (IOException e) {
                e.printStackTrace();
                callback.onFailure(e);
            }
            finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        });
        // shutdown only refuses new tasks; the queued request still runs to the end.
        executor.shutdown();
    }

    public void saveAdManagement(AdManagement adManagement) {
        if (adManagement == null) return;
        // commit writes synchronously, unlike apply in setHasRatedApp, so a read right after this
        // sees the new JSON.
        preferences.edit().putString("ad_management", new Gson().toJson(adManagement)).commit();
    }

    /**
     * Schedules the alarm when notifications are enabled and cancels it when they are disabled;
     * with no config or no notification section it does nothing.
     */
    void scheduleNotification(Context context) {
        AlarmScheduler alarmScheduler = new AlarmScheduler(context);
        // A separate manager on the given context reads the same preferences file, so it sees what
        // saveAdManagement has just committed.
        AdConfigManager adConfigManager = new AdConfigManager(context);
        AdManagement adManagement = adConfigManager.getAdManagement();
        if (adManagement != null && adManagement.getNotificationConfig() != null) {
            if (adManagement.getNotificationConfig().isEnable()) {
                alarmScheduler.scheduleAlarm(adManagement.getNotificationConfig());
            } else {
                alarmScheduler.cancelAlarm();
            }
        }

    }
}
