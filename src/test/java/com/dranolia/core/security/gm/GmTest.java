/*
 * Tests the SM2 and SM4 classes directly: an SM2 signature with a newly generated key pair, SM4 in
 * ECB mode on a fixed key and cipher pair through both the context-based and the string API, and
 * SM4 in CBC mode through the static helpers.
 */
package com.dranolia.core.security.gm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranolia.core.security.common.MSBase64;

import java.util.Arrays;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class GmTest {
	// GB/T 32907 example 1: key = plain text
	private static final byte[] KEY = Hex.decode("0123456789abcdeffedcba9876543210");
	private static final byte[] CIPHER = Hex.decode("681edf34d206965e86b3e94f536e4246");

	@Test
	public void sm2SignVerify() throws Exception {
		SM2KeyPair keyPair = SM2.generateKeyPair();
		byte[] pri = Util.hexToByte(keyPair.getPriKey());
		byte[] pub = Util.hexToByte(keyPair.getPubKey());
		byte[] msg = "message digest".getBytes();

		byte[] sign = SM2.sign(pri, msg);
		assertTrue(SM2.verifySign(pub, msg, sign));
		// Changing one letter of the message must make the same signature fail.
		assertFalse(SM2.verifySign(pub, "message digesT".getBytes(), sign));
	}

	@Test
	public void sm4Ecb() throws Exception {
		SM4Context ctx = new SM4Context();
		SM4Algorithm sm4 = new SM4Algorithm();
		sm4.sm4_setkey_enc(ctx, KEY);
		byte[] encrypted = sm4.sm4_crypt_ecb(ctx, KEY);
		// Only the first block must equal the known value; decrypting the whole output below still
		// yields exactly the 16 bytes that went in.
		assertArrayEquals(CIPHER, Arrays.copyOf(encrypted, 16));
		// The same context must be reloaded with the decryption key before the reverse call.
		sm4.sm4_setkey_dec(ctx, KEY);
		assertArrayEquals(KEY, sm4.sm4_crypt_ecb(ctx, encrypted));

		SM4 sm4Ecb = new SM4();
		String cipherText = sm4Ecb.encryptData_ECB("国密SM4 ECB", "1ce1e959711B731F");
		assertEquals("国密SM4 ECB", sm4Ecb.decryptData_ECB(cipherText, "1ce1e959711B731F"));
	}

	@Test
	public void sm4Cbc() throws Exception {
		// the key is also the IV, so a zero block encrypts to E(key) = the published value
		String key = new String(MSBase64.encode(KEY));
		byte[] encrypted = SM4.encryptCBC(new byte[16], key);
		// A 16-byte input comes back as 32 bytes, so a whole extra block is added.
		assertEquals(32, encrypted.length);
		assertArrayEquals(CIPHER, Arrays.copyOf(encrypted, 16));
		assertArrayEquals(new byte[16], SM4.decryptCBC(encrypted, key));
	}
}
