/*
 * Signs a request: each parameter becomes key plus value, these strings are sorted, the timestamp
 * goes first, and the array is digested with the encoded secret key before the digest is encoded.
 */
package net.talsatix.consignor.utils.signature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SignatureUtil {
    public static String sign(String timestamp, Map<String, String> params, String secretKey) {
        List<String> p = new ArrayList<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                p.add(entry.getKey() + entry.getValue());
            }
        }
        String[] parameters = new String[p.size() + 1];
        parameters[0] = timestamp;
        // Sorting makes the signature independent of map iteration order; a null map leaves only
        // the timestamp.
        Collections.sort(p);
        for (int i = 0; i < p.size(); i++) {
            parameters[i + 1] = p.get(i);
        }
        String source = Digester.digest(parameters, Encoder.encode(secretKey));
        String signature = Encoder.encode(source);
        return signature;
    }
}
