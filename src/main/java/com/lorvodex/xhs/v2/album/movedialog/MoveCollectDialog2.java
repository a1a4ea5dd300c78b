/*
 * Shows a dialog whose content tree is built by MoveCollectBuilder from the given dependency and
 * source album detail. Both values are kept so that createLinker can build the content when the
 * dialog asks for it.
 */
package com.lorvodex.xhs.v2.album.movedialog;

import android.view.ViewGroup;

import com.lorvodex.matrix.v2.base.MatrixDialog;

import kotlin.jvm.internal.Intrinsics;

import app.framework.BaseRouter;
import l.f0.u1.r0.b.albumdetail.AlbumDetail;
import album.movecollect.MoveCollectBuilder;

public final class MoveCollectDialog2 extends MatrixDialog {
    public final MoveCollectBuilder.MoveCollectDependency dependency;
    public final AlbumDetail originDetail;

    public MoveCollectDialog2(MoveCollectBuilder.MoveCollectDependency moveCollectDependency, AlbumDetail albumDetail) {
        // super runs before the null checks, so a null dependency fails on activity() rather than
        // at the named parameter check.
        super(moveCollectDependency.activity(), 0, 2, null);
        Intrinsics.checkParameterIsNotNull(moveCollectDependency, "dependency");
        Intrinsics.checkParameterIsNotNull(albumDetail, "originDetail");
        this.dependency = moveCollectDependency;
        this.originDetail = albumDetail;
    }

    @Override
    public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        return new MoveCollectBuilder(this.dependency).build(this, viewGroup, this.originDetail);
    }
}
