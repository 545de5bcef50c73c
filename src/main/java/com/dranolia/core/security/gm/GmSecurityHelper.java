/*
 * Implements AbstractSecurity over byte arrays using SM3 digests, SM4-CBC symmetric encryption and
 * SM2 public-key encryption. The Object-key encrypt and decrypt methods expect a base64 blob that,
 * once decoded, SM4-decrypts under getCommonKey() into the SM2 key. createCert generates an SM2
 * pair and SM4-encrypts each hex key after a round trip through a temporary file. initKeys fills
 * the shared static per-appCode maps that the by-appCode lookups read, while certificate reading,
 * private-key reading, signing and verification return fixed null or false values.
 */
package com.dranolia.core.security.gm;

import com.dranolia.core.security.AbstractSecurity;
import com.dranolia.core.security.SecurityGlobals;
import com.dranolia.core.security.common.CertKey;
import com.dranolia.core.security.common.MSBase64;
import com.dranolia.core.security.exception.MSException;
import com.dranolia.core.security.exception.MSInvalidParameterException;
import com.dranolia.core.security.exception.MSInvalidTypeException;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

/**
 * <b>gmssl下安全工具类</b>
 * 
 */
public final class GmSecurityHelper extends AbstractSecurity<byte[], byte[]> {

	private GmSecurityHelper() {
	}
	
	/**
	 * The JVM creates INSTANCE only when this holder class is first initialised, which happens on
	 * the first getInstance call, and class initialisation runs once even under concurrent calls.
	 */
	private static class SecurityHelperHolder {
		private static final GmSecurityHelper INSTANCE = new GmSecurityHelper();
	}

	public static final GmSecurityHelper getInstance() {
		return SecurityHelperHolder.INSTANCE;
	}

	/**
	 * Description: 哈希算法生成数据摘要
	 * 
	 * @param data
	 *            待生成摘要数据
	 * @return 数据摘要
	 */
	@Override
	public byte[] encrypt(byte[] data) {
		// SM3.encrypt yields the digest as a String; its bytes in the platform default charset are
		// returned, and a null digest passes through as null.
		String hash = SM3.encrypt(data);
		return hash==null?null:hash.getBytes();
	}

	@Override
	public byte[] encrypt(byte[] data, String key) {
		// 使用SM4(CBC)加密指定数据
		return SM4.encryptCBC(data, key);
	}

