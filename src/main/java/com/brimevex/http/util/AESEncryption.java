/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as Base64 text. Each encrypt has a matching decrypt, the one-argument forms pass the same
 * built-in key, and both directions use the same fixed IV.
 */
package com.brimevex.http.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryption {


  public static String encrypt(String text) throws Exception {
    return encrypt(text, "YOUR_AES_KEY_16B");
  }


  public static String encrypt(String text, String password)
          throws Exception {

    byte[] plainBytes = text.getBytes("UTF-8");

    // The key must come to 16, 24 or 32 bytes, or init throws, and it is encoded with the platform
    // default charset.
    byte[] keys = password.getBytes();
    SecretKeySpec skey = new SecretKeySpec(keys, "AES");
    byte[] ivs = "wMI4e8E1iT3ki8Ff".getBytes();
    IvParameterSpec iv = new IvParameterSpec(ivs);
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, skey, iv);
    byte[] doFinal = cipher.doFinal(plainBytes);
    return base64Encode(doFinal);
  }


  public static String base64Encode(byte[] bytes) {
    // DEFAULT mode inserts line breaks, which base64Decode accepts on the way back.
    return Base64.encodeToString(bytes, Base64.DEFAULT);
  }


  public static String decrypt(String enStr) throws Exception {
    return decrypt(enStr, "YOUR_AES_KEY_16B");
  }


  public static String decrypt(String enStr, String password)
          throws Exception {

    byte[] encryptedBytes = base64Decode(enStr);

    byte[] keys = password.getBytes();
    SecretKeySpec skey = new SecretKeySpec(keys, "AES");
    byte[] ivs = "wMI4e8E1iT3ki8Ff".getBytes();
    IvParameterSpec iv = new IvParameterSpec(ivs);
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, skey, iv);
    byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

    // Reverses the UTF-8 encoding applied before encryption.
    return new String(decryptedBytes, "UTF-8");
  }


  public static byte[] base64Decode(String base64Code) {
    return Base64.decode(base64Code, Base64.DEFAULT);
  }


}
