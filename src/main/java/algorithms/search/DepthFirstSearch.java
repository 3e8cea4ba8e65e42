/*
 * Depth-first search plugs a Stack into the shared graph search: the most recently added state is
 * popped first, so the search follows the newest branch before backtracking; null states are not
 * pushed.
 */
package algorithms.search;

import java.util.Stack;

public class DepthFirstSearch extends ASearchingInGraph{
    public DepthFirstSearch(){
        this.name="DepthFirstSearch";
        this.collection = new Stack<AState>();
    }
    @Override
    protected void addToCollection(AState state){
        if(state==null){
            return;
        }
        ((Stack)collection).addElement(state);
    }
    @Override
    protected AState removeFromCollection(){
        return (AState) ((Stack)collection).pop();
    }
    @Override
    protected void updateCollectionInstanceOfStateCost(AState currState, double newPathCost) {
    }
    @Override
    protected AState getCollectionInstanceOfState(AState state){
        return null;
    }

}
