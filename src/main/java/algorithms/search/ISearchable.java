package algorithms.search;

import java.util.ArrayList;

/**
 * A problem to search. Returned states are matched with equals and hashCode.
 */
public interface ISearchable {
    AState getStartState();

    AState getGoalState();


    //get all possible states from current position
    ArrayList<AState> getAllPossibleStates(AState s);
}
