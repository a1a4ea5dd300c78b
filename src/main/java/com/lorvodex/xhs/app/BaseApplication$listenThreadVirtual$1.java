/*
 * Scanner listener used by listenThreadVirtual. It keeps threads whose virtual memory size passes
 * the 1 MB filter and stores the list it is given in the shared reference, which
 * listenThreadVirtual reads after the scan call.
 */
package com.lorvodex.xhs.app;

import java.util.List;

import kotlin.jvm.internal.Ref;

import lib.core.base.monitor.thread.vm.ThreadVirtualInfo;
import lib.core.base.monitor.thread.vm.ThreadVirtualMemoryScanner;

public final class BaseApplication$listenThreadVirtual$1 implements ThreadVirtualMemoryScanner.Listener {
    public final Ref.ObjectRef $largeThreadVirtualMemoryInfo;

    public BaseApplication$listenThreadVirtual$1(Ref.ObjectRef largeThreadVirtualMemoryInfo) {
        $largeThreadVirtualMemoryInfo = largeThreadVirtualMemoryInfo;
    }

    /**
     * Integer division: a size of 1048575 gives 0 and is rejected, while 1048576 gives 1 and is
     * kept.
     */
    @Override
    public boolean onFilter(long size) {
        // Only threads using at least 1 MB of virtual memory.
        if (size / 1048576 >= 1L) {
            return true;
        }
        return false;
    }

    @Override
    public void onFind(List<ThreadVirtualInfo> infos) {
        $largeThreadVirtualMemoryInfo.element = infos;
    }
}
