/*
 * Declares a skinning hook for one item position of a RecyclerView, given the skin manager and
 * theme.
 */
package app.skin.handler;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import skin.settings.SkinManager;

public interface RecyclerSkinHandler {
    void apply(RecyclerView recyclerView, SkinManager skinManager, int position, Resources.Theme resIdTheme);
}
