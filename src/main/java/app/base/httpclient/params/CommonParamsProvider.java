/*
 * Implementations supply the map and the switch; DefaultImpls adds getParamKeys on top of them.
 */
package app.base.httpclient.params;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;

/**
 * The common parameters every API request carries: names mapped to suppliers that are asked for
 * their value when a request is sent. isEnabled tells whether the parameters also go into the
 * query (and form) of the request, besides the xy-common-params header.
 */
public interface CommonParamsProvider {

    HashMap<String, Function0<String>> getCommonParams();

    boolean isEnabled();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static HashSet<String> getParamKeys(CommonParamsProvider provider) {
            // Returns a copy of the key set, so changing it leaves the provider's map alone; the
            // suppliers are not called.
            return new HashSet<>(provider.getCommonParams().keySet());
        }
    }
}
