/*
 * Breadth-first search plugs a FIFO LinkedList into the shared graph search: states are appended
 * at the tail and removed from the head, so they are expanded in the order they were discovered;
 * null states are skipped.
 */
package algorithms.search;

import java.util.LinkedList;

public class BreadthFirstSearch extends ASearchingInGraph{
    public BreadthFirstSearch(){
        this.name="BreadthFirstSearch";
        this.collection = new LinkedList<AState>();
    }
    @Override
    protected void addToCollection(AState state){
        if(state==null){
            return;
        }
        collection.add(state);
    }
    @Override
    protected AState removeFromCollection(){
        return (AState) ((LinkedList)collection).remove();
    }
    @Override
    protected void updateCollectionInstanceOfStateCost(AState currState, double newPathCost) {
    }
    @Override
    protected AState getCollectionInstanceOfState(AState state){
        return null;
    }


}
