/*
 * Builds the tab bar's view tree straight from a layout resource parser, creating each view type
 * by hand instead of using an inflater. One AttributeSet wraps the parser, so after every advance
 * it reports the attributes of whichever tag the parser is on, and each view is built right after
 * its tag is reached. The children are, in order, a plain View, two TabViews, a RelativeLayout
 * holding an image view and a Lottie view, then two more TabViews. This sequence must match the
 * layout's tag order exactly, or views receive the wrong attributes.
 */
package app.index.layouts;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.xhs.index.v2.tabbar.TabBarView;
import com.lorvodex.xhs.index.v2.tabbar.TabView;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParserException;

public final class TabBarViewInflater {
    /**
     * Fills in defaults from the bit mask: bit 2 set replaces viewGroup with null, and bit 4 set
     * replaces z with false; obj is ignored. For example, i = 6 calls inflate(context, null,
     * false).
     */
    public static TabBarView inflate$default(TabBarViewInflater tabBarViewInflater, Context context, ViewGroup viewGroup, boolean z, int i, Object obj)
            throws XmlPullParserException, IOException {
        if ((i & 2) != 0) {
            viewGroup = null;
        }
        if ((i & 4) != 0) {
            z = false;
        }
        return tabBarViewInflater.inflate(context, viewGroup, z);
    }

    // Builds the tab bar view tree by hand from the attributes of the compiled layout
    // (R.layout.index_tab_bar_view), one start tag per child view.
    public final TabBarView inflate(Context context, ViewGroup viewGroup, boolean z)
            throws XmlPullParserException, IOException {
        XmlResourceParser layout = context.getResources().getLayout(2131494064);
        // The code treats the first event after the document start as the root tag, whose
        // attributes configure the TabBarView itself.
        layout.next();
        AttributeSet asAttributeSet = Xml.asAttributeSet(layout);
        int next = layout.next();
        TabBarView view = new TabBarView(context, asAttributeSet, 0, 4, null);
        // With a parent, the root attributes become layout params of the parent's type. They are
        // applied only when z is false, and the view is never added to viewGroup here.
        if (viewGroup != null) {
            ViewGroup.LayoutParams generateLayoutParams = viewGroup.generateLayoutParams(asAttributeSet);
            if (!z) {
                view.setLayoutParams(generateLayoutParams);
            }
        }
        // each loop moves the parser to the next start tag that is not <merge>
        do {
            next = layout.next();
        } while ((next != 2) || Intrinsics.areEqual(layout.getName(), "merge"));
        // Layout params come from the receiving parent's generateLayoutParams with the current
        // tag's attributes, so the sizes and margins declared in the layout apply to each child.
        view.addView(new View(context, asAttributeSet), view.generateLayoutParams(asAttributeSet));
        do {
            next = layout.next();
        } while ((next != 2) || Intrinsics.areEqual(layout.getName(), "merge"));
        view.addView(new TabView(context, asAttributeSet, 0, 4, null), view.generateLayoutParams(asAttributeSet));
        do {
            next = layout.next();
        } while ((next != 2) || Intrinsics.areEqual(layout.getName(), "merge"));
        view.addView(new TabView(context, asAttributeSet, 0, 4, null), view.generateLayoutParams(asAttributeSet));
        do {
            next = layout.next();
        } while ((next != 2) || Intrinsics.areEqual(layout.getName(), "merge"));
        // Kept in a local so the next two tags become its children rather than the tab bar's.
        RelativeLayout relativeLayout = new RelativeLayout(context, asAttributeSet);
        view.addView(relativeLayout, view.generateLayoutParams(asAttributeSet));
        do {
            next = layout.next();
        } while ((next != 2) || Intrinsics.areEqual(layout.getName(), "merge"));
        relativeLayout.addView(new AppCompatImageView(context, asAttributeSet), relativeLayout.generateLayoutParams(asAttributeSet));
        do {
            next = layout.next();
        } while ((next != 2) || Intrinsics.areEqual(layout.getName(), "merge"));
        relativeLayout.addView(new LottieAnimationView(context, asAttributeSet), relativeLayout.generateLayoutParams(asAttributeSet));
        do {
            next = layout.next();
        } while ((next != 2) || Intrinsics.areEqual(layout.getName(), "merge"));
        // Back on the tab bar once the RelativeLayout's two children have been read.
        view.addView(new TabView(context, asAttributeSet, 0, 4, null), view.generateLayoutParams(asAttributeSet));
        do {
            next = layout.next();
        } while ((next != 2) || Intrinsics.areEqual(layout.getName(), "merge"));
        view.addView(new TabView(context, asAttributeSet, 0, 4, null), view.generateLayoutParams(asAttributeSet));
        // The parser is closed once the last expected tag is read; any later tags are never
        // visited.
        layout.close();
        return view;
    }
}
