/*
 * Dialog that asks for a star rating while showing an optional native ad. It is built through
 * newInstance like the exit dialog. onViewCreated shows or hides the ad, wires the close button
 * and hands the star row to RatingStars, whose tap reaches onRated. onRated marks the app as
 * rated, so ExitRatingDialogs later shows the plain exit dialog. It then either opens the store
 * for five stars or thanks the user and dismisses, and finally runs the callback.
 */
package d.d.a.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elroren.common.ads.interf.nativetemplates.TemplateView;
import com.elroren.common.ads.nativead.NativeAdHolder;
import com.elroren.common.data.AdConfigManager;

import app.common.core.AppRater;
import app.common.core.Layouts;
import app.common.core.ViewIds;

public class RatingDialogFragment extends DialogFragment {

    @Nullable
    public NativeAdHolder nativeAd;

    @Nullable
    public Callback listener;
    public AdConfigManager prefs;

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
     * stars is 1-based, because RatingStars passes the tapped index plus one.
     */
    private void onRated(int stars) {

        Context context = requireContext();
        AdConfigManager prefs = new AdConfigManager(context);
        // Recorded before branching, so any star count, not only five, keeps this dialog from
        // being offered again.
        prefs.setHasRatedApp(true);

        // Only a 5-star rating opens the store. Lower ratings get a toast and dismiss instead.
        if (stars == 5) {
            rateOnStore();
        } else {
            Toast.makeText(requireContext(), "Thanks for your ratting, We have an acknowledge your feedback.", Toast.LENGTH_SHORT).show();
            dismiss();
        }

        // Runs after dismiss on both branches, so each rating fires the callback once, separately
        // from a close click.
        if (listener != null) {
            listener.invoke();
        }
    }

    public static RatingDialogFragment newInstance(NativeAdHolder nativeAd, Callback callback) {

        RatingDialogFragment fr = new RatingDialogFragment();
        fr.nativeAd = nativeAd;
        fr.listener = callback;
        return fr;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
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
        }

        // Visibility is set explicitly in both cases, so the layout's own defaults do not decide
        // it.
        if (nativeAd != null) {
            templateView.setVisibility(View.VISIBLE);
            sponsoredLabel.setVisibility(View.VISIBLE);
        } else {
            templateView.setVisibility(View.GONE);
            sponsoredLabel.setVisibility(View.GONE);
        }

        view.findViewById(ViewIds.closeButton).setOnClickListener(this::onCloseClick);
        // false selects the dark star icon; the RatingStars instance stays alive through the click
        // listeners it sets on each star.
        new RatingStars((ViewGroup) view.findViewById(ViewIds.ratingStars), false)
                .setListener(this::onRated);
    }

    /**
     * Opens the store page through AppRater, then calls dismiss.
     */
    public void rateOnStore() {
        Context context = requireContext();
        AppRater.openStore(context);
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AdConfigManager(requireContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Layouts.ratingDialog, container, false);
    }

}
