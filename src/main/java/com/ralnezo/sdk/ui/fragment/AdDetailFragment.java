/*
 * Shows one advertisement and runs its join flow. onActivityCreated either fetches an ad by the
 * "adKey" argument or relies on what the view model's getCurrentAdvertisement emits. Each emission
 * goes through bindAdvertisement, which stores the ad in the advertisement field that
 * joinAdvertisement, launchApp and requestCompletion read later. joinAdvertisement checks with the
 * server, then, by ad type and offer, opens a link or a GadPerformFragment; for app ads, the next
 * join tap launches the installed app and requests the reward. In API mode the flow joins on load
 * and most outcomes finish the activity, and FLAG_SECURE is held while the fragment is resumed.
 */
package com.ralnezo.sdk.ui.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadActivityDialogBinding;
import com.ralnezo.sdk.databinding.GadFragmentAdDetailBinding;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.model.Join;
import com.ralnezo.sdk.ui.GadDialogActivity;
import com.ralnezo.sdk.util.AndroidUtils;
import com.ralnezo.sdk.viewmodel.GadDetailViewModel;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;
import java.util.regex.Pattern;

public class AdDetailFragment extends BaseGadFragment {

    /**
     * Created in onCreateView and used by the handlers for the join button, the web view and the
     * thumbnail.
     */
    public GadFragmentAdDetailBinding
            binding;

    public GadDetailViewModel
            viewModel;

    /**
     * The ad last passed to bindAdvertisement with a non-null value. joinAdvertisement returns
     * early while it is null, and launchApp and requestCompletion read its app package and key.
     */
    public Advertisement
            advertisement;

    /**
     * Looked up in the host activity rather than in this fragment's layout, so it overlays the
     * activity and outlives this fragment; onDestroy sets it back to INVISIBLE.
     */
    public ImageView
            fullSizeImageView;

    /**
     * revealFullSizeImage enables it and hideFullSizeImage disables it. It is registered with the
     * activity's back dispatcher against this fragment's lifecycle in onActivityCreated.
     */
    public final BackPressCallback
            backCallback = new BackPressCallback(this);

    /**
     * Kept as a field so that the same listener can be swapped onto the join button after an
     * app-type ad's link has been opened.
     */
    public final View.OnClickListener
            launchClickListener = this::launchApp;

    /**
     * One instance per fragment, so the object removed in onDestroyView is the same one added in
     * onCreateView.
     */
    private final FragmentStackListener stackListener = new FragmentStackListener(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_ad_detail, container, false);

        // Lets this fragment react to changes in the parent fragment stack, while it has its view (a listener left
        // behind would be called after the fragment left its manager).
        getParentFragmentManager().addOnBackStackChangedListener(stackListener);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removing the listener here pairs it with the add in onCreateView. A recreated view
        // registers it again, so listeners do not pile up across view recreations.
        getParentFragmentManager().removeOnBackStackChangedListener(stackListener);
        super.onDestroyView();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // This view belongs to the activity layout, so it is read here, once the activity has been
        // created, rather than from this fragment's binding.
        fullSizeImageView = requireActivity().findViewById(R.id.full_size_image);

        viewModel = new ViewModelProvider(this).get(GadDetailViewModel.class);

        // With no valid service the host activity is closed and none of the observers or listeners
        // below are set up.
        if (!viewModel.isServiceValid()) {
            requireActivity().finish();
            return;
        }

        String key = null;

        // Both arguments come from the same bundle: "adKey" selects the ad to fetch, and "api"
        // switches to API mode, where the ad is joined as soon as it loads.
        if (getArguments() != null) {
            key = getArguments().getString("adKey");
        }

