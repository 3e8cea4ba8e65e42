/*
 * Holds a rectangular grid of cell values with a start and a goal position, where 1 marks a wall
 * and any other value is walkable. A grid can come from generator output, from a plain int array,
 * from another maze, or from the byte form that toByteArray writes and the byte constructor reads
 * back. The grid getter hands out a new array and the position getters hand out new Position
 * objects, so changing the returned array leaves the maze as it was. Bad input to the validating
 * constructor is reported on the console and replaced by a 3x3 open maze.
 */
package algorithms.mazeGenerators;

import java.io.Serializable;
import java.util.Objects;

public class Maze implements Serializable {

    private int rows;
    private int columns;
    private int[][] theMaze;
    private Position startPosition;
    private Position endPosition;

    /**
     * A failed check, or any exception during the copy (such as a later row shorter than the
     * first), lands in the catch, where generateDefault overwrites any fields already set.
     */
    public Maze(int rows, int columns, int[][] maze, Position startPosition, Position endPosition){
        try{
            if(rows<=2 || columns<=2||maze == null ||
                    maze.length!=rows || maze[0].length!=columns||startPosition == null||endPosition == null||
                    startPosition.getColumnIndex()>columns-1|| startPosition.getColumnIndex()<0|| startPosition.getRowIndex()>rows-1||
                startPosition.getRowIndex()<0 ||endPosition.getColumnIndex()>columns-1 ||endPosition.getColumnIndex()<0||
                endPosition.getRowIndex()>rows-1 || endPosition.getRowIndex()<0)
                throw new Exception("illegal parameters - parameter constructor of Maze");
            this.rows=rows;
            this.columns=columns;
            // The grid is copied cell by cell, so later changes to the caller's array don't reach
            // this maze.
            this.theMaze = new int[rows][columns];
            int c;
            int r;
            for (c = 0; c < columns; c++) {
                for (r = 0; r < rows; r++) {
                    theMaze[r][c] = maze[r][c];
                }
            }
            this.startPosition = new Position(startPosition);
            this.endPosition = new Position(endPosition);
        }catch (Exception e){
            System.out.println(e.getMessage());
            System.out.println("generating default maze");
            generateDefault();
        }
    }

    private void generateDefault(){
        this.columns=3;
        this.rows=3;
        this.theMaze = new int [rows][columns];
        for (int i = 0 ; i < theMaze.length ; i++) {
            for (int j = 0 ; j < theMaze[i].length ; j++) {
                theMaze[i][j] = 0;
            }
        }
        this.startPosition = new Position(0,0);
        // With the fixed 3x3 size this puts the goal at (2,2), diagonal from the start at (0,0).
        this.endPosition = new Position(rows-1,columns-1);
    }

    /**
     * Reads the layout written by toByteArray. First come six two-byte numbers: rows, columns,
     * start row, start column, goal row and goal column. Each is rebuilt as the first byte times
     * 127 plus the second byte. Then comes one byte per cell, in row order.
     */
    public Maze(byte[] array){
        int index = 0;
        this.rows = array[index]*127+array[index +1];
        index+=2;
        this.columns = array[index]*127+ array[index +1];
        index+=2;
        int x = array[index]*127 + array[index +1];
        index+=2;
        int y = array[index]*127 + array[index +1];
        index+=2;
        Position start = new Position(x,y);
        this.startPosition = start;
        x = array[index]*127+ array[index +1];
        index+=2;
        y = array[index]*127+array[index +1];
        index+=2;
        Position end = new Position(x,y);
        this.endPosition = end;
        theMaze = new int[rows][columns];
        for (int r = 0 ; r < rows ; r++) {
            for (int c = 0 ; c < columns ; c++) {
                theMaze[r][c] = array[index];
                index++;
            }
        }
    }

    /**
     * The array needs at least one row; every row is read using the first row's length. Start is
     * the top left cell and goal the bottom right one, as in the default maze.
     */
    public Maze (int[][] array){
        rows = array.length;
        columns = array[0].length;
        theMaze = new int[rows][columns];
        for (int r = 0 ; r < rows ; r++) {
            for (int c = 0 ; c < columns ; c++) {
                theMaze[r][c] = array[r][c];
            }
        }
        this.startPosition = new Position(0,0);
        this.endPosition = new Position(rows-1,columns-1);
    }

