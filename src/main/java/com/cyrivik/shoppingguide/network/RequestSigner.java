/*
 * Signs request parameters. ApiClient URL-encodes each value with encodeValue, then signParams
 * adds a millisecond timestamp and an MD5 sign over the sorted pairs plus the api_secret string
 * resource.
 */
package com.cyrivik.shoppingguide.network;

import android.content.Context;

import com.dataoke.shoppingguide.app488815.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs API requests: adds timestamp and sign = md5(sorted k=v&... + "&secret=" + secret).
 */
public class RequestSigner {

    public static String encodeValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static Map<String, String> signParams(Map<String, Object> params, Context context) {
        // The TreeMap sorts keys, so the signed text and the map that is sent follow the same
        // order.
        Map<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            signed.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        signed.put("timestamp", String.valueOf(System.currentTimeMillis()));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            // Example: {"": "goods%2Fdetail", id: "5", timestamp: "T"} gives
            // "=goods%2Fdetail&id=5&timestamp=T&secret=" followed by the secret.
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("secret=").append(context.getString(R.string.api_secret));
        // sign is added only after the text is built, so it never signs itself.
        signed.put("sign", md5(text.toString()));
        return signed;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps each signed byte to 0..255, so every byte gives exactly two
                // lowercase hex digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
