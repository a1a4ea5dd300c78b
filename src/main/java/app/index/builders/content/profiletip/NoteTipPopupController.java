/*
 * Decides when the profile's note tip bubble is shown and what its clicks open. Page positions and
 * login state feed a throttled TrickEvent stream, and its handler shows the tip only on position
 * 3. It shows it at once from held popup info, or after loadPopupInfo or refreshData delivers info
 * and runs the stored pendingCheck. Tab bar changes and tip manager events only clear the tip.
 * popupInfo, needRefresh, isLoading and pendingCheck are shared by all these paths, and the info
 * is also persisted per user id, with its link, in the "home_profile" store.
 */
package app.index.builders.content.profiletip;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.android.xhscomm.router.RouterCallback;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.account.AccountManager;
import com.lorvodex.account.entities.UserInfo;
import app.matrix.profile.ProfileNoteTipManager;
import app.startup.StartupTaskQueue;
import app.startup.StartupInitTask;
import app.entities.ProfileNoteGuidePopupInfo;
import app.events.TabBarChangeEvent;
import app.framework.BaseController;
import app.profile.guide.GuidePopupProvider;
import app.login.helper.LoginHelper;
import app.profile.events.RefreshEvent;
import app.profile.events.TrickEvent;
import app.profile.router.NoteRouter;
import app.core.main.storage.KeyValueStore;
import app.eventbus.RxBus;
import app.log.AppLogger;
import app.log.ErrorLogger;
import app.ui.ObservableExtKt;
import com.lorvodex.utils.async.AppSchedulers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NoteTipPopupController extends BaseController<ProfileTipPresenter, NoteTipPopupController, ProfileTipRouter> {
    /**
     * Page positions. This field must be assigned before onAttach, which subscribes to it; as a
     * BehaviorSubject it replays its latest position on subscribe, so currentPage is set right
     * away.
     */
    public io.reactivex.subjects.BehaviorSubject<Integer> showPageSubject;

    /**
     * Context for opening links and for StartupInitTask. It is read when the queued click actions
     * run, so it must be set before clicks arrive.
     */
    public XhsActivity activity;

    public final GuidePopupProvider repo = new GuidePopupProvider();

    /**
     * Info currently held for showing. It is null until a load delivers it, and set back to null
     * after its link opens or the login refreshes; the trick handler branches on whether it is
     * null.
     */
    public ProfileNoteGuidePopupInfo popupInfo;

    /**
     * True while a load or refresh is subscribed. While it is set, the trick handler starts no new
     * fetch and relies on the running load to apply pendingCheck.
     */
    public boolean isLoading;

    /**
     * Starts true, so the first show event without popup info triggers a fetch. It is cleared when
     * info arrives and set again after the tip is shown or the login changes, so the next show
     * fetches fresh info.
     */
    public boolean needRefresh = true;

    // Check that is run once the popup info has been loaded.
    public Function1<? super ProfileNoteGuidePopupInfo, Boolean> pendingCheck;

    /**
     * Last position seen on showPageSubject, 0 until the first one arrives; a tip is shown only
     * while it equals 3.
     */
    public int currentPage;

    /**
     * Show and hide requests, fed by the page handler and by LoginHelper.loginState(), and handled
     * in listenTrickEvents.
     */
    public PublishSubject<TrickEvent> trickSubject;

    // Popup info per user id, persisted as JSON.
    public HashMap<String, ProfileNoteGuidePopupInfo> popupInfoMap;

    /**
     * Creates trickSubject at construction, so it exists before initListener subscribes to it and
     * pipes login state into it.
     */
    public NoteTipPopupController() {
        PublishSubject<TrickEvent> subject = PublishSubject.create();
        this.trickSubject = subject;
    }

    /**
     * Static accessors used by the anonymous callbacks below. Each one reads or writes a single
     * field, or forwards to a single method, with no checks of its own.
     */
    public static final void access$clearDeeplink(NoteTipPopupController noteTipPopupController) {
        noteTipPopupController.clearDeeplink();
    }

    public static final void access$setCurrentPage$p(NoteTipPopupController noteTipPopupController, int currentPage) {
        noteTipPopupController.currentPage = currentPage;
    }

    public static final void access$setPopupInfoMap$p(NoteTipPopupController noteTipPopupController, HashMap<String, ProfileNoteGuidePopupInfo> popupInfoMap) {
        noteTipPopupController.popupInfoMap = popupInfoMap;
    }

    public static final void access$savePopupInfo(NoteTipPopupController noteTipPopupController, ProfileNoteGuidePopupInfo info) {
        noteTipPopupController.savePopupInfo(info);
    }

    public static final void access$setPendingCheck$p(NoteTipPopupController noteTipPopupController, Function1<? super ProfileNoteGuidePopupInfo, Boolean> pendingCheck) {
        noteTipPopupController.pendingCheck = pendingCheck;
    }

    public static final void access$setNeedRefresh$p(NoteTipPopupController noteTipPopupController, boolean needRefresh) {
        noteTipPopupController.needRefresh = needRefresh;
    }

    public static final Function1<? super ProfileNoteGuidePopupInfo, Boolean> access$getPendingCheck$p(NoteTipPopupController noteTipPopupController) {
        return noteTipPopupController.pendingCheck;
    }

    public static final void access$savePopupInfoToMap(NoteTipPopupController noteTipPopupController, ProfileNoteGuidePopupInfo info) {
        noteTipPopupController.savePopupInfoToMap(info);
    }

    public static final void access$setLoading$p(NoteTipPopupController noteTipPopupController, boolean isLoading) {
        noteTipPopupController.isLoading = isLoading;
    }

    public static final int access$getCurrentPage$p(NoteTipPopupController noteTipPopupController) {
        return noteTipPopupController.currentPage;
    }

    public static final void access$setPopupInfo$p(NoteTipPopupController noteTipPopupController, ProfileNoteGuidePopupInfo popupInfo) {
        noteTipPopupController.popupInfo = popupInfo;
    }

    public static final ProfileNoteGuidePopupInfo access$getPopupInfo$p(NoteTipPopupController noteTipPopupController) {
        return noteTipPopupController.popupInfo;
    }

    public static final boolean access$getNeedRefresh$p(NoteTipPopupController noteTipPopupController) {
        return noteTipPopupController.needRefresh;
    }

    public static final boolean access$isLoading$p(NoteTipPopupController noteTipPopupController) {
        return noteTipPopupController.isLoading;
    }

    public static final HashMap<String, ProfileNoteGuidePopupInfo> access$getPopupInfoMap$p(NoteTipPopupController noteTipPopupController) {
        return noteTipPopupController.popupInfoMap;
    }

    public static final void access$refreshData(NoteTipPopupController noteTipPopupController) {
        noteTipPopupController.refreshData();
    }

    /**
     * Stores the info's link as the deeplink, then stores the info in the per-user map. info must
     * not be null, since getLink is called on it.
     */
    public final void savePopupInfo(ProfileNoteGuidePopupInfo info) {
        KeyValueStore.getInstance("home_profile", "").putString("note_tip_popup_deeplink", info.getLink());
        savePopupInfoToMap(info);
    }

    // Stores the popup info under the current user's id and persists the whole map.
    public final void savePopupInfoToMap(ProfileNoteGuidePopupInfo info) {
        Gson gson = new GsonBuilder().create();
        KeyValueStore store = KeyValueStore.getInstance("home_profile", "");
        // The map is created here when loadPopupInfo found nothing stored. Each call rewrites the
        // whole map as JSON, so other users' entries are kept.
        if (popupInfoMap == null) {
            popupInfoMap = new HashMap<>();
        }
        HashMap<String, ProfileNoteGuidePopupInfo> map = popupInfoMap;
        if (map != null) {
            // Callers pass null once the tip has been shown. This user's entry then holds no info,
            // so the next loadPopupInfo fetches from the repo instead of reusing the same info.
            map.put(((UserInfo) AccountManager.INSTANCE.getUserInfo()).getUserid(), info);
            store.putString("note_tip_popup_map", gson.toJson(popupInfoMap));
        }
    }

    public final XhsActivity getActivity() {
        return this.activity;
    }

    public final GuidePopupProvider getRepo() {
        return this.repo;
    }

    /**
     * Subscribes the trick stream first, then the click and login streams; onAttach calls it once.
     */
    public final void initListener() {
        listenTrickEvents();
        ObservableExtKt.subscribeWithCrash(getPresenter().getBubbleClicks(), this, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                // A bubble click does nothing unless popup info is held.
                if (access$getPopupInfo$p(NoteTipPopupController.this) != null) {
                    StartupTaskQueue call = StartupTaskQueue.INSTANCE;
                    call.addAction(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // The link is read again when the queued action runs, because
                            // popupInfo may have been cleared in between; in that case it is null.
                            ProfileNoteGuidePopupInfo info = access$getPopupInfo$p(NoteTipPopupController.this);
                            String link;
                            if (info != null) {
                                link = info.getLink();
                            } else {
                                link = null;
                            }
                            // Opening the link is queued on StartupTaskQueue with a
                            // StartupInitTask and started by execute(), in the same way as the
                            // note guide clicks below.
                            Routers.build(link).open(getActivity(), new RouterCallback() {
                                // Only a completed open clears popupInfo and the stored deeplink.
                                // error and notFound leave both in place, so a later click tries
                                // the same link again.
                                @Override
                                public void afterOpen(Context context, Uri uri) {
                                    access$setPopupInfo$p(NoteTipPopupController.this, null);
                                    access$clearDeeplink(NoteTipPopupController.this);
                                }

                                @Override
                                public boolean beforeOpen(Context context, Uri uri) {
                                    return false;
                                }

                                @Override
                                public void error(Context context, Uri uri, Throwable throwable) {
                                }

                                @Override
                                public void notFound(Context context, Uri uri) {
                                }
                            });
                            return Unit.INSTANCE;
                        }
                    });
                    call.addTask(new StartupInitTask(getActivity(), 5));
                    call.execute();
                }
                return Unit.INSTANCE;
            }
        });
        // Profile and post note tip clicks both open the note guide through the same queued
        // action; only their error callbacks differ.
        ObservableExtKt.subscribeWithProvider(getPresenter().getProfileNoteTipClicks(), this, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                StartupTaskQueue call = StartupTaskQueue.INSTANCE;
                call.addAction(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        NoteRouter.openNoteGuide(getActivity());
                        return Unit.INSTANCE;
                    }
                });
                call.addTask(new StartupInitTask(getActivity(), 5));
                call.execute();
                return Unit.INSTANCE;
            }
        }, new LogErrorRefC(ErrorLogger.INSTANCE));
        ObservableExtKt.subscribeWithProvider(getPresenter().getPostNoteTipClicks(), this, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                StartupTaskQueue call = StartupTaskQueue.INSTANCE;
                call.addAction(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        NoteRouter.openNoteGuide(getActivity());
                        return Unit.INSTANCE;
                    }
                });
                call.addTask(new StartupInitTask(getActivity(), 5));
                call.execute();
                return Unit.INSTANCE;
            }
        }, new LogErrorRefE(ErrorLogger.INSTANCE));
        // A login refresh drops the popup info and the stored deeplink, so they are not reused
        // after the login changes; the next show fetches the new account's info.
        ObservableExtKt.subscribeWithProvider(LoginHelper.INSTANCE.loginEvents(), this, new Function1<RefreshEvent, Unit>() {
            @Override
            public Unit invoke(RefreshEvent it) {
                access$setPopupInfo$p(NoteTipPopupController.this, null);
                access$clearDeeplink(NoteTipPopupController.this);
                access$setNeedRefresh$p(NoteTipPopupController.this, true);
                return Unit.INSTANCE;
            }
        }, new LogErrorRefG(ErrorLogger.INSTANCE));
        // Pipes login state events straight into trickSubject. As a Subject subscribed to a
        // source, it also receives that source's completion or error, after which it emits nothing
        // more.
        LoginHelper.INSTANCE.loginState().subscribe(this.trickSubject);
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // Tab bar changes clear the tip through onEvent. AutoDispose ends this subscription with
        // the controller's lifecycle.
        ObservableSubscribeProxy<TabBarChangeEvent> proxy = RxBus.INSTANCE.observe(TabBarChangeEvent.class).as(AutoDispose.autoDisposable(this));
        ObservableExtKt.subscribeWithCrash(proxy, new Function1<TabBarChangeEvent, Unit>() {
            @Override
            public Unit invoke(TabBarChangeEvent it) {
                NoteTipPopupController.this.onEvent(it);
                return Unit.INSTANCE;
            }
        });
        io.reactivex.subjects.BehaviorSubject<Integer> subject = this.showPageSubject;
        ObservableExtKt.subscribeWithProvider(subject, this, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer pos) {
                // currentPage is recorded before hiding, so later trick events see the new
                // position. Any position other than 3 hides the tip at once; reaching 3 asks for
                // the tip with the current login state, from fresh info when a refresh is due.
                access$setCurrentPage$p(NoteTipPopupController.this, pos.intValue());
                if (pos.intValue() != 3) {
                    getPresenter().clearTip();
                } else {
                    trickSubject.onNext(new TrickEvent(AccountManager.isLoggedIn(), true));
                }
                return Unit.INSTANCE;
            }
        }, new LogErrorRefR(ErrorLogger.INSTANCE));
        // The tab bar asks for the tip to go when it opens the tip's link itself.
        ObservableExtKt.subscribeWithCrash(ProfileNoteTipManager.INSTANCE.getTipEventSubject(), this, dismiss -> {
            getPresenter().clearTip();
            return Unit.INSTANCE;
        });
        initListener();
        loadPopupInfo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LoginHelper.INSTANCE.release();
    }

    /**
     * Any target page other than 4 clears the tip; an event for page 4 leaves the tip as it is.
     */
    public final void onEvent(TabBarChangeEvent event) {
        if (event.getTargetPage() != 4) {
            getPresenter().clearTip();
        }
    }

    /**
     * Stores an empty string rather than removing the key, so readers get "" where a link used to
     * be.
     */
    public final void clearDeeplink() {
        KeyValueStore.getInstance("home_profile", "").putString("note_tip_popup_deeplink", "");
    }

    /**
     * Always fetches from the repo, ignoring the stored map, then applies pendingCheck the same
     * way loadPopupInfo does.
     */
    public final void refreshData() {
        // isLoading is set on subscribe and cleared on completion, error or disposal, which keeps
        // the trick handler from starting a second fetch meanwhile.
        Observable<ProfileNoteGuidePopupInfo> observable = this.repo.fetchProfileGuidePopup().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                access$setLoading$p(NoteTipPopupController.this, true);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                access$setLoading$p(NoteTipPopupController.this, false);
            }
        }).doOnNext(new Consumer<ProfileNoteGuidePopupInfo>() {
            @Override
            public final void accept(ProfileNoteGuidePopupInfo popupInfo) {
                // Runs on the main thread after observeOn. The info is saved with its link and
                // made current before the subscriber sees it, and needRefresh is cleared so the
                // next show can use the info directly.
                access$setNeedRefresh$p(NoteTipPopupController.this, false);
                access$savePopupInfo(NoteTipPopupController.this, popupInfo);
                access$setPopupInfo$p(NoteTipPopupController.this, popupInfo);
            }
        });
        ObservableExtKt.subscribeWithProvider(observable, this, new Function1<ProfileNoteGuidePopupInfo, Unit>() {
            @Override
            public Unit invoke(ProfileNoteGuidePopupInfo info) {
                // pendingCheck is not cleared after use, so it runs again on every later load.
                // Example: the info arrives and the check passes. savePopupInfo had stored it for
                // this user, then savePopupInfoToMap(null) empties that entry and needRefresh
                // turns true, so the next show fetches again.
                Function1<? super ProfileNoteGuidePopupInfo, Boolean> check = access$getPendingCheck$p(NoteTipPopupController.this);
                if (check != null && check.invoke(info)) {
                    access$setNeedRefresh$p(NoteTipPopupController.this, true);
                    access$savePopupInfoToMap(NoteTipPopupController.this, null);
                    getPresenter().bindTip(access$getPopupInfo$p(NoteTipPopupController.this));
                }
                return Unit.INSTANCE;
            }
        }, new LogErrorRefW(ErrorLogger.INSTANCE));
    }

    /**
     * throttleLast passes only the last event of each 200 ms window. A login event and a page
     * event 50 ms apart are therefore handled once, as the later one, on the main thread.
     */
    public final void listenTrickEvents() {
        Observable<TrickEvent> observable = this.trickSubject.throttleLast(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithProvider(observable, this, new Function1<TrickEvent, Unit>() {
            // Shows the tip at once when it may be shown, otherwise loads the popup info and checks it afterwards.
            @Override
            public Unit invoke(TrickEvent event) {
                // Anything other than a show request on position 3 clears the tip.
                if (event.getShow() && access$getCurrentPage$p(NoteTipPopupController.this) == 3) {
                    if (access$getPopupInfo$p(NoteTipPopupController.this) != null) {
                        // With info held, a refresh request shows it at once only when no refresh
                        // is due; when one is due, the check waits for the fetch. A request
                        // without refresh checks the held info immediately, whatever needRefresh
                        // says.
                        if (event.getRefresh()) {
                            if (!access$getNeedRefresh$p(NoteTipPopupController.this)) {
                                // If the check fails, the tip stays unchanged and no fetch starts.
                                if (LoginHelper.INSTANCE.checkCanProfileTipShow(access$getPopupInfo$p(NoteTipPopupController.this))) {
                                    // Showing marks the info as used: needRefresh is set and the
                                    // user's stored entry is emptied before the tip is bound.
                                    access$setNeedRefresh$p(NoteTipPopupController.this, true);
                                    access$savePopupInfoToMap(NoteTipPopupController.this, null);
                                    getPresenter().bindTip(access$getPopupInfo$p(NoteTipPopupController.this));
                                    return Unit.INSTANCE;
                                }
                            } else {
                                // If a load is already running, only the pending check is
                                // replaced; that load's subscriber runs it when the info arrives.
                                access$setPendingCheck$p(NoteTipPopupController.this, new CheckTipShowRefA(LoginHelper.INSTANCE));
                                if (!access$isLoading$p(NoteTipPopupController.this)) {
                                    access$refreshData(NoteTipPopupController.this);
                                    return Unit.INSTANCE;
                                }
                            }
                        } else if (LoginHelper.INSTANCE.checkCanProfileTipShow(access$getPopupInfo$p(NoteTipPopupController.this))) {
                            access$setNeedRefresh$p(NoteTipPopupController.this, true);
                            access$savePopupInfoToMap(NoteTipPopupController.this, null);
                            getPresenter().bindTip(access$getPopupInfo$p(NoteTipPopupController.this));
                            return Unit.INSTANCE;
                        }
                    } else {
                        // Without info, a fetch starts only when none is running and needRefresh
                        // is set. Otherwise the pending check waits for whichever load delivers
                        // info next.
                        access$setPendingCheck$p(NoteTipPopupController.this, new CheckTipShowRefB(LoginHelper.INSTANCE));
                        if (!access$isLoading$p(NoteTipPopupController.this) && access$getNeedRefresh$p(NoteTipPopupController.this)) {
                            access$refreshData(NoteTipPopupController.this);
                            return Unit.INSTANCE;
                        }
                    }
                } else {
                    getPresenter().clearTip();
                }
                return Unit.INSTANCE;
            }
        }, new LogErrorRefI(ErrorLogger.INSTANCE));
    }

    /**
     * First load, started from onAttach. It prefers this user's stored info, falls back to the
     * repo, and then applies pendingCheck as refreshData does.
     */
    public final void loadPopupInfo() {
        // Optional.absent() only triggers the chain; flatMap ignores its value.
        Observable<ProfileNoteGuidePopupInfo> observable = Observable.just(Optional.absent()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                access$setLoading$p(NoteTipPopupController.this, true);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                access$setLoading$p(NoteTipPopupController.this, false);
            }
        }).subscribeOn(AppSchedulers.background()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<Optional<Object>, Observable<ProfileNoteGuidePopupInfo>>() {
            // Uses the stored popup info of the current user, else loads it from the repo.
            @Override
            public final Observable<ProfileNoteGuidePopupInfo> apply(Optional<Object> it) {
                // subscribeOn moves the subscription to a background thread, but flatMap comes
                // after observeOn, so the store read and JSON parsing run on the main thread.
                Gson gson = new GsonBuilder().create();
                String popupMapStr = KeyValueStore.getInstance("home_profile", "").getString("note_tip_popup_map", "");
                ProfileNoteGuidePopupInfo info = null;
                // An empty stored string skips parsing and leaves popupInfoMap as it was. Example:
                // stored map {"u1": info} with current user u2 yields null, so the repo is asked.
                if (popupMapStr.length() > 0) {
                    Type type = new TipMapTypeToken().getType();
                    // Parsing replaces popupInfoMap with the stored map, so later saves write
                    // every user's entry back.
                    access$setPopupInfoMap$p(NoteTipPopupController.this, gson.fromJson(popupMapStr, type));
                    HashMap<String, ProfileNoteGuidePopupInfo> map = access$getPopupInfoMap$p(NoteTipPopupController.this);
                    if (map != null) {
                        info = map.get(((UserInfo) AccountManager.INSTANCE.getUserInfo()).getUserid());
                    }
                }
                if (info != null) {
                    // Stored info is used as it is, and the deeplink key is not rewritten on this
                    // path.
                    return Observable.just(info);
                }
                // Fetched info is saved, link included, before the doOnNext below makes it
                // current.
                return getRepo().fetchProfileGuidePopup().doOnNext(new Consumer<ProfileNoteGuidePopupInfo>() {
                    @Override
                    public final void accept(ProfileNoteGuidePopupInfo loaded) {
                        access$savePopupInfo(NoteTipPopupController.this, loaded);
                    }
                });
            }
        }).doOnNext(new Consumer<ProfileNoteGuidePopupInfo>() {
            @Override
            public final void accept(ProfileNoteGuidePopupInfo info) {
                // Both paths clear needRefresh and make the info current before the subscriber
                // runs pendingCheck.
                access$setNeedRefresh$p(NoteTipPopupController.this, false);
                access$setPopupInfo$p(NoteTipPopupController.this, info);
            }
        });
        ObservableExtKt.subscribeWithProvider(observable, this, new Function1<ProfileNoteGuidePopupInfo, Unit>() {
            @Override
            public Unit invoke(ProfileNoteGuidePopupInfo info) {
                Function1<? super ProfileNoteGuidePopupInfo, Boolean> check = access$getPendingCheck$p(NoteTipPopupController.this);
                // This is the same check as in refreshData. Until a trick event sets pendingCheck
                // it is null, so nothing is shown here.
                if (check != null && check.invoke(info)) {
                    access$setNeedRefresh$p(NoteTipPopupController.this, true);
                    access$savePopupInfoToMap(NoteTipPopupController.this, null);
                    getPresenter().bindTip(access$getPopupInfo$p(NoteTipPopupController.this));
                }
                return Unit.INSTANCE;
            }
        }, new LogErrorRefO(ErrorLogger.INSTANCE));
    }
}
