/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key and IV fixed
 * in the class. The ciphertext travels as Base64 text. One lazily created instance holds the key
 * and IV specs, so encrypt and decrypt reached through getInstance share them and each reverses
 * the other.
 */
package com.yl.camera.utils.aes;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密 解密
 */
public class AESSecurityUtil {

    private final String CIPHERMODEPADDING = "AES/CBC/PKCS5Padding";
    private SecretKeySpec skforAES;//密钥
    private static String ivParameter = "1234567890123456";//偏移量字符串必须是16位
    private IvParameterSpec IV;//偏移量
    private byte[] iv;
    /**
     * Its ASCII bytes become the key, so its 32-byte length selects AES-256; the 16-character
     * ivParameter gives a 16-byte IV, matching the AES block size.
     */
    String sKey = "AES_KEY_PLACEHOLDER_32_BYTES_XXX";

    public AESSecurityUtil() {
        skforAES = null;
        iv = ivParameter.getBytes();//使用CBC模式与工作方式IV（初始向量）这组加密模式作为一个块的链接到下一个块的前面。
        try {
            byte[] bkey = sKey.getBytes("ASCII");
            skforAES = new SecretKeySpec(bkey, "AES");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        IV = new IvParameterSpec(iv);
    }

    /**
     * volatile together with the second null check in getInstance creates the instance at most
     * once and lets later calls skip the lock.
     */
    private static volatile AESSecurityUtil instance = null;

    public static AESSecurityUtil getInstance() {
        if (instance == null) {
            synchronized (AESSecurityUtil.class) {
                if (instance == null) {
                    instance = new AESSecurityUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Reverses encrypt: Base64 text to bytes, then CBC decryption, then a String built with the
     * platform default charset.
     */
    public String decrypt(String message) {
        byte[] bytesrc = Base64Decoder.decodeToBytes(message);
        byte[] retByte = decrypt(CIPHERMODEPADDING, skforAES, IV, bytesrc);
        // A message that does not decrypt gives null.
        return retByte == null ? null : new String(retByte);

    }

    public String encrypt(String message) {
        byte[] byteMi = new byte[0];
        try {
            byteMi = encrypt(CIPHERMODEPADDING, skforAES, IV, message.getBytes("UTF8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String a = Base64Encoder.encode(byteMi);
        // The character class removes whitespace, tabs, line breaks and literal asterisks, so the
        // Base64 result is one unbroken line.
        Pattern p = Pattern.compile("[\\s*\t\n\r]");
        Matcher m = p.matcher(a);
        String after = m.replaceAll("");
        return after;
    }

    /**
     * Both private helpers build a new Cipher per call and swallow every exception, returning
     * null, so a bad key, IV, padding or input shows up only as a null result.
     */
    private byte[] encrypt(String paddingmod, SecretKey key, IvParameterSpec iv,
                           byte[] src) {
        try {
            Cipher cipher = Cipher.getInstance(paddingmod);
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            return cipher.doFinal(src);
        } catch (Exception ex) {
        }
        return null;
    }

    private byte[] decrypt(String paddingmod, SecretKey key, IvParameterSpec iv,
                           byte[] src) {

        try {
            Cipher cipher = Cipher.getInstance(paddingmod);
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            return cipher.doFinal(src);
        } catch (Exception ex) {
        }

        return null;
    }
}
