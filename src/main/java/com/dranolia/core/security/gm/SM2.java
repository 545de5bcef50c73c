/*
 * Implements SM2 key-pair generation, encryption, decryption, signing and verification over the
 * curve, generator and key generator held by the shared SM2Algorithm instance. Encryption and
 * decryption drive a Cipher through an init call, a pass over the payload and a doFinal that
 * yields the 32-byte C3 check value, in that order. Signing and verification hash SM3(Z || msg),
 * where Z comes from sm2GetZ over a fixed 16-byte ID and the public point, and carry the signature
 * as a DER SEQUENCE of two INTEGERs. Keys and ciphertexts move between hex text and raw bytes
 * through Util, and the methods differ in which form they take.
 */
package com.dranolia.core.security.gm;

import com.dranolia.core.security.common.MSBase64;
import com.dranolia.core.security.exception.MSInvalidParameterException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;

final class SM2 {
	public static SM2KeyPair generateKeyPair() {
		SM2Algorithm ctx = SM2Algorithm.Instance();

		AsymmetricCipherKeyPair keypair = ctx.ecc_key_pair_generator.generateKeyPair();
		ECPrivateKeyParameters ecpriv = (ECPrivateKeyParameters) keypair.getPrivate();
		ECPublicKeyParameters ecpub = (ECPublicKeyParameters) keypair.getPublic();
		// toByteArray is two's complement, so when the top bit of d is set a leading 00 byte is
		// kept and the private hex is 66 characters instead of 64.
		BigInteger privateKey = ecpriv.getD();
		ECPoint publicKey = ecpub.getQ();

		// The public key uses the uncompressed encoding 04 || X || Y, 65 bytes or 130 hex
		// characters.
		SM2KeyPair sm2KeyPair = new SM2KeyPair(Util.byteToHex(privateKey.toByteArray()),
				Util.byteToHex(publicKey.getEncoded(false)));

		return sm2KeyPair;
	}

	// SM2加密方法
	// pubkey 公钥
	// src 待加密的源数据
	public static byte[] encrypt(byte[] pubkey, byte[] src) throws IOException {
		// Null or empty input gives null instead of an exception.
		if (null == pubkey || 0 == pubkey.length) {
			return null;
		}
		if (null == src || 0 == src.length) {
			return null;
		}

		// The Cipher transforms this buffer and it becomes C2, so working on a copy leaves the
		// caller's src unchanged.
		byte[] out = new byte[src.length];
		System.arraycopy(src, 0, out, 0, src.length);

		// 加密后的数据
		byte[] result = null;

		Cipher cipher = new Cipher();
		SM2Algorithm ctx = SM2Algorithm.Instance();

		// pubkey holds hex text, such as the bytes of generateKeyPair's public string, and
		// hexToByte turns it back into a point encoding.
		ECPoint userKey = ctx.ecc_curve.decodePoint(Util.hexToByte(new String(pubkey)));
		// init_enc returns the ephemeral point C1 and has to run before encrypt and doFinal, which
		// depend on the state it sets up.
		ECPoint c1 = cipher.init_enc(ctx, userKey);
		cipher.encrypt(out);

		byte[] c3 = new byte[32];
		cipher.doFinal(c3);

		StringBuilder sm2DataBuilder = new StringBuilder();
		// The output is hex of C1 || C2 || C3; for a 10-byte src that is 130 + 20 + 64 = 214
		// characters.
		sm2DataBuilder.append(Util.byteToHex(c1.getEncoded(false)));
		sm2DataBuilder.append(Util.byteToHex(out));
		sm2DataBuilder.append(Util.byteToHex(c3));

		// The result is ASCII hex text, so it must go through hexToByte before decrypt, which
		// expects raw bytes.
		result = sm2DataBuilder.toString().getBytes();

		return result;
	}

