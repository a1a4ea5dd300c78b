/*
 * Holds a network diagnosis result as an AdditionInfo: the diagnosis text and its cost are
 * serialized under their field names. It has no file payload, because the stream getter returns
 * null and cleanup does nothing.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.additions.netstate;

import com.google.gson.annotations.SerializedName;
import com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo;

import java.io.InputStream;

public class NetStateInfo extends AdditionInfo {
    @SerializedName("mCost")
    public final long mCost;
    @SerializedName("mDiagnoseResult")
    public final String mDiagnoseResult;

    public NetStateInfo(String diagnoseResult, long cost) {
        // Passes null as the file name, where the file-backed infos pass the bare name of their
        // file.
        super("net_state", null);
        this.mDiagnoseResult = diagnoseResult;
        this.mCost = cost;
    }

    @Override // com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo
    public InputStream getInputStream() {
        return null;
    }

    @Override // com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo
    public void cleanup() {
    }
}
