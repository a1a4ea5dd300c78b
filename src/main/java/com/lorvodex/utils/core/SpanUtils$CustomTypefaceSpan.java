package com.lorvodex.utils.core;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressLint({"ParcelCreator"})
public class SpanUtils$CustomTypefaceSpan
    extends TypefaceSpan
{
  public Typeface typeface;

  public SpanUtils$CustomTypefaceSpan(Typeface typeface)
  {
    // The family name goes unused because drawing sets the typeface field directly.
    super("");
    this.typeface = typeface;
  }

  // emulates styles the typeface itself lacks with fake bold and skew
  public final void applyTypeface(Paint paint, Typeface typeface)
  {
    Typeface oldTypeface = paint.getTypeface();
    int oldStyle;
    if (oldTypeface == null) {
      oldStyle = 0;
    } else {
      oldStyle = oldTypeface.getStyle();
    }
    int newStyle = typeface.getStyle();
    // Only styles the old typeface has and the new one lacks are faked. Example: old BOLD_ITALIC (3) & ~new BOLD (1) = 2
    // gives fake italic only. A null old typeface fakes nothing.
    oldStyle &= ~newStyle;
    if ((oldStyle & Typeface.BOLD) != 0) {
      paint.setFakeBoldText(true);
    }
    if ((oldStyle & Typeface.ITALIC) != 0) {
      paint.setTextSkewX(-0.25F);
    }
    paint.getShader();
    paint.setTypeface(typeface);
  }

  @Override
  public void updateDrawState(TextPaint paint)
  {
    applyTypeface(paint, this.typeface);
  }

  @Override
  public void updateMeasureState(TextPaint paint)
  {
    applyTypeface(paint, this.typeface);
  }
}
