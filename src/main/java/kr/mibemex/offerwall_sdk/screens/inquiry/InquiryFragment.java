/*
 * Collects inquiry text and posts it to /sdk/inquiry with the app code, user id and device id. The
 * send button stays disabled while a request is in flight and is re-enabled only on failure. On
 * success a toast shows, and the host activity finishes only if the fragment is still attached.
 */
package kr.mibemex.offerwall_sdk.screens.inquiry;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import kr.mibemex.offerwall_sdk.R;
import kr.mibemex.offerwall_sdk.api.ApiCallbacks;
import kr.mibemex.offerwall_sdk.api.ApiClient;
import kr.mibemex.offerwall_sdk.e.ApiRequest;
import kr.mibemex.offerwall_sdk.api.ApiResponse;
import kr.mibemex.offerwall_sdk.core.DeviceInfo;

/** The inquiry form: the user's text goes to the server for the stored user; a sent inquiry closes the screen. */
public class InquiryFragment extends Fragment {
    public static InquiryFragment newInstance() {
        return new InquiryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.kr_mibemex_offerwall_sdk_fragment_inquiry, container, false);
        EditText content = root.findViewById(R.id.kr_mibemex_offerwall_sdk_inquiry_content);
        Button send = root.findViewById(R.id.kr_mibemex_offerwall_sdk_inquiry_send);
        send.setOnClickListener(v -> {
            // The text is trimmed, so whitespace-only input counts as empty and shows the hint
            // toast without sending.
            String text = content.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(v.getContext(), R.string.kr_mibemex_offerwall_sdk_inquiry_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            // Disabling the button before the request stops repeated taps from sending the inquiry
            // twice.
            send.setEnabled(false);
            send(v.getContext(), text, send);
        });
        return root;
    }

    private void send(Context context, String text, Button send) {
        ApiRequest request = new ApiRequest.ApiRequestBuilder("/sdk/inquiry", ApiRequest.HttpMethod.POST)
                .param("appcode", DeviceInfo.getInstance().getAppCode(context))
                .param("uid", DeviceInfo.getInstance().getUserId(context))
                .param("dvc", DeviceInfo.getInstance().getDeviceId())
                .param("content", text)
                .build();
        new ApiClient(context).execute(request, new ApiCallbacks.ApiResultListener() {
            @Override
            public void onIveApiSuccess(ApiRequest apiRequest, ApiResponse response) {
                // The toast uses the captured context, so it shows even after detachment. finish
                // is guarded because requireActivity throws when the fragment is not attached.
                Toast.makeText(context, R.string.kr_mibemex_offerwall_sdk_inquiry_sent, Toast.LENGTH_SHORT).show();
                if (isAdded()) {
                    requireActivity().finish();
                }
            }

            @Override
            public void onIveApiFail(ApiRequest apiRequest, ApiResponse response) {
                Toast.makeText(context, response.msg, Toast.LENGTH_SHORT).show();
                // The captured button is re-enabled on any failure so the user can retry, whether
                // or not the fragment is still attached.
                send.setEnabled(true);
            }
        });
    }
}
