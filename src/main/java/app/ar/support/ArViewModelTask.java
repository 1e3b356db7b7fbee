package app.ar.support;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;

import ooo.eristavi.client.ar.ArProjectViewModel;

/**
 * A coroutine body that runs one suspend step of the AR view model with the context; LaunchAction launches its two
 * kinds, ArLaunchTask and ArAltLaunchTask.
 */
abstract class ArViewModelTask extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final ArProjectViewModel viewModel;
    public final Context context;

    ArViewModelTask(ArProjectViewModel viewModel, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
    }

    /** The same task with another completion. */
    abstract ArViewModelTask copy(kotlin.coroutines.Continuation completion);

    /** The step, suspending on this continuation. */
    abstract Object step();

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return copy(completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ArViewModelTask) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                this.label = 1;
                if (step() == suspended) {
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
