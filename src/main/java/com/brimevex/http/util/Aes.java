package com.brimevex.http.util;

/**
 * Request signature: the request time encrypted with the same AES key and IV as the parameters.
 */
public class Aes {

    public static String getAESEncrypt(String text) throws Exception {
        return AESEncryption.encrypt(text);
    }
}
