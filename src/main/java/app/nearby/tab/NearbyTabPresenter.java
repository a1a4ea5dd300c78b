/*
 * Presenter for a home tab that reacts to lifecycle payloads by starting long-link push
 * subscriptions, refreshing the nearby place name, fetching the follow red dot, or handing its
 * avatar subject to the view. Bubble, location and live push streams are mapped to text,
 * blank-filtered, parsed and delivered on the main thread to the home view. Subscriptions are tied
 * to this presenter through subscribeWithProvider or AutoDispose. Location refreshes share the
 * kv_nearby_tab store, which holds the skip distance, the last tab title and the last queried
 * location, so one refresh decides whether the next one queries the server. Avatar loading feeds
 * recUserSubject.
 */
package app.nearby.tab;

import android.graphics.Bitmap;
import android.location.Location;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.SingleSubscribeProxy;
import com.lorvodex.xhs.indexnew.IndexHomeFragment;
import com.lorvodex.xhs.model.FeedModel;

import app.lifecycle.LifecyclePresenter;
import app.lifecycle.PayloadHolder;
import app.config.FeatureSwitch;
import app.lbs.model.LocationInfo;
import app.imageload.ImageLoadCallback;
import app.image.util.ImageLoader;
import app.recommend.user.FeedRecommend;
import app.recommend.user.FollowFeedNotify;
import app.recommend.user.RecUser;
import app.recommend.user.RecUserWithFormatAvatar;
import com.app.main.nearby.location.LocationPoint;
import app.settings.AppSettings;
import app.core.main.storage.KeyValueStore;
import app.log.ErrorLogger;
import com.app.matrix.model.bean.NearbyPlace;
import com.app.matrix.model.bean.PushGuide;
import com.app.matrix.model.utils.GeoUtils;
import com.app.matrix.net.api.MatrixApiHelper;
import longlink.client.XyLonglink;
import app.push.dispatch.ThreadManager;
import app.ui.ObservableExtKt;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NearbyTabPresenter extends LifecyclePresenter {

    public final ViewCallback homeView;
    /**
     * Behavior subject holding the latest formatted recommended user, so a view that subscribes
     * after bindEvents still receives the last value; buildRecUserWithAvatar writes to it.
     */
    public final BehaviorSubject<RecUserWithFormatAvatar> recUserSubject;

    public NearbyTabPresenter(ViewCallback homeView) {
        this.homeView = homeView;
        this.recUserSubject = BehaviorSubject.create();

    }

    @Override
    public <T> void bindPayload(PayloadHolder<T> action) {
        // Dispatches on the payload's runtime type; the checks are exclusive, so each payload runs
        // at most one branch, and an unmatched payload does nothing.
        if (action instanceof DefaultStringD) {
            fetchFollowRedDot();
        } else if (action instanceof DefaultStringC) {
            subscribeLivePush();
        } else if (action instanceof DefaultStringB) {
            subscribeLocationPush();
        } else if (action instanceof DefaultStringA) {
            subscribeBubblePush();
        } else if (action instanceof DualDraftHolder) {
            DualDraftHolder dualHolder = (DualDraftHolder) action;
            // On this route the holder's isEnabled flag becomes the camera flag, and the call is
            // never treated as an initial load.
            refreshNearbyTab(dualHolder.getFirst(), dualHolder.getSecond(), dualHolder.isEnabled(), false);
        } else if (action instanceof DefaultObject) {
            homeView.bindEvents(recUserSubject);
        }
    }

    public final void subscribeBubblePush() {
        // Pipeline: payload text, drop blank strings, then parse into an Optional guide; a parse
        // error ends this subscription through LogErrorRef3.
        Observable<Optional<PushGuide>> observable = XyLonglink.subscribePush("bubble")
            .map(BubbleTextMapper.INSTANCE)
            .filter(NonEmptyFilter1.INSTANCE)
            .map(GuideParser.INSTANCE);

        // Turns the Optional stream into a PushGuide stream; parsing runs on the io scheduler and
        // the callback on the main thread.
        Observable<PushGuide> guideObservable = ObservableExtKt.filterPresent(observable)
            .subscribeOn(ThreadManager.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread());

        ObservableExtKt.subscribeWithProvider(guideObservable, this, new Function1<PushGuide, Unit>() {
            @Override
            public Unit invoke(PushGuide pushGuide) {

                ViewCallback view = getHomeView();
                // The guide is used only when the view is an IndexHomeFragment; any other view
                // implementation ignores it.
                ViewCallback fragmentView = (ViewCallback) (view instanceof IndexHomeFragment ? view : null);
                IndexHomeFragment indexHomeFragment = ((IndexHomeFragment) (fragmentView));

                if (indexHomeFragment != null) {
                    // A visible fragment opens the campaign at once; a hidden one keeps the guide
                    // as a pending tip.
                    if (indexHomeFragment.isFragmentVisible()) {
                        indexHomeFragment.openCampaign(pushGuide.getTarget(), pushGuide.getMsg(), pushGuide.getIcon());
                    } else {
                        indexHomeFragment.setPendingTip(pushGuide);
                    }
                }
                return Unit.INSTANCE;
            }
        }, new LogErrorRef3(ErrorLogger.INSTANCE));
    }

    public final void subscribeLocationPush() {
        // Uses two blank filters: the first drops empty payloads before JSON parsing, the second
        // drops the empty name returned for a nonzero ret.
        Observable<String> observable = XyLonglink.subscribePush("location")
            .map(LocationTextMapper.INSTANCE)
            .filter(NonEmptyFilter2.INSTANCE)
            .map(ContentNameParser.INSTANCE)
            .filter(NonEmptyFilter3.INSTANCE)
            .subscribeOn(ThreadManager.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread());

        ObservableExtKt.subscribeWithProvider(observable, this, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String tabName) {
                // The pushed name is stored under "tab" before the view is touched, so the
                // no-location branch of refreshNearbyTab can show it later even when no fragment
                // is present.
                KeyValueStore kv = KeyValueStore.getPreferences("kv_nearby_tab");
                kv.putString("tab", tabName);

                ViewCallback view = getHomeView();
                ViewCallback fragmentView = (ViewCallback) (view instanceof IndexHomeFragment ? view : null);
                IndexHomeFragment indexHomeFragment = ((IndexHomeFragment) (fragmentView));

                if (indexHomeFragment != null) {
                    indexHomeFragment.showToast(tabName);
                }
                return Unit.INSTANCE;
            }
        }, new LogErrorRef4(ErrorLogger.INSTANCE));
    }

    public final void buildRecUserWithAvatar(Bitmap bitmap, FeedRecommend feed) {
        // The bitmap is circle-cropped and turned into a span on the io scheduler, and with no
        // observeOn the subject's onNext also runs there; disposal follows this presenter through
        // AutoDispose.
        Observable<RecUserWithFormatAvatar> observable = Observable.just(bitmap)
            .subscribeOn(ThreadManager.ioScheduler())
            .flatMap(CircleBitmapMapper.INSTANCE)
            .flatMap(new AvatarSpanMapper(feed));

        ObservableSubscribeProxy<RecUserWithFormatAvatar> proxy = observable.as(AutoDispose.autoDisposable(this));
        proxy.subscribe(new Consumer<RecUserWithFormatAvatar>() {
            @Override
            public void accept(RecUserWithFormatAvatar avatar) {
                recUserSubject.onNext(avatar);
            }
        }, new LoggingErrorConsumer(new LogErrorRef2(ErrorLogger.INSTANCE)));
    }

    /**
     * Asks the local service for a place name using the previous and current geo strings, and
     * answers through the callback: the place on success via ResultConsumer, null on error via
     * ErrorConsumer.
     */
    public final void queryNearbyName(String oldGeoString, String currentGeoString, final Function1<? super NearbyPlace, Unit> callback) {
        Observable<NearbyPlace> observable = MatrixApiHelper.getLocalService().getNearByNameByGeo(oldGeoString, currentGeoString)
            .observeOn(AndroidSchedulers.mainThread());

        ObservableSubscribeProxy<NearbyPlace> proxy = observable.as(AutoDispose.autoDisposable(this));
        proxy.subscribe(new ResultConsumer(callback), new ErrorConsumer(callback));
    }

    public final void loadRecUserAvatar(final FeedRecommend feed) {
        // Loading is skipped when the feed has no user, or the user has no image or an empty one,
        // so such a feed never emits an avatar.
        String image = "";
        RecUser user = feed.getRecUser();
        if (user != null) {
            String userImage = user.getImage();
            if (userImage != null) {
                image = userImage;
            }
        }

        if (image.length() <= 0) {
            return;
        }

        // default-argument call: only the url and the callback are given
        ImageLoader.load(image,
            new ImageLoadCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    buildRecUserWithAvatar(bitmap, feed);
                }

                // A failed load emits nothing, so recUserSubject keeps its previous value.
                @Override
                public void onFail() {

                }
            }, null, 4, null);
    }

    /**
     * Decides whether a location change needs a server lookup. Example: with a stored minimum of
     * 2, a move of 1500 m gives 1500 <= 2000, so the query is skipped, or on an initial load made
     * with empty geo strings. A 2500 m move queries with both geo strings and stores the new
     * location as the last one.
     */
    public final void refreshNearbyTab(LocationInfo oldLocation, LocationInfo location, boolean isCamera, boolean isInit) {
        final KeyValueStore kv = KeyValueStore.getPreferences("kv_nearby_tab");
        Gson gson = new GsonBuilder().create();

        // The last queried location is stored as LocationPoint JSON; empty means none yet, so the
        // distance check is skipped and the server is queried whenever a location is given.
        String lastLocationString = kv.getString("kv_nearby_last_location", "");

        LocationPoint lastLocation = lastLocationString.length() > 0 ?
            (LocationPoint) gson.fromJson(lastLocationString, LocationPoint.class) : null;

        if (location != null) {
            String currentGeoString = GeoUtils.toGeoString((float) location.getLongtitude(), (float) location.getLatitude());
            // With no old location, the old geo string is empty.
            String oldGeoString = oldLocation != null ? GeoUtils.toGeoString((float) oldLocation.getLongtitude(), (float) oldLocation.getLatitude()) : "";

            if (lastLocation != null) {
                // minimum is the distance last saved by saveNearbyPrefs, or 0 if none was saved,
                // in which case only a move of exactly zero metres skips the query.
                int minimum = kv.getInt("minimum", 0);

                // distanceBetween takes latitude before longitude for both points and writes the
                // distance in metres into results[0].
                float[] results = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongtitude(),
                    lastLocation.getLatitude(), lastLocation.getLongitude(), results);
                float distance = results[0];
                // 位移如果不大 就不需要设置位置信息
                if (distance <= minimum * 1000) {
                    if (isInit) {
                        // On an initial load within range, it still queries with empty geo strings
                        // to refresh the stored minimum and title and show them, without touching
                        // the last location.
                        queryNearbyName("", "", new Function1<NearbyPlace, Unit>() {
                            @Override
                            public Unit invoke(NearbyPlace place) {
                                if (place != null) {
                                    saveNearbyPrefs(kv, place.getDistance(), place.getTitle());
                                    getHomeView().showToast(place.getTitle());
                                }
                                return Unit.INSTANCE;
                            }
                        });
                    }
                    // Returns before the query below, so a short move never overwrites
                    // kv_nearby_last_location.
                    return;
                }
            }
            queryNearbyName(oldGeoString, currentGeoString, new Function1<NearbyPlace, Unit>() {
                @Override
                public Unit invoke(NearbyPlace place) {
                    if (place != null) {
                        saveNearbyPrefs(kv, place.getDistance(), place.getTitle());
                        // Only a non-null reply records the new last location, so a failed query
                        // leaves the previous one for the next distance check.
                        kv.putString("kv_nearby_last_location", new GsonBuilder().create()
                            .toJson(new LocationPoint(location.getLatitude(), location.getLongtitude())).toString());
                        getHomeView().showToast(place.getTitle());
                    }
                    return Unit.INSTANCE;
                }
            });
        } else if (isInit || isCamera) {
            // With no location, an initial or camera-driven refresh still queries, with empty geo
            // strings.
            queryNearbyName("", "", new Function1<NearbyPlace, Unit>() {
                @Override
                public Unit invoke(NearbyPlace place) {
                    if (place != null) {
                        saveNearbyPrefs(kv, place.getDistance(), place.getTitle());
                        getHomeView().showToast(place.getTitle());
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            // Otherwise it shows the last stored title without any network call; an empty title
            // shows nothing.
            String lastTitle = kv.getString("tab", "");
            if (lastTitle.length() > 0) {
                getHomeView().showToast(lastTitle);
            }
        }
    }

    /**
     * Saves the server distance as the new skip threshold for refreshNearbyTab; an empty title
     * leaves the previous "tab" value in place.
     */
    public final void saveNearbyPrefs(KeyValueStore kv, int distance, String title) {
        kv.putInt("minimum", distance);
        if (!Intrinsics.areEqual(title, "")) {
            kv.putString("tab", title);
        }
    }

    public final void subscribeLivePush() {
        // Unlike the bubble and location streams, there is no subscribeOn here, so mapping and
        // parsing run on the thread where the push is emitted.
        Observable<FollowFeedNotify> observable = XyLonglink.subscribePush("live")
            .map(LiveTextMapper.INSTANCE)
            .filter(NonEmptyFilter4.INSTANCE)
            .map(FollowNotifyParser.INSTANCE)
            .observeOn(AndroidSchedulers.mainThread());

        ObservableExtKt.subscribeWithProvider(observable, this, new Function1<FollowFeedNotify, Unit>() {
            @Override
            public Unit invoke(FollowFeedNotify feedNotify) {
                // A follow-feed notification sets the view from the red-packet flag; any other
                // notification triggers a refresh.
                if (feedNotify.getFollowFeedNotify()) {
                    getHomeView().setVisible2(feedNotify.getHasRedPacket());
                } else {
                    getHomeView().onRefresh();
                }
                return Unit.INSTANCE;
            }
        }, new LogErrorRef1(ErrorLogger.INSTANCE));
    }

    public final void fetchFollowRedDot() {
        // An interval of 0 turns the fetch off entirely.
        long timeInerval = FeatureSwitch.getConfig().followFeedRedDotInterval;
        if (timeInerval == 0) {
            return;
        }

        long lastTime = AppSettings.getLastRequestFollowRedDotTime();

        // The interval is in seconds: with 60 and a last request at t ms, a new request is made
        // only after t + 60000 ms; -1 marks no earlier request.
        boolean over = (lastTime + (timeInerval * 1000)) < System.currentTimeMillis();
        if (lastTime == -1L || over) {
            Single<FeedRecommend> single = new FeedModel().showFollowRedDot()
                .map(new Function<FeedRecommend, FeedRecommend>() {
                    @Override
                    public FeedRecommend apply(FeedRecommend feedRecommend) {
                        // Starts the avatar load as a side effect before the result reaches the
                        // main thread; the feed passes through unchanged.
                        loadRecUserAvatar(feedRecommend);
                        return feedRecommend;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

            // Errors are dropped by IgnoreErrorConsumer, so a failed request does not update the
            // request time.
            SingleSubscribeProxy<FeedRecommend> proxy = single.as(AutoDispose.autoDisposable(this));
            proxy.subscribe(new Consumer<FeedRecommend>() {
                @Override
                public void accept(FeedRecommend feed) {
                    // The time is recorded on every successful reply, before the show check, so a
                    // hidden result still restarts the interval.
                    AppSettings.setLastRequestFollowRedDotTime(System.currentTimeMillis());
                    if (!feed.getShow()) {
                        return;
                    }

                    RecUser recUser = feed.getRecUser();
                    if (recUser != null) {
                        String image = recUser.getImage();
                        // A user with an image is left to the avatar path, so the count display is
                        // skipped.
                        if (image != null && image.length() > 0) {
                            return;
                        }
                    }

                    if (feed.getNum() == 0) {
                        getHomeView().hideLoading();
                    } else {
                        ViewCallback homeView = getHomeView();

                        int j;
                        // Caps the count at 9; e.g. 12 shows as 9.
                        if (feed.getNum() > 9) {
                            j = 9;
                        } else {
                            j = feed.getNum();
                        }

                        homeView.setProgress(j);
                    }
                }
            }, IgnoreErrorConsumer.INSTANCE);
        }
    }

    public final ViewCallback getHomeView() {
        return this.homeView;
    }

}
