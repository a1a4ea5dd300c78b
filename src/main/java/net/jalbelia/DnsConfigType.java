/*
 * Gson type token so the stored config deserializes into DnsConfig.
 */
package net.jalbelia;

import com.google.gson.reflect.TypeToken;

public final class DnsConfigType extends TypeToken<DnsConfig> {
}
