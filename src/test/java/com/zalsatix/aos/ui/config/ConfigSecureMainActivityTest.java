/*
 * Tests the security settings without a server. The password tests open the password set-up from
 * the settings landing screen and type eight digits on its keypad: the first four are the password
 * and the last four its confirmation. The fingerprint tests first give the device a password, the
 * fingerprint permission, sensor hardware, a number of enrolled fingers and a secure keyguard.
 * They then type the password on the locker before reaching the fingerprint screen. DeviceKeyStore
 * supplies KeyStore and AES KeyGenerator services under the name AndroidKeyStore. It is registered
 * only for the matching-fingerprint test and removed after it.
 */
package com.zalsatix.aos.ui.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.locker.LockerPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import prefs.AppPreferences;

/**
 * The security settings, from the settings menu: the password switch sets a password up, typed twice on the keypad;
 * the fingerprint switch asks for that password first.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSecureMainActivityTest {
    @Test
    public void passwordSwitchSetsUpThePasswordTypedTwice() throws Exception {
        ConfigSecurePasswordActivity setup = openPasswordSetUp();
        // 1357 is entered and then confirmed with the same 1357, so the saved password is the
        // first four digits.
        type(setup, "13571357");
        assertTrue(ScreenTexts.dialog().contains(setup.getString(R.string.warning_alert_config_password_set_ok)));
        AppPreferences prefs = AppPreferences.getInstance(setup);
        assertTrue(prefs.isPasswordEnabled());
        assertEquals("1357", prefs.getPassword());
    }

    @Test
    public void differentConfirmationIsRefused() throws Exception {
        ConfigSecurePasswordActivity setup = openPasswordSetUp();
        // 1357 is entered, then 2468 as the confirmation; they differ, so the password must stay
        // off.
        type(setup, "13572468");
        assertTrue(ScreenTexts.dialog().contains(setup.getString(R.string.warning_alert_config_password_not_equal)));
        assertFalse(AppPreferences.getInstance(setup).isPasswordEnabled());
    }

    @Test
    public void fingerprintSwitchAsksThePasswordThenAFingerprint() throws Exception {
        ConfigSecureFingerPrintActivity fingerprint = openFingerprintSetUp(0);
        // No finger is enrolled on this device: the screen says so.
        assertTrue(ScreenTexts.dialog(), ScreenTexts.dialog().contains(fingerprint.getString(R.string.warning_alert_config_finger_print_is_not_exists)));
    }

    @Test
    public void aMatchingFingerprintTurnsTheFingerprintLockOn() throws Exception {
        // Added before the screen opens and removed in finally by its name, AndroidKeyStore, so
        // the provider does not stay registered for later tests even if a check fails. addProvider
        // places it after any providers already installed.
        Security.addProvider(new DeviceKeyStore());
        try {
            ConfigSecureFingerPrintActivity fingerprint = openFingerprintSetUp(1);
            // sensor() reaches the shadow of the fingerprint service. authenticationSucceeds
            // reports a matching finger to the authentication the screen has started.
            sensor().authenticationSucceeds();
            assertTrue(ScreenTexts.dialog(), ScreenTexts.dialog().contains(fingerprint.getString(R.string.warning_alert_config_finger_print_auth_success)));
            // Confirming the success dialog is the step that closes the screen, which the next
            // check expects.
            ScreenTexts.clickableInDialog("확인").performClick();
            assertTrue(fingerprint.isFinishing());
            assertTrue(AppPreferences.getInstance(fingerprint).isFingerprintEnabled());
        } finally {
            Security.removeProvider("AndroidKeyStore");
        }
    }

    /** The fingerprint switch of the security settings, its password typed, on a device with that many enrolled fingers. */
    private static ConfigSecureFingerPrintActivity openFingerprintSetUp(int fingers) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A password is set up first; the same 2580 is typed on the locker further down.
        AppPreferences.getInstance(app).setPasswordEnabled(true);
        AppPreferences.getInstance(app).setPassword("2580");
        // Permission, sensor hardware, enrolled fingers and a secure keyguard are all set before
        // any screen is opened.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        sensor().setIsHardwareDetected(true);
        // fingers is 0 or 1 in these tests. With 0, the screen reports that no finger is enrolled;
        // with 1, it goes on to authentication.
        sensor().setDefaultFingerprints(fingers);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        ConfigMainActivity settings = Screens.landing("102101", "");
        settings.findViewById(R.id.tv_config_main_menu_secure).performClick();
        ConfigSecureMainActivity secure = Screens.next(settings);
        secure.findViewById(R.id.bt_config_secure_use_fingerprint).performClick();

        // The fingerprint switch first opens the password locker; the fingerprint screen is
        // started only after the four digits are typed there.
        LockerPasswordActivity locker = Screens.next(secure);
        View keypad = locker.findViewById(R.id.ly_keypad);
        // Keypad keys are found by their tag, which is the digit as text.
        for (String digit : new String[] {"2", "5", "8", "0"}) keypad.findViewWithTag(digit).performClick();
        return Screens.next(locker);
    }

    /** The device's key store, which the host lacks: the AES keys that it generates, kept under their aliases. */
    private static final class DeviceKeyStore extends Provider {
        /**
         * Static, so every Store and Generator the provider hands out shares one map. A key
         * generated under an alias can therefore be read back through any key store instance.
         */
        private static final Map<String, Key> keys = new HashMap<>();

        /**
         * Each service overrides newInstance to return a new Store or Generator directly, so the
         * class name passed to Service is not used to create them.
         */
        DeviceKeyStore() {
            super("AndroidKeyStore", "1.0", "the device's key store");
            putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
                @Override public Object newInstance(Object parameter) {
                    return new Store();
                }
            });
            // AES is the only algorithm offered for key generation.
            putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
                @Override public Object newInstance(Object parameter) {
                    return new Generator();
                }
            });
        }

        /**
         * Holds only secret-key entries, kept in the shared map. The certificate lookups return
         * null or false, and the byte-array and certificate setters throw
         * UnsupportedOperationException.
         */
        private static final class Store extends KeyStoreSpi {
            @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { keys.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
            @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
            @Override public int engineSize() { return keys.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            /**
             * load and store do nothing. A KeyStore must be loaded before use, so loading with a
             * null stream succeeds and leaves the map unchanged.
             */
            @Override public void engineStore(OutputStream stream, char[] password) { }
            @Override public void engineLoad(InputStream stream, char[] password) { }
        }

        private static final class Generator extends KeyGeneratorSpi {
            private String alias;

            @Override protected void engineInit(SecureRandom random) { }
            /**
             * The alias is read from the KeyGenParameterSpec, so an init with any other spec type
             * throws ClassCastException. The other two init forms leave alias unchanged.
             */
            @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) { alias = ((KeyGenParameterSpec) spec).getKeystoreAlias(); }
            @Override protected void engineInit(int keySize, SecureRandom random) { }

            @Override protected SecretKey engineGenerateKey() {
                // generateSeed(16) gives 16 random bytes, a 128-bit AES key. The key is put under
                // the alias before it is returned, so the key store can find it later.
                SecretKey key = new SecretKeySpec(new SecureRandom().generateSeed(16), "AES");
                keys.put(alias, key);
                return key;
            }
        }
    }

    /**
     * Shadow.extract returns the Robolectric shadow of the app's fingerprint service. It is used
     * to set the hardware and the fingers and to report an authentication.
     */
    private static ShadowFingerprintManager sensor() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
    }

    /**
     * Follows the security entry of a new settings landing screen, then the password switch, and
     * returns the password set-up screen that switch starts.
     */
    private static ConfigSecurePasswordActivity openPasswordSetUp() throws Exception {
        ConfigMainActivity settings = Screens.landing("102101", "");
        settings.findViewById(R.id.tv_config_main_menu_secure).performClick();
        ConfigSecureMainActivity secure = Screens.next(settings);
        secure.findViewById(R.id.bt_config_secure_use_password).performClick();
        return Screens.next(secure);
    }

    /**
     * Taps one keypad key per character, found by its tag. A character with no matching tag makes
     * findViewWithTag return null, and the click then throws NullPointerException.
     */
    private static void type(ConfigSecurePasswordActivity setup, String digits) {
        View keypad = setup.findViewById(R.id.ly_keypad);
        for (char digit : digits.toCharArray()) keypad.findViewWithTag(String.valueOf(digit)).performClick();
    }
}
