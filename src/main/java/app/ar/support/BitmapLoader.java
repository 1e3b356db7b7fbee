/*
 * Coroutine body that yields a Bitmap for an asset name and a file name. The download step and the
 * cache step share one cache file in ArRepository.cacheDir. create copies the constructor values
 * into a fresh instance bound to the given scope, and invoke runs that copy from its start. The
 * cache-write, cache-read and asset-read steps catch their own errors and turn them into a
 * fallback or a null result.
 */
package app.ar.support;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.InputStream;

import ooo.eristavi.client.ar.ArRepository;

/**
 * Tries the network first (only when download is set), then the cached file, then the bundled
 * asset. Returns null when all three fail.
 */
public final class BitmapLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object scope;
   public final Context context;
   public final String assetName;
   public final String fileName;
   public final boolean download;

   public BitmapLoader(final Context context, final String assetName, final String fileName, final boolean download, final kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.context = context;
      this.assetName = assetName;
      this.fileName = fileName;
      this.download = download;
   }

   @Override
   public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
      BitmapLoader loader = new BitmapLoader(this.context, this.assetName, this.fileName, this.download, completion);
      loader.scope = value;
      return loader;
   }

   @Override
   public final Object invoke(final Object scope, final Object completion) {
      return ((BitmapLoader) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      // Rethrows if the body was resumed with a failure. A normal start passes Unit.
      kotlin.ResultKt.throwOnFailure(result);
      // The cache name joins both names with a dash: asset "tower" and file "a.png" give
      // "tower-a.png".
      File cacheFile = new File(ArRepository.cacheDir(this.context), this.assetName + '-' + this.fileName);
      // Downloads the image when requested and keeps a copy in the cache directory.
      if (this.download) {
         byte[] data = ArRepository.fetchBytes("https://cdn.example/content/" + this.assetName + '/' + this.fileName);
         if (data != null) {
            Bitmap downloaded = BitmapFactory.decodeByteArray(data, 0, data.length);
            // Bytes that do not decode to an image are neither cached nor returned, and the cache
            // file is tried next.
            if (downloaded != null) {
               try {
                  kotlin.io.FilesKt.writeBytes(cacheFile, data);
               } catch (Throwable error) {
                  // A failed cache write is dropped. The freshly decoded bitmap is still returned.
                  kotlin.ResultKt.createFailure(error);
               }

               return downloaded;
            }
         }
      }

      Object cached;
      try {
         // A missing or undecodable cache file makes decodeFile return null, which also moves on
         // to the asset step.
         cached = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
      } catch (Throwable error) {
         cached = kotlin.ResultKt.createFailure(error);
      }

      Bitmap cachedBitmap = (Bitmap) (cached instanceof kotlin.Result.Failure ? null : cached);
      if (cachedBitmap != null) {
         return cachedBitmap;
      }

      // Falls back to the image bundled in the assets.
      Object decoded;
      try {
         // The asset path uses only fileName under the ar folder. The asset name plays no part
         // here.
         InputStream input = this.context.getAssets().open("ar/" + this.fileName);
         Object bitmap;
         try {
            bitmap = BitmapFactory.decodeStream(input);
         } catch (Throwable error) {
            // closeFinally closes the stream and attaches any close error to the decode error
            // before it is rethrown to the outer catch.
            kotlin.io.CloseableKt.closeFinally(input, error);
            throw error;
         }

         kotlin.io.CloseableKt.closeFinally(input, null);
         decoded = bitmap;
      } catch (Throwable error) {
         decoded = kotlin.ResultKt.createFailure(error);
      }

      // decodeStream can also return null, so null here means either a failed open or an
      // undecodable asset.
      return !(decoded instanceof kotlin.Result.Failure) ? decoded : null;
   }
}
