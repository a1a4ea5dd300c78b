/*
 * Builds the navigation layout named in the checked message in code. It reads the start tags in
 * order and creates a NavigationView root holding one LinearLayout list of three item rows, each
 * an AppCompatImageView followed by an AppCompatTextView. Each view is constructed right after the
 * parser lands on its tag, because the shared AttributeSet reports the parser's current tag.
 * inflate$default fills in omitted root and attachToRoot values and delegates to inflate.
 */
package app.index.layouts;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorvodex.xhs.index.v2.navigation.NavigationView;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParserException;

public final class NavigationViewInflater {
  /**
   * Bit 2 of i sets root to null and bit 4 forces attachToRoot to false. For example, i = 4 with
   * root r keeps r and returns a view with r's params applied.
   */
  public static NavigationView inflate$default(NavigationViewInflater navigationViewInflater, Context context, ViewGroup root, boolean attachToRoot, int i, Object object) throws XmlPullParserException, IOException {
    if ((i & 2) != 0) {
      root = null;
    }
    if ((i & 4) != 0) {
      attachToRoot = false;
    }
    return navigationViewInflater.inflate(context, root, attachToRoot);
  }

  public final NavigationView inflate(Context context, ViewGroup root, boolean attachToRoot) throws XmlPullParserException, IOException {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Resources res = context.getResources();
    // The numeric id is the layout named in the message checked below. The first next() moves the
    // parser to the first tag before the attribute set is taken.
    XmlResourceParser parser = res.getLayout(2131494061);
    Intrinsics.checkExpressionValueIsNotNull(parser, "res.getLayout(R.layout.index_navigation_view)");
    parser.next();
    AttributeSet attributes = Xml.asAttributeSet(parser);
    Intrinsics.checkExpressionValueIsNotNull(attributes, "Xml.asAttributeSet(parser)");
    parser.next();

    NavigationView rootView = new NavigationView(context, attributes, 0, 4, null);

    // root serves only to generate params. This method does not add the view to root whatever
    // attachToRoot says.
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
    // itemList is rootView's only child. All three rows are added to it, so each row gets params
    // generated by this LinearLayout.
    LinearLayout itemList = new LinearLayout(context, attributes);
    rootView.addView(itemList, rootView.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    // Each row repeats the same pattern: a LinearLayout tag, then an image tag, then a text tag.
    // That is nine start tags for the three rows.
    LinearLayout firstItem = new LinearLayout(context, attributes);
    itemList.addView(firstItem, itemList.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    // Children take params from their immediate parent row, built from their own tag's attributes,
    // so width, height and weight come from the image and text tags.
    firstItem.addView(new AppCompatImageView(context, attributes), firstItem.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    firstItem.addView(new AppCompatTextView(context, attributes), firstItem.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    // secondItem is added to itemList, not to firstItem. Its start tag must therefore follow the
    // first row's text tag in the layout.
    LinearLayout secondItem = new LinearLayout(context, attributes);
    itemList.addView(secondItem, itemList.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    secondItem.addView(new AppCompatImageView(context, attributes), secondItem.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    secondItem.addView(new AppCompatTextView(context, attributes), secondItem.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    // thirdItem is the last row. Counting the root, itemList and the nine row views, eleven views
    // are created in total.
    LinearLayout thirdItem = new LinearLayout(context, attributes);
    itemList.addView(thirdItem, itemList.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    thirdItem.addView(new AppCompatImageView(context, attributes), thirdItem.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    thirdItem.addView(new AppCompatTextView(context, attributes), thirdItem.generateLayoutParams(attributes));
    // The parser is closed only after the third row's text view is added, so any tags after it are
    // never read.
    parser.close();
    return rootView;
  }
}
