/*
 * Best-first search plugs a PriorityQueue into the shared graph search, so each expansion takes
 * the open state with the lowest cost as ordered by AState.compareTo; null states are ignored when
 * adding.
 */
package algorithms.search;

import java.util.PriorityQueue;

public class BestFirstSearch extends ASearchingInGraph{
    public BestFirstSearch(){
        this.name="BestFirstSearch";
        this.collection = new PriorityQueue<AState>();
    }
    @Override
    protected void addToCollection(AState state){
        if(state==null){
            return;
        }
        collection.add(state);
    }
    @Override
    protected void updateCollectionInstanceOfStateCost(AState currState, double newPathCost) {
    }
    @Override
    protected AState getCollectionInstanceOfState(AState state){
        return null;
    }
    @Override
    protected AState removeFromCollection(){
        return (AState)((PriorityQueue)collection).poll();
    }

}
