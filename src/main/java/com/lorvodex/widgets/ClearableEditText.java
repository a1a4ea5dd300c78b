/*
 * Wraps an EditText, a left TextView and a delete button, all inflated from a layout into this
 * FrameLayout. A TextWatcher shows the delete button only while the field holds text and forwards
 * each text change to an optional listener. Tapping delete empties the field and then calls an
 * optional clear listener.
 */
package com.lorvodex.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class ClearableEditText extends FrameLayout {
  public EditText editText;
  public ImageView deleteButton;
  public TextView leftTextView;
  public OnTextChangedListener textChangeListener;
  public OnClickListener clearListener;

  public interface OnTextChangedListener {
    void onTextChanged(CharSequence charSequence, int start, int before, int count);
  }

  public ClearableEditText(Context context) {
    this(context, null);
  }

  public ClearableEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public final void initViews() {
    // Inflating with this as root attaches the layout's views directly. The ids below must exist
    // in that layout, or the casts and the calls that follow fail.
    LayoutInflater.from(getContext()).inflate(R.layout.widgets_view_clearable_edittext, this);
    editText = (EditText) findViewById(R.id.text);
    deleteButton = (ImageView) findViewById(R.id.btn_delete);
    leftTextView = (TextView) findViewById(R.id.text_1);
    editText.addTextChangedListener(new TextChangeWatcher());
    deleteButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing fires the watcher first, which hides the button and reports the change. The
        // clear listener therefore sees a field that is already empty.
        editText.setText("");
        if (clearListener != null) {
          clearListener.onClick(v);
        }
      }
    });
    // The field starts empty, so the button starts hidden before any text arrives.
    deleteButton.setVisibility(View.GONE);
  }

  public EditText getEditText() {
    return editText;
  }

  /**
   * Returns the same EditText as getEditText.
   */
  public EditText getEditTextView() {
    return editText;
  }

  public TextView getLeftTextView() {
    return leftTextView;
  }

  public String getText() {
    return editText.getText().toString();
  }

  public void setHintText(int hintText) {
    editText.setHint(hintText);
  }

  public void setHintText(String hintText) {
    editText.setHint(hintText);
  }

  public void setImeOptions(int imeOptions) {
    editText.setImeOptions(imeOptions);
  }

  public void setOnClearTextListener(OnClickListener listener) {
    clearListener = listener;
  }

  public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
    editText.setOnEditorActionListener(listener);
  }

  public void setOnTextChangedListener(OnTextChangedListener listener) {
    textChangeListener = listener;
  }

  public void setSelection(int index) {
    editText.setSelection(index);
  }

  public void setText(String text) {
    editText.setText(text);

    // Moves the cursor to the end, so "abc" puts it at 3. Null or empty text leaves the selection
    // to the EditText.
    if (!TextUtils.isEmpty(text)) {
      editText.setSelection(text.length());
    }
  }

  public class TextChangeWatcher implements TextWatcher {
    public TextChangeWatcher() {
    }

    @Override
    public void afterTextChanged(Editable editable) {
      // Runs after every edit, including programmatic setText calls, so the button always follows
      // whether the field has content.
      if (editable.length() > 0) {
        deleteButton.setVisibility(View.VISIBLE);
      } else {
        deleteButton.setVisibility(View.GONE);
      }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      // With no listener set, changes are simply not reported.
      if (textChangeListener != null) {
        textChangeListener.onTextChanged(charSequence, start, before, count);
      }
    }
  }
}
