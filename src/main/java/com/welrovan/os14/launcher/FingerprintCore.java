package com.welrovan.os14.launcher;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/** Asks the fingerprint sensor to authenticate, with a cipher keyed in the Android key store. */
public class FingerprintCore {
    private final FingerprintManager mManager;
    private final FingerprintManager.AuthenticationCallback mCallback;
    private final CryptoObjectCreator mCryptoObjectCreator = new CryptoObjectCreator();
    private CancellationSignal mCancellationSignal;

    public FingerprintCore(Context context, FingerprintManager.AuthenticationCallback callback) {
        mManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        mCallback = callback;
    }

    static CryptoObjectCreator getCryptoObjectCreator(FingerprintCore core) {
        return core.mCryptoObjectCreator;
    }

    static void startAuthenticate(FingerprintCore core, FingerprintManager.CryptoObject crypto) {
        if (core.mManager == null || !core.mManager.isHardwareDetected() || !core.mManager.hasEnrolledFingerprints()) {
            return;
        }
        core.mCancellationSignal = new CancellationSignal();
        core.mManager.authenticate(crypto, core.mCancellationSignal, 0, core.mCallback, null);
    }

    /** The lock screen listens for a finger: Launcher$37 starts the authentication from the view's queue. */
    public static FingerprintCore listen(android.view.View view, Runnable onSucceeded) {
        FingerprintCore core = new FingerprintCore(view.getContext(), new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                onSucceeded.run();
            }
        });
        view.post(new Launcher$37(core, 3));
        return core;
    }

    public void cancel() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
        }
    }

    /** Makes the crypto object for one authentication; null when the key store can't give a key. */
    public static class CryptoObjectCreator {
        private static final String KEY_NAME = "launcher_fingerprint_key";

        public FingerprintManager.CryptoObject getCryptoObject() {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                if (!keyStore.containsAlias(KEY_NAME)) {
                    KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                    generator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setUserAuthenticationRequired(true)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
                    generator.generateKey();
                }
                Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
                cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(KEY_NAME, null));
                return new FingerprintManager.CryptoObject(cipher);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