	/**
	 * SM2解密方法
	 * 
	 * @param prikey
	 *            私钥
	 * @param src
	 *            待解密的数据
	 * @return 解密后的数据
	 * @throws MSInvalidParameterException
	 */
	public static byte[] decrypt(byte[] prikey, byte[] src) throws MSInvalidParameterException {
		if (null == prikey || 0 == prikey.length) {
			return null;
		}
		if (null == src || 0 == src.length) {
			return null;
		}

		byte[] r = null;
		// Converting to hex lets the parts be cut by character offsets: the first 130 characters
		// are the 65-byte C1.
		String sm2DataString = Util.byteToHex(src);

		// 密文结构: C1(65字节) || C2 || C3(32字节)
		byte[] c1 = Util.hexToByte(sm2DataString.substring(0, 130));
		// C2 length in hex characters is the total minus 97 bytes, doubled; a 107-byte src gives
		// 20 characters, so C3 spans 150 to 214. Inputs shorter than 97 bytes make the offsets
		// negative and substring throws.
		int c2Len = (src.length - (65 + 32)) * 2;
		byte[] c3 = Util.hexToByte(sm2DataString.substring(130 + c2Len, 130 + c2Len + 64));
		byte[] encrypted = Util.hexToByte(sm2DataString.substring(130, 130 + c2Len));

		// The key bytes are read as an unsigned magnitude, so a leading 00 byte does not change d.
		BigInteger userD = new BigInteger(1, prikey);

		SM2Algorithm ctx = SM2Algorithm.Instance();

		ECPoint c1Point = ctx.ecc_curve.decodePoint(c1);

		Cipher cipher = new Cipher();
		cipher.init_dec(userD, c1Point);
		cipher.decrypt(encrypted);

		byte[] c3Computed = new byte[32];
		cipher.doFinal(c3Computed);
		// MessageDigest.isEqual compares in constant time; a wrong key or altered data returns
		// null rather than plaintext.
		if (!MessageDigest.isEqual(c3, c3Computed)) {
			return null;
		}

		// The plaintext is the encrypted buffer after the Cipher has transformed it.
		r = encrypted;

		return r;
	}

	// SM2签名
	// prikey 签名使用的私钥
	// msg 待签名消息
	public static byte[] sign(byte[] prikey, byte[] msg) throws IOException {
		if (null == prikey || 0 == prikey.length) {
			return null;
		}
		if (null == msg || 0 == msg.length) {
			return null;
		}
		byte[] r = null;

		// verifySign uses the same fixed ID, which must match for both sides to compute the same
		// Z.
		byte[] IdA = "1234567812345678".getBytes();
		System.out.println("ID: " + Util.getHexString(IdA));
		System.out.println("");

		// The private key is parsed as a signed two's-complement value, matching generateKeyPair's
		// toByteArray form once its hex is converted back to bytes. p = G·d is the signer's public
		// point, which Z needs.
		SM2Algorithm ctx = SM2Algorithm.Instance();

		// 私钥
		BigInteger userD = new BigInteger(prikey);
		System.out.println("");
		// 椭圆曲线点
		ECPoint p = ctx.ecc_point_g.multiply(userD);
		System.out.println("椭圆曲线点" + "X: " + p.normalize().getAffineXCoord().toBigInteger().toString(16));
		System.out.println("椭圆曲线点" + "Y: " + p.normalize().getAffineYCoord().toBigInteger().toString(16));
		System.out.println("");

		// SM3对象
		SM3Digest sm3 = new SM3Digest();

		// SM3摘要值
		byte[] Z = ctx.sm2GetZ(IdA, p);
		System.out.println("SM3摘要" + "Z: " + Util.getHexString(Z));
		System.out.println("");
		System.out.println("M: " + Util.getHexString(msg));
		System.out.println("");

		// 计算摘要值
		sm3.update(Z, 0, Z.length);
		sm3.update(msg, 0, msg.length);
		// SM3 output is 32 bytes; md is e = SM3(Z || msg), the value actually signed.
		byte[] md = new byte[32];
		sm3.doFinal(md, 0);

		System.out.println("SM3摘要值: " + Util.getHexString(md));
		System.out.println("");

		// SM2算法结构赋值
		SM2Result sm2Result = new SM2Result();
		// SM2签名
		ctx.sm2Sign(md, userD, p, sm2Result);

		System.out.println("r: " + sm2Result.r.toString(16));
		System.out.println("s: " + sm2Result.s.toString(16));
		System.out.println("");

		// r and s are wrapped as DER INTEGERs in a SEQUENCE, the form verifySign parses back.
		ASN1Integer R = new ASN1Integer(sm2Result.r);
		ASN1Integer S = new ASN1Integer(sm2Result.s);

		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(R);
		v.add(S);

		DERSequence seq = new DERSequence(v);

		r = seq.getEncoded();

		return r;
	}

