/*
 * Turns exceptions into integer error codes. resolveErrorCode first asks the ErrorCodeMapper
 * service of the loaded QuicModuleEntry module and negates its answer, and it falls back to
 * ExceptionClassifier when the module, the service or a usable code is missing.
 * lookupRemoteErrorCode asks the same service through its one-argument call, with no negation and
 * no fallback.
 */
package app.net.trace;

import app.module.ModuleLoader;
import app.discover.launch.QuicModuleEntry;
import app.net.error.ExceptionClassifier;

import kotlin.jvm.internal.Intrinsics;

import net.sydavik.core.ErrorCodeMapper;

public final class NetErrorMapper {

    public static final NetErrorMapper instance = new NetErrorMapper();
    public static final NetErrorMapper INSTANCE = instance;

    private NetErrorMapper() {
    }

    public final int classifyException(final Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return ExceptionClassifier.classify(e);
    }

    public final int classifyThrowable(final Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        if (e instanceof Exception) {
            return resolveErrorCode((Exception) e);
        }
        // Throwables that are not Exceptions, such as Errors, are not classified and map straight
        // to -1.
        return -1;
    }

    public final int resolveErrorCode(final Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        QuicModuleEntry quicModuleFactory = (QuicModuleEntry) ModuleLoader.getModule(QuicModuleEntry.class);
        ErrorCodeMapper errorCodeMapper = quicModuleFactory == null ? null : (ErrorCodeMapper) quicModuleFactory.getService();
        Integer errorCode;
        if (errorCodeMapper != null) {
            errorCode = errorCodeMapper.getErrorCode(2000, e);
        } else {
            errorCode = null;
        }
        // A null or -1 result means the mapper gave no code, so the local classifier decides.
        if (errorCode == null || errorCode == -1) {
            return classifyException(e);
        }
        // Mapper codes are negated, so a mapper result of 12 is returned as -12.
        return errorCode * -1;
    }

    public final int lookupRemoteErrorCode(final Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        QuicModuleEntry quicModuleFactory = (QuicModuleEntry) ModuleLoader.getModule(QuicModuleEntry.class);
        ErrorCodeMapper errorCodeMapper = quicModuleFactory == null ? null : (ErrorCodeMapper) quicModuleFactory.getService();
        Integer errorCode;
        if (errorCodeMapper != null) {
            errorCode = errorCodeMapper.getErrorCode(e);
        } else {
            errorCode = null;
        }
        // A missing module, service or code gives -1; any other mapper value is returned
        // unchanged.
        return (errorCode != null) ? errorCode : -1;
    }
}
