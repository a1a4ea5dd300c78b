/*
 * Builds the profile tip layout named in the checked message in code: a FrameLayout root holding
 * an AppCompatImageView and a RelativeLayout, which in turn wraps a LinearLayout with two
 * AppCompatTextViews. Tags are consumed in document order from one parser whose AttributeSet
 * follows its position, so each view is made as soon as its tag is reached. inflate$default
 * supplies omitted root and attachToRoot values.
 */
package app.index.layouts;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParserException;

public final class ProfileTipLayoutInflater {
  /**
   * Mask bits 2 and 4 reset root and attachToRoot. For example, i = 6 yields a view not attached
   * anywhere and with no layout params set.
   */
  public static FrameLayout inflate$default(ProfileTipLayoutInflater profileTipLayoutInflater, Context context, ViewGroup root, boolean attachToRoot, int i, Object object) throws XmlPullParserException, IOException {
    if ((i & 2) != 0) {
      root = null;
    }
    if ((i & 4) != 0) {
      attachToRoot = false;
    }
    return profileTipLayoutInflater.inflate(context, root, attachToRoot);
  }

  public final FrameLayout inflate(Context context, ViewGroup root, boolean attachToRoot) throws XmlPullParserException, IOException {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Resources res = context.getResources();
    XmlResourceParser parser = res.getLayout(2131494062);
    Intrinsics.checkExpressionValueIsNotNull(parser, "res.getLayout(R.layout.index_profile_tip_layout)");
    parser.next();
    // This set is tied to the parser rather than being a snapshot, which is why view construction
    // and parser.next() calls stay interleaved.
    AttributeSet attributes = Xml.asAttributeSet(parser);
    Intrinsics.checkExpressionValueIsNotNull(attributes, "Xml.asAttributeSet(parser)");
    parser.next();

    FrameLayout rootView = new FrameLayout(context, attributes);

    if (root != null) {
      ViewGroup.LayoutParams params = root.generateLayoutParams(attributes);
      if (!attachToRoot) {
        rootView.setLayoutParams(params);
      }
    }
    int eventType;
    boolean isMerge;
    // advance to the next start tag (event 2) that is not a <merge> tag
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    // The image view is rootView's first child, so FrameLayout, drawing children in order, draws
    // relativeContainer over it.
    rootView.addView(new AppCompatImageView(context, attributes), rootView.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    RelativeLayout relativeContainer = new RelativeLayout(context, attributes);
    rootView.addView(relativeContainer, rootView.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    LinearLayout textRow = new LinearLayout(context, attributes);
    // textRow gets its params from relativeContainer, so the RelativeLayout positioning attributes
    // on its tag take effect.
    relativeContainer.addView(textRow, relativeContainer.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    // Both text views read their own tag's attributes and are added in tag order, so the one
    // listed first in the layout becomes textRow's first child.
    textRow.addView(new AppCompatTextView(context, attributes), textRow.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    textRow.addView(new AppCompatTextView(context, attributes), textRow.generateLayoutParams(attributes));
    // The parser is closed once the fifth view below the root is added; the returned tree holds
    // six views.
    parser.close();
    return rootView;
  }
}
