/*
 * Orders catalog projects with a base ProjectSortKey and, on a tie, by the sort order from the
 * view model's ProjectMeta for each project.
 */
package app.catalog.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.catalog.CatalogViewModel;
import app.catalog.ProjectMeta;
import ooo.eristavi.client.core.CatalogProject;

public final class ProjectOrderComparator2 implements Comparator {
    public final ProjectSortKey baseComparator;
    public final CatalogViewModel viewModel;

    public ProjectOrderComparator2(ProjectSortKey baseComparator, CatalogViewModel catalogViewModel) {
        this.baseComparator = baseComparator;
        this.viewModel = catalogViewModel;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = baseComparator.compare(first, second);
        if (compare == 0) {
            // Ties are broken by the project's sort order; projects without one go last
            CatalogProject catalogProject = (CatalogProject) first;
            // Both arguments are cast to CatalogProject only when the base comparator ties, and
            // buildProjectMeta is called for each of them on every tie.
            ProjectMeta meta = viewModel.buildProjectMeta(catalogProject);
            Integer order = meta != null ? Integer.valueOf(meta.getSortOrder()) : Integer.valueOf(99);
            ProjectMeta otherMeta = viewModel.buildProjectMeta((CatalogProject) second);
            Integer otherOrder = otherMeta != null ? Integer.valueOf(otherMeta.getSortOrder()) : Integer.valueOf(99);
            // Example: base result 0, first meta with sort order 3, second with no meta, so 3 is
            // compared with 99 and the result is negative, putting first ahead.
            compare = ComparisonsKt.compareValues(order, otherOrder);
        }
        return compare;
    }
}
