package app.catalog.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.catalog.CatalogViewModel;
import app.catalog.ProjectMeta;
import ooo.eristavi.client.core.CatalogProject;

/**
 * Orders projects by baseComparator first and consults the view model only on ties. Each tied
 * comparison builds ProjectMeta for both sides.
 */
public final class ProjectOrderComparator2 implements Comparator {
    public final ProjectSortKey baseComparator;
    public final CatalogViewModel projectIndex;

    public ProjectOrderComparator2(ProjectSortKey baseComparator, CatalogViewModel catalogViewModel) {
        this.baseComparator = baseComparator;
        this.projectIndex = catalogViewModel;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare = baseComparator.compare(obj, obj2);
        if (compare == 0) {
            // Ties are broken by the project's sort order; projects without one go last
            CatalogProject catalogProject = (CatalogProject) obj;
            CatalogViewModel catalogViewModel = this.projectIndex;
            ProjectMeta meta1 = catalogViewModel.buildProjectMeta(catalogProject);
            // A missing ProjectMeta counts as 99. So sortOrder 3 sorts ahead of it (3 vs 99), and
            // a stored 99 ties with it.
            Integer valueOf = meta1 != null ? Integer.valueOf(meta1.getSortOrder()) : Integer.valueOf(99);
            ProjectMeta meta2 = catalogViewModel.buildProjectMeta((CatalogProject) obj2);
            Integer valueOf2 = meta2 != null ? Integer.valueOf(meta2.getSortOrder()) : Integer.valueOf(99);
            // Both values are always non-null here, since each branch yields an Integer.
            compare = ComparisonsKt.compareValues(valueOf, valueOf2);
        }
        return compare;
    }
}
