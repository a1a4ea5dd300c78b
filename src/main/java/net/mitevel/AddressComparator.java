/*
 * Orders InetAddress values by a rank looked up in a priority map, lower first.
 * IpAddressManager.sortAddresses fills the map from positions in the www list. An address missing
 * from the map gets half the size of the edith list as its rank.
 */
package net.mitevel;

import java.net.InetAddress;
import java.util.Comparator;
import java.util.HashMap;

import kotlin.comparisons.ComparisonsKt;

public final class AddressComparator<T> implements Comparator<T> {
    public final HashMap $addressPriority;

    public AddressComparator(HashMap hashMap) {
        this.$addressPriority = hashMap;
    }

    @Override
    public final int compare(T t, T t2) {
        InetAddress inetAddress = (InetAddress) t;
        Integer num = (Integer) this.$addressPriority.get(inetAddress);
        // Example: with 6 edith addresses, an unranked address gets 6/2 = 3. It sorts after ranks
        // 0 to 2 and ties with rank 3.
        if (num == null) {
            num = Integer.valueOf(IpAddressManager.edithAddressesOf(IpAddressManager.INSTANCE).size() / 2);
        }
        InetAddress inetAddress2 = (InetAddress) t2;
        Integer num2 = (Integer) this.$addressPriority.get(inetAddress2);
        if (num2 == null) {
            num2 = Integer.valueOf(IpAddressManager.edithAddressesOf(IpAddressManager.INSTANCE).size() / 2);
        }
        return ComparisonsKt.compareValues(num, num2);
    }
}
