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
 * Recomposition callback that replays ProjectListContent with the ten values captured at
 * construction. query, label and subtitle are all Strings, so a swapped constructor argument still
 * compiles and silently changes what is shown.
 */
public final class ContentSectionContent implements Function2 {
    public final CatalogViewModel repository;
    public final FavoritesViewModel favoritesViewModel;
    public final NavHostController navigator;
    public final String query;
    public final Set selectedIds;
    public final Double price;
    public final String label;
    public final String subtitle;
    public final Function0 onClick;
    public final int changedFlags;

    public ContentSectionContent(CatalogViewModel catalogViewModel, FavoritesViewModel favoritesViewModel2, NavHostController appNavigator3, String string4, Set set5, Double double6, String string7, String string8, Function0 function09, int i10) {
        repository = catalogViewModel;
        favoritesViewModel = favoritesViewModel2;
        navigator = appNavigator3;
        query = string4;
        selectedIds = set5;
        price = double6;
        label = string7;
        subtitle = string8;
        onClick = function09;
        changedFlags = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the captured flags is set before forwarding; the incoming Integer argument is
        // not used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        UiHelpers.resultsList(repository, favoritesViewModel, navigator, query, selectedIds, price, label, subtitle, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
