/*
 * Prefetches AJAX responses for a page and serves them back from the download-side cache. When a
 * mark is saved and the chain is enabled, runPrefetch matches the page url against the static
 * rules, builds an ordered map from each request url to its headers, and submits one PrefetchTask
 * per entry to the shared executor. Every request url started is recorded in pendingUrls under the
 * page url plus the mark, so removeMark can clear those downloads later. The rules and userAgent
 * are static and are set through Companion, so they must be set before saveMark for any prefetch
 * to happen.
 */
package app.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import app.account.AccountManager;
import app.common.util.WebLogger;
import app.executor.HybridExecutor;
import app.resource.storage.WebViewUtils;
import app.webresource.model.PreRequests;
import app.webresource.model.PreRequestsItem;
import app.webresource.model.WebResourceInfo;
import app.webresource.model.WebResourceStream;
import app.webview.WebBridgeHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import web.cache.ResourceChain;

public final class AjaxPreRequestCache extends ResourceChain {
   public static final AjaxPreRequestCache.Companion Companion = new AjaxPreRequestCache.Companion((DefaultConstructorMarker)null);
   /**
    * Shared by every instance and replaced as a whole by Companion.setRules. While it stays empty,
    * matchPreRequests returns an empty map and nothing is prefetched.
    */
   public static List<PreRequests> rules = CollectionsKt.emptyList();
   /**
    * Sent as the User-Agent header of every prefetch. It stays empty until Companion.initUserAgent
    * runs.
    */
   public static String userAgent = "";
   // Pre-request urls started for each page url + mark key.
   public final ConcurrentHashMap<String, ArrayList<String>> pendingUrls = new ConcurrentHashMap<>();

   public final String appendSid(Boolean isUseSid, String url, String sid) {
      boolean useSid;
      if (isUseSid != null) {
         useSid = isUseSid.booleanValue();
      } else {
         useSid = false;
      }

      String result;
      if (useSid) {
         if (url != null) {
            String withSidKey;
            if (!StringsKt.contains(url, "?", false)) {
               StringBuilder builder = new StringBuilder();
               builder.append(url);
               builder.append("?sid=");
               withSidKey = builder.toString();
            } else {
               StringBuilder builder = new StringBuilder();
               builder.append(url);
               builder.append("&sid=");
               withSidKey = builder.toString();
            }

            result = withSidKey;
            if (sid != null) {
               StringBuilder builder = new StringBuilder();
               builder.append(withSidKey);
               builder.append(sid);
               result = builder.toString();
            }
         } else {
            result = null;
         }
      } else {
         result = url;
      }

      return result;
   }

   /**
    * Returns request url to headers in the order the rules produced them. The same key string is
    * used later by addPreRequest and removeMark.
    */
   public final HashMap<String, HashMap<String, String>> matchPreRequests(String url, String mark, String sessionId) {
      LinkedHashMap<String, HashMap<String, String>> preRequests = new LinkedHashMap<>();
      ArrayList<String> requestUrls = new ArrayList<>();
      StringBuilder keyBuilder = new StringBuilder();
      keyBuilder.append(url);
      keyBuilder.append(mark);
      String key = keyBuilder.toString();
      // Registers a fresh list before any rule runs, so the key exists even when nothing matches.
      // It replaces any list already stored for the same url and mark.
      this.pendingUrls.put(key, requestUrls);

      for (PreRequests rule : rules) {
         // Capture groups of the rule fill the ${n} placeholders of its request urls.
         ArrayList<String> matchGroups = new ArrayList<>();
         Pattern pattern;
         try {
            String matchRule = rule.getMatchRule();
            if (matchRule == null) {
               matchRule = "";
            }

            // Each rule is compiled again on every call. An invalid expression is logged and only
            // that rule is skipped.
            pattern = Pattern.compile(matchRule);
         } catch (PatternSyntaxException e) {
            WebLogger.logTagged("XhsAjaxPreRequestCacheProvider", "pattern match error");
            continue;
         }

         boolean matched = false;
         Matcher matcher = pattern.matcher(url);
         // Uses find, so a rule may match any part of the page url, not just the whole of it.
         if (matcher.find()) {
            for (int i = 1; i <= matcher.groupCount(); i++) {
               String group = matcher.group(i);
               // A group that took no part in the match becomes an empty string. This keeps group
               // i at index i-1, where addPreRequest expects it.
               if (group == null) {
                  group = "";
               }

               matchGroups.add(group);
            }

            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("matcher is : ");
            logBuilder.append(matcher.group());
            WebLogger.logTagged("XhsAjaxPreRequestCacheProvider", logBuilder.toString());
            matched = true;
         }

         if (matched) {
            Iterable<PreRequestsItem> requests = rule.getRequests();
            if (requests != null) {
               for (PreRequestsItem item : requests) {
                  this.addPreRequest(item, url, key, sessionId, matchGroups, preRequests);
               }
            }
         }
      }

      return preRequests;
   }

   @Override
   public WebResourceStream intercept(String url, Map<String, String> nxt) {
      // Serves only urls the download-side cache returns a stream for. Before returning, the
      // cookies stored with that response are applied to the url.
      WebResourceStream stream = app.resource.download.AjaxPreRequestCache.INSTANCE.take(url);
      if (stream != null) {
         WebResourceInfo resourceConfig = stream.getResourceConfig();
         if (resourceConfig != null) {
            WebViewUtils.instance.setCookies(url, resourceConfig.getCookie());
         }

         return stream;
      } else {
         return null;
      }
   }

