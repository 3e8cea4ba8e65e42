/*
 * Builds mazes of a given size and times how long building takes.
 */
package algorithms.mazeGenerators;

public interface IMazeGenerator {
    Maze generate(int rows, int columns);

    long measureAlgorithmTimeMillis(int rows, int columns);
}
