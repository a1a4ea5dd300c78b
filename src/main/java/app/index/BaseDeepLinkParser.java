/*
 * Builds the index screen's deep-link URL from a launch intent. It takes the raw URL extra, treats
 * a missing or blank one as empty, and appends a tab-id path segment to the index link.
 */
package app.index;

import android.content.Intent;

import kotlin.text.StringsKt;

public abstract class BaseDeepLinkParser implements DeepLinkParser {
   @Override
   public String parseUrl(Intent intent) {
      String rawUrl = intent.getStringExtra("key_raw_url");
      String url;
      if (rawUrl != null) {
         url = rawUrl;
         if (StringsKt.isBlank(rawUrl)) {
            url = "";
         }
      } else {
         url = "";
      }

      int tabId = intent.getIntExtra("tab_id", -1);
      StringBuilder builder = new StringBuilder();
      builder.append(url);
      // The index link also carries the selected tab.
      String suffix = "";
      if ("xhsdiscover://index".equals(url)) {
         StringBuilder tabBuilder = new StringBuilder();
         tabBuilder.append('/');
         tabBuilder.append(tabId);
         suffix = tabBuilder.toString();
      }

      builder.append(suffix);
      return builder.toString();
   }
}
