/*
 * Builds the tree of the layout named in the checked message in code: an IndexView root with a
 * single LinearLayout child, both taking their attributes from the live parser. inflate$default
 * supplies omitted root and attachToRoot values before calling inflate.
 */
package app.index.layouts;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvodex.xhs.index.v2.IndexView;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParserException;

public final class IndexViewInflater {
  /**
   * Mask bit 2 resets root to null and bit 4 resets attachToRoot to false. For example, i = 2
   * gives inflate(context, null, attachToRoot).
   */
  public static IndexView inflate$default(IndexViewInflater indexViewInflater, Context context, ViewGroup root, boolean attachToRoot, int i, Object object) throws XmlPullParserException, IOException {
    if ((i & 2) != 0) {
      root = null;
    }
    if ((i & 4) != 0) {
      attachToRoot = false;
    }
    return indexViewInflater.inflate(context, root, attachToRoot);
  }

  public final IndexView inflate(Context context, ViewGroup root, boolean attachToRoot) throws XmlPullParserException, IOException {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Resources res = context.getResources();
    XmlResourceParser parser = res.getLayout(2131492901);
    Intrinsics.checkExpressionValueIsNotNull(parser, "res.getLayout(R.layout.activity_index_v2)");
    parser.next();
    // The attribute set follows the parser as it moves, so constructors read whichever tag is
    // current when they run.
    AttributeSet attributes = Xml.asAttributeSet(parser);
    Intrinsics.checkExpressionValueIsNotNull(attributes, "Xml.asAttributeSet(parser)");
    parser.next();

    IndexView rootView = new IndexView(context, attributes, 0, 4, null);

    // When root is null no layout params are set, leaving it to whichever parent later adds the
    // view to supply them.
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
    // The LinearLayout is built right after the skip loop lands on its start tag. Its params come
    // from rootView.generateLayoutParams, so they are of the kind rootView produces.
    rootView.addView(new LinearLayout(context, attributes), rootView.generateLayoutParams(attributes));
    parser.close();
    return rootView;
  }
}
