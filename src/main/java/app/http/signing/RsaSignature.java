/*
 * Creates and checks digital signatures with java.security, taking keys either as Base64Util text
 * or as raw bytes, the private key in PKCS#8 form and the public key in X.509 form. The String
 * overloads validate inputs, encode the content with the given charset, decode key and signature
 * with Base64Util, and delegate to the byte overloads; sign then encodes the result back with
 * Base64Util. Each call builds its own KeyFactory and Signature from the two constants, so calls
 * share no mutable state. Missing inputs and key or algorithm problems surface as
 * IllegalArgumentException, a signing-engine failure as IllegalStateException.
 */
package app.http.signing;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import app.crash.util.StringDecoder;

public class RsaSignature {
    /**
     * Resolved once at class load and used by both key factories.
     */
    public static final String KEY_ALGORITHM = StringDecoder.decode("");
    public static final String SIGN_ALGORITHM = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static String sign(String content, Charset charset, String key) {
        // equalsIgnoreCase against "" just tests for emptiness; whitespace-only content still
        // passes.
        if (content == null || "".equalsIgnoreCase(content)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (charset == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (key == null || "".equalsIgnoreCase(key)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return Base64Util.encode(
                sign(
                        content.getBytes(charset),
                        Base64Util.decode(key)
                )
        );
    }

    /**
     * @param content 待签名的内容
     * @param key     PKCS#8 编码的私钥
     */
    public static byte[] sign(byte[] content, byte[] key) {
        if (content == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (key == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        try {
            // Key bytes in the wrong format fail in generatePrivate with InvalidKeySpecException,
            // rethrown below as IllegalArgumentException.
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(key);
            KeyFactory keyf = KeyFactory.getInstance(KEY_ALGORITHM);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            java.security.Signature signature = java.security.Signature.getInstance(SIGN_ALGORITHM);
            signature.initSign(priKey);
            signature.update(content);
            byte[] signed = signature.sign();
            return signed;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        } catch (SignatureException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @param content 被签名的内容
     * @param key     公钥
     * @param sign    签名
     */
    public static boolean verify(String content, Charset charset, String key, String sign) {
        // Same checks as sign, plus a non-empty signature before Base64Util decodes it.
        if (content == null || "".equalsIgnoreCase(content)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (charset == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (key == null || "".equalsIgnoreCase(key)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (sign == null || "".equalsIgnoreCase(sign)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        return verify(
                content.getBytes(charset),
                Base64Util.decode(key),
                Base64Util.decode(sign)
        );
    }

    /**
     * @param content 被签名的内容
     * @param key     X.509 编码的公钥
     * @param sign    签名
     */
    public static boolean verify(byte[] content, byte[] key, byte[] sign) {
        if (content == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (key == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (sign == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        try {
            // Expects an X.509 public key; malformed keys throw rather than returning false.
            X509EncodedKeySpec pubX509 = new X509EncodedKeySpec(key);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            PublicKey publicKey = keyFactory.generatePublic(pubX509);
            java.security.Signature signature = java.security.Signature.getInstance(SIGN_ALGORITHM);
            signature.initVerify(publicKey);
            signature.update(content);
            // Returns false for a signature that doesn't match; a badly encoded one raises
            // SignatureException, rethrown as IllegalStateException.
            return signature.verify(sign);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        } catch (SignatureException e) {
            throw new IllegalStateException(e);
        }
    }
}
