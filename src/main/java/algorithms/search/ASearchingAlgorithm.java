/*
 * Abstract base that redeclares the searching interface's solve, name and node-count methods for
 * subclasses.
 */
package algorithms.search;

public abstract class ASearchingAlgorithm implements ISearchingAlgorithm{

    @Override
    public abstract Solution solve(ISearchable domain);
    @Override
    public abstract String getName();
    @Override
    public abstract long getNumberOfNodesEvaluated();

}
