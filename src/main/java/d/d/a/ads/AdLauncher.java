/*
 * Fetches remote configuration through Flurry Config and reads string values from it. The static
 * fetch and each instance share only the FlurryConfig singleton, so getConfig reads whatever
 * values that singleton holds at the time of the call.
 */
package d.d.a.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flurry.android.FlurryConfig;
import com.flurry.android.FlurryConfigListener;

public class AdLauncher {

    private final FlurryConfig flurryConfig;

    public AdLauncher() {
        flurryConfig = FlurryConfig.getInstance();
    }

    public static void fetchRemoteConfig(Context context, @Nullable Runnable callback) {
        FlurryConfig flurryConfig = FlurryConfig.getInstance();
        // Freshly fetched values get activated; every other outcome runs the callback.
        flurryConfig.registerListener(new FlurryConfigListener() {
            @Override
            public void onFetchSuccess() {
                flurryConfig.activateConfig();
            }

            @Override
            public void onFetchError(boolean isRetrying) {
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onActivateComplete(boolean isCache) {
                // Reached after a successful fetch has been activated, so the callback can read
                // the new values; isCache is not used.
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onFetchNoChange() {
                if (callback != null) {
                    callback.run();
                }
            }
        });

        // The listener is registered before the fetch starts, so it is in place for every outcome
        // of this fetch.
        flurryConfig.fetchConfig();
    }

    public String getConfig(@NonNull String key) {
        // A missing key yields an empty string, never null.
        return flurryConfig.getString(key, "");
    }
}
