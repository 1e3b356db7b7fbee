/*
 * Coroutine body that reads a file as UTF-8 text and decodes it into a Snapshot with the shared
 * ArRepository Json instance. create builds a fresh copy bound to the scope, and invoke runs that
 * copy from its start. On success the snapshot comes back paired with TRUE.
 */
package app.ar.support;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

import ooo.eristavi.client.ar.ARContentStore.Snapshot;
import ooo.eristavi.client.ar.ArRepository;

public final class SnapshotReadAction extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object scope;
   public final File file;

   public SnapshotReadAction(final File file, final kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.file = file;
   }

   @Override
   public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
      SnapshotReadAction action = new SnapshotReadAction(this.file, completion);
      action.scope = value;
      return action;
   }

   @Override
   public final Object invoke(final Object scope, final Object completion) {
      return ((SnapshotReadAction) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      // Rethrows when resumed with a failure. A normal start passes Unit.
      kotlin.ResultKt.throwOnFailure(result);

      Object parsed;
      try {
         kotlinx.serialization.json.Json json = ArRepository.json;
         String text = kotlin.io.FilesKt.readText(this.file, kotlin.text.Charsets.UTF_8);
         // A missing file or JSON that does not fit the Snapshot serializer throws here, and the
         // catch turns it into a Failure value.
         parsed = json.decodeFromString(Snapshot.Companion.serializer(), text);
      } catch (Throwable error) {
         parsed = kotlin.ResultKt.createFailure(error);
      }

      // A failed read or parse yields no snapshot.
      Snapshot snapshot = (Snapshot) (parsed instanceof kotlin.Result.Failure ? null : parsed);
      // Callers get either null or a Pair whose second value is TRUE. A Pair holding FALSE never
      // comes back.
      return snapshot != null ? new kotlin.Pair(snapshot, Boolean.TRUE) : null;
   }
}
