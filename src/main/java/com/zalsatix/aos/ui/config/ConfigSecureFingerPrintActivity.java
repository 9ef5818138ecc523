/*
 * Runs a one-shot fingerprint check through the platform FingerprintManager and records in
 * settings whether it succeeded. onCreate reads the referrer from the intent, then
 * checkFingerprint checks API level, sensor, permission, enrolled fingerprints and a secure lock
 * screen in that order. It stops at the first failed check with a permission request or an alert
 * that closes the screen. After that it creates an AndroidKeyStore AES key that needs user
 * authentication, initialises an encrypting cipher with it, and hands the cipher to
 * FingerprintCallback, which counts rejections and finishes the screen. For the store referrer the
 * outcome is returned as an activity result; otherwise it is shown as an alert.
 */
package com.zalsatix.aos.ui.config;

import android.Manifest;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;
import android.security.keystore.KeyGenParameterSpec;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import app.core.DialogHelper;
import app.core.PermissionUtils;

import app.ui.binding.ConfigSecureFingerprintBinding;


public class ConfigSecureFingerPrintActivity extends AppBaseActivity {

    /**
     * Class Properties
     */
    private ConfigSecureFingerprintBinding binding;
    /**
     * Passed to alerts that should end the screen: when the dialog invokes it, the activity
     * finishes.
     */
    private final DialogHelper.DialogCallback dismissCallback = this::finish;
    private Dialog alertDialog;
    /**
     * Number of rejected fingerprints during this screen's lifetime; it is never reset, and
     * onAuthenticationError branches on it.
     */
    private int failedAttempts = 0;
    /**
     * Set only on success; onDestroy clears the stored authenticated flag while this is still
     * false.
     */
    private boolean fingerprintVerified = false;
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    private Cipher cipher;
    private FingerprintCallback authCallback;
    private FingerprintManager.CryptoObject cryptoObject;
    /**
     * Referrer extra from the intent, null when absent; it is compared with referrerStoreExtra to
     * choose between returning a result and showing an alert.
     */
    private String requestMode;

    /**
     * Instance Methods
     */
    private void createKey() throws KeyCreationException {
        try {
            this.keyStore = KeyStore.getInstance("AndroidKeyStore");
            this.keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // load(null) initialises the AndroidKeyStore without a file or password and has to run
            // before the store is used.
            this.keyStore.load(null);
            // The key is stored under AppConfig.fingerprintKeyName, the alias initCipher reads
            // back. It is AES for encrypt and decrypt with CBC and PKCS7 padding, matching the
            // transformation in initCipher, and can be used only after user authentication.
            this.keyGenerator.init(new KeyGenParameterSpec.Builder(AppConfig.fingerprintKeyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(true).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
            this.keyGenerator.generateKey();
        } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException
                 | InvalidAlgorithmParameterException | CertificateException | IOException exc) {
            exc.printStackTrace();
            // Every checked keystore and generator failure surfaces as this one type;
            // checkFingerprint only logs it.
            throw new KeyCreationException(exc);
        }
    }

    /**
     * 지문 인식 지원 여부 체크
     */
    private void checkFingerprint() {
        // Fingerprint APIs exist from API 23; older versions get an alert that closes the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.keyguardManager = (KeyguardManager) this.getSystemService(KEYGUARD_SERVICE);
            this.fingerprintManager = (FingerprintManager) this.getSystemService(FINGERPRINT_SERVICE);
            if (!this.fingerprintManager.isHardwareDetected()) {  // 장치 지원 여부 체크
                this.showAlert(this.getString(R.string.warning_alert_config_finger_print_not_support_device), this.dismissCallback);
                return;
            }
            // 지문인식 권한 확인
            if (!PermissionUtils.hasPermission(this, Manifest.permission.USE_FINGERPRINT)) {
                // Request code 107 is the one onActivityResult checks. The method returns here, so
                // key creation and authentication do not run in this pass.
                PermissionUtils.requestPermission(this, Manifest.permission.USE_FINGERPRINT, 107);
                return;
            }
            // 지문정보 사용여부 확인
            if (!this.fingerprintManager.hasEnrolledFingerprints()) {
                this.showAlert(this.getString(R.string.warning_alert_config_finger_print_is_not_exists), this.dismissCallback);
                return;
            }
            // 스크린락 설정 여부
            if (!this.keyguardManager.isKeyguardSecure()) {
                this.showAlert(this.getString(R.string.warning_alert_config_finger_print_need_lockscreen), this.dismissCallback);
                return;
            }
            // 키값 생성
            try {
                // A creation failure is only logged, and the flow still goes on to initCipher with
                // whatever keyStore was set.
                this.createKey();
            } catch (KeyCreationException exc) {
                exc.printStackTrace();
            }
            // initCipher returns false when the key was permanently invalidated; in that case
            // nothing is shown and authentication does not start.
            if (this.initCipher()) {
                this.cryptoObject = new FingerprintManager.CryptoObject(this.cipher);
                this.startAuthentication();
            }
        } else {  // 디바이스 버전에서 지원하지 않음
            this.showAlert(this.getString(R.string.warning_alert_config_finger_print_not_support_version), this.dismissCallback);
        }
    }

