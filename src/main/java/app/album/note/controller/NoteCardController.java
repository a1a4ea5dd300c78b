/*
 * Builds the item-component tree that renders one note card and exposes the click streams of its
 * card, like and checkbox parts. NoteCardControllerBuilder holds the reusable components. Its
 * build() nests the checkbox inside a cover and the like component inside a footer, puts cover,
 * title, info and footer into the card, and lists the card, an optional debug item and the others
 * component in a NoteCardItemsComponent. The controller hands that list to BaseModuleBinder and
 * keeps the builder, so its click methods reach the same component instances that sit in the tree.
 */
package app.album.note.controller;

import app.album.select.SelectItemDelegate;
import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardCoverItemComponent;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardDebugInfoItemComponent;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardFooterItemComponent;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardInfoItemComponent;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardItemComponent;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardItemsComponent;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardLikeItemComponent;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardOthersItemComponent;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardTitleItemComponent;
import com.lorvodex.redview.multiadapter.core.builder.BaseModuleBinder;
import com.lorvodex.redview.multiadapter.core.component.ItemComponent;
import com.lorvodex.redview.multiadapter.core.component.ItemComponentGroup;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoteCardController extends BaseModuleBinder<NoteItemBean> {
    private final NoteCardControllerBuilder builder;

    public static final class NoteCardControllerBuilder {

        private NoteCardOthersItemComponent cardOthersComponent;
        private NoteCardLikeItemComponent likeComponent;
        private NoteCardItemComponent cardComponent;
        private SelectItemDelegate checkboxComponent;
        private NoteCardItemsComponent itemsComponents;
        private boolean showDebugInfo;
        /**
         * Created on the first getDebugInfoItemComponent$app_PublishGuanfangRelease() call.
         * LazyThreadSafetyMode.NONE uses no locking, so this must be read from a single thread.
         */
        private final Lazy<NoteCardDebugInfoItemComponent> debugInfoItemComponent$delegate;

        public final NoteCardItemsComponent getItemsComponents() {
            // Only build() sets this field, so reading it before build() throws
            // UninitializedPropertyAccessException instead of returning null.
            NoteCardItemsComponent itemsComponents = this.itemsComponents;
            if (itemsComponents != null) {
                return itemsComponents;
            }
            Intrinsics.throwUninitializedPropertyAccessException("itemsComponents");
            // Unreachable, because the call above always throws.
            throw null;
        }

        public final NoteCardItemComponent getCardComponent() {
            return this.cardComponent;
        }

        public final SelectItemDelegate getCheckboxComponent() {
            return this.checkboxComponent;
        }

        public final NoteCardLikeItemComponent getLikeComponent() {
            return this.likeComponent;
        }

        public NoteCardControllerBuilder() {
            // 15 sets all four flag bits, so a builder made with no arguments gets four new
            // default components.
            this(null, null, null, null, 15, null);
        }

        /**
         * Stores the components exactly as given, including null. build() later calls add on
         * cardComponent, so that one must be non-null.
         */
        public NoteCardControllerBuilder(NoteCardLikeItemComponent likeComponent, NoteCardItemComponent cardComponent, NoteCardOthersItemComponent cardOthersComponent, SelectItemDelegate checkboxComponent) {
            this.likeComponent = likeComponent;
            this.cardComponent = cardComponent;
            this.cardOthersComponent = cardOthersComponent;
            this.checkboxComponent = checkboxComponent;
            this.debugInfoItemComponent$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, NoteCardControllerBuilder.DebugInfoComponentInitializer.INSTANCE);
        }

        // Each set bit in i replaces the matching argument with a new default component.
        public NoteCardControllerBuilder(NoteCardLikeItemComponent likeComponent, NoteCardItemComponent cardComponent, NoteCardOthersItemComponent cardOthersComponent, SelectItemDelegate checkboxComponent, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // For example, i = 5 (bits 1 and 4) replaces likeComponent and cardOthersComponent
            // with new ones and keeps the passed cardComponent and checkboxComponent.
            this((i & 1) != 0 ? new NoteCardLikeItemComponent() : likeComponent, (i & 2) != 0 ? new NoteCardItemComponent() : cardComponent, (i & 4) != 0 ? new NoteCardOthersItemComponent() : cardOthersComponent, (i & 8) != 0 ? new SelectItemDelegate() : checkboxComponent);
        }

        public final NoteCardDebugInfoItemComponent getDebugInfoItemComponent$app_PublishGuanfangRelease() {
            return this.debugInfoItemComponent$delegate.getValue();
        }

        @Override
        public boolean equals(Object other) {
            // Equality covers only the four component fields. showDebugInfo, the built items list
            // and the lazy debug item are ignored. areEqual compares components with their own
            // equals and treats two nulls as equal.
            return this == other || ((other instanceof NoteCardControllerBuilder) && Intrinsics.areEqual(this.likeComponent, ((NoteCardControllerBuilder) other).likeComponent) && Intrinsics.areEqual(this.cardComponent, ((NoteCardControllerBuilder) other).cardComponent) && Intrinsics.areEqual(this.cardOthersComponent, ((NoteCardControllerBuilder) other).cardOthersComponent) && Intrinsics.areEqual(this.checkboxComponent, ((NoteCardControllerBuilder) other).checkboxComponent));
        }

        @Override
        public int hashCode() {
            // Folds the four fields in order as h = h * 31 + fieldHash, with null counting as 0,
            // to match equals. With all four fields null the result is 0.
            int i = 0;
            NoteCardLikeItemComponent likeComponent = this.likeComponent;
            int hashCode = (likeComponent != null ? likeComponent.hashCode() : 0) * 31;
            NoteCardItemComponent cardComponent = this.cardComponent;
            hashCode = (hashCode + (cardComponent != null ? cardComponent.hashCode() : 0)) * 31;
            NoteCardOthersItemComponent cardOthersComponent = this.cardOthersComponent;
            hashCode = (hashCode + (cardOthersComponent != null ? cardOthersComponent.hashCode() : 0)) * 31;
            SelectItemDelegate selectItemDelegate = this.checkboxComponent;
            if (selectItemDelegate != null) {
                i = selectItemDelegate.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "Builder(likeComponent=" + this.likeComponent + ", cardComponent=" + this.cardComponent + ", cardOthersComponent=" + this.cardOthersComponent + ", checkboxComponent=" + this.checkboxComponent + ")";
        }

        public final NoteCardController build() {
            NoteCardItemsComponent components = new NoteCardItemsComponent();
            NoteCardItemComponent card = this.cardComponent;
            ItemComponentGroup cover = new NoteCardCoverItemComponent();
            cover.add(this.checkboxComponent);
            card.add((ItemComponent) cover);
            card.add((ItemComponent) new NoteCardTitleItemComponent());
            card.add((ItemComponent) new NoteCardInfoItemComponent());
            ItemComponentGroup footer = new NoteCardFooterItemComponent();
            footer.add((ItemComponent) this.likeComponent);
            card.add((ItemComponent) footer);
            components.add((ItemComponent) card);
            // The list gets the debug item only when showDebugInfo is true, and only then is the
            // lazy delegate forced to create it, between the card and the others component.
            if (this.showDebugInfo) {
                components.add((ItemComponent) getDebugInfoItemComponent$app_PublishGuanfangRelease());
            }
            components.add((ItemComponent) this.cardOthersComponent);
            // This must be assigned before the controller is constructed, because the
            // NoteCardController constructor reads it through getItemsComponents().
            this.itemsComponents = components;
            return new NoteCardController(this);
        }

        /**
         * Function passed to LazyKt.lazy. The shared INSTANCE makes a new
         * NoteCardDebugInfoItemComponent each time it is invoked, and the lazy delegate keeps the
         * first result.
         */
        private static final class DebugInfoComponentInitializer extends Lambda<NoteCardDebugInfoItemComponent> implements Function0<NoteCardDebugInfoItemComponent> {
            public static final DebugInfoComponentInitializer INSTANCE = new DebugInfoComponentInitializer();

            DebugInfoComponentInitializer() {
                super(0);
            }

            @Override
            public final NoteCardDebugInfoItemComponent invoke() {
                return new NoteCardDebugInfoItemComponent();
            }
        }
    }

    /**
     * All three stream methods read the builder's current component fields, which are the same
     * instances build() placed in the tree.
     */
    public final Observable<NoteCardItemComponent.ClickInfo> cardClicks() {
        return this.builder.getCardComponent().clicks();
    }

    public final Observable<NoteCardLikeItemComponent.ClickInfo> likeClicks() {
        return this.builder.getLikeComponent().clicks();
    }

    public final Observable<SelectItemDelegate.SelectClickInfo> checkboxClicks() {
        return this.builder.getCheckboxComponent().clicks();
    }

    public NoteCardController(NoteCardControllerBuilder builder) {
        // The builder must already have run build(), or getItemsComponents() throws.
        super(builder.getItemsComponents());
        this.builder = builder;
    }
}
