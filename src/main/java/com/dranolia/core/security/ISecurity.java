package com.dranolia.core.security;

import com.dranolia.core.security.common.CertKey;
import com.dranolia.core.security.exception.MSException;
import com.dranolia.core.security.exception.MSInvalidParameterException;

import java.security.cert.X509Certificate;
import java.util.Map;

/**
 * Security module interface class
 *
 * @param <K> private key type
 * @param <T> public key type
 */
public interface ISecurity<K, T> {

    /**
     * Calculate the hash value of the input byte array using the specified hash type
     *
     * @param type hash type
     * @param src  data to calculate hash
     * @return byte[] hashed byte array
     * @throws MSException when hashing fails
     */
    byte[] getHashByBytes(int type, byte[] src) throws MSException;

    /**
     * Sign the data with the given private key
     *
     * @param hashData data to be signed
     * @param key      private key
     * @return byte[] signature
     */
    byte[] sign(byte[] hashData, Object key);

    /**
     * Java picks an overload by the argument's static type. A String key, or a bare null, binds to
     * the String overload below instead.
     */
    byte[] decrypt(byte[] src, Object key);

    boolean verifySign(byte[] srcData, byte[] sign, Object key);

    /**
     * Decrypt the input data with the given key
     *
     * @param hash  data to be decrypted
     * @param token key
     * @return byte[] decrypted data
     */
    byte[] decrypt(byte[] hash, String token);

    byte[] encrypt(byte[] src);

    /**
     * As with decrypt, a key declared as Object selects this overload even when it is a String at
     * run time.
     */
    byte[] encrypt(byte[] msg, Object key);

    byte[] encrypt(byte[] src, String key);

    byte[] decrypt64(byte[] bs, String aseKey);

    /**
     * Unlike the three-argument form, this overload declares no checked exception.
     */
    String getKey(String appCode);

    String getCommonKey();

    String getRequiredKey(String randomKey);

    String getGeneralKey(String randomKey);

    /**
     * The return types come from the type parameters: K for private keys and T for public keys.
     */
    K getPrivateKeyByAppCode(String appCode);

    T getPublicKeyByAppCode(String appCode);

    String getCommonKeyByAppCode(String appCode);

    String getGeneralKeyByAppCode(String appCode);

    String getRequiredKeyByAppCode(String appCode);

    K readPrivateKey(String certPath, byte[] key);

    X509Certificate readCertificate(byte[] bytes);

    Map<String, byte[]> createCert(String keyCode, String org, String password, long days);

    void initKeys(CertKey certKey);

    void cleanCommonKey();

    /**
     * Throws when the given parameters are invalid. SecurityTool turns that case into a null
     * result.
     */
    String getKey(String appCode, String certPath, String keyCode) throws MSInvalidParameterException;
}
