/*
 * Holds the sm2p256v1 curve parameters in one shared instance and performs the SM2 user hash Z,
 * signing, and the calculation step of verification. The key pair generator is seeded once with a
 * SecureRandom and reused both here for signing nonces and by Cipher for its random k. Signing
 * writes r and s into the caller's SM2Result. Verification writes R, leaving it null when the
 * signature is rejected, and the caller then compares R with r.
 */
package com.dranolia.core.security.gm;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

/**
 * SM2 曲线 sm2p256v1 的参数与签名、验签运算 (GB/T 32918)
 */
final class SM2Algorithm {
	/**
	 * Built once when the class loads, so every caller of Instance() shares one curve setup and
	 * one generator.
	 */
	private static final SM2Algorithm INSTANCE = new SM2Algorithm();

	public final BigInteger ecc_n;
	public final ECCurve ecc_curve;
	public final ECPoint ecc_point_g;
	public final ECKeyPairGenerator ecc_key_pair_generator;

	private SM2Algorithm() {
		X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
		ecc_curve = x9.getCurve();
		ecc_point_g = x9.getG();
		ecc_n = x9.getN();
		ecc_key_pair_generator = new ECKeyPairGenerator();
		ecc_key_pair_generator.init(new ECKeyGenerationParameters(
				new ECDomainParameters(ecc_curve, ecc_point_g, ecc_n), new SecureRandom()));
	}

	public static SM2Algorithm Instance() {
		return INSTANCE;
	}

	// Z = SM3(ENTL || ID || a || b || xG || yG || xA || yA)
	public byte[] sm2GetZ(byte[] userId, ECPoint userKey) {
		ECPoint p = userKey.normalize();
		SM3Digest sm3 = new SM3Digest();
		// ENTL is the id length in bits, sent as two big-endian bytes; a 16-byte id gives 128,
		// written as 0x00 then 0x80. Only the low 16 bits are kept, so an id of 8192 bytes or more
		// is not encoded exactly.
		int entl = userId.length * 8;
		sm3.update((byte) (entl >> 8));
		sm3.update((byte) entl);
		sm3.update(userId, 0, userId.length);
		// Field elements are encoded at the curve's fixed width, so each part is 32 bytes for this
		// curve.
		byte[][] parts = { ecc_curve.getA().getEncoded(), ecc_curve.getB().getEncoded(),
				ecc_point_g.getAffineXCoord().getEncoded(), ecc_point_g.getAffineYCoord().getEncoded(),
				p.getAffineXCoord().getEncoded(), p.getAffineYCoord().getEncoded() };
		for (byte[] part : parts) {
			sm3.update(part, 0, part.length);
		}
		byte[] z = new byte[32];
		sm3.doFinal(z, 0);
		return z;
	}

	// r = (e + x1) mod n, s = ((1 + d)^-1 * (k - r * d)) mod n, (x1, y1) = kG
	public void sm2Sign(byte[] md, BigInteger userD, ECPoint userKey, SM2Result sm2Result) {
		BigInteger e = new BigInteger(1, md);
		BigInteger k;
		BigInteger r;
		BigInteger s;
		do {
			do {
				// Each fresh key pair supplies the nonce k as its private value and kG as its
				// public point, so no separate point multiplication is needed.
				AsymmetricCipherKeyPair keypair = ecc_key_pair_generator.generateKeyPair();
				k = ((ECPrivateKeyParameters) keypair.getPrivate()).getD();
				ECPoint kp = ((ECPublicKeyParameters) keypair.getPublic()).getQ().normalize();
				// The standard rejects r = 0 and r + k = n, so the inner loop draws a new k in
				// either case.
				r = e.add(kp.getAffineXCoord().toBigInteger()).mod(ecc_n);
			} while (r.signum() == 0 || r.add(k).equals(ecc_n));
			// Computes (1 + d)^-1 * (k - r*d) mod n; a zero s restarts the whole loop with a new
			// k.
			s = userD.add(BigInteger.ONE).modInverse(ecc_n)
					.multiply(k.subtract(r.multiply(userD))).mod(ecc_n);
		} while (s.signum() == 0);
		sm2Result.r = r;
		sm2Result.s = s;
	}

	// R = (e + x1) mod n, (x1, y1) = sG + tP, t = (r + s) mod n; the signature holds when R == r
	public void sm2Verify(byte[] md, ECPoint userKey, BigInteger r, BigInteger s, SM2Result sm2Result) {
		// Cleared first so that any early return leaves R null, which can never equal r.
		sm2Result.R = null;
		BigInteger t = r.add(s).mod(ecc_n);
		// The standard rejects t = 0, so R stays null and the signature fails.
		if (t.signum() == 0) {
			return;
		}
		ECPoint x1y1 = ecc_point_g.multiply(s).add(userKey.multiply(t)).normalize();
		// A point at infinity has no x-coordinate, so the signature is rejected with R left null.
		if (x1y1.isInfinity()) {
			return;
		}
		sm2Result.R = new BigInteger(1, md).add(x1y1.getAffineXCoord().toBigInteger()).mod(ecc_n);
	}
}
