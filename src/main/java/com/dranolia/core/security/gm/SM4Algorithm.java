/*
 * Runs SM4 over a whole input at once in ECB or CBC mode. A setkey call must come first: it stores
 * the key in this object and records the direction in the SM4Context, and crypt reads that
 * direction together with isPadding. Each call builds a new engine, so no cipher state carries
 * over between calls.
 */
package com.dranolia.core.security.gm;

import java.util.Arrays;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * SM4 分组加解密 (ECB/CBC), isPadding 时按 PKCS#7 填充
 */
final class SM4Algorithm {
    /**
     * Used by every later crypt call on this object until the next setkey call replaces it.
     */
    private KeyParameter key;

    public void sm4_setkey_enc(SM4Context ctx, byte[] key) {
        ctx.mode = 1;
        this.key = new KeyParameter(key);
    }

    public void sm4_setkey_dec(SM4Context ctx, byte[] key) {
        ctx.mode = 0;
        this.key = new KeyParameter(key);
    }

    public byte[] sm4_crypt_ecb(SM4Context ctx, byte[] input) throws InvalidCipherTextException {
        return crypt(ctx, new SM4Engine(), key, input);
    }

    public byte[] sm4_crypt_cbc(SM4Context ctx, byte[] iv, byte[] input) throws InvalidCipherTextException {
        return crypt(ctx, new CBCBlockCipher(new SM4Engine()), new ParametersWithIV(key, iv), input);
    }

    private static byte[] crypt(SM4Context ctx, BlockCipher mode, CipherParameters params, byte[] input)
            throws InvalidCipherTextException {
        // Without padding, the input must be a whole number of 16-byte blocks, or doFinal fails.
        BufferedBlockCipher cipher = ctx.isPadding
                ? new PaddedBufferedBlockCipher(mode, new PKCS7Padding()) : new BufferedBlockCipher(mode);
        cipher.init(ctx.mode == 1, params);
        // getOutputSize is only an upper bound, because padding removal on decryption shortens the
        // data.
        byte[] output = new byte[cipher.getOutputSize(input.length)];
        int len = cipher.processBytes(input, 0, input.length, output, 0);
        len += cipher.doFinal(output, len);
        // Trimmed to the bytes actually written, which is why len is accumulated from both calls.
        return Arrays.copyOf(output, len);
    }
}
