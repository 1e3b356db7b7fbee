package app.ar.support;

import java.io.File;

import ooo.eristavi.client.ar.ARContentStore.Snapshot;
import ooo.eristavi.client.ar.ArRepository;
import app.ui.requests.ComposeUiHelpers;

/**
 * Reads and parses a snapshot file in a coroutine. Yields a (snapshot, TRUE) pair, or null when
 * the file cannot be read or parsed.
 */
public final class SnapshotReadAction extends T2.i_2 implements a3.e_2 {
   public Object scope;
   public final File file;

   public SnapshotReadAction(final File file, final R2.d_2 continuation) {
      super(2, continuation);
      this.file = file;
   }

   @Override
   public final R2.d_2 create(final Object value, final R2.d_2 completion) {
      SnapshotReadAction action = new SnapshotReadAction(this.file, completion);
      action.scope = value;
      return action;
   }

   @Override
   public final Object invoke(final Object scope, final Object completion) {
      return ((SnapshotReadAction) this.create((l3.u_2) scope, (R2.d_2) completion)).invokeSuspend(N2.z_2.a);
   }

   @Override
   public final Object invokeSuspend(final Object $result) {
      // Only a failed incoming result is rethrown; errors from reading or parsing below end as a
      // null result.
      ComposeUiHelpers.throwIfFailure($result);
      File snapshotFile = this.file;

      Object parsed;
      try {
         A3.c_2 json = ArRepository.json;
         String text = Y2.b_2.R(snapshotFile);
         parsed = (Snapshot) json.a(text, Snapshot.Companion.serializer());
      } catch (Throwable error) {
         parsed = ComposeUiHelpers.toFailure(error);
      }

      // A failed read or parse yields no snapshot.
      Snapshot snapshot = (Snapshot) (parsed instanceof N2.k_2 ? null : parsed);
      return snapshot != null ? new N2.i_2(snapshot, Boolean.TRUE) : null;
   }
}
