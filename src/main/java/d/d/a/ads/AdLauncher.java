package d.d.a.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flurry.android.FlurryConfig;
import com.flurry.android.FlurryConfigListener;

public class AdLauncher {

    /**
     * Holds the shared instance from getInstance, not a private copy.
     */
    private final FlurryConfig adManager;

    public AdLauncher() {
        adManager = FlurryConfig.getInstance();
    }

    /**
     * Fetches remote config. The callback may be null, and it is not run after a successful fetch.
     */
    public static void loadAd(Context context, @Nullable Runnable callback) {
        FlurryConfig adManager = FlurryConfig.getInstance();
        // Freshly fetched values get activated; every other outcome runs the callback.
        adManager.registerListener(new FlurryConfigListener() {
            @Override
            public void onFetchSuccess() {
                adManager.activateConfig();
            }

            @Override
            public void onFetchError(boolean fail) {
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onActivateComplete(boolean dismiss) {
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

        // The listener is registered before the fetch starts, so no fetch outcome can arrive
        // before anything is listening.
        adManager.fetchConfig();
    }

    /**
     * Returns the empty string when the key has no value, never null.
     */
    public String getConfig(@NonNull String key) {
        return adManager.getString(key, "");
    }
}
