package app.ar.support;

import ooo.eristavi.client.ar.ArProjectViewModel;

public final class ToggleDayAction implements a3.a_2 {
    public final ArProjectViewModel viewModel;
    public final int kind;

    public ToggleDayAction(ArProjectViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Night switches to DAY; any other mode switches to EVENING.
                this.viewModel.arMode.setValue(this.viewModel.isNight() ? ArModeSetting.DAY : ArModeSetting.EVENING);
                return N2.z_2.a;
            default:
                // Every other kind clears both the selected and the last apartment.
                ArProjectViewModel arProjectViewModel = this.viewModel;
                arProjectViewModel.selectedApartment.setValue(null);
                arProjectViewModel.lastApartment.setValue(null);
                return N2.z_2.a;
        }
    }
}
