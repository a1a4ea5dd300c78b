/*
 * Holds the picker's visual themes, a default theme and a club theme, each a bundle of five
 * Android resource ids, looked up by name through a singleton that falls back to the default for
 * any unknown name. The same singleton shows the modal tip used when a video is too short or too
 * long; the tip's button closes it through DismissOnClickListener.
 */
package app.album.view;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorvodex.xhs.album.R;
import com.lorvodex.xhstheme.arch.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumThemes {
   public static final AlbumThemes instance;
   public static final AlbumThemes.AlbumTheme defaultTheme;
   public static final AlbumThemes.AlbumTheme clubTheme;

   /**
    * Only the exact name "club" yields the club theme. The switch matches by hash first and equals
    * then confirms, so another name with the same hash still gets the default. The case falls
    * through to default, which returns whichever theme was chosen.
    */
   public final AlbumThemes.AlbumTheme themeFor(String themeName) {
      Intrinsics.checkParameterIsNotNull(themeName, "themeName");
      AlbumThemes.AlbumTheme theme = defaultTheme;
      switch(themeName.hashCode()) {
      case 3056822:
         if (themeName.equals("club")) {
            theme = clubTheme;
         }
      default:
         return theme;
      }
   }

   /**
    * Static shortcut to the singleton's lookup.
    */
   public static AlbumThemes.AlbumTheme getTheme(String themeName) {
      return instance.themeFor(themeName);
   }

   /**
    * Builds a new dialog on every call; touching outside it doesn't close it, so the tip stays
    * until its button dismisses it or the dialog is closed some other way.
    */
   public final void showIllegalVideoTip(BaseActivity baseActivity, String tip) {
      Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");
      Intrinsics.checkParameterIsNotNull(tip, "tip");
      Dialog dialog = new Dialog(baseActivity);
      dialog.setContentView(R.layout.album_illegal_video_tip_layout);
      View tipView = dialog.findViewById(R.id.albumIllegalVideoTipMsg);
      Intrinsics.checkExpressionValueIsNotNull(tipView, "d.findViewById<TextView>….albumIllegalVideoTipMsg)");
      ((TextView)tipView).setText(tip);
      ((Button)dialog.findViewById(R.id.albumIllegalVideoTipBtn)).setOnClickListener(new DismissOnClickListener(dialog));
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
   }

   static {
      // defaultTheme passes mask 31, binary 11111, so all five placeholder zeros are replaced by
      // built-in defaults; clubTheme passes every id explicitly.
      instance = new AlbumThemes();
      defaultTheme = new AlbumThemes.AlbumTheme(0, 0, 0, 0, 0, 31, (DefaultConstructorMarker)null);
      clubTheme = new AlbumThemes.AlbumTheme(R.drawable.album_v2_image_select_bg_club, R.color.xhsTheme_colorGrayLevel1, R.drawable.album_v2_confirm_bg_club, R.color.xhsTheme_colorGrayLevel1, R.drawable.album_v2_thumbnail_bg_club);
   }

   /**
    * Immutable value type of five resource ids; equals and hashCode cover all five, so two themes
    * built from the same ids compare equal.
    */
   public static final class AlbumTheme {
      /**
       * Each field is an Android resource id: the two backgrounds and the thumbnail hold drawable
       * ids, and the two text colours hold colour ids, as the defaults and clubTheme show.
       */
      public final int album_v2_image_select_bg;
      public final int album_v2_image_select_text_color;
      public final int album_v2_confirm_bg;
      public final int album_v2_confirm_text_color;
      public final int album_v2_thumbnail_bg;

      public final int getAlbum_v2_confirm_bg() {
         return this.album_v2_confirm_bg;
      }

      public final int getAlbum_v2_confirm_text_color() {
         return this.album_v2_confirm_text_color;
      }

      public final int getAlbum_v2_image_select_bg() {
         return this.album_v2_image_select_bg;
      }

      public final int getAlbum_v2_image_select_text_color() {
         return this.album_v2_image_select_text_color;
      }

      public final int getAlbum_v2_thumbnail_bg() {
         return this.album_v2_thumbnail_bg;
      }

      // The names the picker, the preview and its thumbnail strip read these values by.
      public final int getSelectBackground() {
         return this.album_v2_image_select_bg;
      }

      /**
       * Each pair of getters in this group returns one shared field, so changing a field changes
       * what both names return.
       */
      public final int selectedBackground() {
         return this.album_v2_image_select_bg;
      }

      public final int getSelectTextColor() {
         return this.album_v2_image_select_text_color;
      }

      public final int selectTextColor() {
         return this.album_v2_image_select_text_color;
      }

      public final int getButtonBackgroundRes() {
         return this.album_v2_confirm_bg;
      }

      public final int submitBackground() {
         return this.album_v2_confirm_bg;
      }

      public final int getButtonTextColorRes() {
         return this.album_v2_confirm_text_color;
      }

      public final int submitTextColor() {
         return this.album_v2_confirm_text_color;
      }

      public final int getSelectedMaskResId() {
         return this.album_v2_thumbnail_bg;
      }

      @Override
      public String toString() {
         // Prints the fields in constructor order, each with its field name.
         StringBuilder builder = new StringBuilder();
         builder.append("AlbumTheme(album_v2_image_select_bg=");
         builder.append(this.album_v2_image_select_bg);
         builder.append(", album_v2_image_select_text_color=");
         builder.append(this.album_v2_image_select_text_color);
         builder.append(", album_v2_confirm_bg=");
         builder.append(this.album_v2_confirm_bg);
         builder.append(", album_v2_confirm_text_color=");
         builder.append(this.album_v2_confirm_text_color);
         builder.append(", album_v2_thumbnail_bg=");
         builder.append(this.album_v2_thumbnail_bg);
         builder.append(")");
         return builder.toString();
      }

      @Override
      public int hashCode() {
         int imageSelectBg = this.album_v2_image_select_bg;
         int imageSelectTextColor = this.album_v2_image_select_text_color;
         int confirmBg = this.album_v2_confirm_bg;
         int confirmTextColor = this.album_v2_confirm_text_color;
         int thumbnailBg = this.album_v2_thumbnail_bg;
         // Combines the fields in declaration order with the usual multiplier of 31; int overflow
         // wraps around silently.
         return (((imageSelectBg * 31 + imageSelectTextColor) * 31 + confirmBg) * 31 + confirmTextColor) * 31 + thumbnailBg;
      }

      @Override
      public boolean equals(Object other) {
         // Identity returns true at once, and null or a non-AlbumTheme gives false; otherwise the
         // five ids are compared in order, and the first mismatch gives false.
         if (this != other) {
            if (other instanceof AlbumThemes.AlbumTheme) {
               AlbumThemes.AlbumTheme theme = (AlbumThemes.AlbumTheme)other;
               boolean same;
               if (this.album_v2_image_select_bg == theme.album_v2_image_select_bg) {
                  same = true;
               } else {
                  same = false;
               }

               if (same) {
                  if (this.album_v2_image_select_text_color == theme.album_v2_image_select_text_color) {
                     same = true;
                  } else {
                     same = false;
                  }

                  if (same) {
                     if (this.album_v2_confirm_bg == theme.album_v2_confirm_bg) {
                        same = true;
                     } else {
                        same = false;
                     }

                     if (same) {
                        if (this.album_v2_confirm_text_color == theme.album_v2_confirm_text_color) {
                           same = true;
                        } else {
                           same = false;
                        }

                        if (same) {
                           if (this.album_v2_thumbnail_bg == theme.album_v2_thumbnail_bg) {
                              same = true;
                           } else {
                              same = false;
                           }

                           if (same) {
                              return true;
                           }
                        }
                     }
                  }
               }

               return false;
            }

            return false;
         } else {
            return true;
         }
      }

      public AlbumTheme() {
         // Same as defaultTheme: mask 31 defaults all five ids.
         this(0, 0, 0, 0, 0, 31, null);
      }

      public AlbumTheme(int imageSelectBg, int imageSelectTextColor, int confirmBg, int confirmTextColor, int thumbnailBg) {
         // Stores the ids as given, with no checks.
         this.album_v2_image_select_bg = imageSelectBg;
         this.album_v2_image_select_text_color = imageSelectTextColor;
         this.album_v2_confirm_bg = confirmBg;
         this.album_v2_confirm_text_color = confirmTextColor;
         this.album_v2_thumbnail_bg = thumbnailBg;
      }

      // Each set bit of defaultsMask replaces that argument with its default; 17170443 is android.R.color.white
      public AlbumTheme(int imageSelectBg, int imageSelectTextColor, int confirmBg, int confirmTextColor, int thumbnailBg, int defaultsMask, DefaultConstructorMarker marker) {
         // Bit values follow argument order: 1 is imageSelectBg, 2 its text colour, 4 confirmBg, 8
         // its text colour and 16 thumbnailBg. For example, mask 5 defaults only the two
         // backgrounds (1 and 4) and keeps the rest; marker is not read.
         this((defaultsMask & 1) != 0 ? R.drawable.album_v2_image_select_bg : imageSelectBg,
               (defaultsMask & 2) != 0 ? 17170443 : imageSelectTextColor,
               (defaultsMask & 4) != 0 ? R.drawable.album_v2_confirm_bg : confirmBg,
               (defaultsMask & 8) != 0 ? 17170443 : confirmTextColor,
               (defaultsMask & 16) != 0 ? R.drawable.album_v2_thumbnail_bg : thumbnailBg);
      }
   }
}