	@Override
	public byte[] encrypt(byte[] data, Object publicKey) {
		try {
			// publicKey must be a byte[]; it is base64-decoded, then SM4-decrypted with the common
			// key, and the resulting bytes are the key given to SM2. A decode failure or
			// IOException is printed and the method returns null.
			byte[] priateHexKey = decrypt(MSBase64.decode((byte[]) publicKey),
					getCommonKey()); // 解析publicKey
			System.out.println("----------:" + new String(priateHexKey));
			return SM2.encrypt(priateHexKey, data);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (MSInvalidParameterException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public byte[] decrypt(byte[] data, String key) {
		return SM4.decryptCBC(data, key);
	}

	@Override
	public byte[] decrypt64(byte[] data, String key) {
		// Base64-decodes the input before SM4-CBC decryption; input that fails to decode makes the
		// method return null.
		byte[] tmp;
		try {
			tmp = MSBase64.decode(data);
			return SM4.decryptCBC(tmp, key);
		} catch (MSInvalidParameterException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public byte[] decrypt(byte[] data, Object privateKey) {
		byte[] deData = data;
		byte[] key = null;
		try {
			// The private key is unwrapped the same way as in encrypt, then both the key and the
			// ciphertext are read as hex text and converted to bytes before SM2.decrypt; a base64
			// failure returns null.
			key = decrypt(MSBase64.decode((byte[]) privateKey), getCommonKey()); // 解析privateKey
			deData = SM2
					.decrypt(Util.hexToByte(new String(key)),
							Util.hexToByte(new String(deData)));
		} catch (MSInvalidParameterException e) {
			System.out.println("##base64转码失败");
			e.printStackTrace();
			return null;
		}
		return deData;
	}

	@Override
	public Map<String, byte[]> createCert(String commonName, String info,
			String password, long days) {
		// Each hex key goes through writeToFile and then fileToBytes, which SM4-encrypts the file
		// contents with the common key and deletes the file; the private key is stored under
		// "keystore" and the public key under "cert".
		SM2KeyPair keyPair = SM2.generateKeyPair();// 生成秘钥对
		String pubKeyHex = keyPair.getPubKey();
		String priKeyHex = keyPair.getPriKey();
		// 公钥数据
		byte[] cer = fileToBytes(writeToFile(pubKeyHex));
		// 私钥数据
		byte[] pfx = fileToBytes(writeToFile(priKeyHex));

		HashMap<String, byte[]> result = new HashMap<String, byte[]>();
		result.put("keystore", pfx);
		result.put("cert", cer);
		return result;
	}

	/**
	 * Description: 由数据的SM3摘要截取拼接后生成base64密钥
	 * 
	 * @param data
	 * @return 密钥，失败时为空串
	 */
	@Override
	public String getKey(String data) {
		String key;
		try {
			// The three slices of the digest overlap (bytes 0-4, 3-7 and 6-11), giving 5 + 5 + 6 =
			// 16 bytes to base64-encode; a decode or hash failure yields an empty string instead
			// of an exception.
			byte[] hash = SM3.getHashByString(data);
			byte[] part1 = ArrayUtils.subarray(hash, 0, 5);
			byte[] part2 = ArrayUtils.subarray(hash, 3, 8);
			byte[] part3 = ArrayUtils.subarray(hash, 6, 12);
			byte[] encoded = MSBase64.encode(ArrayUtils.addAll(
					ArrayUtils.addAll(part1, part2), part3));
			System.out.println("key.length:" + encoded.length);
			key = new String(encoded);
		} catch (MSInvalidParameterException e) {
			e.printStackTrace();
			key = "";
		}
		return key;
	}

	/**
	 * Description:gmssl 不采用x509证书，因此不需要证书数据 该方法无实现
	 * 
	 * @param certData
	 *            证书数据
	 * @return X509证书
	 */
	@Override
	public X509Certificate readCertificate(byte[] certData) {
		return null;
	}

	/**
	 * 
	 * Description: 该方法无实现
	 * 
	 * @param appCode
	 * @param privateKey
	 * @return null
	 */
	@Override
	public byte[] readPrivateKey(String appCode, byte[] privateKey) {
		return null;
	}

	/**
	 * 
	 * Description:签名，该方法无实现
	 * 
	 * @param data
	 * @param privateKey
	 * @return null
	 */
	@Override
	public byte[] sign(byte[] data, Object privateKey) {
		return null;
	}

	/**
	 * 
	 * Description:验签，该方法无实现，始终返回false
	 * 
	 * @param data
	 * @param sign
	 * @param cert
	 * @return false
	 */
	@Override
	public boolean verifySign(byte[] data, byte[] sign, Object cert) {
		return false;
	}

	/**
	 * 获取数据的Hash值
	 * 
	 * @param type
	 * @param data
	 * @return
	 * @throws MSException
	 */
	@Override
	public byte[] getHashByBytes(int type, byte[] data) throws MSException {
		// Both supported type constants run the same SM3 digest. Any other type throws
		// MSInvalidTypeException("MPCM021"), which the catch below wraps, so the caller gets
		// getMessage() "MPCM022" and the error list [MPCM022, MPCM021].
		byte[] hash = null;
		try {
			// 类型1和2均使用SM3摘要
			switch (type) {
			case SecurityGlobals.HASH_MD5_SM3:
				hash = SM3.getHashByBytes(data);
				break;
			case SecurityGlobals.HASH_SHA1_SM3:
				hash = SM3.getHashByBytes(data);
				break;
			default:
				throw new MSInvalidTypeException("MPCM021");
			}
		} catch (MSException mse) {
			throw new MSException(mse, "MPCM022");
		}
		return hash;
	}

	/**
	 * Description:
	 * 
	 * 根据appCode获取公钥
	 * 
	 * @param appCode
	 * @return
	 */
	@Override
	public byte[] getPublicKeyByAppCode(String appCode) {
		// Returns whatever initKeys last stored for this appCode, or null if none was stored.
		return (byte[]) AbstractSecurity.publicKeyMap.get(appCode);
	}

	/**
	 * Description: 根据appCode获取私钥
	 * 
	 * @param appCode
	 * @return
	 */
	@Override
	public byte[] getPrivateKeyByAppCode(String appCode) {
		return (byte[]) AbstractSecurity.privateKeyMap.get(appCode);
	}

	/**
	 * 
	 * Description: 生成contextKey的规则
	 * 
	 * @param clientId
	 * @param userId
	 * @param timestamp
	 * @return
	 * @throws MSInvalidParameterException
	 */
	@Override
	public String getKey(String clientId, String userId, String timestamp)
			throws MSInvalidParameterException {
		// Each part must be non-null and non-empty. clientId and userId are right-padded with '0'
		// to 5 characters and cut to their last 5, and timestamp is padded to 6 and cut to its
		// last 6. For example, "ab", "sample01" and "123" become "ab000" + "ple01" + "123000"
		// before base64 encoding.
		if (clientId == null || clientId.length() < 1 || userId == null
				|| userId.length() < 1 || timestamp == null
				|| timestamp.length() < 1) {
			throw new MSInvalidParameterException("MPSE003");
		}

		if (clientId.length() < 5) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < 5 - clientId.length(); i++) {
				sb.append("0");
			}
			clientId = clientId + sb.toString();
		}
		if (userId.length() < 5) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < 5 - userId.length(); i++) {
				sb.append("0");
			}
			userId = userId + sb.toString();
		}

		if (5 >= timestamp.length()) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < 6 - timestamp.length(); i++) {
				sb.append("0");
			}
			timestamp = timestamp + sb.toString();
		}

