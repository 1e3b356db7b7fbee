/*
 * Function0 over the AR view model. Kind 0 switches arMode between DAY and EVENING. Any other kind
 * clears the selection.
 */
package app.ar.support;

import ooo.eristavi.client.ar.ArProjectViewModel;

public final class ToggleDayAction implements kotlin.jvm.functions.Function0 {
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
                // The new mode comes from isNight, not from arMode directly: true gives DAY, false
                // gives EVENING.
                this.viewModel.arMode.setValue(this.viewModel.isNight() ? ArModeSetting.DAY : ArModeSetting.EVENING);
                return kotlin.Unit.INSTANCE;
            default:
                // Every other kind clears both the selected apartment and its room.
                this.viewModel.selectedApartment.setValue(null);
                this.viewModel.selectedRoom.setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
