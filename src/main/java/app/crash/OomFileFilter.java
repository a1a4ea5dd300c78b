/*
 * File filter shared by the heap-dump code. It accepts any file whose name contains oom_ anywhere,
 * case-sensitively, so raw dumps and their .hprof and .zip forms all match.
 */
package app.crash;

import java.io.File;
import java.io.FileFilter;

import kotlin.text.StringsKt;

public final class OomFileFilter implements FileFilter {
    public static final OomFileFilter INSTANCE = new OomFileFilter();

    private OomFileFilter() {
    }

    @Override
    public boolean accept(File file) {
        return StringsKt.contains((CharSequence) file.getName(), (CharSequence) "oom_", false);
    }
}
