/*
 * Orders IP strings by rank from a priority table, lower first, and gives strings missing from the
 * table rank size/2. Example: the table {a=0, b=3, c=5} gives an unlisted d rank 3/2 = 1, so d
 * sorts after a and before b.
 */
package net.mitevel;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class PriorityComparator<T> implements Comparator<T> {
    public final Map $priorityTable;

    public PriorityComparator(Map map) {
        this.$priorityTable = map;
    }

    @Override
    public final int compare(T t, T t2) {
        String first = (String) t;
        Integer num = (Integer) this.$priorityTable.get(first);
        int i;
        if (num == null) {
            num = Integer.valueOf(this.$priorityTable.size() / 2);
        }
        String second = (String) t2;
        Integer num2 = (Integer) this.$priorityTable.get(second);
        if (num2 != null) {
            i = num2.intValue();
        } else {
            i = this.$priorityTable.size() / 2;
        }
        return ComparisonsKt.compareValues(num, Integer.valueOf(i));
    }
}
