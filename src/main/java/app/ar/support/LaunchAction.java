/*
 * Function0 that, when called, launches a coroutine in the stored scope with an empty extra
 * context and default start. It runs ArLaunchTask for kind 0 and ArAltLaunchTask for any other
 * kind, each given the view model and context. invoke returns right after launch, without waiting
 * for the task.
 */
package app.ar.support;

import android.content.Context;

import ooo.eristavi.client.ar.ArProjectViewModel;

public final class LaunchAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ArProjectViewModel viewModel;
    public final Context context;
    public final int kind;

    public LaunchAction(kotlinx.coroutines.CoroutineScope scope, ArProjectViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ArLaunchTask(this.viewModel, this.context, null));
                return kotlin.Unit.INSTANCE;
            // Every kind but 0, negatives included, chooses the alternative task.
            default:
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ArAltLaunchTask(this.viewModel, this.context, null));
                return kotlin.Unit.INSTANCE;
        }
    }
}
