/*
 * Reads an image from a content Uri and returns it as JPEG bytes, reduced by a power-of-two sample
 * size, or null when it cannot. It runs as a coroutine body: invoke builds a fresh copy through
 * create and runs invokeSuspend on it. invokeSuspend opens the Uri twice, once to learn the
 * dimensions and once to decode the sampled bitmap. Any exception, checked or not, leaves
 * invokeSuspend unchanged.
 */
package app.catalog.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapDownscaler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;
   public final Uri uri;

   public BitmapDownscaler(Context context, Uri uri, Continuation continuation) {
      super(2, continuation);
      this.context = context;
      this.uri = uri;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new BitmapDownscaler(this.context, this.uri, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((BitmapDownscaler) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultKt.throwOnFailure(result);
         ContentResolver resolver = this.context.getContentResolver();
         // First pass reads only the image bounds.
         BitmapFactory.Options bounds = new BitmapFactory.Options();
         // Stays 1 for small images, which means a full-size decode.
         int sampleSize = 1;
         bounds.inJustDecodeBounds = true;
         // This stream is closed right after the bounds pass, so the decode below opens the Uri a
         // second time.
         InputStream boundsStream = resolver.openInputStream(uri);
         byte[] bytes = null;
         if (boundsStream != null) {
            try {
               BitmapFactory.decodeStream(boundsStream, null, bounds);
            } catch (Throwable error) {
               // Rethrowing inside try/finally closes the stream first and attaches any failure
               // from close as suppressed before the original error leaves.
               try {
                  throw error;
               } finally {
                  CloseableKt.closeFinally(boundsStream, error);
               }
            }
            CloseableKt.closeFinally(boundsStream, null);
            // A zero or negative size means the bounds pass could not read the image, and the
            // method returns null without decoding.
            if (bounds.outWidth > 0 && bounds.outHeight > 0) {
               // Double the sample size until the longer side would drop below 2000 px.
               while (true) {
                  int longerSide = Math.max(bounds.outWidth, bounds.outHeight);
                  int doubled = sampleSize * 2;
                  // Example: for a 6000x4000 image, 6000/2 = 3000 is not below 2000, so sampleSize
                  // becomes 2. Then 6000/4 = 1500 stops the loop, and the decode is about
                  // 3000x2000. Any longer side under 4000 keeps sampleSize 1.
                  if (longerSide / doubled < 2000) {
                     break;
                  }
                  sampleSize = doubled;
               }
               BitmapFactory.Options decode = new BitmapFactory.Options();
               decode.inSampleSize = sampleSize;
               InputStream imageStream = resolver.openInputStream(uri);
               if (imageStream != null) {
                  Bitmap scaled;
                  try {
                     scaled = BitmapFactory.decodeStream(imageStream, null, decode);
                  } catch (Throwable error) {
                     try {
                        throw error;
                     } finally {
                        CloseableKt.closeFinally(imageStream, error);
                     }
                  }
                  CloseableKt.closeFinally(imageStream, null);
                  if (scaled == null) {
                     // bytes is still null here, so a failed decode returns null.
                     return bytes;
                  }
                  ByteArrayOutputStream output = new ByteArrayOutputStream();
                  try {
                     // Quality is 85 out of 100; the bitmap is recycled only after compress has
                     // written all its pixels into output.
                     scaled.compress(Bitmap.CompressFormat.JPEG, 85, output);
                     scaled.recycle();
                     bytes = output.toByteArray();
                  } catch (Throwable error) {
                     try {
                        throw error;
                     } finally {
                        CloseableKt.closeFinally(output, error);
                     }
                  }
                  CloseableKt.closeFinally(output, null);
               }
               return bytes;
            }
         }
         return bytes;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows checked exceptions from the content resolver without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
