/*
 * Holds a search result as an ordered list of states; the searcher appends states from goal back
 * to start and then reverses the list in place through the returned reference, so the path runs
 * from start to goal.
 */
package algorithms.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class Solution implements Serializable {
    private ArrayList<AState> solPath;
    //empty constructor
    public Solution(){

        this.solPath = new ArrayList<>();
    }

    public ArrayList<AState> getSolutionPath() {
        return solPath;
    }
    public void addStateToSolution(AState addMe){
        solPath.add(addMe);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o==null || getClass()!=o.getClass())
            return false;
        Solution solution = (Solution) o;
        return Objects.equals(solPath,solution.solPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(solPath);
    }

    @Override
    public String toString() {
        return "Solution{" +
                "solPath=" + solPath +
                '}';
    }

    public void print() {
        StringBuilder ans=new StringBuilder();
        for (int i=0;i<solPath.size();i++){
            // Each entry is written as a comma, the state's text, a comma and its cost, so the
            // printed line begins with a leading comma.
            ans.append(","+solPath.get(i).toString()+","+solPath.get(i).getCost());

        }
        System.out.println(ans.toString());
    }

}
