/*
 * Runs the three searchers on generated mazes and on a hand-built one with no path. assertPath
 * checks any solution cell by cell and is shared with the generator and server tests.
 */
package test;

import algorithms.mazeGenerators.Maze;
import algorithms.mazeGenerators.MyMazeGenerator;
import algorithms.mazeGenerators.Position;
import algorithms.search.AState;
import algorithms.search.ASearchingAlgorithm;
import algorithms.search.BestFirstSearch;
import algorithms.search.BreadthFirstSearch;
import algorithms.search.DepthFirstSearch;
import algorithms.search.MazeState;
import algorithms.search.SearchableMaze;
import algorithms.search.Solution;

import java.util.ArrayList;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

class SearchTest {
    /**
     * Asserts that the solution walks from the maze's start to its goal through neighbouring
     * passable cells.
     */
    static void assertPath(Maze maze, Solution solution) {
        ArrayList<AState> path = solution.getSolutionPath();
        // The first state must sit on the start and the last on the goal; every state is cast to
        // MazeState, so a path of other state types fails with a ClassCastException.
        Assertions.assertEquals(maze.getStartPosition(), ((MazeState) path.get(0)).getCurPosition());
        Assertions.assertEquals(maze.getGoalPosition(), ((MazeState) path.get(path.size() - 1)).getCurPosition());
        for (int i = 0; i < path.size(); i++) {
            Position p = ((MazeState) path.get(i)).getCurPosition();
            Assertions.assertTrue(maze.ifItsNotAWall(p), "wall in path at " + p);
            if (i > 0) {
                Position q = ((MazeState) path.get(i - 1)).getCurPosition();
                // Each step may change a coordinate by at most one, and at least one must change.
                // So (2,3) to (3,4), a diagonal, passes, while staying at (2,3) fails.
                int dr = Math.abs(p.getRowIndex() - q.getRowIndex());
                int dc = Math.abs(p.getColumnIndex() - q.getColumnIndex());
                Assertions.assertTrue(dr <= 1 && dc <= 1 && dr + dc > 0, q + " to " + p);
            }
        }
    }

    @Test
    void eachSearchFindsAPathAndBestFirstIsCheapest() {
        Maze maze = new MyMazeGenerator().generate(30, 40);
        // A second maze of the same size tests whether one searcher instance can solve twice
        // without leftover state.
        Maze other = new MyMazeGenerator().generate(30, 40);
        // Breadth-first comes first in the array below, so bfsCost is set before best-first is
        // compared with it.
        double bfsCost = 0;
        for (ASearchingAlgorithm searcher : new ASearchingAlgorithm[]{new BreadthFirstSearch(), new DepthFirstSearch(), new BestFirstSearch()}) {
            Solution solution = searcher.solve(new SearchableMaze(maze));
            assertPath(maze, solution);
            ArrayList<AState> path = solution.getSolutionPath();
            // The last state's cost is taken as the cost of the whole path.
            double cost = path.get(path.size() - 1).getCost();
            if (searcher instanceof BreadthFirstSearch)
                bfsCost = cost;
            else if (searcher instanceof BestFirstSearch)
                Assertions.assertTrue(cost <= bfsCost, cost + " > " + bfsCost);
            // the same instance solves a second maze on its own
            assertPath(other, searcher.solve(new SearchableMaze(other)));
        }
    }

    @Test
    void unreachableGoalThrowsAndNullDomainGivesEmptySolution() {
        // The middle column is all walls, so the left column holding the start (0,0) is cut off
        // from the right column holding the goal (2,2).
        int[][] walledOff = {{0, 1, 0}, {0, 1, 0}, {0, 1, 0}};
        Maze maze = new Maze(3, 3, walledOff, new Position(0, 0), new Position(2, 2));
        for (ASearchingAlgorithm searcher : new ASearchingAlgorithm[]{new BreadthFirstSearch(), new DepthFirstSearch(), new BestFirstSearch()}) {
            // Each searcher must report the unreachable goal as an IllegalArgumentException
            // instead of returning a partial path.
            Assertions.assertThrows(IllegalArgumentException.class, () -> searcher.solve(new SearchableMaze(maze)));
            // A null domain gives an empty path, not an exception.
            Assertions.assertTrue(searcher.solve(null).getSolutionPath().isEmpty());
        }
    }
}
