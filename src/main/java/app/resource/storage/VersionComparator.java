/*
 * Orders version strings by walking both strings in step with VersionParser. For each pair of
 * parts it compares the numeric major first, then the text segment. When one string has more
 * parts, the extra parts count only if a major is nonzero or a segment is non-empty; otherwise the
 * two versions compare equal. Both arguments must be Strings, because the casts throw
 * ClassCastException for any other type.
 */
package app.resource.storage;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class VersionComparator implements Comparator<Object> {
    public static final VersionComparator INSTANCE;

    @Override
    public int compare(final Object o1, final Object o2) {
        Intrinsics.checkParameterIsNotNull(o1, "o1");
        Intrinsics.checkParameterIsNotNull(o2, "o2");
        String v1 = (String) o1;
        String v2 = (String) o2;
        VersionParser p1 = new VersionParser(v1);
        VersionParser p2 = new VersionParser(v2);
        // Each next() moves a parser to its next part, and getMajor and getSegment then read that
        // part.
        while (p1.next()) {
            if (!p2.next()) {
                // v1 is longer: it is greater only if a remaining part is not zero
                while (true) {
                    int major = p1.getMajor();
                    String segment = p1.getSegment();
                    boolean hasSegment = true;
                    if (major != 0) {
                        return 1;
                    }
                    if (segment.length() <= 0) {
                        hasSegment = false;
                    }
                    if (hasSegment) {
                        return 1;
                    }
                    if (!p1.next()) {
                        return 0;
                    }
                }
            } else {
                int m1 = p1.getMajor();
                String s1 = p1.getSegment();
                int m2 = p2.getMajor();
                String s2 = p2.getSegment();
                // A smaller major decides the result at once, before segments are looked at.
                if (m1 < m2) {
                    return -1;
                }
                boolean greater = m1 > m2;
                if (greater) {
                    return 1;
                }
                if (!greater) {
                    int res = 0;
                    boolean emptyFlag1 = s1.length() == 0;
                    boolean emptyFlag2 = s2.length() == 0;
                    // With equal majors, a part with no segment ranks above one that has a
                    // segment. Two segments compare with String.compareTo, so the result can be
                    // any nonzero int: "a" against "c" gives -2.
                    if (!emptyFlag1 || !emptyFlag2) {
                        if (emptyFlag1) {
                            return 1;
                        }
                        if (emptyFlag2) {
                            return -1;
                        }
                        res = s1.compareTo(s2);
                        if (res != 0) {
                            return res;
                        }
                    } else {
                        // Equal majors and two empty segments make this part equal, so the loop
                        // moves on to the next part.
                        continue;
                    }
                } else {
                    continue;
                }
            }
        }
        // p1 has run out; if p2 has further parts, v2 is larger only when one of them has a
        // nonzero major or a non-empty segment.
        if (p2.next()) {
            // v2 is longer: it is greater only if a remaining part is not zero
            while (true) {
                int major2 = p2.getMajor();
                String segment2 = p2.getSegment();
                boolean hasSegment2 = true;
                if (major2 != 0) {
                    return -1;
                }
                if (segment2.length() <= 0) {
                    hasSegment2 = false;
                }
                if (hasSegment2) {
                    return -1;
                }
                if (!p2.next()) {
                    return 0;
                }
            }
        } else {
            return 0;
        }
    }

    static {
        VersionComparator versionComparator = new VersionComparator();
        INSTANCE = versionComparator;
    }
}
