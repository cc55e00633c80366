/*
 * Fills a parameter map for an outgoing request, storing each value as given or encrypted with AES
 * under a caller-supplied secret and then Base64-encoded. putEncryptedParam decides for each
 * entry. Login paths and keys in plainKeys pass through untouched, and an empty secret also leaves
 * values as they are. Everything else goes through the cipher. The CryptoRule constants are built
 * once, at class load.
 */
package app.core;

import android.text.TextUtils;

import com.bumptech.glide.CommonUtils;

import kotlin.collections.SetsKt;
import crypto.CryptoRule;
import media.Base64Encoder;
import media.CharacterEncoder;
import text.TextMatcher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class RequestParams {

    /**
     * Keys whose values are never encrypted, whatever the path or secret.
     */
    public static final Set plainKeys;
    /**
     * Request paths for which every parameter is stored unencrypted; these are checked before
     * plainKeys.
     */
    public static final Set loginPaths;

    public static final CryptoRule paramRule;
    public static final CryptoRule headerRule;
    public static final CryptoRule bodyRule;
    public static final CryptoRule signRule;
    public static final CryptoRule tokenRule;
    public static final CryptoRule timeRule;
    public static final CryptoRule deviceRule;
    public static final CryptoRule plainRule;

    static {
        // Each rule starts as new CryptoRule(false) and gets its settings only from the matching
        // RuleType before it is published to its field.
        CryptoRule param = new CryptoRule(false);
        RuleType.PARAM.invoke(param);
        paramRule = param;
        CryptoRule header = new CryptoRule(false);
        RuleType.HEADER.invoke(header);
        headerRule = header;
        CryptoRule body = new CryptoRule(false);
        RuleType.BODY.invoke(body);
        bodyRule = body;
        plainKeys = SetsKt.setOf(new String[] { "appClient", "channel", "version", "token", "projectId", "doublePointSecret", "model", "realChannel" });
        loginPaths = SetsKt.setOf(new String[] { "login/doRegisterByWechat", "login/doRegisterByMobile", "login/sendVerifyCode" });
        CryptoRule sign = new CryptoRule(false);
        RuleType.SIGN.invoke(sign);
        signRule = sign;
        CryptoRule token = new CryptoRule(false);
        RuleType.TOKEN.invoke(token);
        tokenRule = token;
        CryptoRule time = new CryptoRule(false);
        RuleType.TIME.invoke(time);
        timeRule = time;
        CryptoRule device = new CryptoRule(false);
        RuleType.DEVICE.invoke(device);
        deviceRule = device;
        CryptoRule plain = new CryptoRule(false);
        RuleType.PLAIN.invoke(plain);
        plainRule = plain;
    }

    public static final void putEncryptedParam(HashMap map, String path, String key, String value, String secret) {
        // The first login path that matches the request path stores the raw value and skips all
        // later checks.
        Set loginSet = loginPaths;
        Iterator iterator = loginSet.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            String login = (String) iterator.next();
            if (TextMatcher.matches(path, login)) {
                map.put(key, value);
                return;
            }
        }
        // This stays empty if encryption throws, so a failure stores an empty string rather than
        // the plain value.
        String str = "";
        if (plainKeys.contains(key)) {
            map.put(key, value);
        } else {
            if (secret != null && secret.length() != 0) {
                // A null or empty value, or a secret over 16 characters, is stored as an empty
                // string; a 17-character secret, for example, always yields that.
                if (TextUtils.isEmpty(value) || secret.length() > 16) {
                    value = str;
                } else {
                    // Left-pad the secret with zeros to 16 characters
                    if (secret.length() < 16) {
                        // A 6-character secret such as abc123 gets 10 zeros and becomes
                        // 0000000000abc123, which for ASCII secrets is a 16-byte AES-128 key.
                        int pad = 16 - secret.length();
                        StringBuffer padding = new StringBuffer();
                        for (int i = 0; i < pad; i++) {
                            padding.append("0");
                        }
                        secret = padding.toString() + secret;
                    }
                    try {
                        // The padded secret serves as both key and CBC IV, so the same value and
                        // secret always give the same output.
                        IvParameterSpec iv = new IvParameterSpec(secret.getBytes());
                        SecretKeySpec skeySpec = new SecretKeySpec(secret.getBytes(), "AES");
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
                        byte[] encrypted = cipher.doFinal(value.getBytes());
                        CharacterEncoder encoder = new Base64Encoder(0);
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        ByteArrayInputStream in = new ByteArrayInputStream(encrypted);
                        String encoded;
                        try {
                            encoder.encodeStream(in, output);
                            // ISO-8859-1 maps each Base64 byte to exactly one char.
                            encoded = output.toString("8859_1");
                        } catch (Exception e) {
                            throw new Error("CharacterEncoder.encode internal error");
                        }
                        if (encoded != null) {
                            // Removes any whitespace or line breaks the encoder adds.
                            str = Pattern.compile("\\s*|\t|\r|\n").matcher(encoded).replaceAll("");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    value = str;
                }
                CommonUtils.checkNotNullExpressionValue(value, "encrypt(...)");
                map.put(key, value);
            } else {
                map.put(key, value);
            }
        }
    }
}
