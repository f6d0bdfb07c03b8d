/*
 * Exit dialog that shows an optional native ad above a close button. ExitRatingDialogs builds it
 * through newInstance, which sets the two public fields directly. onCreateView inflates the
 * layout, onViewCreated fills in the ad or hides its area and wires the close button, and onStart
 * stretches the window to full width. Closing runs the callback and then dismisses.
 */
package d.d.a.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elroren.common.ads.interf.nativetemplates.TemplateView;
import com.elroren.common.ads.nativead.NativeAdHolder;

import app.common.core.Layouts;
import app.common.core.ViewIds;

public class ExitAppDialogFragment extends DialogFragment {

    /**
     * Null means no ad: the template and the sponsored label are both hidden.
     */
    @Nullable
    public NativeAdHolder nativeAd;

    @Nullable
    public Callback listener;

    /**
     * The listener runs before dismiss, whether or not one was set.
     */
    private void onCloseClick(View v) {
        if (listener != null) {
            listener.invoke();
        }
        dismiss();
    }

    /**
     * Values travel in fields, not in fragment arguments, so an instance recreated by the system
     * has no ad and no listener and takes the null paths.
     */
    public static ExitAppDialogFragment newInstance(NativeAdHolder nativeAd, Callback callback) {

        ExitAppDialogFragment fr = new ExitAppDialogFragment();
        fr.nativeAd = nativeAd;
        fr.listener = callback;
        return fr;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set in onStart because the dialog window exists by then; width fills the screen and
            // height wraps the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TemplateView templateView = view.findViewById(ViewIds.nativeAdTemplate);
        View sponsoredLabel = view.findViewById(ViewIds.sponsoredLabel);

        if (nativeAd != null) {
            nativeAd.show(templateView);
        } else {
            // The label is hidden along with the template so no sponsored heading is left without
            // an ad under it.
            templateView.setVisibility(View.GONE);
            sponsoredLabel.setVisibility(View.GONE);
        }

        view.findViewById(ViewIds.closeButton).setOnClickListener(this::onCloseClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Layouts.exitAppDialog, container, false);
    }
}
