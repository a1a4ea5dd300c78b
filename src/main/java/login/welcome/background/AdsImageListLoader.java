/*
 * Supplies the ad image list for the welcome background, capped at 20 entries, and is run off the
 * main thread by WelcomeBackgroundPresenter.
 */
package login.welcome.background;

import java.util.List;
import java.util.concurrent.Callable;

import login.ads.AdsRepository;
import login.ads.model.AdsImage;
import login.core.config.FeatureFlags;

public final class AdsImageListLoader implements Callable {
    public static final AdsImageListLoader INSTANCE = new AdsImageListLoader();

    @Override
    public final List<AdsImage> call() {
        // The feature flag picks the attribute list or the default list.
        List list = FeatureFlags.INSTANCE.isAttributeImgEnabled() ? AdsRepository.INSTANCE.getAttributeImgList() : AdsRepository.INSTANCE.getDefaultImgList();
        // For example, 35 images give a subList view of the first 20, and 20 or fewer are returned
        // as is.
        if (list.size() > 20) {
            list = list.subList(0, 20);
        }

        return list;
    }

}
