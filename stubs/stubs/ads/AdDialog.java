// Part of the ad stand-ins (no ad network here): the plain full-screen "Ad" dialog that every full-screen ad shows.
package stubs.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public final class AdDialog {
    private AdDialog() {
    }

    /**
     * Shows the dialog; a tap closes it. onShown and onDismissed may be null.
     */
    public static void show(Context context, Runnable onShown, Runnable onDismissed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        if (onShown != null) {
            dialog.setOnShowListener(d -> onShown.run());
        }
        if (onDismissed != null) {
            dialog.setOnDismissListener(d -> onDismissed.run());
        }
        dialog.show();
    }
}
