package app.ar.support;

import android.content.Context;

import ooo.eristavi.client.ar.ArProjectViewModel;

/**
 * Reloads the project config (reloadProjectConfig) as a coroutine body; LaunchAction launches it.
 */
public final class ArAltLaunchTask extends ArViewModelTask {
    public ArAltLaunchTask(ArProjectViewModel viewModel, Context context, kotlin.coroutines.Continuation continuation) {
        super(viewModel, context, continuation);
    }

    @Override
    ArViewModelTask copy(kotlin.coroutines.Continuation completion) {
        return new ArAltLaunchTask(this.viewModel, this.context, completion);
    }

    @Override
    Object step() {
        return ArFlushCoroutineKt.reloadProjectConfig(this.viewModel, this.context, this);
    }
}
