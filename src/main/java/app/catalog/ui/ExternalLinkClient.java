/*
 * WebView client that catches navigation and sends tel, sms and mailto links to an ACTION_VIEW
 * intent, while the WebView loads everything else. shouldOverrideUrlLoading returns false for a
 * null request, a null URL, a null scheme or any other scheme, which leaves loading to the
 * WebView. It returns true for the three schemes.
 */
package app.catalog.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Hands tel:, sms: and mailto: links to external apps instead of the WebView.
public final class ExternalLinkClient extends WebViewClient {
   public final Context context;

   public ExternalLinkClient(Context context) {
      this.context = context;
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      Uri url;
      external: {
         boolean handled = false;
         if (request != null) {
            url = request.getUrl();
            if (url != null) {
               String scheme = url.getScheme();
               if (scheme != null) {
                  // The switch narrows by hash, and the equals check in each case confirms the
                  // exact scheme, so another string with the same hash returns false. Matching is
                  // case-sensitive: "MAILTO" returns false.
                  switch(scheme.hashCode()) {
                  case -1081572750:
                     if (scheme.equals("mailto")) {
                        break external;
                     }
                     break;
                  case 114009:
                     if (scheme.equals("sms")) {
                        break external;
                     }
                     break;
                  case 114715:
                     if (scheme.equals("tel")) {
                        break external;
                     }
                  }

                  return handled;
               }
            }

            return handled;
         }

         return handled;
      }

      // With no installed app for this scheme, startActivity throws ActivityNotFoundException and
      // the tap does nothing.
      Intent intent = new Intent("android.intent.action.VIEW", url);
      try {
         this.context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
      }
      // Returns true even when no app took the intent, so the WebView never tries to load these
      // schemes itself.
      return true;
   }
}
