/*
 * Handles clicks on album note cards: opening a note, selecting it, and liking or unliking it.
 * onAttach subscribes to the presenter's three click streams, and AutoDispose ties each
 * subscription to the controller's lifecycle. Selection and like changes ask AlbumNotesModel for a
 * new item list with a DiffUtil result, then apply both to the presenter's adapter on the main
 * thread. Note and checkbox clicks also emit on the injected select subject after their handler
 * runs. Opening a note builds a page object and routes to it through the activity.
 */
package app.album.note.controller;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.android.xhscomm.router.RouterBuilder;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.entities.VideoInfo;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.pages.NoteDetailV2Page;
import com.lorvodex.pages.Page;
import com.lorvodex.pages.PageExtensionsKt;
import com.lorvodex.pages.VideoFeedV2Page;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardItemComponent;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardLikeItemComponent;
import com.lorvodex.xhs.v2.album.entities.AlbumNoteItemBean;
import app.album.select.SelectItemDelegate;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import album.notes.model.AlbumNotesModel;
import app.common.SourceHelper;
import app.framework.BaseController;
import app.trace.TraceId;
import app.trace.TraceRegistry;
import app.ui.ObservableExtKt;
import app.log.ErrorLogger;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class NoteCardController2 extends BaseController<NoteCardPresenter, NoteCardController2, NoteCardComponent> {

    /**
     * Set by NoteCardControllerInjector along with the next two fields; used for resources and as
     * the context for routing.
     */
    public XhsActivity activity;
    public AlbumNotesModel albumRepository;
    /**
     * Receives one Unit after each note or checkbox click, whether or not the click changed
     * anything.
     */
    public io.reactivex.subjects.PublishSubject<Unit> select;

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        // doOnNext runs onNoteClick before the subscriber below emits on select, so listeners see
        // the select event after the click is handled.
        ObservableSubscribeProxy<NoteCardItemComponent.ClickInfo> noteClicks = getPresenter().getNoteClickStream()
                .doOnNext(new FunctionConsumer<NoteCardItemComponent.ClickInfo>(clickInfo -> {
                    onNoteClick(clickInfo);
                    return Unit.INSTANCE;
                }))
                .as(AutoDispose.autoDisposable(this));
        ObservableExtKt.subscribeWithCrash(noteClicks, clickInfo -> {
            getSelect().onNext(Unit.INSTANCE);
            return Unit.INSTANCE;
        });
        // Like clicks only call the handler and emit nothing on select.
        ObservableSubscribeProxy<NoteCardLikeItemComponent.ClickInfo> likeClicks = getPresenter().getLikeClickStream()
                .as(AutoDispose.autoDisposable(this));
        ObservableExtKt.subscribeWithCrash(likeClicks, clickInfo -> {
            onLikeOrUnLikeClick(clickInfo);
            return Unit.INSTANCE;
        });
        ObservableSubscribeProxy<SelectItemDelegate.SelectClickInfo> selectClicks = getPresenter().getSelectClickStream()
                .doOnNext(new FunctionConsumer<SelectItemDelegate.SelectClickInfo>(clickInfo -> {
                    onSelectClick(clickInfo);
                    return Unit.INSTANCE;
                }))
                .as(AutoDispose.autoDisposable(this));
        ObservableExtKt.subscribeWithCrash(selectClicks, clickInfo -> {
            getSelect().onNext(Unit.INSTANCE);
            return Unit.INSTANCE;
        });
    }

    public final void onNoteClick(NoteCardItemComponent.ClickInfo clickInfo) {
        // getOrNull returns null for a stale position outside the list, which fails the type check
        // and ignores the click.
        Object item = CollectionsKt.getOrNull(getPresenter().getAdapter().getItems(), clickInfo.getPosition());
        if (!(item instanceof NoteItemBean)) {
            return;
        }
        NoteItemBean noteItemBean = (NoteItemBean) item;
        // Status 0 opens the note; any other album note status is treated as a selection toggle,
        // and a plain NoteItemBean that is not an album note does nothing.
        if (noteItemBean instanceof AlbumNoteItemBean && ((AlbumNoteItemBean) noteItemBean).getStatus() == 0) {
            openNote(noteItemBean);
            return;
        }
        if (noteItemBean instanceof AlbumNoteItemBean) {
            onSelectClick(new SelectItemDelegate.SelectClickInfo(clickInfo.getPosition(), (AlbumNoteItemBean) noteItemBean));
        }
    }

    public final void onSelectClick(SelectItemDelegate.SelectClickInfo clickInfo) {
        // The item is looked up again by position, so the handler works from the adapter's current
        // list rather than from the bean in the click info.
        Object item = CollectionsKt.getOrNull(getPresenter().getAdapter().getItems(), clickInfo.getPosition());
        if (!(item instanceof AlbumNoteItemBean)) {
            return;
        }
        AlbumNoteItemBean itemBean = (AlbumNoteItemBean) item;
        Observable<Pair<List<Object>, DiffUtil.DiffResult>> request;
        // A status of 1 sends true to setNoteSelected and any other status sends false; the
        // repository's result then replaces the list.
        if (itemBean.getStatus() == 1) {
            request = albumRepository.setNoteSelected(clickInfo.getPosition(), true);
        } else {
            request = albumRepository.setNoteSelected(clickInfo.getPosition(), false);
        }
        // observeOn moves delivery to the main thread because the result touches the adapter.
        ObservableSubscribeProxy<Pair<List<Object>, DiffUtil.DiffResult>> updates = request
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this));
        ObservableExtKt.subscribeWithCrash(updates, update -> {
            dispatchUpdatesToRecyclerView(update);
            return Unit.INSTANCE;
        });
    }

    public final void onLikeOrUnLikeClick(NoteCardLikeItemComponent.ClickInfo clickInfo) {
        Object item = CollectionsKt.getOrNull(getPresenter().getAdapter().getItems(), clickInfo.getPosition());
        if (!(item instanceof NoteItemBean)) {
            return;
        }
        NoteItemBean noteItemBean = (NoteItemBean) item;
        // The requested state is the opposite of the bean's current inlikes flag; for example,
        // inlikes false gives isLike true and a likeNote request.
        toggleLike(clickInfo.getPosition(), noteItemBean, !noteItemBean.inlikes);
    }

    public final void toggleLike(int position, NoteItemBean bean, boolean isLike) {
        Observable<Pair<List<Object>, DiffUtil.DiffResult>> request;
        if (isLike) {
            request = albumRepository.likeNote(position, bean);
        } else {
            request = albumRepository.unlikeNote(position, bean);
        }
        ObservableSubscribeProxy<Pair<List<Object>, DiffUtil.DiffResult>> updates = request
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this));
        // Unlike the other subscriptions, failures here go to ErrorLogger through
        // LogErrorReference instead of through subscribeWithCrash.
        updates.subscribe(new FunctionConsumer<Pair<List<Object>, DiffUtil.DiffResult>>(update -> {
            dispatchUpdatesToRecyclerView(update);
            return Unit.INSTANCE;
        }), new FunctionConsumer<Throwable>(new LogErrorReference(ErrorLogger.INSTANCE)));
    }

    public final void dispatchUpdatesToRecyclerView(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> update) {
        // The new list must be set before the diff is dispatched, so rebinds triggered by the diff
        // read the updated items.
        getPresenter().getAdapter().setItems(update.getFirst());
        update.getSecond().dispatchUpdatesTo(getPresenter().getAdapter());
    }

    public final void openNote(NoteItemBean noteItemBean) {
        // Only the type string "video" goes to the video feed; every other type, including null,
        // opens the note detail page.
        if ("video".equals(noteItemBean.getType())) {
            openVideoFeed(noteItemBean);
        } else {
            openAlbumDetail(noteItemBean);
        }
    }

    public final void openAlbumDetail(NoteItemBean noteItemBean) {
        String id = noteItemBean.getId();
        String source = SourceHelper.getSource();
        // R.string.album
        String title = activity.getResources().getString(2131820833);
        // Ad notes carry their recommend track id, while non-ads pass an empty string.
        String trackId = noteItemBean.isAd ? noteItemBean.getRecommendTrackId() : "";
        // Kotlin default-arguments constructor: the mask 5092 marks the parameters left at their defaults
        Page page = new NoteDetailV2Page(id, source, null, title, "multiple", null, null, null, null, null,
                trackId, noteItemBean, false, 5092, null);
        RouterBuilder builder = Routers.build(page.getUrl(), PageExtensionsKt.toBundle(page));
        builder.open(activity);
    }

    public final void openVideoFeed(NoteItemBean noteItemBean) {
        String noteId = noteItemBean.getId();
        String source = SourceHelper.getSource();
        long enterFeedMillis = System.currentTimeMillis();
        String trackId = noteItemBean.isAd ? noteItemBean.getRecommendTrackId() : "";
        VideoInfo videoInfo = noteItemBean.videoInfo;
        // A note without VideoInfo passes -1 as the width-to-height ratio.
        float videoRatio = videoInfo != null ? videoInfo.getWhRatio() : -1.0F;
        // Kotlin default-arguments constructor: the mask 3852 marks the parameters left at their defaults
        Page page = new VideoFeedV2Page(noteId, source, null, null, enterFeedMillis, trackId, noteItemBean, videoRatio, 0L, 0,
                null, null, 3852, null);
        // The trace task for the video feed link starts before the route opens.
        TraceRegistry.beginTask(TraceId.MAIN_LINK_VIDEO_FEED);
        RouterBuilder builder = Routers.build(page.getUrl(), PageExtensionsKt.toBundle(page));
        builder.open(activity);
    }

    public final io.reactivex.subjects.PublishSubject<Unit> getSelect() {
        return select;
    }
}