	// SM2验签
	// pubkey 验签使用的公钥
	// msg 待验签消息
	// signData 待验证的签名值
	public static boolean verifySign(byte[] pubkey, byte[] msg, byte[] signData) throws IOException {
		if (null == pubkey || 0 == pubkey.length) {
			return false;
		}
		if (null == msg || 0 == msg.length) {
			return false;
		}

		byte[] IdA = "1234567812345678".getBytes();
		System.out.println("ID: " + Util.getHexString(IdA));
		System.out.println("");

		SM2Algorithm ctx = SM2Algorithm.Instance();
		// Unlike encrypt, pubkey here is the raw point encoding, not hex text.
		ECPoint p = ctx.ecc_curve.decodePoint(pubkey);

		SM3Digest sm3 = new SM3Digest();

		byte[] Z = ctx.sm2GetZ(IdA, p);

		sm3.update(Z, 0, Z.length);
		sm3.update(msg, 0, msg.length);
		byte[] md = new byte[32];
		sm3.doFinal(md, 0);

		System.out.println("SM3摘要值: " + Util.getHexString(md));
		System.out.println("");

		BigInteger r;
		BigInteger s;

		// 解析DER编码的签名值 SEQUENCE { r INTEGER, s INTEGER }
		ByteArrayInputStream signInput = new ByteArrayInputStream(signData);
		ASN1InputStream asn1Input = new ASN1InputStream(signInput);
		// Only the first two elements are read, as r then s; any further elements are ignored.
		Enumeration sm2Sig = ((ASN1Sequence) asn1Input.readObject()).getObjects();
		r = ((ASN1Integer) sm2Sig.nextElement()).getValue();
		s = ((ASN1Integer) sm2Sig.nextElement()).getValue();

		SM2Result ret = new SM2Result();
		ret.r = r;
		ret.s = s;
		System.out.println("r: " + ret.r.toString(16));
		System.out.println("s: " + ret.s.toString(16));
		System.out.println("");

		asn1Input.close();

		// sm2Verify stores the recomputed value in ret.R, and the signature holds only when it
		// equals r.
		ctx.sm2Verify(md, p, ret.r, ret.s, ret);
		if (ret.r.equals(ret.R)) {
			return true;
		} else {
			return false;
		}
	}

