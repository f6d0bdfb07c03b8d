/*
 * Chooses which dialog to show on exit. Once AdConfigManager records that the app was rated, only
 * the plain exit dialog appears; otherwise the rating dialog appears, and any rating given there
 * sets that flag. Both dialogs get the same ad and callback.
 */
package d.d.a.dialogs;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.elroren.common.ads.nativead.NativeAdHolder;
import com.elroren.common.data.AdConfigManager;

public class ExitRatingDialogs {

    public static void showExitOrRateDialog(AppCompatActivity act, @Nullable NativeAdHolder nativeAd, @Nullable Callback callback) {
        AdConfigManager prefs = new AdConfigManager(act);
        if (prefs.hasRatedApp()) {
            ExitAppDialogFragment.newInstance(nativeAd, callback).show(act.getSupportFragmentManager(), "ExitAppDialogFragment");
        } else {
            RatingDialogFragment.newInstance(nativeAd, callback).show(act.getSupportFragmentManager(), "RattingDialogFragment");
        }
    }
}