    /**
     * Event - 닫기 버튼
     *
     * @param view 닫기 버튼
     */
    private void closeScreen(View view) {
        this.finish();
    }

    /**
     * Alert Show
     *
     * @param text     메시지
     * @param callback 콜백
     */
    private void showAlert(final String text, DialogHelper.DialogCallback callback) {
        if (!isFinishing()) {
            // Only one alert is kept at a time: a visible earlier one is dismissed before the new
            // one replaces the field.
            if (this.alertDialog != null && this.alertDialog.isShowing()) {
                this.alertDialog.dismiss();
            }
            this.alertDialog = DialogHelper.createTextDialog(this, text, callback);
            this.alertDialog.show();
        }
    }

    /**
     * 지문 인식 요청 시작
     */
    private void startAuthentication() {
        // When settings do not allow fingerprint auth, listening does not start; onResume shows
        // the timeout alert in that state.
        if (this.settings.isFingerprintAuthAllowed()) {
            this.authCallback = new FingerprintCallback(this);
            this.authCallback.startListening(this.fingerprintManager, this.cryptoObject);
        }
    }

    /**
     * 초기화
     */
    private void init() {
        Bundle intentExtras = this.getIntent().getExtras();
        // With a referrer, the header gets a title and no back action. Without one, back closes
        // the screen and requestMode stays null.
        if (intentExtras != null && intentExtras.containsKey(AppConfig.IntentKeys.referrerExtra)) {
            this.requestMode = intentExtras.getString(AppConfig.IntentKeys.referrerExtra);
            this.binding.componentHeaderView.setTitle(R.string.config_secure_finger_print_recognize_title);
        } else {
            this.binding.componentHeaderView.setBack(this::closeScreen);
        }
    }