	public static void main(String[] args) throws Exception{
		// The generated pair is discarded here.
		generateKeyPair();

		// The Base64 payload decodes to hex text, and hexToByte turns that into the raw ciphertext
		// bytes decrypt expects, undoing encrypt's hex output.
		byte[] decryptResult = decrypt(Util.hexToByte("278AE9BA723C9E8D3028C49081D58034574802D2E0A06DD03993A30C3A7450B1"), Util.hexToByte(new String(MSBase64.decode("MDRFRjU3NDVDRjhCQTRFQUU2OUNDNzdENTQ3RkQ1MTlDMUQ3QkJDQ0JENzU5NTA4MUYxQ0I0NkM5Rjk0REQ0NTJENDhFMEM1Q0I3RTNGQURBREQxRDIzREM1MkMyMjMyREI2RDUzNjFDNTc4NUVFRTE3NEU5NzBDMkM3NkFCRjQ3Q0JFMjgzNjlGMTYxRDZGMEVFMTQ3ODk0QjBCNzcwNEY5Q0Q3Q0I1M0M0MkYzNDJDNUY3REE4MEY0MzQ0NUZDOEVBMTgwMTEzQzc5REY5OTFGNzE2RjBBNTk4Nzc4ODNGQ0M4MTYzMjQ2REU4MkM0MDg1QTYzQTFBRkNEOUZBOThFN0FCN0Q2MDhFMkRFRjFBMDdBNzFEQzRFQjE4OTc0REQ2OTZFNTFEQzMyMzlBOTE0OTgyMjhFRTNGRkE0RDI5REI1REUxNzI3NEIxQ0FBNzcxOTk0N0FBQzYyRkQwREE4RUJFNTU3QjI3OTI0NTAxRkM5M0RERkQxQTE1MDYxQUZCNjAwMkQwMDU5RDZENTg2RUI0Q0NDMUQ3Qjg1QjJEODA3MTg3MjQ3MkQ1MTlCN0JBMDg3Q0MxOTE3ODNBNjc5NEQ2RDc0RjYzRjgxOTA4RkUxRjE5NEYwMjBBQTZBOUQ0REE5RUFCNTRGNkQ3NUNEMzA3RDQ0QUIyMzc5QjIwOEI4OTE3ODkzRjU2QTQyQUE1N0EzRDUyRjk4Q0Q0MTRFMTYzMThBNTkwN0I5QTdFMjlGQ0ZDRDBBRDIyRkM2QkEzQjczNTMwOEJDNzQzOEJCNTkzN0FGOUFCOTdDMEVGNjNENzYyNTY4NDg2NzkzMDkzNTNCNzA1RjU4MzNDQzRCRTAwNkFBOEY4MzVGRDVFRkJGMUNDRDgyMjZCQzZGNjQ3RTVCMkQyRDZCNTY2OTRDQjczMTg5MTQzQUEyRTQ5RTg3Q0U2MDNERkNGMERCNzVBRjdBQ0UwMUJGNTM4RUY5OTA5QTU0ODlCQTc4NzJFRTZBNDg3QTQxMUVFRTU3MDBBMDhCOTJEODEyRTIxMDVGNDA4RkNBNDlCNERFRjQ3REVEQ0JGQUYzQkQzQ0MyNjJFQzA4MEIyNTUwMTg2NEZENzIwODY0RDc0NzUyQjAzRUVCNTY2OUI4NTQ1RTcxQzgzMjRDRkZEOUUyQ0Y3NDFCQ0Y3NDg5Q0M2Q0YzQkM3MDgyNUIzQ0JFOTk5MzE1RDg1MUUxRjdDN0FFQ0U4QkUyRjJCMkVFRENCRjZDNTQ0MEVDQTIyMzQ0NkYwRURCODcwNzMxMzFBNEU1NjA2QjI1ODQ3MjQyOTFEOThEMTNDNDRFNkZCRkE0MEQyRkNERUNEM0Q1RjVBOUQzMTM2MjdCNEJGQ0Y0MTJERUFDRjM5QjM3OUM0NTQzQThFMkRGOEQ0MjZFQkQxRDA1RDYwM0Y0ODdCRTczOTMzQUNBRkRDNDM0Q0Q3ODIxMTIyNTNEOTM5QzBFNUJFNjY4Qzg4QjRBQzg4NzkwMzg2RDgyQ0YwNUJFQjAwMjMyQThDNDcwQUFGMjZCRTY2OTgxRUM4RDFFQ0E1ODFFNURCNDJFMzkxM0IyNDREMUYwMzQ0OTA2QTcwOTFFNDExNTQxMzkzNjBBNkRCRTU0M0Y5NTgyMTU5MkQxNDFDNDQyOUYxOTg1QTM4QkYzMzIwNkI0MURCOUY4ODUzMDFDMTZCQzU4MzNEOEI1OUJDNTRERjRBQTkzRDY0QTA0MkEzNzhGN0VFRkFDNUQzMjUzMDZFNEI1MkIwMkQ0MkJDRTRCNERGQTE4OTFCMUQ3RkFCRTJBNzc0NDFCRTE0NDEyNjQ0MzkwNEJBODc4MzRDRTFBOENBRjhFMEVDQkVEMDgzQTc4NDYzMTM1NDEwRkRBRDZEODU1ODIyNTU1RTM1Njg0OENDMEQyQzRBNjUxOUREMkM4NjRGQ0I3QzU4MjU5NTFCM0E1MkU0RTM0MzE0MDdBNTVENjY4MjRCQkM5MzYxMTUwNEMxOUZGOTc2MUNFMEQ1NEEyMjlFRUQyODMxMjczREJEMzE3MUVGOTE0QTQxNDhGQUZDM0I2MEM2MjI4REJFNUY5NUNBMA==".getBytes()))));
		System.out.println(new String(decryptResult));
	}

}
