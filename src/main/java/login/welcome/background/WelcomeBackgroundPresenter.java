/*
 * Drives the welcome page background. On RefreshBackgroundAction it shows 12 bundled images first.
 * It then loads the ad image list on the io scheduler. An empty list means it waits for the ads
 * repository's result. Otherwise the URLs go to showImages, which caches every image at the same
 * time, zips the paths back into the items, drops failures, and hands the list to the view on the
 * main thread only when more than 8 remain. Subscriptions are auto-disposed with this presenter's
 * lifecycle, except the ads-result one.
 */
package login.welcome.background;

import android.content.Context;

import com.lorvodex.login.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import login.ads.AdsRepository;
import login.ads.model.AdsEngageResult;
import login.ads.model.AdsImage;
import login.core.action.RefreshBackgroundAction;
import login.core.model.ImageItem;
import login.core.config.FeatureFlags;
import app.log.ErrorLogger;
import login.media.image.ImageFileUtils;
import app.lifecycle.PayloadHolder;
import app.lifecycle.LifecyclePresenter;
import app.util.Md5Utils;
import app.push.dispatch.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeBackgroundPresenter extends LifecyclePresenter {
    public final WelcomeBackgroundView welcomeBackground;

    public WelcomeBackgroundPresenter(WelcomeBackgroundView welcomeBackground) {
        Intrinsics.checkParameterIsNotNull(welcomeBackground, "welcomeBackground");
        this.welcomeBackground = welcomeBackground;
    }

    /**
     * Any other action type is ignored.
     */
    @Override
    public <T> void bindPayload(PayloadHolder<T> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        if (action instanceof RefreshBackgroundAction) {
            loadDynamicImages();
        }
    }

    public final void loadDynamicImages() {
        // The defaults go up first, so the background is filled while remote images load.
        welcomeBackground.showDefaultImages(createDefaultImages());

        Observable<List<AdsImage>> adsImgObservable = Observable.fromCallable(AdsImageListLoader.INSTANCE)
                .subscribeOn(ThreadManager.ioWorkerScheduler());
        Intrinsics.checkExpressionValueIsNotNull(adsImgObservable, "Observable.fromCallable …ibeOn(LightExecutor.io())");

        // Auto-disposed with this presenter, so a result arriving after it ends is not delivered.
        ObservableSubscribeProxy<List<AdsImage>> adsImgObservableAs = adsImgObservable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(adsImgObservableAs, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy)adsImgObservableAs).subscribe(new Consumer<List<AdsImage>>() {
            @Override
            public final void accept(List<AdsImage> list) {
                if (list.isEmpty()) {
                    // Nothing cached yet: wait for the ads result and build the images from it
                    ScopeProvider unbound = ScopeProvider.UNBOUND;
                    Intrinsics.checkExpressionValueIsNotNull(unbound, "ScopeProvider.UNBOUND");
                    // Unbound, so it lives past the presenter. The weak PresenterResultCallback
                    // keeps it from holding the presenter.
                    ObservableSubscribeProxy adsObservableAs = AdsRepository.INSTANCE.observeAttributeImgs().as(AutoDispose.autoDisposable(unbound));
                    Intrinsics.checkExpressionValueIsNotNull(adsObservableAs, "this.`as`(AutoDispose.autoDisposable(provider))");
                    ((ObservableSubscribeProxy)adsObservableAs).subscribe(new FunctionConsumer(new PresenterResultCallback(WelcomeBackgroundPresenter.this)), new FunctionConsumer(new ErrorLoggingAction()));
                } else {
                    List imageItems = (List)(new ArrayList());
                    Intrinsics.checkExpressionValueIsNotNull(list, "list");
                    Iterator iterator = list.iterator();
                    while(iterator.hasNext()) {
                        AdsImage adsImg = (AdsImage)iterator.next();
                        // Each item starts with only its URL. The cached path is filled in later
                        // by ImagePathMerger.
                        imageItems.add(new ImageItem(0, adsImg.getImgUrl(),  null, 0, 0, 29, null));
                    }
                    showImages((List<ImageItem>)imageItems);
                }
            }
        }, new FunctionConsumer(new ImageListErrorLogger(ErrorLogger.INSTANCE)));
    }


    /**
     * Both callers pass a non-empty list. Each cacheImageAsync source emits one path, so the zip
     * emits once, after every download finishes or fails.
     */
    public final void showImages(List<ImageItem> imageItems) {
        List obList = (List)(new ArrayList());
        Iterator iterator = imageItems.iterator();

        while(iterator.hasNext()) {
            ImageItem imgItem = (ImageItem)iterator.next();
            obList.add(this.cacheImageAsync(imgItem.getImgUrl()));
        }

        // Failed downloads arrive as empty strings, so they are dropped by NonEmptyImageFilter and
        // not by an error. A list of 8 or fewer survivors is filtered out, and the defaults stay.
        Observable imagesObservable = Observable.zip(obList, new ImagePathMerger(imageItems))
                .map(NonEmptyImageFilter.INSTANCE)
                .filter(ImageCountPredicate.INSTANCE)
                .subscribeOn(ThreadManager.ioWorkerScheduler())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(imagesObservable, "Observable.zip<String, L…dSchedulers.mainThread())");
        Object imagesObservableAs = imagesObservable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(imagesObservableAs, "this.`as`(AutoDispose.autoDisposable(provider))");
        ObservableSubscribeProxy imagesProxy = (ObservableSubscribeProxy)imagesObservableAs;
        imagesProxy.subscribe(new Consumer<List<ImageItem>>() {
            @Override
            public final void accept(List<ImageItem> it) {
                WelcomeBackgroundView view = welcomeBackground;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                view.showCachedImages(it);
            }
        }, new FunctionConsumer(new ImageLoadErrorLogger(ErrorLogger.INSTANCE)));
    }

    /**
     * It uses the activity's application context, so the source doesn't hold the activity itself.
     * Each source runs on the io scheduler, so the zipped downloads can run side by side.
     */
    public final Observable<String> cacheImageAsync(String imgUrl) {
        Observable<String> obs = Observable.create(new CachedImageSource(this, welcomeBackground.getActivity()
                        .getApplicationContext(), imgUrl)).onErrorReturn(ErrorToEmptyString.INSTANCE)
        .subscribeOn(ThreadManager.ioWorkerScheduler());
        Intrinsics.checkExpressionValueIsNotNull(obs, "Observable.create<String…ibeOn(LightExecutor.io())");
        return obs;
    }

    /**
     * Writes the stream to cacheDir + MD5(url), the same path CachedImageSource checks. It returns
     * "" when writeStream reports failure.
     */
    public final String cacheImageFile(Context ctx, String imgUrl, InputStream inputStream) {
        String filePath = ImageFileUtils.getCacheDirectory(ctx) + Md5Utils.md5OfText(imgUrl) + "";
        return ImageFileUtils.writeStream(inputStream, filePath) ? filePath : "";
    }

    public final void handleAdsResult( AdsEngageResult  adsResult) {
        // Uses the same flag choice as AdsImageListLoader, but without the cap of 20.
        List list = FeatureFlags.INSTANCE.isAttributeImgEnabled() ? adsResult.getAttributeImgList() : adsResult.getDefaultImgList();
        // An empty result changes nothing, and the defaults remain.
        if (!list.isEmpty()) {
            List imageItems = (List)(new ArrayList());

            AdsImage image;
            for(Object element : list) {
                image = (AdsImage)element;
                imageItems.add(new ImageItem(0, image.getImgUrl(),  null, 0, 0, 29, null));
            }

            this.showImages((List<ImageItem>)imageItems);
        }
    }

    /**
     * Twelve bundled drawables are shown as is, without the more-than-8 check that cached images
     * need.
     */
    public final List<ImageItem> createDefaultImages() {
        List imageItems = (List)(new ArrayList());
        imageItems.add(new ImageItem(R.drawable.login_welcome_dynamic_bg_img_1,
                null, null, 0, 0, 30, null));
        imageItems.add(new ImageItem(R.drawable.login_welcome_dynamic_bg_img_2, null, null, 0, 0, 30, null));
        imageItems.add(new ImageItem(R.drawable.login_welcome_dynamic_bg_img_3, null, null, 0, 0, 30, null));
        imageItems.add(new ImageItem(R.drawable.login_welcome_dynamic_bg_img_4, null, null, 0, 0, 30, null));
        imageItems.add(new ImageItem(R.drawable.login_welcome_dynamic_bg_img_5, null, null, 0, 0, 30, null));
        imageItems.add(new ImageItem(R.drawable.login_welcome_dynamic_bg_img_6, null, null, 0, 0, 30, null));
        imageItems.add(new ImageItem(R.drawable.login_welcome_dynamic_bg_img_7, null, null, 0, 0, 30, null));
        imageItems.add(new ImageItem(R.drawable.login_welcome_dynamic_bg_img_8, null, null, 0, 0, 30, null));
        imageItems.add(new ImageItem(R.drawable.login_welcome_dynamic_bg_img_9, null, null, 0, 0, 30, null));
        imageItems.add(new ImageItem(R.drawable.login_welcome_dynamic_bg_img_10, null, null, 0, 0, 30, null));
        imageItems.add(new ImageItem(R.drawable.login_welcome_dynamic_bg_img_11, null, null, 0, 0, 30, null));
        imageItems.add(new ImageItem(R.drawable.login_welcome_dynamic_bg_img_12, null, null, 0, 0, 30, null));
        return (List<ImageItem>)imageItems;
    }

    public static final class Companion {
    }

}