        if (!TextUtils.isEmpty(key)) {
            requireActivity().findViewById(R.id.fragment).setVisibility(View.GONE);

            viewModel.setApiMode(getArguments().getBoolean("api"));

            // A null response means the request failed and shows a generic error. A non-zero code
            // shows the server's message, and only code zero carries an advertisement.
            viewModel.getAdvertisement(key).observe(getViewLifecycleOwner(), response -> {
                if (isAdded()) {
                    if (response == null) {
                        Toast.makeText(requireContext(), R.string.gad_sdk_error_msg_get_advertisement, Toast.LENGTH_SHORT).show();
                    } else if (response.getCode() != 0) {
                        Toast.makeText(requireContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // Publishing the ad makes the observer registered below call
                        // bindAdvertisement. joinAdvertisement only proceeds once that call has
                        // stored the ad in the advertisement field.
                        viewModel.setCurrentAdvertisement(response.getAdvertisement());
                        if (viewModel.isApiMode()) {
                            joinAdvertisement();
                        }
                    }
                }
            });
        } else {
            // Without a key the fragment never joins on its own; what it shows is whatever
            // getCurrentAdvertisement emits.
            viewModel.setApiMode(false);
        }

        // This is the only path by which an ad reaches the layout. Null emissions are ignored by
        // bindAdvertisement.
        viewModel.getCurrentAdvertisement().observe(getViewLifecycleOwner(), this::bindAdvertisement);

        binding.join.setOnClickListener(view -> joinAdvertisement());
        // Close is disabled first so that a second tap cannot issue another back press while the
        // first is being handled.
        binding.close.setOnClickListener(view -> {
            binding.close.setEnabled(false);
            requireActivity().onBackPressed();
        });

        // Because the callback is tied to this fragment's lifecycle, the dispatcher drops it when
        // the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
        binding.image.setOnClickListener(this::revealFullSizeImage);
        fullSizeImageView.setOnClickListener(v -> hideFullSizeImage());
    }

