package app.catalog.ui;

import app.catalog.CatalogViewModel;
import app.catalog.ProjectMeta;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

import ooo.eristavi.client.core.CatalogProject;

/**
 * Sorts projects in ascending sortOrder taken from buildProjectMeta. The variant value does not
 * affect the order.
 */
public final class ProjectOrderComparator implements Comparator {
    public final int variant;
    public final CatalogViewModel repository;

    public ProjectOrderComparator(CatalogViewModel catalogViewModel, int variant) {
        this.variant = variant;
        repository = catalogViewModel;
    }

    @Override
    public final int compare(Object p1, Object p2) {
        switch (variant) {
            case 0:
                {
                    CatalogProject project = (CatalogProject) p1;
                    CatalogViewModel repository = this.repository;
                    ProjectMeta meta = repository.buildProjectMeta(project);
                    // A project without metadata is ranked 99, so it sorts after every order below
                    // 99 and ties with 99. Both sides are rebuilt on every comparison, which gives
                    // roughly 2·n·log n calls per sort.
                    Integer order = meta != null ? meta.getSortOrder() : 99;
                    ProjectMeta otherMeta = repository.buildProjectMeta((CatalogProject) p2);
                    return ComparisonsKt.compareValues(order, otherMeta != null ? otherMeta.getSortOrder() : 99);
                }
            default:
                {
                    CatalogProject project = (CatalogProject) p1;
                    CatalogViewModel repository = this.repository;
                    ProjectMeta meta = repository.buildProjectMeta(project);
                    Integer order = meta != null ? meta.getSortOrder() : 99;
                    ProjectMeta otherMeta = repository.buildProjectMeta((CatalogProject) p2);
                    return ComparisonsKt.compareValues(order, otherMeta != null ? otherMeta.getSortOrder() : 99);
                }
        }
    }
}
