/*
 * Drives the privacy settings list. onAttach() binds the injected adapter to the presenter's
 * RecyclerView and finishes the activity on clicks of the header's left icon. It also subscribes
 * to the repository's settings stream and applies each emitted item list and DiffUtil result to
 * the adapter on the main thread. AutoDispose ties both subscriptions to this controller.
 * PrivacySettingsComponentImpl.injectController() fills the three fields; until then, onAttach()
 * and the getters throw UninitializedPropertyAccessException.
 */
package privacysettings;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhstheme.arch.BaseActivity;

import java.util.List;

import app.framework.BaseController;
import app.ui.ObservableExtKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Controller of app.note.share.PrivacySettings
 */
public final class PrivacySettingsController extends BaseController<PrivacySettingsPresenter, PrivacySettingsController, PrivacySettingsRouter> {

  /**
   * Set by PrivacySettingsControllerMembersInjector to the component's cached adapter, the same
   * one the router registers item binders on.
   */
  public MultiTypeAdapter adapter;

  public XhsActivity activity;

  public PrivacySettingsRepository repository;

  /**
   * Each getter throws UninitializedPropertyAccessException naming its field when injection has
   * not set it, instead of returning null.
   */
  public final XhsActivity getActivity() {
    XhsActivity activity = this.activity;
    if (activity == null) {
      Intrinsics.throwUninitializedPropertyAccessException("activity");
      throw null;
    }
    return activity;
  }

  public final MultiTypeAdapter getAdapter() {
    MultiTypeAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    return adapter;
  }

  public final PrivacySettingsRepository getRepository() {
    PrivacySettingsRepository repository = this.repository;
    if (repository == null) {
      Intrinsics.throwUninitializedPropertyAccessException("repository");
      throw null;
    }
    return repository;
  }

  @Override
  public void onAttach(Bundle savedInstanceState) {
    super.onAttach(savedInstanceState);
    PrivacySettingsPresenter presenter = (PrivacySettingsPresenter)this.getPresenter();
    MultiTypeAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    // Binding comes before the settings subscription below, so the RecyclerView already uses this
    // adapter when the first result is rendered into it.
    presenter.bindAdapter(adapter);
    // as(autoDisposable(this)) disposes the click subscription when this controller's scope ends,
    // so a late click cannot finish the activity after that.
    Object clicks = ((PrivacySettingsPresenter)this.getPresenter()).leftIconClicks().as(AutoDispose.autoDisposable(this));
    Intrinsics.checkExpressionValueIsNotNull(clicks, "this.`as`(AutoDispose.autoDisposable(provider))");
    ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy)clicks, (Function1)(new FinishActivityAction()));
    PrivacySettingsRepository repository = this.repository;
    if (repository == null) {
      Intrinsics.throwUninitializedPropertyAccessException("repository");
      throw null;
    } else {
      // RecyclerView adapter updates must run on the Android main thread, so observeOn moves
      // emissions there whatever thread the repository emits on.
      Observable settings = repository.loadPrivacySettings().observeOn(AndroidSchedulers.mainThread());
      Intrinsics.checkExpressionValueIsNotNull(settings, "repository.loadPrivacySt…dSchedulers.mainThread())");
      Object proxy = settings.as(AutoDispose.autoDisposable(this));
      Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
      ((ObservableSubscribeProxy)proxy).subscribe((Consumer)(new Consumer<Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>>() {
        @Override
        public final void accept(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> it) {
          PrivacySettingsController controller = PrivacySettingsController.this;
          Intrinsics.checkExpressionValueIsNotNull(it, "it");
          PrivacySettingsController.acceptResult(controller, it);
        }
      }), (Consumer)ThrowableConsumer.INSTANCE);
    }
  }

  /**
   * The adapter must hold the new list before dispatchUpdatesTo() sends its insert, remove and
   * change notifications, because the RecyclerView rebinds the notified positions from the
   * adapter's current items. For example, if two items are appended to three, inserted positions 3
   * and 4 must already exist in the list.
   */
  public final void renderResult(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> result) {
    MultiTypeAdapter adapter = this.adapter;
    if (adapter != null) {
      adapter.setItems(result.getFirst());
      result.getSecond().dispatchUpdatesTo((RecyclerView.Adapter)this.adapter);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
  }

  /**
   * Static bridge used by the subscriber in onAttach(); it forwards the pair to renderResult().
   */
  public static final void acceptResult(PrivacySettingsController controller, Pair result) {
    controller.renderResult(result);
  }

  /**
   * Kotlin function object passed to subscribeWithCrash. Each left-icon click finishes the host
   * activity, which is cast to BaseActivity, so an activity of another type throws
   * ClassCastException.
   */
  final class FinishActivityAction extends Lambda implements Function1 {

    /**
     * The generic entry casts the click value to Unit and returns Unit.INSTANCE, as Function1
     * requires a result.
     */
    @Override
    public Object invoke(Object value) {
      invoke((Unit) value);
      return Unit.INSTANCE;
    }

    public final void invoke(Unit it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      ((BaseActivity)PrivacySettingsController.this.getActivity()).finish();
    }

    /**
     * Arity 1 for Kotlin's Lambda base, matching the single click argument.
     */
    FinishActivityAction() {
      super(1);
    }
  }
}
