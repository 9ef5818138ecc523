/*
 * Collects photos and a text answer for a mission ad and submits them. Tapping an image slot
 * either removes its photo or, once storage permission is granted, opens the system picker. Picked
 * images come back through onActivityResult, are scaled so the longer side is 800 px, and are
 * appended to images; updateImageViews redraws three slots from that list. submit checks that
 * there is a photo and some text, then allFiles turns each bitmap into a JPEG multipart "upload"
 * part for submitMission.
 */
package com.ralnezo.sdk.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadFragmentAdMissionBinding;
import com.ralnezo.sdk.util.AndroidUtils;
import com.ralnezo.sdk.viewmodel.GadMissionViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AdMissionFragment extends BaseGadFragment {

    public GadFragmentAdMissionBinding
            binding;

    public GadMissionViewModel
            viewModel;

    /**
     * Picked photos in slot order. Removing one shifts the later photos down a slot.
     */
    public ArrayList<Bitmap>
            images;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_ad_mission, container, false);
        binding.top.header.setClickable(false);
        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(GadMissionViewModel.class);
        // submit reads the ad's key back from the binding, so the ad bound here is the one the
        // submission refers to.
        viewModel.getAdvertisement().observe(getViewLifecycleOwner(), ad -> {
            binding.setAdvertisement(ad);
            binding.top.header.setBackground(null);
        });
        images = new ArrayList<>();
        binding.setListener(this::onImageClicked);
        binding.close.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.confirm.setOnClickListener(this::submit);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001 is the request code this class uses to start the image picker. Cancelled picks and
        // other codes are ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    Uri selectedImage = data.getData();
                    if (selectedImage == null) {
                        throw new FileNotFoundException("uri is null");
                    }
                    // Only FileNotFoundException is caught, so a null URI and an undecodable image
                    // are turned into one to end in the same toast.
                    InputStream imageStream = requireContext().getContentResolver().openInputStream(selectedImage);
                    Bitmap bitmapImage = BitmapFactory.decodeStream(imageStream);
                    if (bitmapImage == null) {
                        throw new FileNotFoundException("image could not be decoded");
                    }

                    int dstSize = 800;
                    int swidth, sheight;
                    float scale;

                    // Width over height. For example, 1600×1200 gives 1.333 and becomes 800×600,
                    // and 1000×2000 gives 0.5 and becomes 400×800. A square gives 1, takes the
                    // else branch and becomes 800×800; smaller images are scaled up the same way.
                    scale = (float) bitmapImage.getWidth() / (float) bitmapImage.getHeight();

                    // scale the longer side down to 800 pixels, keeping the aspect ratio
                    if (scale > 1) {
                        swidth = dstSize;
                        sheight = (int) ((float) dstSize / scale);
                    } else {
                        sheight = dstSize;
                        swidth = (int) ((float) dstSize * scale);
                    }

                    bitmapImage = Bitmap.createScaledBitmap(bitmapImage, swidth, sheight, true);

                    // Appending puts the new photo into the first empty slot.
                    images.add(bitmapImage);
                    updateImageViews();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "이미지를 가져올 수 없습니다.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The request code is not checked. An empty result, as for a cancelled request, is ignored,
     * and a denial of the first permission opens the settings prompt. Otherwise storage permission
     * is checked again before the picker opens.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            showSettingsDialog();
            return;
        }

        AndroidUtils.disableClickTemporarily(null);
        int permission = androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, the user is sent to the app settings screen instead of
            // being asked again; otherwise the request is repeated with code 1002.
            if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                showSettingsDialog();
            } else {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1002);
            }
        } else {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(photoPickerIntent, 1001);
        }
    }

    /**
     * A position below the list size holds a photo and removes it. For example, tapping slot 0
     * with three photos drops the first one, and the other two move to slots 0 and 1. An empty
     * slot starts the permission check and the picker.
     */
    public final void onImageClicked(View view, int position) {
        if (images.size() > position) {
            images.remove(position);
            updateImageViews();
        } else {
            AndroidUtils.disableClickTemporarily(view);
            int permission = androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");

            if (permission != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    showSettingsDialog();
                } else {
                    requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1002);
                }
            } else {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(photoPickerIntent, 1001);
            }
        }
    }

    /**
     * All three slots are cleared first so that a removed photo disappears. Index 0 and any index
     * above 2 take the default branch and draw into image0, so a fourth photo would cover the
     * first on screen while staying in the list.
     */
    public final void updateImageViews() {
        binding.image0.setImageDrawable(null);
        binding.image1.setImageDrawable(null);
        binding.image2.setImageDrawable(null);

        for (int i = 0; i < images.size(); i++) {
            switch (i) {
                default:
                    binding.image0.setImageBitmap(images.get(i));
                    break;
                case 1:
                    binding.image1.setImageBitmap(images.get(i));
                    break;
                case 2:
                    binding.image2.setImageBitmap(images.get(i));
                    break;
            }
        }
    }

    /**
     * On OK, opens the system details screen for this app's own package, where storage access can
     * be granted by hand; cancel only closes the dialog.
     */
    public final void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(R.string.gad_sdk_msg_image_permission);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /**
     * Photos are checked first, then text. Only when both pass is progress shown and confirm
     * disabled until the response arrives, which keeps a second submission from starting
     * meanwhile.
     */
    public final void submit(View v) {
        if (images.size() == 0) {
            Toast.makeText(requireContext(), R.string.gad_sdk_error_msg_image_not_found, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(binding.edit.getText())) {
            Toast.makeText(requireContext(), R.string.gad_sdk_error_msg_input_text, Toast.LENGTH_SHORT).show();
            binding.edit.requestFocus();
        } else {
            binding.edit.clearFocus();
            showProgress();
            binding.confirm.setEnabled(false);

            // Confirm is re-enabled for every response. Null is a failed request, and a non-zero
            // code shows the server message. Zero shows a non-cancelable dialog whose OK finishes
            // the activity.
            viewModel.submitMission(
                    binding.getAdvertisement().getKey(),
                    viewModel.getAccount(),
                    binding.edit.getText(),
                    allFiles()
            ).observe(getViewLifecycleOwner(), response -> {
                hideProgress();
                binding.confirm.setEnabled(true);
                if (response == null) {
                    Toast.makeText(requireContext(), R.string.gad_sdk_error_msg_ad_complete, Toast.LENGTH_SHORT).show();
                } else if (response.getCode() != 0) {
                    Toast.makeText(requireContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    new AlertDialog.Builder(requireActivity())
                            .setMessage(R.string.gad_sdk_msg_submit_mission)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> requireActivity().finish()).show();
                }
            });
        }
    }

    /**
     * Writes each bitmap as an 80-quality JPEG to image0, image1, … in the "app_capture" private
     * directory, deleting any leftover file of the same name first. Each file is wrapped as an
     * "upload" form part. The array has one entry per image; if a file cannot be created or any
     * step throws, a toast is shown and the remaining entries stay null.
     */
    private MultipartBody.Part[] allFiles() {
        MultipartBody.Part[] parts = new MultipartBody.Part[images.size()];
        try {
            for (int i = 0; i < images.size(); i++) {
                File f = new File(requireContext().getDir("app_capture", Context.MODE_PRIVATE), "image" + i);
                if (f.exists()) {
                    f.delete();
                }
                if (f.createNewFile()) {
                    Bitmap bitmap = images.get(i);
                    // The JPEG is compressed in memory and fully written and closed before
                    // RequestBody.create reads the file.
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    byte[] bitmapdata = bos.toByteArray();

                    FileOutputStream fos = new FileOutputStream(f);
                    fos.write(bitmapdata);
                    fos.flush();
                    fos.close();
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), f);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("upload", f.getName(), requestFile);
                    parts[i] = body;
                } else {
                    Toast.makeText(getContext(), "첨부파일 생성에 실패 했습니다.", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "이미지를 리사이징하는데 실패 했습니다.", Toast.LENGTH_SHORT).show();
        }
        return parts;
    }
}
