/*
 * Parent component that supplies nothing beyond the EditBoardParentComponent type; its builder
 * returns a new instance on each build().
 */
package l.f0.u1.r0.editboard;

import dagger.internal.Preconditions;

public final class NoDepsComponentImpl implements EditBoardParentComponent {

    public static final class Builder {
        public Builder() {
        }

        @Deprecated
        public Builder setPlaceholder(EmptyHolder emptyHolder) {
            Preconditions.checkNotNull(emptyHolder);
            return this;
        }

        public EditBoardParentComponent build() {
            return new NoDepsComponentImpl();
        }
    }

    public NoDepsComponentImpl() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
