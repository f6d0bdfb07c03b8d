package app.common.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The app's support settings (test mode, config source, reminder channel, links) and the store,
 * share, feedback and privacy-policy links. adMode, instance and settings are the one object.
 */
public final class AppRater {
    /**
     * adMode and settings point at this same object, so a change made through any one of the three
     * is seen through all.
     */
    public static final AppRater instance = new AppRater();
    public static final AppRater adMode = instance;
    public static final AppRater settings = instance;

    /**
     * Test ad ids and the bundled ad config instead of the fetched one.
     */
    public boolean testMode = true;
    /**
     * Where the ad config is fetched when Flurry's "ads_config" is empty; read from the system
     * property icamera.config_url, and settable.
     */
    public String defaultConfigUrl = System.getProperty("icamera.config_url", "");
    public String assetName = "ads_config.json";
    public String notificationChannelId = "reminder";
    public String privacyPolicyUrl = "https://www.example.com/privacy-policy.html";
    public String feedbackEmail = "feedback@example.com";

    private AppRater() {
    }

    /**
     * Returns testMode, the same value as isTestMode.
     */
    public boolean isMapped() {
        return testMode;
    }

    public boolean isTestMode() {
        return testMode;
    }

    /**
     * Opens the app's page in the store app, or on the web when no store app is there.
     */
    public static void openStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // An ActivityNotFoundException from this second start reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void rate(Context context) {
        openStore(context);
    }

    public static void rateApp(Activity activity) {
        openStore(activity);
    }

    public static void openPrivacyPolicy(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.privacyPolicyUrl)));
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // A null title gives the chooser no custom title, and the chooser is shown even when one
        // app is set as default.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void sendFeedback(Activity activity) {
        // SENDTO with a mailto uri offers only apps that handle mailto, with feedbackEmail as the
        // recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + settings.feedbackEmail));
        // The subject is the app's label as the package manager loads it.
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        activity.startActivity(intent);
    }
}
