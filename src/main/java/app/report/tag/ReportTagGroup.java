/*
 * Holder for two string lists, china and out, each starting empty; setters replace a whole list
 * and reject null, while getters return the live list, so callers can change it in place.
 */
package app.report.tag;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ReportTagGroup {
    public ArrayList<String> china = new ArrayList<>();
    public ArrayList<String> out = new ArrayList<>();

    public final ArrayList<String> getChina() {
        return this.china;
    }

    public final ArrayList<String> getOut() {
        return this.out;
    }

    public final void setChina(ArrayList<String> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.china = arrayList;
    }

    public final void setOut(ArrayList<String> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.out = arrayList;
    }
}
