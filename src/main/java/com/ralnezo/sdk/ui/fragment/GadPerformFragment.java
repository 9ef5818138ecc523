/*
 * Opens an ad's page in a web view with JavaScript and DOM storage on. It first fetches the
 * server's script for the ad's type, then loads the ad's URL whether or not the fetch worked. A
 * bridge named gad, a web view client and a chrome client all get this fragment, and the bridge
 * can call completeAd. completeAd asks the ViewModel for the reward and, when it is granted, calls
 * quit. quit turns off the back-confirm callback and pops this page off the back stack.
 */
package com.ralnezo.sdk.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadFragmentAdPerformBinding;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.viewmodel.GadPerformViewModel;

/**
 * Performs a "GAD" offer in the app: its page opens in a web view, driven by the server's script for the ad's type;
 * the page reports through the "gad" JavaScript bridge when the ad is done, and the completion is then asked for.
 * Back asks before quitting.
 */
public class GadPerformFragment extends BaseGadFragment {
    public GadFragmentAdPerformBinding binding;
    public GadPerformViewModel viewModel;
    /**
     * Starts with a null script, so the clients never see a null holder before the server answers.
     */
    public PerformScript script = new PerformScript(null);
    private Advertisement advertisement;
    private QuitConfirmCallback quitCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_ad_perform, container, false);
        return binding.getRoot();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(GadPerformViewModel.class);
        // The ad comes from the repository's current advertisement, set by the page that opened
        // this one.
        advertisement = viewModel.getCurrentAdvertisement().getValue();
        if (advertisement == null) {
            // With no current ad there is nothing to perform; quit runs before the callback
            // exists, which is why quit checks for null.
            quit();
            return;
        }
        binding.setAdvertisement(advertisement);
        binding.toolbar.setTitle(advertisement.getTitle());
        binding.toolbar.setTitleTextColor(Color.WHITE);
        binding.toolbar.setNavigationIcon(R.drawable.gad_sdk_ic_baseline_close);
        // Close goes through the same confirmation as the back key; the callback is assigned
        // below, before any tap can happen.
        binding.toolbar.setNavigationOnClickListener(v -> quitCallback.handleOnBackPressed());
        quitCallback = new QuitConfirmCallback(this);
        // Tied to the view's lifecycle, so the callback is dropped when this view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), quitCallback);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Pages reach the fragment through the JavaScript name gad.
        binding.webView.addJavascriptInterface(new JsBridge(this), "gad");
        binding.webView.setWebViewClient(new PerformWebViewClient(this));
        binding.webView.setWebChromeClient(new PerformChromeClient(this));

        showProgress();
        // The script is keyed by the ad type as text, so type 3 asks for "3".
        viewModel.getScript(String.valueOf(advertisement.getType())).observe(getViewLifecycleOwner(), response -> {
            // On a failed fetch the empty script stays in place and the page still loads, just
            // without the server's handlers.
            if (response != null && response.getCode() == 0) {
                script = new PerformScript(response.getScript());
            }
            binding.webView.loadUrl(advertisement.getUrl());
        });
    }

    /** The page said the ad is done: asks the server for the reward, then leaves. */
    public void completeAd() {
        showProgress();
        // The answer sent is this fixed text, not anything taken from the page.
        viewModel.requestComplete(advertisement.getKey(), "gad-sdk-complete-info").observe(getViewLifecycleOwner(), reward -> {
            hideProgress();
            if (reward == null) {
                Toast.makeText(requireContext(), R.string.gad_sdk_error_msg_ad_complete, Toast.LENGTH_SHORT).show();
            } else if (reward.getCode() != 0) {
                Toast.makeText(requireContext(), reward.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                // The completion mark is shown just before quit pops the page.
                binding.shapeComplete.setVisibility(View.VISIBLE);
                Toast.makeText(requireContext(), R.string.gad_sdk_msg_ad_complete, Toast.LENGTH_SHORT).show();
                quit();
            }
        });
    }

    /** Leaves the page, back to the ad's detail. */
    public void quit() {
        if (quitCallback != null) {
            // Turned off first, so the pop below is not caught by the confirmation again.
            quitCallback.setEnabled(false);
        }
        hideProgress();
        // Returns to the page under this one, the ad's detail.
        getParentFragmentManager().popBackStack();
    }
}
