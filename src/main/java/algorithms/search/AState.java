/*
 * Base search state carrying an accumulated cost and a link back to the state it was reached from;
 * subclasses must supply equality and hashing, and states order by cost so a priority queue hands
 * out the cheapest first.
 */
package algorithms.search;

import java.io.Serializable;

public abstract class AState implements Comparable,Serializable {
   private Double cost;
   private AState cameFrom; //Field we created to this algorithm

    /**
     *Base constructor
     */
    public AState(){
        this.cost = 0.0;
        this.cameFrom = null;
    }

    /**
     *State constructor
     */
    public AState(double cost) {
        this.cost = cost;
    }

    public AState getCameFrom() {
        return cameFrom;
    }

    public double getCost() {
        return cost;
    }

    public void setCameFrom(AState cameFrom) {
        this.cameFrom = cameFrom;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }
    /**
     * The search uses this to add the parent's total onto the step cost, e.g. a step of 15 after a
     * parent at 10 gives 25.
     */
    public void addToCost(double cost) {
        this.cost += cost;
    }
    @Override
    public abstract boolean equals(Object o);

    @Override
    public abstract int hashCode();

    /**
     * Compare each state according to its cost values
     */
    @Override
    public int compareTo(Object o) {
        if(o==null|| getClass()!=o.getClass())
            return -1;
        return this.cost.compareTo(((AState)o).cost);
    }
}
