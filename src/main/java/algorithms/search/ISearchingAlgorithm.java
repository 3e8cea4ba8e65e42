/*
 * Finds a Solution for a searchable domain and reports the search's cost.
 */
package algorithms.search;

public interface ISearchingAlgorithm {
    Solution solve(ISearchable domain);

    String getName();

    long getNumberOfNodesEvaluated();
}
