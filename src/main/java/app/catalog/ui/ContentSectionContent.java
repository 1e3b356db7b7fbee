/*
 * Captures the catalog and favorites view models, the navigation controller, the user's filter
 * answers and a restart callback, so Compose can call resultsList again with exactly these inputs
 * when the scope recomposes.
 */
package app.catalog.ui;

import app.catalog.CatalogViewModel;
import app.catalog.FavoritesViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.Set;
import kotlin.Unit;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Recomposition callback that replays UiHelpers.resultsList with the ten values captured at
 * construction. purpose, floorPreference and location are all Strings, so a swapped constructor argument still
 * compiles and silently changes what is shown.
 */
public final class ContentSectionContent implements Function2 {
    public final CatalogViewModel viewModel;
    public final FavoritesViewModel favorites;
    public final NavHostController navigator;
    public final String purpose;
    public final Set rooms;
    /**
     * Boxed Double, so it can carry null through to resultsList.
     */
    public final Double budget;
    public final String floorPreference;
    public final String location;
    /**
     * Passed on unchanged as the restart callback; it is not invoked here.
     */
    public final Function0 onRestart;
    /**
     * Flags from the original call; invoke never uses the changed value that recomposition passes
     * in and derives its flags from this one instead.
     */
    public final int changedFlags;

    public ContentSectionContent(CatalogViewModel catalogViewModel, FavoritesViewModel favoritesViewModel, NavHostController navController, String purposeId, Set roomCounts, Double budgetLimit, String floorId, String locationId, Function0 restart, int flags) {
        viewModel = catalogViewModel;
        favorites = favoritesViewModel;
        navigator = navController;
        purpose = purposeId;
        rooms = roomCounts;
        budget = budgetLimit;
        floorPreference = floorId;
        location = locationId;
        onRestart = restart;
        changedFlags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the lowest bit of the stored flags, and updateChangedFlags turns that into the
        // flags handed to resultsList.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        UiHelpers.resultsList(viewModel, favorites, navigator, purpose, rooms, budget, floorPreference, location, onRestart, composer, flags);
        // Function2 must return an object, so the callback ends with Unit.
        return Unit.INSTANCE;
    }
}