		if (clientId.length() > 5)// 取后五位
		{
			clientId = clientId.substring(clientId.length() - 5,
					clientId.length());
		}
		if (userId.length() > 5)// 取后五位
		{
			userId = userId.substring(userId.length() - 5, userId.length());
		}
		if (6 < timestamp.length()) {
			timestamp = timestamp.substring(timestamp.length() - 6,
					timestamp.length());
		}

		byte[] key = MSBase64.encode((clientId + userId + timestamp).getBytes());
		return new String(key);
	}

	@Override
	public void initKeys(CertKey key) {
		// A null key is only logged. Otherwise all five values go into the static maps keyed by
		// appCode, with a suffix on each symmetric key, so a later call for the same appCode
		// overwrites the earlier entries.
		if (key == null) {
			System.out.println("### 没有appCode对应的密钥");
			return;
		}

		String appCode = key.getAppCode();
		publicKeyMap.put(appCode, key.getCert());// 公钥
		privateKeyMap.put(appCode, key.getKeystore());// 私钥
		// 通用秘钥
		desKeyMap.put(appCode + "_commonKey", key.getCommonKey());
		desKeyMap.put(appCode + "_generalKey", key.getGeneralKey());
		desKeyMap.put(appCode + "_requiredKey", key.getRequiredKey());
	}

	/**
	 * 将PEM数据写入临时文件
	 * 
	 * @param InData
	 *            数据
	 * @return 文件
	 */
	private File writeToFile(String InData) {
		// Permissions are first removed for everyone and then granted back to the owner only.
		// deleteOnExit is a backstop, since fileToBytes deletes the file right after reading it.
		// If createTempFile fails, null is returned, which makes fileToBytes throw
		// IllegalStateException.
		File f = null;
		BufferedWriter writer = null; // 创建一个writer 对象, 用来把内容写入到文件中
		// 在系统临时目录下创建临时文件
		try {
			f = File.createTempFile("issue", ".pem");
			// 仅允许当前用户读写
			f.setReadable(false, false);
			f.setReadable(true, true);
			f.setWritable(false, false);
			f.setWritable(true, true);

			System.out.println("writeToFile:" + f.length());
			// 指定虚拟机退出时删除该文件
			f.deleteOnExit();
			// The close in finally covers the case where write throws; a second close on an
			// already closed BufferedWriter has no effect.
			writer = new BufferedWriter(new FileWriter(f));
			// 将数据写入文件
			writer.write(InData);
			writer.close();
			System.out.println(f.length());
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		return f;
	}

	/**
	 * 将输入文件,转换为SM4加密后的字节数组
	 * 
	 * @param f
	 *            输入文件
	 * @return 字节数组
	 */
	private byte[] fileToBytes(File f) {
		// Reads the whole file in 1000-byte chunks until read returns -1, then SM4-encrypts it
		// with the common key. Any failure becomes an IllegalStateException, and the finally block
		// closes both streams and deletes the file on success or failure.
		FileInputStream in = null;
		ByteArrayOutputStream bos = null;
		// 定义一个字节输出流对象

		try {
			in = new FileInputStream(f);
			int bufLength = 1000;
			bos = new ByteArrayOutputStream(bufLength);
			byte[] buffer = new byte[bufLength];
			int len = 0;
			while ((len = in.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			byte[] data = bos.toByteArray();
			data = SM4.encryptCBC(data, getCommonKey());

			return data;
		} catch (Exception e) {
			System.out.println(e.toString());
			throw new IllegalStateException(e);
		} finally {
			try {
				if (in != null)
					in.close();
				if (bos != null)
					bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (f != null) {
				f.delete();
			}
		}

	}

	/**
	 * Runs a manual check of decrypt64, the id-based getKey and getHashByBytes; with "sample01" as
	 * all three arguments, getKey encodes "ple01ple01mple01".
	 */
	public static void main(String[] args) throws MSException {
		GmSecurityHelper sec = new GmSecurityHelper();
		System.out
				.println(new String(
						sec.decrypt64(
								"rAatVoKlqj3HIz6adtKR02XaaG71KmsZt6pMmuuKlr+caAFq7FPbyz/FCxIgU7v786b3HwkvAs1LKHxR3vR8gCgM8Bb7IT4AmDAtScgrXv9MtoaaSpMMXL7FrxhND60uh/QX6VgcqhWzRr2rX27qTNgYu4ISaDgaETRmf3OIvd0HT25AavJroRRoy+VvBmpf"
										.getBytes(), "NWYyOWM5Y2U3ZDdkNWJhMA==")));
		String requiredKey = sec.getKey("sample01", "sample01", "sample01");

		System.out.println(requiredKey);

		System.out.println(requiredKey.length());

		System.out.println(sec.getHashByBytes(SecurityGlobals.HASH_MD5_SM3,
				"fsdfsdfsd".getBytes()).length);
	}
}
