/*
 * Inquiry screen: the user picks a question from a spinner and, for questions tied to a joined
 * advertisement, types text, optionally attaches a gallery image and sends it. onCreateView
 * creates the binding, and onActivityCreated then wires the toolbar, spinner, buttons and
 * view-model observers, so the binding must exist before it runs. The two fixed help questions
 * show their canned answer, while entries appended from the join list open the text field and send
 * button instead. The picked image is scaled in onActivityResult, held in selectedImage, and
 * written to a JPEG file only when submitInquiry builds the multipart request.
 */
package com.ralnezo.sdk.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadFragmentInquiryBinding;
import com.ralnezo.sdk.model.Join;
import com.ralnezo.sdk.util.AndroidUtils;
import com.ralnezo.sdk.viewmodel.GadInquiryViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InquiryFragment extends Fragment {
    public GadFragmentInquiryBinding binding;
    public GadInquiryViewModel viewModel;
    /**
     * The scaled image chosen for upload; it is null when nothing is attached and is cleared
     * whenever a spinner item is selected.
     */
    public Bitmap selectedImage;

    /**
     * The current spinner choice; its join is null for the two built-in help questions and set for
     * entries that come from the join list.
     */
    public JoinItem selectedQuestion;
    /**
     * Spinner items: the two help questions first, followed by one entry per join once the join
     * list has loaded.
     */
    public ArrayList<JoinItem> questions;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(GadInquiryViewModel.class);
        binding.toolbar.setNavigationIcon(R.drawable.gad_sdk_ic_baseline_close);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        binding.toolbar.setTitle(R.string.gad_sdk_inquiry);
        binding.toolbar.setTitleTextColor(Color.WHITE);

        // The help questions are shown at once, before the join list arrives.
        questions = new ArrayList<>();
        questions.add(new JoinItem(getString(R.string.gad_sdk_help_question_already_reward), getString(R.string.gad_sdk_help_answer_already_reward)));
        questions.add(new JoinItem(getString(R.string.gad_sdk_help_question_already_joined), getString(R.string.gad_sdk_help_answer_already_joined)));
        binding.spinnerQuestion.setItems(questions);
        binding.spinnerQuestion.setTextColor(getResources().getColor(R.color.gad_sdk_lightBlack));
        // A null result means the load failed, and a non-zero code shows the server's message. The
        // item-selection listener is installed only on success, so before that, picking an item
        // leaves selectedQuestion unset.
        viewModel.getJoinList().observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                Toast.makeText(requireContext(), R.string.gad_sdk_error_msg_get_joins, Toast.LENGTH_SHORT).show();
                return;
            }

            if (result.getCode() != 0) {
                Toast.makeText(requireContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                for (Join join : result.getItems()) {
                    questions.add(new JoinItem(join));
                }
                binding.spinnerQuestion.setItems(questions);
                binding.spinnerQuestion.setOnItemSelectedListener((view, position, id, item) -> {
                    selectedQuestion = (JoinItem) item;
                    // Switching questions drops any attached image and resets the upload label.
                    selectedImage = null;
                    binding.upload.setText(R.string.gad_sdk_help_msg_upload);
                    // Join-based questions get a blank text box and the send button; help
                    // questions show their answer text instead.
                    if (selectedQuestion.join != null) {
                        binding.description.setVisibility(View.GONE);
                        binding.edit.setText("");
                        binding.edit.setVisibility(View.VISIBLE);
                        binding.edit.requestFocus();
                        binding.inquire.setVisibility(View.VISIBLE);
                    } else {
                        binding.description.setText(selectedQuestion.subtitle);
                        binding.description.setVisibility(View.VISIBLE);
                        binding.edit.setVisibility(View.GONE);
                        binding.inquire.setVisibility(View.GONE);
                    }
                });
            }
        });

        binding.upload.setOnClickListener(v -> {
            // Images can be attached only to join-based questions; request code 1001 is matched
            // again in onActivityResult.
            if (selectedQuestion == null || selectedQuestion.join == null) {
                Toast.makeText(requireContext(), R.string.gad_sdk_help_msg_select_ad, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 1001);
        });
        binding.inquire.setOnClickListener(this::submitInquiry);

        // Clearing the hidden list requires confirmation; Cancel only closes the dialog.
        binding.clearHide.setOnClickListener(v -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(requireActivity());
            dialog.setMessage(R.string.gad_sdk_question_clear_hidden_list);
            dialog.setPositiveButton(android.R.string.ok, (d, which) -> {
                viewModel.clearHiddenList();
                d.dismiss();
            });
            dialog.setNegativeButton(android.R.string.cancel, null);
            dialog.show();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 (the gallery pick) is handled. A cancelled pick or missing data leaves
        // the current image unchanged.
        switch (requestCode) {
            case 1001:
                try {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        final Uri imageUri = data.getData();
                        if (imageUri == null) {
                            // A missing URI is raised as FileNotFoundException so that it shares
                            // the error toast below with an undecodable image.
                            throw new FileNotFoundException("uri is null");
                        }
                        final InputStream imageStream = requireContext().getContentResolver().openInputStream(imageUri);
                        Bitmap image = BitmapFactory.decodeStream(imageStream);
                        if (image == null) {
                            throw new FileNotFoundException("image cannot be decoded");
                        }
                        // Scale so that the longer side is 800 pixels
                        float ratio = (float) image.getWidth() / image.getHeight();
                        int width = 800;
                        int height;
                        // Example: 1600x1200 gives a ratio of 1.333 and becomes 800x600, while
                        // 1200x1600 gives 0.75 and becomes 600x800. A square image takes the else
                        // branch and becomes 800x800. Images smaller than 800 pixels are scaled up
                        // as well.
                        if (ratio > 1.0F) {
                            height = (int) (800 / ratio);
                        } else {
                            width = (int) (800 * ratio);
                            height = 800;
                        }
                        selectedImage = Bitmap.createScaledBitmap(image, width, height, true);
                        // The label falls back to "?" when no name can be read from the URI.
                        String filename = "?";
                        if (imageUri.toString().startsWith("content://")) {
                            // For content URIs the display name comes from the provider;
                            // try-with-resources closes the cursor.
                            try (Cursor cursor = requireActivity().getContentResolver().query(imageUri, null, null, null, null)) {
                                if (cursor != null && cursor.moveToFirst()) {
                                    filename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                }
                            }
                        } else if (imageUri.toString().startsWith("file://")) {
                            // For file URIs, the name is the last path segment of the URI string.
                            File file = new File(imageUri.toString());
                            filename = file.getName();
                        }
                        int len = filename.length();
                        if (len > 24) { // dotdotdot 로 잘라 화면에 보이는 길이를 조절한다.
                            // Example: a 30-character name keeps its first 14 and last 7
                            // characters, which gives exactly 24 characters with the dots. Names
                            // of 24 characters or fewer are shown whole.
                            filename = filename.substring(0, 14)
                                    + "..." + filename.substring(len - 7, len);
                        }
                        binding.upload.setText(getString(R.string.gad_sdk_help_msg_upload_name, filename));
                    }
                } catch (FileNotFoundException e) {
                    // openInputStream also throws FileNotFoundException, so a stream that cannot
                    // be opened ends up here too.
                    e.printStackTrace();
                    Toast.makeText(getContext(), "이미지를 가져올 수 없습니다.", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the data-binding layout; onActivityCreated, onActivityResult and submitInquiry all
     * read the binding field set here.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_inquiry, container, false);
        return binding.getRoot();
    }

    /**
     * Sends the typed text and the optional image under the selected join's advertisement key. The
     * send button is made visible only for join-based questions, so selectedQuestion.join is
     * expected to be set here.
     */
    public final void submitInquiry(View view) {
        if (TextUtils.isEmpty(binding.edit.getText())) {
            Toast.makeText(requireContext(), R.string.gad_sdk_hint_input_text, Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled to block duplicate sends and is re-enabled only when sending
        // fails.
        binding.inquire.setEnabled(false);
        AndroidUtils.hideKeyboard(requireContext(), requireActivity().getCurrentFocus());
        GadInquiryViewModel inquiryViewModel = this.viewModel;
        String advKey = selectedQuestion.join.getAdvertisement().getKey();
        String content = binding.edit.getText().toString();
        MultipartBody.Part image = null;
        if (selectedImage != null) {
            try {
                // The image is written to one fixed file in the app-private "capture" directory,
                // replacing any earlier one.
                File dir = requireContext().getDir("capture", Context.MODE_PRIVATE);
                File photo = new File(dir, "image");
                if (photo.exists()) {
                    photo.delete();
                }
                // If the file cannot be created, image stays null and the inquiry is still sent,
                // just without an attachment.
                if (!photo.createNewFile()) {
                    Toast.makeText(getContext(), "첨부파일 생성에 실패 했습니다.", Toast.LENGTH_SHORT).show();
                } else {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The image is recompressed as JPEG at quality 80, and the file is sent under
                    // the multipart form field "upload".
                    selectedImage.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                    byte[] data = baos.toByteArray();
                    FileOutputStream fos = new FileOutputStream(photo);
                    fos.write(data);
                    fos.flush();
                    fos.close();
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), photo);
                    image = MultipartBody.Part.createFormData("upload", photo.getName(), requestFile);
                }
            } catch (Exception e) {
                // Any failure while writing the file also falls through to sending the inquiry
                // without the image.
                e.printStackTrace();
                Toast.makeText(getContext(), "이미지를 리사이징하는데 실패 했습니다.", Toast.LENGTH_SHORT).show();
            }
        }
        // A null result means the send failed, and the button is re-enabled for a retry. On
        // success, a non-cancelable dialog appears whose OK button closes the screen through a
        // back press.
        inquiryViewModel.inquire(advKey, content, image).observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(requireActivity());
                dialog.setTitle(R.string.gad_sdk_title_inquiry_success);
                dialog.setMessage(getString(R.string.gad_sdk_msg_inquiry_success, inquiryViewModel.getAccount()));
                dialog.setCancelable(false);
                dialog.setPositiveButton(android.R.string.ok, (d, which) -> {
                    d.dismiss();
                    requireActivity().onBackPressed();
                });
                dialog.show();
            } else {
                Toast.makeText(requireContext(), "전송에 실패 했습니다.", Toast.LENGTH_SHORT).show();
                binding.inquire.setEnabled(true);
            }
        });
    }
}
