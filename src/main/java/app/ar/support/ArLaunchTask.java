package app.ar.support;

import android.content.Context;

import ooo.eristavi.client.ar.ArProjectViewModel;

/**
 * Switches between SITE and TABLETOP (switchMode) as a coroutine body; LaunchAction launches it.
 */
public final class ArLaunchTask extends ArViewModelTask {
    public ArLaunchTask(ArProjectViewModel viewModel, Context context, kotlin.coroutines.Continuation continuation) {
        super(viewModel, context, continuation);
    }

    @Override
    ArViewModelTask copy(kotlin.coroutines.Continuation completion) {
        return new ArLaunchTask(this.viewModel, this.context, completion);
    }

    @Override
    Object step() {
        return ArModeSwitchCoroutineKt.switchMode(this.viewModel, this.context, this);
    }
}
