/*
 * Sorts CatalogProject items by the sort order in metadata that the view model builds for each
 * project. A project with no metadata gets 99. Both branches run the same code, so the variant
 * does not affect the order.
 */
package app.catalog.ui;

import app.catalog.CatalogViewModel;
import app.catalog.ProjectMeta;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

import ooo.eristavi.client.core.CatalogProject;

public final class ProjectOrderComparator implements Comparator {
    public final int variant;
    public final CatalogViewModel viewModel;

    public ProjectOrderComparator(CatalogViewModel catalogViewModel, int variant) {
        this.variant = variant;
        viewModel = catalogViewModel;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (variant) {
            case 0:
                {
                    CatalogProject project = (CatalogProject) first;
                    // The metadata is rebuilt on each comparison, twice per compare call, so a
                    // sort calls buildProjectMeta many times for the same project.
                    ProjectMeta meta = viewModel.buildProjectMeta(project);
                    // The 99 default puts such a project after any project whose order is below
                    // 99: orders 2 and missing compare as 2 against 99, so the first project comes
                    // first.
                    Integer order = meta != null ? meta.getSortOrder() : 99;
                    ProjectMeta otherMeta = viewModel.buildProjectMeta((CatalogProject) second);
                    // Two projects with no metadata both get 99 and compare equal.
                    return ComparisonsKt.compareValues(order, otherMeta != null ? otherMeta.getSortOrder() : 99);
                }
            default:
                {
                    CatalogProject project = (CatalogProject) first;
                    ProjectMeta meta = viewModel.buildProjectMeta(project);
                    Integer order = meta != null ? meta.getSortOrder() : 99;
                    ProjectMeta otherMeta = viewModel.buildProjectMeta((CatalogProject) second);
                    return ComparisonsKt.compareValues(order, otherMeta != null ? otherMeta.getSortOrder() : 99);
                }
        }
    }
}