    public Maze (Maze copyMaze){
        this.rows = copyMaze.getRows();
        this.columns = copyMaze.getColumns();
        // getTheMaze and the position getters return new objects, so this maze shares no grid
        // array with copyMaze.
        theMaze = copyMaze.getTheMaze();
        startPosition = copyMaze.getStartPosition();
        endPosition = copyMaze.getGoalPosition();
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    /**
     * Returns a new array filled cell by cell, so callers may change it freely.
     */
    public int[][] getTheMaze() {
        int[][] copyMaze = new int[rows][columns];
        int r;
        int c;
        for(c=0;c<columns;c++){
            for(r=0;r<rows;r++)
                copyMaze[r][c] = theMaze[r][c];
        }
        return copyMaze;
    }

    public boolean positionInRange(Position currPosition){
        if(currPosition == null)
            return false;
        if(currPosition.getRowIndex()>=0 && currPosition.getRowIndex()<rows&&
                currPosition.getColumnIndex()>=0 && currPosition.getColumnIndex()<columns)
            return true;
        return false;
    }

    public boolean ifItsNotAWall(Position currPosition){
        if(currPosition == null)
            return false;
        if(positionInRange(currPosition)){
            // Only the value 1 counts as a wall; null or out-of-range positions report false, so
            // callers can probe neighbors past the edge without their own bounds checks.
            return theMaze[currPosition.getRowIndex()][currPosition.getColumnIndex()] != 1;
        }
        return false;
    }

    public Position getStartPosition() {
        return new Position(startPosition);
    }

    public Position getGoalPosition() {
        return new Position(endPosition);
    }

    public void print(){
        int r;
        int c;
        String mazePrint ="";
        for(r=0;r<rows;r++){
            for(c=0;c<columns;c++){
                // The start is checked before the goal, so if both sit on one cell it shows as S.
                if(r==startPosition.getRowIndex() && startPosition.getColumnIndex()==c)
                    mazePrint += " S ";
                else if(r==endPosition.getRowIndex() && endPosition.getColumnIndex()==c)
                    mazePrint += " E ";
                else{
                    mazePrint+= " "+theMaze[r][c]+" ";
                }
            }
            mazePrint+="\n";
        }
        System.out.println(mazePrint);
    }

    public byte[] toByteArray() {
        int index = 0;
        // Twelve header bytes hold the six two-byte numbers, then one byte per cell follows; a
        // 10x10 maze gives 112 bytes.
        byte[] byteArray = new byte[12 + (rows * columns)];
        addDataToByteArray(byteArray, index, rows);
        index += 2;
        addDataToByteArray(byteArray, index, columns);
        index += 2;
        addDataToByteArray(byteArray, index, startPosition.getRowIndex());
        index += 2;
        addDataToByteArray(byteArray, index, startPosition.getColumnIndex());
        index += 2;
        addDataToByteArray(byteArray, index, endPosition.getRowIndex());
        index += 2;
        addDataToByteArray(byteArray, index, endPosition.getColumnIndex());
        index += 2;
        for (int r = 0 ; r < rows ; r++) {
            for (int c = 0; c<columns; c++){
                byteArray[index] = (byte) theMaze[r][c];
                index++;
            }
        }
        return byteArray;
    }

    private void addDataToByteArray(byte []b, int index, int value) {
        // Splits the value into quotient and remainder by 127, which the byte constructor joins
        // again; 300 becomes 2 and 46, and 2*127+46 is 300.
        b[index] = (byte) (value/127);
        b[index+1] = (byte) (value%127);
    }

    public void printNice() {
        for (int i = 0 ; i < this.theMaze.length ; i++) {
            for (int j = 0 ; j < this.theMaze[i].length ; j++) {
                // ANSI background codes give the start and the goal the same color, walls a second
                // color and every other cell a third.
                if (i == startPosition.getRowIndex() && j == startPosition.getColumnIndex())
                    System.out.print(" \033[44m ");
                else if (i == endPosition.getRowIndex() && j == endPosition.getColumnIndex())
                    System.out.print(" \033[44m ");
                else if(this.theMaze[i][j]==1)
                    System.out.print( " \033[45m ");
                else
                    System.out.print( " \033[107m ");
            }
            System.out.println( " \033[107m");
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass()) return false;
        Maze maze = (Maze) o;
        if(rows!=maze.rows)
            return false;
        if(columns!=maze.columns)
            return false;
        if(this.theMaze.length!=maze.theMaze.length)
            return false;
        if(this.theMaze[0].length!=maze.theMaze[0].length)
            return false;
        // Cells are compared one by one; the first mismatch prints its indices and returns false.
        for(int i=0;i<this.theMaze.length;i++){
            for(int j=0;j<this.theMaze[i].length;j++){
                if (this.theMaze[i][j]!=maze.theMaze[i][j]) {
                    System.out.println("herei = "+i+" j = "+j);
                    return false;
                }
            }
        }

        // Positions are compared only after the grids match, through Objects.equals, which also
        // treats two null positions as equal.
        if (!Objects.equals(startPosition, maze.startPosition)) return false;
        if (!Objects.equals(endPosition, maze.endPosition)) return false;
        return true;
    }

}
