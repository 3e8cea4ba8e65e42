package algorithms.search;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Shared search loop. Subclasses decide which state is expanded next through addToCollection and
 * removeFromCollection.
 */
public abstract class ASearchingInGraph extends ASearchingAlgorithm implements ISearchingAlgorithm {
    protected String name;
    private long nodesEvaluated;
    protected Collection<AState> collection;
    /**
     * Maps each state to the instance actually stored, so an equal neighbour can be used to look
     * up the stored cost.
     */
    private Map<AState,AState> openSet;
    private Set<AState> closeSet;

    /**
     * empty constructor default
     */
    protected ASearchingInGraph(){
        nodesEvaluated = 0;
        openSet = new HashMap<>();
        closeSet = new HashSet<>();
    }

    @Override
    public Solution solve(ISearchable domain){
        Solution sol = new Solution();
        try{
            // A null domain prints a stack trace and returns an empty solution instead of
            // throwing.
            if(domain==null)
                throw new Exception("domain cannot be null");
        }
        catch (Exception e){
            e.printStackTrace();
            return sol;
        }
        //empty what an earlier solve left, so each call searches its own domain
        openSet.clear();
        closeSet.clear();
        collection.clear();
        nodesEvaluated=0;
        //set start and goal position and insert values to open set
        AState startPosition = domain.getStartState();
        AState goalPosition = domain.getGoalState();
        openSet.put(startPosition,startPosition);
        addToCollection(startPosition);
        // The start is its own parent, which is where getSolution stops walking back.
        startPosition.setCameFrom(startPosition);

        while (!openSet.isEmpty()){
            AState parent = removeFromCollection();

            openSet.remove(parent);
            closeSet.add(parent);
            if(parent.equals(goalPosition)){
                return getSolution(sol, startPosition, parent);
            }
            ArrayList<AState> neighbors = domain.getAllPossibleStates(parent);
            // Counts expanded states, not generated neighbours.
            nodesEvaluated++;
            //iterate all the neighbors
            for (AState state : neighbors) {
                //if node in close set continue to the next node
                if (closeSet.contains(state)) {
                    continue;
                }
                    //if not in open set add state to open set
                if (openSet.get(state) == null) {
                    // A fresh neighbour holds only its step cost; adding the parent's cost makes
                    // it the path cost from the start, e.g. parent 30 plus step 15 gives 45.
                    state.addToCost(parent.getCost());
                    state.setCameFrom(parent);
                    openSet.put(state,state);
                    addToCollection(state);
                    continue;
                } else {
                    // state is the newly generated instance, so its cost is still the single step
                    // cost.
                    double newPathCost = parent.getCost() + state.getCost();
                    AState currState = openSet.get(state);
                    //if state belongs to open list but it goes through different parent
                    if (newPathCost < currState.getCost()) {
                        currState.setCost(newPathCost);
                    }
                }

            }
        }
        // Reached only when every reachable state was expanded without meeting the goal.
        throw new IllegalArgumentException("bad");
    }

    protected abstract void updateCollectionInstanceOfStateCost(AState currState, double newPathCost);

    protected abstract AState getCollectionInstanceOfState(AState state);

    /**
     * this function runs on the father fields and insert solution to a solution obj
     */
    private Solution getSolution(Solution sol, AState startPosition, AState parent) {
        while (!parent.equals(startPosition)){
            sol.addStateToSolution(parent);
            parent = parent.getCameFrom();
        }
        sol.addStateToSolution(startPosition);
        Collections.reverse(sol.getSolutionPath());
        return sol;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getNumberOfNodesEvaluated() {
        return nodesEvaluated;
    }

    protected abstract void addToCollection(AState state);

    protected abstract AState removeFromCollection();
}
