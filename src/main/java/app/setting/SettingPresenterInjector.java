/*
 * A Dagger members injector that pulls a CommonServices from its provider on every injectMembers
 * call and assigns it to the presenter's commonService field. The static injectCommonService
 * performs the same assignment without a provider. Injection must happen before
 * SettingPresenter.getData.
 */
package app.setting;

import com.lorvodex.xhs.model.rest.CommonServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenterInjector implements MembersInjector<SettingPresenter> {
    private final Provider<CommonServices> commonServiceProvider;

    public SettingPresenterInjector(Provider<CommonServices> commonServiceProvider) {
        this.commonServiceProvider = commonServiceProvider;
    }

    @Override
    public void injectMembers(SettingPresenter presenter) {
        injectCommonService(presenter, commonServiceProvider.get());
    }

    public static void injectCommonService(SettingPresenter presenter, CommonServices commonService) {
        presenter.commonService = commonService;
    }
}
