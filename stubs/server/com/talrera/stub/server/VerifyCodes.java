/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SMS verify codes by phone. Instead of an SMS, a new code is printed to System.out; tests
 * read it with Server.lastVerifyCode(phone).
 */
public class VerifyCodes {

    private final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    private final SecureRandom random = new SecureRandom();

    public String create(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[server] SMS verify code for " + phone + ": " + code);
        return code;
    }

    public boolean check(String phone, String code) {
        return phone != null && code != null && code.equals(codes.get(phone));
    }

    /**
     * Forgets the code once it has been used.
     */
    public void use(String phone) {
        codes.remove(phone);
    }

    public String last(String phone) {
        return codes.get(phone);
    }
}
