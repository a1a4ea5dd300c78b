/*
 * Supplies the board screen's dependency component. invoke builds a NoDepsComponentImpl with an
 * EmptyHolder placeholder, and the single INSTANCE is passed to LazyKt.lazy in EditBoardActivity
 * so the build runs on first access.
 */
package com.lorvodex.xhs.v2.board;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import l.f0.u1.r0.editboard.EditBoardParentComponent;
import l.f0.u1.r0.editboard.EmptyHolder;
import l.f0.u1.r0.editboard.NoDepsComponentImpl;

public final class BoardComponentFactory extends Lambda<EditBoardParentComponent> implements Function0<EditBoardParentComponent> {
    public static final BoardComponentFactory INSTANCE = new BoardComponentFactory();

    public BoardComponentFactory() {
        // The 0 passed to Lambda is the arity, matching Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final EditBoardParentComponent invoke() {
        // Each invoke builds a new component; only the lazy that caches the result makes it
        // shared.
        NoDepsComponentImpl.Builder newBuilder = NoDepsComponentImpl.newBuilder();
        newBuilder.setPlaceholder(new EmptyHolder());
        return newBuilder.build();
    }
}
