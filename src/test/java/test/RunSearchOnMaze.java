/*
 * Generates mazes across a range of row and column sizes, solves each one with best-first,
 * breadth-first and depth-first search, and checks their results against each other. main steps
 * through every size pair and creates ten mazes per pair. It wraps each maze as a SearchableMaze
 * and passes it to compareSol. compareSol prints node counts, path lengths and costs, then asserts
 * that best-first cost is no higher than either other cost and that the breadth-first path is the
 * shortest. The JUnit test only calls main, so any failed assertion fails the test.
 */
package test;

import algorithms.mazeGenerators.IMazeGenerator;
import algorithms.mazeGenerators.Maze;
import algorithms.mazeGenerators.SimpleMazeGenerator;
import algorithms.search.AState;
import algorithms.search.BestFirstSearch;
import algorithms.search.BreadthFirstSearch;
import algorithms.search.DepthFirstSearch;
import algorithms.search.ISearchable;
import algorithms.search.ISearchingAlgorithm;
import algorithms.search.SearchableMaze;
import algorithms.search.Solution;

import java.util.ArrayList;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.opentest4j.AssertionFailedError;

public class RunSearchOnMaze {
	// Test - test the BestFirstSearch algorithm.
	@Test
	public void runSearchOnMaze() {
		// Runs the whole size sweep; an assertion thrown from compareSol propagates out and fails
		// this test.
		main(new String[0]);
	}

	public static void main(String[] args) {
		IMazeGenerator mg = new SimpleMazeGenerator();
		// the sizes grow by 1 up to 10, by 10 up to 100 and by 100 after that
		for( int i=0;i<1003;) {
			// The column count restarts at 0 for every row count, so every row size is paired with
			// every column size.
			for (int j=0;j<1003;) {
				// Each size pair is tried ten times, each with a newly generated maze.
				for( int k=0;k<10;k++) {
					System.out.println("("+i+","+j+")");
					Maze maze = mg.generate(i, j);
					SearchableMaze searchableMaze = new SearchableMaze(maze);
					compareSol(searchableMaze, new BestFirstSearch(), new BreadthFirstSearch(), new DepthFirstSearch());
				}
				if(j<10) {
					j++;
				}
				else if(j<100) {
					j=j+10;
				}
				else {
					// Past 100 the step is 100, so 1000 becomes 1100, which ends the loop; 1000 is
					// the largest size tried.
					j=j+100;
				}
			}
			
			if(i<10) {
				i++;
			}
			else if(i<100) {
				i=i+10;
			}
			else {
				i=i+100;
			}
		}
		
		
	}
			private static void compareSol(SearchableMaze searchableMaze, BestFirstSearch bestFirstSearch,
					BreadthFirstSearch breadthFirstSearch, DepthFirstSearch depthFirstSearch) {
				// All three solvers receive the same SearchableMaze instance, one after another.
				Solution bfsSolution = breadthFirstSearch.solve(searchableMaze);
				Solution dfsSolution = depthFirstSearch.solve(searchableMaze);
				Solution bestSol = bestFirstSearch.solve(searchableMaze);
				System.out.println(String.format("'%s' algorithm - nodes evaluated: %s", bestFirstSearch.getName(),
						bestFirstSearch.getNumberOfNodesEvaluated()));
				System.out.println(String.format("'%s' algorithm - nodes evaluated: %s", breadthFirstSearch.getName(),
						breadthFirstSearch.getNumberOfNodesEvaluated()));
				System.out.println(String.format("'%s' algorithm - nodes evaluated: %s", depthFirstSearch.getName(),
						depthFirstSearch.getNumberOfNodesEvaluated()));
				ArrayList<AState> bfsPath = bfsSolution.getSolutionPath();
				ArrayList<AState> dfsPath = dfsSolution.getSolutionPath();
				ArrayList<AState> bestPath = bestSol.getSolutionPath();
				System.out.println("BFS size: "+bfsPath.size());
				System.out.println("DFS size: "+dfsPath.size());
				System.out.println(" best size :"+bestPath.size());
				//cost of each path is the cost of its last state:
				double bestCost=calcCost(bestPath);
				double bfsCost=calcCost(bfsPath);
				double dfsCost=calcCost(dfsPath);
				System.out.println("bfs cost = "+bfsCost);
				System.out.println("dfs cost = "+dfsCost);
				System.out.println("best cost = "+bestCost);
				//asserts that bestFirst path cost is always lower than or equal to the other paths
				try {
					Assertions.assertTrue(bestCost<=bfsCost);//bug if breadthFirst path is better than best first path
				} catch (AssertionFailedError e) {
					// Both solutions are printed before the error is rethrown, so the failure is
					// still reported along with the two paths that caused it.
					System.out.println("best: ");
					bestSol.print();
					System.out.println("bfs: ");
					bfsSolution.print();
					throw e;
				}
				Assertions.assertTrue(bestCost<=dfsCost);
				//asserts that bfsPath is always shorter to or at the same size of bestFirstPath
				//we know bfs is solving the most shortest path in the problem.
				Assertions.assertTrue(bfsPath.size()<=bestPath.size());
				// Depth-first must not beat breadth-first on length, because breadth-first is
				// expected to give the shortest path.
				Assertions.assertTrue(dfsPath.size()>=bfsPath.size());
				System.out.println(String.format("'%s' algorithm - nodes evaluated: %s", bestFirstSearch.getName(),
						bestFirstSearch.getNumberOfNodesEvaluated()));
				System.out.println(String.format("'%s' algorithm - nodes evaluated: %s", breadthFirstSearch.getName(),
						breadthFirstSearch.getNumberOfNodesEvaluated()));
				System.out.println(String.format("'%s' algorithm - nodes evaluated: %s", depthFirstSearch.getName(),
						depthFirstSearch.getNumberOfNodesEvaluated()));
			}
			private static double calcCost(ArrayList<AState> path) {
				// The path must be non-empty; an empty list makes get(-1) throw
				// IndexOutOfBoundsException.
				return path.get(path.size()-1).getCost();
			}
			
			/**
			 * Solves one domain with any searcher and prints its name, nodes evaluated and
			 * solution length, without any assertions.
			 */
			private static void solveProblem(ISearchable domain, ISearchingAlgorithm searcher) {
				Solution solution = searcher.solve(domain);
				
				System.out.println(String.format("'%s' algorithm - nodes evaluated: %s", searcher.getName(),
						searcher.getNumberOfNodesEvaluated()));
				
				ArrayList<AState> solutionPath = solution.getSolutionPath();
				
				System.out.println(solutionPath.size());
				
				
				System.out.println(String.format("'%s' algorithm - nodes evaluated: %s", searcher.getName(),
						searcher.getNumberOfNodesEvaluated()));
	
			}



}
