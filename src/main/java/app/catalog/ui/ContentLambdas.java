package app.catalog.ui;

import composables.ComposableLambda;

/**
 * Composable instances created once when the class loads. Each one wraps a Lambdas singleton under
 * its own fixed numeric key.
 */
public abstract class ContentLambdas {
    public static final ComposableLambda emptyStateContent;
    public static final ComposableLambda loadingContent;

    static {
        Lambdas emptyState = Lambdas.emptyState;
        emptyStateContent = new ComposableLambda(-1203617963, emptyState, false);
        Lambdas loading = Lambdas.loading;
        loadingContent = new ComposableLambda(-278811952, loading, false);
    }
}