   @Override
   public void saveMark(String url, String mark) {
      // When the chain-wide switch is off, nothing is prefetched or recorded, so a later
      // removeMark finds no key and does nothing.
      if (!ResourceChain.companion.isEnabled()) {
         return;
      }
      this.runPrefetch(url, mark);
   }

   /**
    * The request is skipped when the rule item has no url. Its url is built by filling
    * placeholders, then appendSid. It is tracked under key and stored in selectPreLct with its
    * headers.
    */
   public final void addPreRequest(PreRequestsItem preRequest, String referer, String key, String sessionId, ArrayList<String> matchGroups, LinkedHashMap<String, HashMap<String, String>> selectPreLct) {
      if (preRequest.getUrl() == null) {
         return;
      }

      String url = preRequest.getUrl();
      String replacedUrl = url;
      if (!matchGroups.isEmpty()) {
         // Matches placeholders of one digit, such as "${1}". Duplicates are collected once, in
         // order of first appearance.
         Matcher matcher = Pattern.compile("(\\$\\{(\\d)\\})").matcher(preRequest.getUrl());
         ArrayList<String> placeholders = new ArrayList<>();
         while (matcher.find()) {
            String placeholder = matcher.group();
            if (!placeholders.contains(placeholder)) {
               placeholders.add(placeholder);
            }
         }

         replacedUrl = url;
         if (!placeholders.isEmpty()) {
            replacedUrl = url;
            // Substitution happens only when there are at least as many groups as distinct
            // placeholders. Otherwise the url keeps its raw placeholders. For example,
            // "/u/${1}/p/${2}" with groups ["7","9"] becomes "/u/7/p/9".
            if (placeholders.size() <= matchGroups.size()) {
               int size = placeholders.size();
               for (int i = 0; i < size; i++) {
                  if (url != null) {
                     url = StringsKt.replace(url, placeholders.get(i), matchGroups.get(i), false);
                  } else {
                     url = null;
                  }
               }

               replacedUrl = url;
            }
         }
      }

      String requestUrl = this.appendSid(preRequest.getUseSid(), replacedUrl, sessionId);
      StringBuilder logBuilder = new StringBuilder();
      logBuilder.append("replacedItemUrl is : ");
      logBuilder.append(replacedUrl);
      WebLogger.logTagged("XhsAjaxPreRequestCacheProvider", logBuilder.toString());
      if (requestUrl != null) {
         // The list can be missing if removeMark already dropped this key. In that case the
         // request is still returned but is no longer tracked for clearing.
         ArrayList<String> requestUrls = this.pendingUrls.get(key);
         if (requestUrls != null) {
            requestUrls.add(requestUrl);
         }

         String origin = WebViewUtils.instance.getOrigin(referer);
         HashMap<String, String> headers = new HashMap<>();
         if (preRequest.getHeaders() != null) {
            headers.putAll(preRequest.getHeaders());
         }

         // These are put after the rule's own headers, so they replace any rule headers with the
         // same names. Referer is the page url, and Origin is derived from it.
         headers.put("User-Agent", userAgent);
         headers.put("Referer", referer);
         headers.put("Origin", origin);
         // When two rules yield the same request url, the later headers win, but the entry keeps
         // its first position in the map.
         selectPreLct.put(requestUrl, headers);
      }
   }

   @Override
   public void removeMark(String url, String mark) {
      StringBuilder keyBuilder = new StringBuilder();
      keyBuilder.append(url);
      keyBuilder.append(mark);
      String key = keyBuilder.toString();
      // Clears every download started under this url plus mark before dropping the key.
      if (this.pendingUrls.containsKey(key)) {
         Iterable<String> requestUrls = this.pendingUrls.get(key);
         if (requestUrls != null) {
            for (String requestUrl : requestUrls) {
               app.resource.download.AjaxPreRequestCache.INSTANCE.clear(requestUrl);
            }
         }

         this.pendingUrls.remove(key);
         StringBuilder logBuilder = new StringBuilder();
         logBuilder.append("clear ");
         logBuilder.append(key);
         WebLogger.logTagged("XhsAjaxPreRequestCacheProvider", logBuilder.toString());
      }
   }

   public final void runPrefetch(String url, String mark) {
      // The session id is read once per call. Each entry becomes its own task, so the downloads
      // run in parallel on the shared pool.
      for (Map.Entry entry : this.matchPreRequests(url, mark, AccountManager.getUserInfo().getSessionId()).entrySet()) {
         HybridExecutor.getExecutor().execute(new PrefetchTask(entry));
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final List<PreRequests> getRules() {
         return AjaxPreRequestCache.rules;
      }

      public final void setRules(List<PreRequests> list) {
         AjaxPreRequestCache.rules = list;
      }

      /**
       * A null token is stored as an empty user agent.
       */
      public final void initUserAgent(Context context) {
         String token = WebBridgeHelper.INSTANCE.getToken(context);
         if (token == null) {
            token = "";
         }

         AjaxPreRequestCache.userAgent = token;
      }
   }
}
