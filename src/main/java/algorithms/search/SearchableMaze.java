/*
 * Adapts a Maze to the search interface: start and goal positions become cost-zero MazeStates, and
 * getAllPossibleStates turns the open cells around a state into successor states carrying a move
 * cost. Straight moves to the four orthogonal neighbours cost 15, while diagonal moves cost 10 and
 * are offered only when at least one of the two orthogonal cells beside the diagonal is open, so a
 * diagonal cannot pass between two walls. Each neighbour is checked for being in range and not a
 * wall before it is added.
 */
package algorithms.search;

import algorithms.mazeGenerators.Maze;
import algorithms.mazeGenerators.Position;

import java.util.ArrayList;
import java.util.Objects;

public class SearchableMaze implements ISearchable {
    /**
     * Step cost given to each orthogonal successor; the search adds it onto the parent's
     * accumulated cost.
     */
    private static final double THE_COST_FOR_REGULAR_MOV = 15.0;
    private static final double THE_COST_FOR_CROSS_MOV = 10.0;
    private Maze theMaze;

    public SearchableMaze(Maze theMaze) {
        this.theMaze = theMaze;
    }

    @Override
    public AState getStartState() {
        return new MazeState(theMaze.getStartPosition());
    }

    /**
     * Prints a message and returns an empty list when the state is null or not a MazeState, so the
     * search finds no successors for it.
     */
    @Override
       public ArrayList<AState> getAllPossibleStates(AState s) {
        if (s == null) {
            System.out.println("Error at parameters of AState");
            return new ArrayList<>();
        } else if (!(s instanceof MazeState)) {
            System.out.println("Error at parameters of AState");
            return new ArrayList<>();
        }
        ArrayList<AState> allPossibleState = new ArrayList<>();
        Position currPosition = (((MazeState) s).getCurPosition());
        //checking the north neighbor
        Position upNeighbor = new Position(currPosition.getRowIndex() - 1, currPosition.getColumnIndex());
        addNewSuccessorRegular(allPossibleState, upNeighbor);

        //checking the south neighbor
        Position downNeighbor = new Position(currPosition.getRowIndex() + 1, currPosition.getColumnIndex());
        addNewSuccessorRegular(allPossibleState, downNeighbor);

        //checking the east neighbor
        Position rightNeighbor = new Position(currPosition.getRowIndex(), currPosition.getColumnIndex() + 1);
        addNewSuccessorRegular(allPossibleState, rightNeighbor);

        //checking the west neighbor
        Position leftNeighbor = new Position(currPosition.getRowIndex(), currPosition.getColumnIndex() - 1);
        addNewSuccessorRegular(allPossibleState, leftNeighbor);

        //checking the northwest neighbor
        if(ifItGoodCross( upNeighbor, leftNeighbor)){
            // A diagonal is tried only when the up or left cell is open; e.g. from (5,5) with
            // (4,5) a wall but (5,4) open, (4,4) is still checked.
            Position leftUpNeighbor = new Position(currPosition.getRowIndex() - 1, currPosition.getColumnIndex() - 1);
            addNewSuccessorCross( allPossibleState, leftUpNeighbor);
        }
        //checking the southwest neighbor
        if(ifItGoodCross(downNeighbor, leftNeighbor)){
            Position leftDownNeighbor = new Position(currPosition.getRowIndex() + 1, currPosition.getColumnIndex() - 1);
            addNewSuccessorCross(allPossibleState, leftDownNeighbor);
        }
        //checking the northeast neighbor
        if(ifItGoodCross(upNeighbor, rightNeighbor)){
            Position rightUpNeighbor = new Position(currPosition.getRowIndex() - 1, currPosition.getColumnIndex() + 1);
            addNewSuccessorCross(allPossibleState, rightUpNeighbor);
        }
        //checking the southeast neighbor
        if(ifItGoodCross( downNeighbor, rightNeighbor)){
            Position rightDownNeighbor = new Position(currPosition.getRowIndex() + 1, currPosition.getColumnIndex() + 1);
            addNewSuccessorCross( allPossibleState, rightDownNeighbor);
        }

        return allPossibleState;
    }

    /**
     * This function checks if at least one of the two neighbors next to a cross move is in range and not a wall.
     */
    private boolean ifItGoodCross(Position firstNeighbor,Position secNeighbor) {
        // Ors the two checks: true if either side cell is in range and open, false only when both
        // are blocked or outside the maze.
        boolean flag = false;
        if (theMaze.positionInRange(secNeighbor) && theMaze.ifItsNotAWall(secNeighbor)) {
            flag = true;
        }
        if (theMaze.positionInRange(firstNeighbor) && theMaze.ifItsNotAWall(firstNeighbor)) {
            flag = true;
        }
        return flag;
    }

    /**
     * This function adds to state list a new legal regular movement.
     */
    private void addNewSuccessorRegular(ArrayList<AState> allPossibleState, Position theNeighbor){
        // Range is tested first and && short-circuits, so the wall check is never made for a cell
        // outside the maze.
        if (theMaze.positionInRange(theNeighbor) && theMaze.ifItsNotAWall(theNeighbor)) {
            allPossibleState.add(new MazeState(theNeighbor, THE_COST_FOR_REGULAR_MOV));
        }
    }
    /**
     * This function adds to state list a new legal cross movement.
     */
    private void addNewSuccessorCross(ArrayList<AState> allPossibleState, Position theNeighbor){
        // Same checks as the straight case, but the successor carries the diagonal cost of 10.
        if (theMaze.positionInRange(theNeighbor) && theMaze.ifItsNotAWall(theNeighbor)) {
            allPossibleState.add(new MazeState(theNeighbor, THE_COST_FOR_CROSS_MOV));
        }
    }

    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o==null || getClass()!=o.getClass())
            return false;
        SearchableMaze that = (SearchableMaze) o;
        // Two searchable mazes are equal when their Maze objects are equal, and hashCode hashes
        // the same field so the two stay consistent.
        return Objects.equals(theMaze,that.theMaze);
    }

    @Override
    public int hashCode() {
        return Objects.hash(theMaze);
    }

    @Override
    public AState getGoalState() {
        // A fresh cost-zero goal state; the search matches it against explored states through
        // MazeState equality on position, not identity.
        return new MazeState(theMaze.getGoalPosition());
    }


}
