package app.ar.support;

import android.content.Context;

import ooo.eristavi.client.ar.ArProjectViewModel;

/**
 * Starts a new coroutine in scope on every invoke. Kind 0 runs ArLaunchTask and any other kind
 * runs ArAltLaunchTask, both with the captured view model and context.
 */
public final class LaunchAction implements a3.a_2 {
    public final l3.u_2 scope;
    public final ArProjectViewModel viewModel;
    public final Context context;
    public final int kind;

    public LaunchAction(l3.u_2 scope, ArProjectViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                l3.w_2.q(this.scope, null, null, new ArLaunchTask(this.viewModel, this.context, null), 3);
                return N2.z_2.a;
            default:
                l3.w_2.q(this.scope, null, null, new ArAltLaunchTask(this.viewModel, this.context, null), 3);
                return N2.z_2.a;
        }
    }
}
