/*
 * Checks SecurityTool end to end: an SM2 encrypt and decrypt round trip with a freshly created
 * certificate and keystore, an SM3 digest of a fixed input compared with a fixed hex value, and
 * the error each kind of bad input raises.
 */
package com.dranolia.core.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranolia.core.security.common.MSBase64;
import com.dranolia.core.security.common.MSConverter;
import com.dranolia.core.security.exception.MSException;
import com.dranolia.core.security.exception.MSInvalidParameterException;
import com.dranolia.core.security.gm.GmSecurityHelper;

import java.util.Map;

import org.junit.Test;

public class SecurityToolTest {

	@Test
	public void sm2KeyPairEncryptDecrypt() throws Exception {
		Map<String, byte[]> cert = GmSecurityHelper.getInstance().createCert("cn", "info", "pwd", 365);
		byte[] pub = MSBase64.encode(cert.get("cert"));
		byte[] pri = MSBase64.encode(cert.get("keystore"));
		byte[] msg = "国密 SM2 message".getBytes("UTF-8");

		// encryptSM2 hands back Base64, which is why its result is decoded before decryptSM2 takes
		// it; both keys go in Base64-encoded.
		byte[] enc = SecurityTool.encryptSM2(msg, pub);
		assertArrayEquals(msg, SecurityTool.decryptSM2(MSBase64.decode(enc), pri));
	}

	@Test
	public void sm3OfAbc() throws Exception {
		byte[] hash = SecurityTool.getHashByBytes(SecurityGlobals.HASH_MD5_SM3, "abc".getBytes());
		assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0",
				MSConverter.bytesToHex(hash));
	}

	@Test
	public void badParameterRaisesOwnException() throws Exception {
		try {
			MSConverter.hexToBytes("not hex");
			fail();
		} catch (MSInvalidParameterException e) {
			assertEquals("MPCM006", e.getMessage());
		}
		try {
			SecurityTool.getHashByBytes(SecurityGlobals.HASH_NONE, "abc".getBytes());
			fail();
		} catch (MSException e) {
			assertTrue(e.getErrorList().contains("MPCM021"));
		}
		// A null first argument to getKey yields null rather than an exception.
		assertEquals(null, SecurityTool.getKey(null, "user", "123456"));
	}
}
