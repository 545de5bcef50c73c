package com.dranolia.core.security.gm;

import java.math.BigInteger;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.Pack;

/**
 * SM2 公钥加解密 (GB/T 32918.4): C2 = M xor KDF(x2 || y2), C3 = SM3(x2 || M || y2)
 */
final class Cipher {
	private byte[] x2;
	private byte[] y2;
	private int ct = 1;// KDF 计数器
	private final byte[] key = new byte[32];
	private int keyOff = 32;
	private final SM3Digest sm3c3 = new SM3Digest();

	// 随机 k: 返回 C1 = kG, 共享点 (x2, y2) = k * 公钥
	public ECPoint init_enc(SM2Algorithm sm2, ECPoint userKey) {
		AsymmetricCipherKeyPair keypair = sm2.ecc_key_pair_generator.generateKeyPair();
		BigInteger k = ((ECPrivateKeyParameters) keypair.getPrivate()).getD();
		init(userKey.multiply(k));
		return ((ECPublicKeyParameters) keypair.getPublic()).getQ();
	}

	// 共享点 (x2, y2) = d * C1
	public void init_dec(BigInteger userD, ECPoint c1) {
		init(c1.multiply(userD));
	}

	private void init(ECPoint p) {
		p = p.normalize();
		x2 = p.getAffineXCoord().getEncoded();
		y2 = p.getAffineYCoord().getEncoded();
		sm3c3.update(x2, 0, x2.length);
	}

	public void encrypt(byte[] data) {
		sm3c3.update(data, 0, data.length);
		xorKey(data);
	}

	public void decrypt(byte[] data) {
		xorKey(data);
		sm3c3.update(data, 0, data.length);
	}

	public void doFinal(byte[] c3) {
		sm3c3.update(y2, 0, y2.length);
		sm3c3.doFinal(c3, 0);
	}

	// KDF: 密钥流为 SM3(x2 || y2 || ct), ct 从 1 起按 32 位大端递增
	private void xorKey(byte[] data) {
		for (int i = 0; i < data.length; i++) {
			if (keyOff == key.length) {
				SM3Digest sm3 = new SM3Digest();
				sm3.update(x2, 0, x2.length);
				sm3.update(y2, 0, y2.length);
				sm3.update(Pack.intToBigEndian(ct++), 0, 4);
				sm3.doFinal(key, 0);
				keyOff = 0;
			}
			data[i] ^= key[keyOff++];
		}
	}
}
