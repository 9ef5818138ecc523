/*
 * Shows a video thumbnail loaded with Glide and, when the value is a plain video id, a play button
 * that opens the watch page in InWebBrowserActivity. newInstance sets the id through setVideoId
 * and also stores it in the arguments. After the fragment is recreated the field is null, so
 * onViewCreated reads the id back from the arguments before calling loadThumbnail.
 */
package app.sponsorship.fragment;

import com.bumptech.glide.Glide;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.common.InWebBrowserActivity;

import app.base.BaseFragment;

import app.core.AnimationHelper;
import app.ui.binding.YoutubeBinding;

public class YoutubeFragment extends BaseFragment implements View.OnClickListener {

    private YoutubeBinding binding;
    private String videoId;

    /**
     * A value containing "http" is loaded as a full image URL with the play button hidden. Any
     * other value is formatted into the thumbnail URL resource and the button is shown. An empty
     * or null value loads nothing.
     */
    private void loadThumbnail() {
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        binding.playButton.setVisibility(View.GONE);
        String imageUrl = videoId;
        if (!imageUrl.contains("http")) {
            imageUrl = String.format(getString(R.string.sponsor_official_youtbe_thumbnail), imageUrl);
            binding.playButton.setVisibility(View.VISIBLE);
        }

        Glide.with(this).load(imageUrl)
         .into(binding.thumbnail);
    }

    @Override
    public void onClick(View v) {
        // The fade runs on every clicked view, before the id check.
        AnimationHelper.startFade(v, 0.5f, 1.0f, 300L);
        int viewId = v.getId();
        if (viewId == binding.playButton.getId()) {
            Intent intent = new Intent(getActivity(), InWebBrowserActivity.class);
            // videoId is appended as a watch id, matching the plain-id case, which is the only
            // case where loadThumbnail shows this button.
            intent.putExtra("intent.param", "https://www.youtube.com/watch?v=" + videoId);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * The arguments Bundle is what the framework restores when it recreates the fragment without
     * calling this factory; the field copy serves the first onViewCreated.
     */
    public static YoutubeFragment newInstance(String videoId) {
        YoutubeFragment instance = new YoutubeFragment();
        instance.setVideoId(videoId);
        Bundle args = new Bundle();
        args.putString("videoId", videoId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = YoutubeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.playButton.setOnClickListener(this);
        // Reads the id from the arguments only when the field is unset, which happens after
        // recreation.
        if (videoId == null && getArguments() != null) {
            videoId = getArguments().getString("videoId");
        }
        loadThumbnail();

    }
}
