/*
 * Runs the about screen once it is attached. It shows the version text, loads the item store's
 * current list into the adapter and binds that adapter to the recycler view. It also subscribes to
 * back clicks, which finish the activity, and to logo clicks, which count taps toward a channel
 * toast. The activity, adapter and repository fields are filled by injection before onAttach, and
 * each access throws while a field is still null. The skin listener registered in onAttach is
 * removed in onDetach, and logoClicks is state shared with LogoClickAction.
 */
package about.page;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhstheme.arch.BaseActivity;

import app.util.ChannelUtils;
import app.ui.ObservableExtKt;
import app.framework.BaseController;
import app.notification.style.ToastUtils;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AboutController extends BaseController<AboutPresenter, AboutController, AboutRouter> {
  /**
   * Set by AboutControllerInjector or DaggerAboutComponent; AboutRouter's constructor reads it
   * through getRepository, so injection must happen before the router is built.
   */
  public AboutItemStore repository;
  public MultiTypeAdapter adapter;
  public XhsActivity activity;
  /**
   * Logo taps since the last reset; only LogoClickAction changes it, and between taps it stays in
   * 0..6.
   */
  public int logoClicks;

  /**
   * Each getter returns the injected field or throws Kotlin's uninitialized-property exception;
   * the throw null after that call is never reached and only ends the method for the compiler.
   */
  public final AboutItemStore getRepository() {
    AboutItemStore aboutItemStore = this.repository;
    if (aboutItemStore != null) {
      return aboutItemStore;
    }
    Intrinsics.throwUninitializedPropertyAccessException("aboutRepository");
    throw null;
  }

  public final MultiTypeAdapter getAdapter() {
    MultiTypeAdapter multiTypeAdapter = this.adapter;
    if (multiTypeAdapter != null) {
      return multiTypeAdapter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("adapter");
    throw null;
  }

  public final XhsActivity getActivity() {
    XhsActivity xhsActivity = this.activity;
    if (xhsActivity != null) {
      return xhsActivity;
    }
    Intrinsics.throwUninitializedPropertyAccessException("activity");
    throw null;
  }

  /**
   * The items are set on the adapter before bindAdapter attaches that adapter to the recycler
   * view, and the skin listener is registered last so onDetach can undo it.
   */
  @Override
  public void onAttach(Bundle savedInstanceState) {
    super.onAttach(savedInstanceState);
    ((AboutPresenter) getPresenter()).showVersion();
    AboutItemStore aboutItemStore = this.repository;
    if (aboutItemStore == null) {
      Intrinsics.throwUninitializedPropertyAccessException("aboutRepository");
      throw null;
    }
    // diffCurrent diffs the store's list against that same list and returns it paired with the
    // diff result.
    submitList((Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>) aboutItemStore.diffCurrent());
    AboutPresenter aboutPresenter = (AboutPresenter) getPresenter();
    MultiTypeAdapter multiTypeAdapter = this.adapter;
    if (multiTypeAdapter != null) {
      aboutPresenter.bindAdapter(multiTypeAdapter);
      ((AboutPresenter) getPresenter()).registerSkinListener();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    // as(autoDisposable(this)) ties the subscription to this controller's lifecycle, so it is
    // disposed without a manual unsubscribe.
    Object obj = ((AboutPresenter) getPresenter()).getBackClicks().as(AutoDispose.autoDisposable(this));
    Intrinsics.checkExpressionValueIsNotNull(obj, "this.`as`(AutoDispose.autoDisposable(provider))");
    // Each back click reaches FinishAction, which finishes the hosting activity.
    ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) obj, (Function1) new FinishAction());
    Object obj2 = ((AboutPresenter) getPresenter()).getLogoClicks().as(AutoDispose.autoDisposable(this));
    Intrinsics.checkExpressionValueIsNotNull(obj2, "this.`as`(AutoDispose.autoDisposable(provider))");
    ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) obj2, (Function1) new LogoClickAction());
  }

  @Override
  public void onDetach() {
    super.onDetach();
    ((AboutPresenter) getPresenter()).unregisterSkinListener();
  }

  /**
   * setItems must run before dispatchUpdatesTo, because the dispatched notifications refer to
   * positions in the new list, which the adapter has to hold already.
   */
  public final void submitList(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> diffResult) {
    MultiTypeAdapter multiTypeAdapter = this.adapter;
    if (multiTypeAdapter != null) {
      multiTypeAdapter.setItems((List<?>) diffResult.getFirst());
      diffResult.getSecond().dispatchUpdatesTo((RecyclerView.Adapter) this.adapter);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
  }

  /**
   * The bridge invoke(Object) casts its argument to Unit and returns Unit.INSTANCE as Function1
   * requires; an argument that is not a Unit fails the cast.
   */
  final class FinishAction extends Lambda implements Function1 {
    FinishAction() {
      super(1);
    }

    @Override
    public Unit invoke(Object unit) {
      invoke((Unit) unit);
      return Unit.INSTANCE;
    }

    public final void invoke(Unit it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      ((BaseActivity) getActivity()).finish();
    }
  }

  final class LogoClickAction extends Lambda implements Function1 {
    LogoClickAction() {
      super(1);
    }

    @Override
    public Unit invoke(Object unit) {
      invoke((Unit) unit);
      return Unit.INSTANCE;
    }

    // More than six taps on the logo show the install channel.
    public final void invoke(Unit it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      AboutController aboutController = AboutController.this;
      // Worked example: taps 1 to 6 only count up; the 7th makes it 7, which passes the check,
      // resets it to 0 and shows the toast, so the toast comes once per 7 taps.
      aboutController.logoClicks++;
      if (aboutController.logoClicks > 6) {
        aboutController.logoClicks = 0;
        ToastUtils.show(ChannelUtils.getChannel(aboutController.getActivity()));
      }
    }
  }
}