    /**
     * Cipher 초기화
     *
     * @return 초기화 완료 여부
     */
    public boolean initCipher() {
        try {
            // The AES/CBC/PKCS7Padding transformation must match the key parameters set in
            // createKey.
            this.cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + '/' + KeyProperties.BLOCK_MODE_CBC + '/' + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException exc) {
            throw new RuntimeException("Failed to create Cipher Object", exc);
        }
        try {
            this.keyStore.load(null);
            SecretKey key = (SecretKey) this.keyStore.getKey(AppConfig.fingerprintKeyName, null);
            // The cipher only ties the authentication to the key; its output is never read in this
            // class.
            this.cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException exc) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException | InvalidKeyException exc) {
            throw new RuntimeException("Failed to init Cipher Object", exc);
        }
    }

    /**
     * @see AppBaseActivity
     */
    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    /**
     * @see AppBaseActivity
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 107 is handled here: if the permission is granted, authentication starts at
        // once; if not, it is requested again.
        if (requestCode == 107) {
            if (PermissionUtils.hasPermission(this, Manifest.permission.USE_FINGERPRINT)) {
                this.startAuthentication();
            } else {
                PermissionUtils.requestPermission(this, Manifest.permission.USE_FINGERPRINT, 107);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * @see AppBaseActivity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ConfigSecureFingerprintBinding.inflate(this.getLayoutInflater());
        View root = this.binding.getRoot();
        this.setContentView(root);
        this.init();
        this.checkFingerprint();
    }

    /**
     * @see AppBaseActivity
     */
    @Override
    protected void onDestroy() {
        // 인증되지 않은 채 종료되면 지문 인증 상태를 해제
        if (!this.fingerprintVerified) {
            // Leaving without a match, whether by back, an alert or an error, stores the
            // authenticated flag as false.
            this.settings.setFingerprintAuthenticated(false);
        }
        if (this.authCallback != null) {
            // Cancelling the signal stops the pending authenticate call, so the sensor stops
            // listening once the screen is gone.
            this.authCallback.cancellationSignal.cancel();
        }
        super.onDestroy();
    }

    /**
     * @see AppBaseActivity
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate; when auth is not allowed, the
        // timeout alert closes the screen.
        if (!this.settings.isFingerprintAuthAllowed()) {
            this.showAlert(this.getString(R.string.warning_alert_config_finger_print_error_timeout), this.dismissCallback);
        }
    }

    /**
     * Fingerprint Callback
     */
    private class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

        /**
         * Instance Properties
         */
        private Context context;
        /**
         * Created anew on each startListening call and cancelled from the outer onDestroy.
         */
        private CancellationSignal cancellationSignal;

        /**
         * 생성자 - 인증 콜백을 생성한다
         *
         * @param context 권한 확인에 사용할 컨텍스트
         */
        public FingerprintCallback(Context context) {
            super();
            this.context = context;
        }

        /**
         * 지문 인식 요청 시작
         *
         * @param manager 지문 인증 매니저
         * @param cryptoObject 키스토어 인터페이스가 적용된 CryptoObject 객체
         */
        public void startListening(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
            this.cancellationSignal = new CancellationSignal();
            // The signal is created before this check, so onDestroy can cancel it even when the
            // permission is missing and authenticate never ran.
            if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Flags 0 and a null handler; results arrive through this object's overrides.
            manager.authenticate(cryptoObject, this.cancellationSignal, 0, this, null);
        }

        /**
         * @see FingerprintManager.AuthenticationCallback
         */
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            // Handling depends on the count of rejected fingerprints. With none, only the store
            // referrer gets RESULT_CANCELED. At exactly 5 it suspends, and the store referrer is
            // cancelled. Any other count suspends and shows an alert that closes the screen, unless
            // the error is a cancellation.
            if (failedAttempts == 0) {
                if (requestMode != null && requestMode.equals(AppConfig.IntentKeys.referrerStoreExtra)) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            } else if (failedAttempts == 5) {
                suspendTemporarily();
                if (requestMode != null && requestMode.equals(AppConfig.IntentKeys.referrerStoreExtra)) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            } else if (errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                // Example: two rejections followed by a non-cancel error lead to suspension and
                // the timeout alert, which closes the screen.
                suspendTemporarily();
                showAlert(getString(R.string.warning_alert_config_finger_print_error_timeout), dismissCallback);
            }
        }

        /**
         * @see FingerprintManager.AuthenticationCallback
         */
        @Override
        public void onAuthenticationFailed() {
            // Counts every rejection. Below 5, the alert leaves the screen open for another try;
            // from 5 on, the alert's callback finishes it. Example: the third rejection shows the
            // failure message with 3 and the screen stays.
            failedAttempts += 1;
            if (failedAttempts < 5) {
                showAlert(getString(R.string.warning_alert_config_finger_print_auth_fail, Integer.toString(failedAttempts)), null);
            } else {
                showAlert(getString(R.string.warning_alert_config_finger_print_auth_fail, Integer.toString(failedAttempts)), dismissCallback);
            }
        }

        /**
         * @see FingerprintManager.AuthenticationCallback
         */
        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            // The platform's help text is not shown; a generic error alert appears instead, and
            // the screen stays open.
            showAlert(getString(R.string.warning_alert_config_finger_print_auth_error), null);
        }

        /**
         * @see FingerprintManager.AuthenticationCallback
         */
        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            // Set first so that onDestroy, which finish leads to, does not clear the flag just
            // stored.
            fingerprintVerified = true;
            settings.setFingerprintAuthenticated(true);
            if (requestMode != null && requestMode.equals(AppConfig.IntentKeys.referrerStoreExtra)) {
                setResult(RESULT_OK);
                finish();
            } else {
                showAlert(getString(R.string.warning_alert_config_finger_print_auth_success), dismissCallback);
            }
        }
    }

    /**
     * Key Creation Exception
     */
    private static class KeyCreationException extends Exception {
        /**
         * Keeps the keystore failure as its cause.
         */
        public KeyCreationException(Exception exc) {
            super(exc);
        }
    }
}
