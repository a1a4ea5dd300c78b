/*
 * Builds the view tree of the layout resource named in the checked message in code. It opens that
 * layout's XML parser, walks its start tags in document order and creates one view per tag: a
 * ConstraintLayout root holding a FrameLayout with two ViewStubs, and a second FrameLayout holding
 * an ExploreScrollableViewPager. inflate$default fills in omitted arguments and delegates to
 * inflate. The shared AttributeSet is read from the live parser, so each constructor picks up the
 * attributes of the tag the parser is on at that moment.
 */
package app.index.layouts;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvodex.matrix.explorefeed.widgets.ExploreScrollableViewPager;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParserException;

public final class IndexNewHomeInflater {
  /**
   * Bit 2 of the mask i marks root as omitted and bit 4 marks attachToRoot as omitted. For
   * example, i = 6 gives inflate(context, null, false).
   */
  public static ConstraintLayout inflate$default(IndexNewHomeInflater indexNewHomeInflater, Context context, ViewGroup root, boolean attachToRoot, int i, Object object) throws XmlPullParserException, IOException {
    if ((i & 2) != 0) {
      root = null;
    }
    if ((i & 4) != 0) {
      attachToRoot = false;
    }
    return indexNewHomeInflater.inflate(context, root, attachToRoot);
  }

  public final ConstraintLayout inflate(Context context, ViewGroup root, boolean attachToRoot) throws XmlPullParserException, IOException {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Resources res = context.getResources();
    // The numeric id is the layout named in the message checked below. A freshly opened resource
    // parser sits at the start of the document, so the first next() moves it to the first tag.
    XmlResourceParser parser = res.getLayout(2131493880);
    Intrinsics.checkExpressionValueIsNotNull(parser, "res.getLayout(R.layout.fragment_index_new_home)");
    parser.next();
    // asAttributeSet hands back a view onto the parser itself rather than a snapshot, so the
    // values it reports change each time the parser advances.
    AttributeSet attributes = Xml.asAttributeSet(parser);
    Intrinsics.checkExpressionValueIsNotNull(attributes, "Xml.asAttributeSet(parser)");
    parser.next();

    ConstraintLayout rootView = new ConstraintLayout(context, attributes);

    // root is used only to generate parent-compatible params for the returned view. When
    // attachToRoot is true those params are computed but not applied, and this method never adds
    // the view to root.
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
    // Each repeat of the skip loop stops on the next start tag, so views must be created in
    // exactly the tag order of the layout. A reordered or extra tag shifts every later view onto
    // the wrong attributes.
    FrameLayout stubContainer = new FrameLayout(context, attributes);
    rootView.addView(stubContainer, rootView.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    // Two consecutive stub tags land in the same stubContainer, each with params from
    // stubContainer so FrameLayout rules apply to them.
    stubContainer.addView(new ViewStub(context, attributes), stubContainer.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    stubContainer.addView(new ViewStub(context, attributes), stubContainer.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    // pagerContainer is the second direct child of rootView, after stubContainer. The whole tree
    // has six views: the root, two containers, two stubs and the pager.
    FrameLayout pagerContainer = new FrameLayout(context, attributes);
    rootView.addView(pagerContainer, rootView.generateLayoutParams(attributes));
    do {
      eventType = parser.next();
      isMerge = Intrinsics.areEqual(parser.getName(), (Object)"merge");
    } while (eventType != 2 || isMerge);
    pagerContainer.addView(new ExploreScrollableViewPager(context, attributes), pagerContainer.generateLayoutParams(attributes));
    // The parser is closed once the last expected tag is read, so any later tags in the file are
    // never visited.
    parser.close();
    return rootView;
  }
}
