package app.ar.support;

import android.content.Context;

import ooo.eristavi.client.ar.ArProjectViewModel;

/**
 * Switches between SITE and TABLETOP (switchMode) as a coroutine body; LaunchAction launches it.
 */
public final class ArLaunchTask extends app.coroutines.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final ArProjectViewModel viewModel;
    public final Context context;

    public ArLaunchTask(ArProjectViewModel viewModel, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ArLaunchTask(this.viewModel, this.context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ArLaunchTask) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                this.label = 1;
                if (ArModeSwitchCoroutineKt.switchMode(this.viewModel, this.context, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return kotlin.Unit.INSTANCE;
    }
}
