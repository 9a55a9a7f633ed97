package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Works out the 11-character app hash that an SMS must end with for the SMS Retriever API to hand
 * it to this app (the registration OTP). The hash is logged so it can be given to the SMS sender.
 */
public class AppSignatureHelper extends ContextWrapper {

    private static final String TAG = AppSignatureHelper.class.getSimpleName();
    private static final int HASH_LENGTH_BYTES = 9;
    private static final int HASH_LENGTH_CHARS = 11;

    public AppSignatureHelper(Context context) {
        super(context);
    }

    /**
     * One hash per signing certificate of this package.
     */
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> hashes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            Signature[] signatures = getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null) {
                return hashes;
            }
            for (Signature signature : signatures) {
                String hash = hash(packageName, signature.toCharsString());
                if (hash != null) {
                    hashes.add(hash);
                    Log.d(TAG, "SMS Retriever app hash: " + hash);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Package not found", e);
        }
        return hashes;
    }

    // SHA-256 of "<package> <signature>", first 9 bytes, Base64 without padding or wrapping.
    private static String hash(String packageName, String signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
            byte[] hashed = Arrays.copyOfRange(digest.digest(), 0, HASH_LENGTH_BYTES);
            String encoded = Base64.encodeToString(hashed, Base64.NO_PADDING | Base64.NO_WRAP);
            return encoded.substring(0, HASH_LENGTH_CHARS);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "No SHA-256", e);
            return null;
        }
    }
}
