/*
 * Keeps the arguments of one resultsList call so that Compose can run the same call again with a
 * fresh Composer when that part of the screen must redraw. Every rerun passes the values captured
 * here, not newer ones, together with the first call's change flags.
 */
package app.catalog.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.catalog.CatalogViewModel;
import app.catalog.FavoritesViewModel;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose block of UiHelpers.resultsList. */
public final class ResultsListRestart implements Function2<Composer, Integer, Unit> {
    /**
     * These fields keep the quiz answers and helpers exactly as the first call received them;
     * nothing updates them afterwards.
     */
    private final CatalogViewModel viewModel;
    private final FavoritesViewModel favorites;
    private final NavHostController nav;
    private final String purpose;
    private final Set<Object> rooms;
    private final Double budget;
    private final String floorPreference;
    private final String location;
    private final Function0 onRestart;
    /**
     * These are the first call's change bits, reused on every rerun.
     */
    private final int changedFlags;

    public ResultsListRestart(CatalogViewModel viewModel, FavoritesViewModel favorites, NavHostController nav, String purpose,
            Set<Object> rooms, Double budget, String floorPreference, String location, Function0 onRestart, int changedFlags) {
        this.viewModel = viewModel;
        this.favorites = favorites;
        this.nav = nav;
        this.purpose = purpose;
        this.rooms = rooms;
        this.budget = budget;
        this.floorPreference = floorPreference;
        this.location = location;
        this.onRestart = onRestart;
        this.changedFlags = changedFlags;
    }

    /**
     * The Integer argument is not used. Bit 0 is set on the saved change flags before
     * updateChangedFlags adjusts them for the rerun, and the result is always Unit.
     */
    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        UiHelpers.resultsList(viewModel, favorites, nav, purpose, rooms, budget, floorPreference, location, onRestart, composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
