/*
 * Builds an open maze in which every cell is a passage, with the start and the goal drawn at
 * random from cells off the last row and the last column. Sizes below 3 in either dimension print
 * a message and give a 3x3 maze instead.
 */
package algorithms.mazeGenerators;

import java.util.Random;

public class EmptyMazeGenerator extends AMazeGenerator{

    public EmptyMazeGenerator(){}

    @Override
    public void name() {
        System.out.println("EmptyMazeGenerator");
    }

    @Override
    public Maze generate(int rows, int columns) {
        try{
            if(rows<=2 || columns <= 2)
                throw new Exception("illegal inputs of empty maze, the defualt is 3X3");
        }catch (Exception e){
            System.out.println(e.getMessage());
            return generate(3,3);
        }
        int[][] theMaze = createEmptyMaze(rows, columns);
        Position start = getRandomPosition(rows,columns);
        Position end = getRandomPosition(rows,columns);
        // Redraws the goal until it shares a row or a column with the start; drawing the start
        // cell itself also ends the loop.
        while(end.getRowIndex()!=start.getRowIndex() && end.getColumnIndex()!=start.getColumnIndex()){
            end = getRandomPosition(rows,columns);
        }
        return new Maze(rows,columns,theMaze,start,end);
    }

    private int[][] createEmptyMaze(int rows, int columns){
        int[][] theMaze = new int[rows][columns];
        int c;
        int r;
        for (c = 0; c < columns; c++) {
            for (r = 0; r < rows; r++) {
                theMaze[r][c] = 0;
            }
        }
        return theMaze;
    }

    /**
     * returns a random position in the maze
     */
    private Position getRandomPosition(int rows,int columns){
        Random rand = new Random();
        // nextInt(rows-1) yields 0 to rows-2, so in a 5x5 maze the row and the column each fall in
        // 0..3.
        int newX = rand.nextInt(rows-1);
        int newY = rand.nextInt(columns-1);
        return new Position(newX,newY);
    }
}
