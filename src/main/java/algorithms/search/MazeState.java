package algorithms.search;

import algorithms.mazeGenerators.Position;

import java.io.Serializable;

/**
 * A maze state is identified only by its position; cost is left out of equality, so one cell
 * reached by different paths is one state.
 */
public class MazeState extends AState implements Serializable {
    private Position curPosition;

    //used for states with a given move cost
    public MazeState(Position p, double cost) {
        super(cost);
        this.curPosition =p;
    }

    //used for states with cost 0
    public MazeState(Position curPosition) {
        super();//call father constructor
        this.curPosition = curPosition;
    }

    public Position getCurPosition() {
        return curPosition;
    }

    @Override
    /**
     * Compare curr state to other state
     */
    public boolean equals(Object o) {
      if(this==o) return true;
      if(!(o instanceof MazeState)) return false;
      MazeState mazeState = (MazeState) o;
      return this.getCurPosition().equals(mazeState.getCurPosition());
    }
    @Override
    public int hashCode() {
        // Hashes the position only, matching equals.
        return getCurPosition().hashCode();
    }

    /**
     * @return string of current state position
     */
    @Override
    public String toString() {
     return this.curPosition.toString();
    }




}
