/*
 * Writes the UserServices dependency into a BlackListRepository's field, which refreshBlackList
 * and tryToLoadMore require before they can build a request.
 */
package app.blacklist;

import com.lorvodex.xhs.model.rest.UserServices;

import dagger.MembersInjector;

public final class BlackListRepositoryMembersInjector {
  public static void injectUserServices(BlackListRepository blackListRepository, UserServices userServices) {
    blackListRepository.userServices = userServices;
  }
}
