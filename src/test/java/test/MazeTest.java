/*
 * Generates a 5 by 6 maze, checks that rebuilding it from its byte array and copying it both yield
 * an equal maze, then checks a breadth-first solution on a 3 by 3 grid built from a new int array.
 */
package test;

import algorithms.mazeGenerators.Maze;
import algorithms.mazeGenerators.MyMazeGenerator;
import algorithms.search.BreadthFirstSearch;
import algorithms.search.SearchableMaze;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

class MazeTest {
    @Test
    void toByteArray() {
        MyMazeGenerator myMazeGenerator=new MyMazeGenerator();
        Maze m =myMazeGenerator.generate(5, 6);
        m.print();
        // The bytes are printed to check by eye against the printed maze, and must rebuild it.
        byte[] copyByte=m.toByteArray();
        for(int i=0;i<copyByte.length;i++)
        {
            System.out.print(copyByte[i] +" , ");
        }
        // Each maze here is a new object, so these pass only if Maze equality compares content
        // rather than identity.
        Assertions.assertEquals(m, new Maze(copyByte));
        Assertions.assertEquals(m, new Maze(m));
        Maze grid = new Maze(new int[3][3]);
        SearchTest.assertPath(grid, new BreadthFirstSearch().solve(new SearchableMaze(grid)));
    }
}
