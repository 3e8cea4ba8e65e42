/*
 * Builds a maze of random walls with one guaranteed passage. The start and the goal are drawn so
 * that one lies on the first row or column and the other on the last row or column. Every cell
 * then gets 0 or 1 at random, and an L-shaped run of zeros joins the two. Sizes below 3 in either
 * dimension print a message and fall back to 3x3.
 */
package algorithms.mazeGenerators;

import java.util.Random;

public class SimpleMazeGenerator extends AMazeGenerator{

    public SimpleMazeGenerator(){}

    @Override
    public void name() {
        System.out.println("SimpleMazeGenerator");
    }

    @Override
    public Maze generate(int rows, int columns) {
       try{
           if(rows<=2 || columns<=2)
               throw new Exception("illegal inputs of simple maze generator, the default is 3X3");
       }catch (Exception e){
           System.out.println(e.getMessage());
           return generate(3,3);
       }
            Random rand = new Random();
            int startOrEnd = rand.nextInt(2);
            Position startPosition, endPosition;
            if (startOrEnd == 0) {
                startPosition = getRandomPositionGroupA(rows, columns);
                endPosition = getRandomPositionGroupB(rows, columns);
            }else {
                endPosition = getRandomPositionGroupA(rows, columns);
                startPosition = getRandomPositionGroupB(rows, columns);
            }
        int[][] theMaze = createSimpleMaze(startPosition, endPosition,rows,columns);
        return new Maze(rows,columns,theMaze,startPosition,endPosition);
    }

    /**
     * creating the simple maze
     * every cell is randomly set to 0 or 1, then a path of zeros
     * is carved from the start to the end.
     */
    private int[][] createSimpleMaze(Position start, Position end, int rows, int columns) {
        Random rand = new Random();
        int[][] theMaze = new int[rows][columns];
        int c;
        int r;
        for (c = 0; c < columns; c++) {
            for (r = 0; r < rows; r++) {
                theMaze[r][c] = rand.nextInt(2);
            }
        }
        // The walks below clear only the cells they step into, so the start cell is cleared here.
        theMaze[start.getRowIndex()][start.getColumnIndex()]=0;

        int startX = start.getRowIndex();
        int startY = start.getColumnIndex();
        // Moves down or up the start column to the goal row, then along the goal row to the goal
        // column; start (0,1) and goal (4,3) clear (1,1) to (4,1), then (4,2) and (4,3).
        while (startX != end.getRowIndex()) {
            if (startX < end.getRowIndex()) {
                startX++;
                theMaze[startX][startY] = 0;
            } else {
                startX--;
                theMaze[startX][startY] = 0;
            }
        }
        while (startY != end.getColumnIndex()) {
            if (startY < end.getColumnIndex()) {
                startY++;
                theMaze[end.getRowIndex()][startY] = 0;
            } else {
                startY--;
                theMaze[end.getRowIndex()][startY] = 0;
            }
        }
        return theMaze;
    }
}
