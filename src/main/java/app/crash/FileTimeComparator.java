/*
 * Orders File objects by name without extension, descending, by comparing b's name against a's.
 * For example, oom_2 sorts before oom_1. Elements must be File, or the cast fails.
 */
package app.crash;

import java.io.File;
import java.util.Comparator;

import kotlin.io.FilesKt;

/**
 * 倒序比较
 */
public final class FileTimeComparator<T> implements Comparator<T> {
    /**
     * @return 返回负数表示a要排在b的前面
     */
    @Override
    public int compare(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(FilesKt.getNameWithoutExtension((File) b), FilesKt.getNameWithoutExtension((File) a));
    }
}
