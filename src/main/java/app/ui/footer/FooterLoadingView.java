/*
 * Footer that switches between a loading spinner, an end message, an empty placeholder and hidden,
 * driven by setState. The constructor inflates the layout, binds the child views, then sets the
 * state to HIDE and hides itself. Later calls to setState or showEnd change which children are
 * visible, and keepVisible lets callers stop HIDE from collapsing the footer.
 */
package app.ui.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lorvodex.widgets.R;

/**
 * 用于信息流底部加载更多
 */
public class FooterLoadingView extends RelativeLayout {

  /** 该view的所有字view */
  public LinearLayout parentLayout;
  public ProgressBar progressBar;
  public View endLayout;
  public TextView endText;

  public enum State {HIDE, LOADING, END, NULL}

  public LayoutInflater layoutInflater;
  public State state;
  /**
   * When true, setState(HIDE) records the state but leaves every view's visibility as it was.
   */
  public boolean keepVisible;

  public FooterLoadingView(Context context) {
    super(context);
    layoutInflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    layoutInflater.inflate(R.layout.widgets_view_footer_loading, this);
    findViews();
    initViews();
    state = State.HIDE;
    keepVisible = false;
    hide();
  }

  public void showEnd() {
    setState(State.END);
  }

  /**
   * Needs the inflated layout, and must run before any setState call, which uses these fields.
   */
  public final void findViews() {
    parentLayout = (LinearLayout) findViewById(R.id.ly_parent);
    progressBar = (ProgressBar) findViewById(R.id.pb_loading);
    endLayout = (View) findViewById(R.id.rl_end);
    endText = (TextView) findViewById(R.id.tv_end);
  }

  public final void hide() {
    setVisibility(View.GONE);
  }

  public boolean isEnd() {
    return (state != null) && state.equals(State.END);
  }

  public boolean isLoading() {
    return (state != null) && state.equals(State.LOADING);
  }


  public final void initViews() {

  }

  public void startShakeAnimation() {
    YoYo.AnimationComposer builder = YoYo.with(Techniques.Shake);
    builder.duration(500L);
    // Shakes only the end text for 500 ms; it runs whatever the current state is, including while
    // that text is hidden.
    builder.playOn(endText);
  }

  public State getState() {
    return state;
  }

  /** 设置显示加载样式 */
  public void setState(State state) {
    // state must not be null: switching on a null enum throws, and by then the field has already
    // been set.
    this.state = state;

    switch (state) {
      case LOADING:
        parentLayout.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        endLayout.setVisibility(View.GONE);
        break;
      case END:
        parentLayout.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        endLayout.setVisibility(View.VISIBLE);
        break;

      //无任何样式
      case NULL:
        parentLayout.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        endLayout.setVisibility(View.GONE);
        break;

      case HIDE:
        if (!keepVisible) {
          parentLayout.setVisibility(View.GONE);
          setVisibility(View.GONE);
        }
        break;

      default:
        break;
    }
  }

}
