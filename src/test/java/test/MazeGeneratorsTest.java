/*
 * Runs each generator at a normal size and at a too-small size, checking the dimensions, the open
 * start and goal cells, and a breadth-first path between them.
 */
package test;

import algorithms.mazeGenerators.AMazeGenerator;
import algorithms.mazeGenerators.EmptyMazeGenerator;
import algorithms.mazeGenerators.Maze;
import algorithms.mazeGenerators.MyMazeGenerator;
import algorithms.mazeGenerators.SimpleMazeGenerator;
import algorithms.search.BreadthFirstSearch;
import algorithms.search.SearchableMaze;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

class MazeGeneratorsTest {
    @Test
    void eachGeneratorMakesASolvableMazeOfTheAskedSize() {
        for (AMazeGenerator generator : new AMazeGenerator[]{new EmptyMazeGenerator(), new SimpleMazeGenerator(), new MyMazeGenerator()}) {
            Maze maze = generator.generate(12, 17);
            Assertions.assertEquals(12, maze.getRows());
            Assertions.assertEquals(17, maze.getColumns());
            // The start and goal must be open cells, or no path could begin or end there.
            Assertions.assertTrue(maze.ifItsNotAWall(maze.getStartPosition()));
            Assertions.assertTrue(maze.ifItsNotAWall(maze.getGoalPosition()));
            // Reuses the path checks in SearchTest, so a maze only passes if start and goal are
            // connected.
            SearchTest.assertPath(maze, new BreadthFirstSearch().solve(new SearchableMaze(maze)));

            // Asking for 2 by 9 must give a 3 by 3 maze: both dimensions change, not only the row
            // count that is too small.
            Maze small = generator.generate(2, 9);
            Assertions.assertEquals(3, small.getRows());
            Assertions.assertEquals(3, small.getColumns());
        }
    }
}
