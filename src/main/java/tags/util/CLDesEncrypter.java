/*
 * encrypt turns the text into UTF-8 bytes, encrypts them and Base64-encodes the result with the
 * URL alphabet; decrypt runs the same steps backwards. Both go through run, which builds a new
 * cipher from KEY on every call.
 */
package tags.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES encryption of text for CLUtilities.encrypt and decrypt: the cipher text is written as
 * URL-safe Base64, so decrypt(encrypt(s)) equals s.
 */
public class CLDesEncrypter {

	private static final byte[] KEY = "cltagsDS".getBytes(StandardCharsets.US_ASCII);

	public static String encrypt(String data) throws NoSuchAlgorithmException {
		// A null input is passed through as null rather than raising an error.
		if (data == null) return null;
		return Base64.getUrlEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8)));
	}

	public static String decrypt(String data) throws NoSuchAlgorithmException {
		if (data == null) return null;
		return new String(run(Cipher.DECRYPT_MODE, Base64.getUrlDecoder().decode(data)), StandardCharsets.UTF_8);
	}

	private static byte[] run(int mode, byte[] input) throws NoSuchAlgorithmException {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)));
			return cipher.doFinal(input);
		} catch (NoSuchAlgorithmException e) {
			throw e;
		} catch (GeneralSecurityException e) {
			// Bad keys, padding or block sizes, for example a damaged token on decrypt, become an
			// unchecked IllegalArgumentException; a missing algorithm is rethrown as is. Invalid
			// Base64 fails earlier, in the decoder, with the same exception type.
			throw new IllegalArgumentException("DES " + (mode == Cipher.ENCRYPT_MODE ? "encryption" : "decryption") + " failed", e);
		}
	}
}