    /**
     * Binds the ad, loads its first detail image into the activity's full-size PhotoView and fills
     * the web view from the description; the cast requires the host to be a GadDialogActivity. A
     * description starting with "http" is loaded as a URL. One that, once trimmed, starts with an
     * html, div, p, body, img, span, ul or li tag and ends with '>' is loaded as inline HTML. So
     * "<p>Hi</p>" renders, while "Hi <b>x</b>" leaves the web view untouched.
     */
    public final void bindAdvertisement(Advertisement advertisement) {
        if (isAdded() && advertisement != null) {
            this.advertisement = advertisement;
            binding.setAdvertisement(advertisement);
            GadDialogActivity dlg = (GadDialogActivity)requireActivity();
            String imagePath = null;

            if(advertisement.getDetail() != null){
                imagePath = advertisement.getDetail().getImage1();
            }

            GadActivityDialogBinding dialogBinding = dlg.binding;
            if (dialogBinding != null) {
                PhotoView fullSizeImage = dialogBinding.fullSizeImage;
                // An empty or missing path clears the PhotoView, so a previous ad's image is not
                // left in place.
                if (!TextUtils.isEmpty(imagePath)) {
                    Glide.with(fullSizeImage.getContext()).load(imagePath).into(fullSizeImage);
                } else {
                    fullSizeImage.setImageDrawable(null);
                }
            }

            binding.top.header.setBackground(null);
            if(advertisement.getDetail() != null){
                String desc = advertisement.getDetail().getDescription();

                if(!TextUtils.isEmpty(desc)){
                    if(desc.startsWith("http")){
                        binding.webView.setVisibility(View.VISIBLE);
                        binding.webView.getSettings().setLoadWithOverviewMode(true);
                        binding.webView.getSettings().setUseWideViewPort(true);
                        binding.webView.loadUrl(desc);
                    } else if(Pattern.matches("^<(html|div|p|body|img|span|ul|li)(.|\n|\r)*>$", desc.trim())){
                        // The (.|\n|\r)* part lets the markup span lines. Pattern.matches needs
                        // the whole trimmed string to match, so any text before the first tag or
                        // after the last '>' rejects it.
                        binding.webView.setVisibility(View.VISIBLE);
                        binding.webView.getSettings().setLoadWithOverviewMode(true);
                        binding.webView.getSettings().setUseWideViewPort(true);
                        binding.webView.loadDataWithBaseURL(null, desc, "text/html", "UTF-8", null);
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The activity-owned full-size image is hidden because it outlives this fragment, and the
        // view model's current ad is reset to null.
        if (fullSizeImageView != null) {
            fullSizeImageView.setVisibility(View.INVISIBLE);
        }

        if (viewModel != null) {
            viewModel.setCurrentAdvertisement(null);
        }
        // BaseGadFragment.onDestroy also hides the activity's progress indicator.
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // FLAG_SECURE is held only while this fragment is resumed: onResume sets it and this
        // clears it, so screens shown after this one in the same window can be captured again.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Sets FLAG_SECURE when the last visible fragment in the parent manager's list is exactly this
     * class (subclasses do not count), and clears it for any other class. If no fragment is
     * visible, the flag is left as it is.
     */
    public final void updateSecureFlag() {
        List<Fragment> list = getParentFragmentManager().getFragments();

        Fragment current = null;
        Fragment next;
        // The scan runs from the end of the list, so the last visible fragment wins. For example,
        // with this fragment and a GadPerformFragment both visible in that order, the perform
        // fragment is chosen and the flag is cleared.
        for (int i = list.size() - 1; i >= 0; i--) {
            next = list.get(i);

            if (next != null && next.isVisible()) {
                current = next;
                break;
            }
        }

        if (current != null) {
            if (current.getClass() == this.getClass()) {
                requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    /**
     * Progress is shown after the guard, and every branch of the response handler below decides
     * whether to hide it.
     */
    public final void joinAdvertisement() {
        // Both checks matter: the response callback below uses requireContext and the
        // advertisement's key.
        if (!isAdded() || advertisement == null) {
            return;
        }

        showProgress();

        // app-type ads: skip joining when the app is already installed
        if (advertisement.getType() == 1 || advertisement.getType() == 2) {
            // Keys held in the view model's local join list. An installed app whose key is already
            // listed falls through to the server check instead of being completed locally again.
            List<String> localList = viewModel.getLocalJoinList().getValue();
            String packageName = null;

            if (advertisement.getApp() != null) {
                if (advertisement.getApp().getPackageName() != null) {
                    packageName = advertisement.getApp().getPackageName();
                }
            }

            if (!TextUtils.isEmpty(packageName)) {
                // getApplicationInfo throws NameNotFoundException for a package that is not
                // installed. That case is swallowed, and the server join below continues as usual.
                try {
                    requireContext().getPackageManager().getApplicationInfo(packageName, 0); //에러가 나지 않으면 설치되어 있음을 의미함

                    //is installed
                    if (localList != null && localList.contains(advertisement.getKey())) {
                        // already joined locally
                    } else {
                        // Installed but not yet listed: the ad is recorded locally, the user is
                        // told, and the screen is left without contacting the server.
                        viewModel.completeLocally(advertisement.getKey());
                        Toast.makeText(getContext(), "이미 설치된 어플리케이션 입니다.", Toast.LENGTH_SHORT).show();
                        requireActivity().onBackPressed();
                        return;
                    }
                } catch (PackageManager.NameNotFoundException ignore) {
                }
            }
        }

        // Outcomes: null means the request failed. A non-zero code is an error whose message is
        // shown; outside API mode, code 22 completes the ad locally and code 24 marks a mission in
        // progress. Code zero carries a Join, whose status 1 means the user has already joined.
        viewModel.checkJoin(advertisement.getKey(), "gad-sdk-info", "0.7.0").observe(getViewLifecycleOwner(), response -> {
            if (isAdded()) {
                if (response == null) {
                    hideProgress();
                    Toast.makeText(requireContext(), R.string.gad_sdk_error_msg_ad_join, Toast.LENGTH_SHORT).show();

                    // In API mode, failures finish the activity instead of leaving the detail
                    // screen open.
                    if (viewModel.isApiMode()) {
                        requireActivity().finish();
                    }
                } else if (response.getCode() != 0) {
                    Toast.makeText(requireContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    if (viewModel.isApiMode()) {
                        requireActivity().finish();
                    } else {
                        if (response.getCode() == 22) {
                            viewModel.completeLocally(advertisement.getKey());
                            // Outside API mode, code 22 is handled like a finished ad: it is
                            // recorded in the local list and the screen is left.
                            requireActivity().onBackPressed();
                        } else {
                            if (response.getCode() == 24) {
                                viewModel.missionInProgress(advertisement.getKey());
                            }
                            hideProgress();
                        }
                    }
                } else {
                    Join join = response.getJoin();

                    if (join.getStatus() == 1) { //이미 참여완료하였음
                        Toast.makeText(requireContext(), R.string.gad_sdk_error_msg_already_joined, Toast.LENGTH_SHORT).show();
                        requireActivity().onBackPressed();
                        return;
                    }

                    // A URL from the join replaces the ad's stored one; otherwise the ad's own URL
                    // is used. Only when both are empty does the user get the URL error.
                    if (!TextUtils.isEmpty(join.getUrl())) {
                        advertisement.setUrl(join.getUrl());
                    }

                    if (TextUtils.isEmpty(advertisement.getUrl())) {
                        Toast.makeText(requireContext(), R.string.gad_sdk_error_msg_url_not_found, Toast.LENGTH_SHORT).show();
                        if (viewModel.isApiMode()) {
                            requireActivity().finish();
                        } else {
                            hideProgress();
                        }
                    } else {
                        // Type 3 clears mission progress and then opens the link with the account
                        // appended as an "email" query parameter. For example, a URL ending in
                        // "?id=5" gains "&email=" followed by the encoded account.
                        if (advertisement.getType() == 3) {
                            viewModel.resetMissionProgress(advertisement.getKey());
                            Uri uri = Uri.parse(advertisement.getUrl())
                                    .buildUpon()
                                    .appendQueryParameter("email", viewModel.getAccount())
                                    .build();
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            hideProgress();
                            if (viewModel.isApiMode()) {
                                requireActivity().finish();
                            }
                        } else if (advertisement.getType() == 1 || advertisement.getType() == 2) {
                            // App ads: after the link opens, a screen not in API mode relabels the
                            // join button and points it at launchApp, so the next tap opens the
                            // installed app and asks for the reward.
                            hideProgress();
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(advertisement.getUrl())));
                            if (viewModel.isApiMode()) {
                                requireActivity().finish();
                            } else {
                                binding.join.setText(getString(R.string.gad_sdk_reward_confirm));
                                binding.join.setOnClickListener(launchClickListener);
                            }
                        } else {
                            // For the "GAD" offer, URLs under the two fixed prefixes open
                            // externally. Any other URL is handled by a GadPerformFragment that
                            // replaces R.id.fragment_full and is added to the back stack, so back
                            // returns here. Other offers open a URI the view model builds from the
                            // URL and key.
                            if ("GAD".equals(advertisement.getPub().getOffer())) {
                                if (advertisement.getUrl().startsWith("https://tunnel.example/") || advertisement.getUrl().startsWith("https://api.example/")) {
                                    hideProgress();
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(advertisement.getUrl())));
                                } else {
                                    GadPerformFragment fragment = new GadPerformFragment();
                                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                                    transaction.addToBackStack("GadDetailActivity");
                                    transaction.replace(R.id.fragment_full, fragment);
                                    transaction.commit();
                                }
                            } else {
                                Uri uri = viewModel.getUri(advertisement.getUrl(), advertisement.getKey());
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                hideProgress();
                                if (viewModel.isApiMode()) {
                                    requireActivity().finish();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Checks that the ad names a package and that it is installed, starts its launch intent and
     * then requests the reward. Each failure stops with a toast and sends no completion request.
     */
    public final void launchApp(View v) {
        AndroidUtils.disableClickTemporarily(v);
        String packageName = null;

        if (advertisement.getApp() != null) {
            if (advertisement.getApp().getPackageName() != null) {
                packageName = advertisement.getApp().getPackageName();
            }
        }

        if (TextUtils.isEmpty(packageName)) {
            Toast.makeText(requireContext(), R.string.gad_sdk_error_msg_empty_package, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!TextUtils.isEmpty(packageName)) {
            try {
                requireContext().getPackageManager().getApplicationInfo(packageName, 0); //에러가 나지 않으면 설치되어 있음을 의미함
            } catch (PackageManager.NameNotFoundException e) {
                Toast.makeText(requireContext(), R.string.gad_sdk_error_msg_package_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        assert packageName != null;

        // getLaunchIntentForPackage returns null for an installed package that has no launcher
        // activity; that case is reported with the same message as a missing package.
        Intent intent = requireContext().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Toast.makeText(requireContext(), R.string.gad_sdk_error_msg_package_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(intent);
        requestCompletion(advertisement);
    }

    /**
     * Grows the full-size image from the thumbnail's on-screen center over 500 ms. For a thumbnail
     * at left 100, right 300, top 400, bottom 600, the circle starts at (200, 500) with radius 0.
     * It ends at the full view's diagonal, about 2203 px for 1080×1920.
     */
    public final void revealFullSizeImage(View sender) {
        backCallback.setEnabled(true);
        fullSizeImageView.setVisibility(View.VISIBLE);

        Rect startRect = new Rect();
        binding.image.getGlobalVisibleRect(startRect);

        Animator animator = ViewAnimationUtils.createCircularReveal(
                fullSizeImageView,
                startRect.left + (startRect.right - startRect.left) / 2,
                startRect.top + (startRect.bottom - startRect.top) / 2,
                0,
                (float) Math.hypot(fullSizeImageView.getWidth(), fullSizeImageView.getHeight()));
        animator.setDuration(500L);
        animator.start();
    }

    /**
     * Reverse of revealFullSizeImage: the circle shrinks from the full diagonal to zero at the
     * thumbnail's center. The view's visibility is not changed here, and the listener attached
     * below receives the animation's events.
     */
    public final void hideFullSizeImage() {
        backCallback.setEnabled(false);
        Rect startRect = new Rect();
        binding.image.getGlobalVisibleRect(startRect);
        Animator animator = ViewAnimationUtils.createCircularReveal(
                fullSizeImageView,
                startRect.left + (startRect.right - startRect.left) / 2,
                startRect.top + (startRect.bottom - startRect.top) / 2,
                (float) Math.hypot(fullSizeImageView.getWidth(), fullSizeImageView.getHeight()),
                0
        );

        animator.addListener(new HideViewAnimatorListener(this));
        animator.setDuration(500L);
        animator.start();
    }


    /**
     * Asks the server for the reward and leaves the screen whatever the outcome. It observes with
     * the fragment itself as owner, so the callback can still arrive after the view is gone; the
     * isAdded check guards the UI calls in that case.
     */
    public final void requestCompletion(Advertisement advertisement) {
        viewModel.requestComplete(advertisement.getKey(), "gad-sdk-complete-info").observe(this, reward -> {
            if (!isAdded()) {
                return;
            }

            hideProgress();

            if (reward == null) {
                Toast.makeText(requireContext(), R.string.gad_sdk_error_msg_ad_complete, Toast.LENGTH_SHORT).show();
                // Only a failed request re-enables the join button, and the back press below runs
                // in every case.
                binding.join.setEnabled(true);
            } else if (reward.getCode() != 0) {
                Toast.makeText(requireContext(), reward.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(requireContext(), R.string.gad_sdk_msg_ad_complete, Toast.LENGTH_SHORT).show();
            }
            requireActivity().onBackPressed();
        });
    }
}
