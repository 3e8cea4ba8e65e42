package algorithms.mazeGenerators;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * generates a maze with a randomized variant of Prim's algorithm
 */
public class MyMazeGenerator extends AMazeGenerator{

    public MyMazeGenerator(){
    }

    @Override
    public void name() {
        System.out.println("MyMazeGenerator");
    }

    @Override
    public Maze generate(int rows, int columns) {
        // Sizes below 3 fall back to 3x3 without any message.
        try{
            if(rows<=2 || columns <= 2)
                throw new Exception("illegal inputs of my maze generator, the default is 3X3");
        }catch (Exception e){
            return generate(3,3);
        }
        // Used as a frontier list: elements leave at a random index, not in stack order.
        List<Position> myStack  = new ArrayList<>();
        int[][] theMaze = initOnes(rows,columns);
        boolean[][] isVisited = initVisited(rows,columns);
        Random rand = new Random();
        //find a random start point
        Position startPosition = findPosition(rows, columns, rand);
        // Start is carved and marked visited before its neighbors are collected, so it is never
        // queued itself.
        theMaze[startPosition.getRowIndex()][startPosition.getColumnIndex()]=0;
        isVisited[startPosition.getRowIndex()][startPosition.getColumnIndex()]=true;
        Position currPosition = new Position(startPosition);
        //add the wall neighbors of curr to myStack
        LinkedList<Position> neighborsList = getNeighborsList(theMaze, isVisited, currPosition);
        addWallNeighborsToStack(myStack, neighborsList);
        //remove the cell we created from myStack
        myStack.remove(startPosition);
        // Ends because a cell is marked visited when queued, so each cell enters the list at most
        // once.
        while (myStack.size() != 0) {
            //get random index inside myStack
            int randomIndex = getRandIndex(myStack, rand);
            // Picking a random frontier wall rather than the newest one is what makes this
            // Prim-like, not depth-first.
            Position nextToCurr = myStack.remove(randomIndex);

            // A wall with two or more passage neighbors stays a wall, since carving it would join
            // two existing passages. It is not queued again because it is already marked visited.
            int howManyWallsAreZero = oneOrZeroWallNeighbors(theMaze, nextToCurr);
            //carve the cell only if it has fewer than two passage neighbors
            if (howManyWallsAreZero < 2) {
                theMaze[nextToCurr.getRowIndex()][nextToCurr.getColumnIndex()] = 0;
                isVisited[nextToCurr.getRowIndex()][nextToCurr.getColumnIndex()]=true;
                neighborsList = getNeighborsList(theMaze, isVisited, nextToCurr);
                addWallNeighborsToStack(myStack, neighborsList);
            }
        }
        // Goal is chosen only after carving, so it lands on a passage cell.
        Position goal = getGoalPosition(theMaze,rows,columns,startPosition);
        return new Maze(rows,columns,theMaze,startPosition,goal);
    }

    /**
     * Moves every entry in order and leaves neighborsList empty.
     */
    private void addWallNeighborsToStack(List<Position> myStack, LinkedList<Position> neighborsList) {
        //add them to mystack
        while(neighborsList.size()!=0){
            myStack.add(neighborsList.get(0));
            neighborsList.remove(0);
        }
    }

    private Position findPosition(int rows, int columns, Random rand) {
        // Start is drawn with equal chance from the first row or column group, or from the last.
        int startOrEnd = rand.nextInt(2);
        Position startPosition;
        if (startOrEnd == 0) {
            startPosition = getRandomPositionGroupA(rows, columns);
        } else {
            startPosition = getRandomPositionGroupB(rows, columns);
        }
        return startPosition;
    }

    //init all of theMaze to one (1 = wall)
    private int[][] initOnes(int rows, int columns) {
        int[][] theMaze = new int[rows][columns];
        int c;
        int r;
        for (c = 0; c < columns; c++) {
            for (r = 0; r < rows; r++) {
                theMaze[r][c] = 1;
            }
        }
        return theMaze;
    }

    //fill the frame with walls, skipping cells in line with the start position - not used
    private void fillFrame(int[][] theMaze, Position start, boolean[][] isVisited) {
        for (int c = 0; c < theMaze[0].length; c++) {
            if (start.getColumnIndex() != c) {
                if (start.getRowIndex() != 0) {
                    theMaze[0][c] = 1;
                    isVisited[0][c]=true;
                }
                if (start.getRowIndex() != theMaze.length - 1) {
                    theMaze[theMaze.length - 1][c] = 1;
                    isVisited[theMaze.length - 1][c]=true;
                }
            }
        }
        for (int r = 0; r < theMaze.length; r++) {
            if (start.getColumnIndex() != 0) {
                if (start.getRowIndex() != r) {
                    theMaze[r][0] = 1;
                    isVisited[r][0]=true;
                }
            }
            if (start.getColumnIndex() != r) {
                if (start.getRowIndex() != theMaze[0].length - 1) {
                    theMaze[r][theMaze[0].length - 1] = 1;
                    isVisited[r][theMaze[0].length-1]=true;
                }
            }
        }
    }

    //init all of the new boolean[rows][column] to false (that every position is not visited yet)
    private boolean[][] initVisited(int rows, int columns) {
        boolean[][] isVisited = new boolean[rows][columns];
        int c;
        int r;
        for (c = 0; c < columns; c++) {
            for (r = 0; r < rows; r++) {
                isVisited[r][c] = false;
            }
        }
        return isVisited;
    }

    //returns the unvisited wall neighbors of currPosition in a list and marks them as visited
    private LinkedList<Position> getNeighborsList(int[][] theMaze, boolean[][] isVisited, Position currPosition) {
        // Lists only neighbors that are still walls and unvisited, and marks each as visited right
        // away so no later call lists it again.
        LinkedList<Position> wallsList = new LinkedList<>();
        Position neighbor;
        //right neighbor
        if ((currPosition.getColumnIndex() + 1) < theMaze[0].length) {
            if (theMaze[currPosition.getRowIndex()][currPosition.getColumnIndex() + 1] == 1 && !isVisited[currPosition.getRowIndex()][currPosition.getColumnIndex() + 1]) {
                neighbor = new Position(currPosition.getRowIndex(), currPosition.getColumnIndex() + 1);
                wallsList.add(neighbor);
                //mark neighbor as visited
                isVisited[currPosition.getRowIndex()][currPosition.getColumnIndex() + 1]=true;
            }
        }
        //left neighbor
        if (currPosition.getColumnIndex() - 1 >=0) {
            if (theMaze[currPosition.getRowIndex()][currPosition.getColumnIndex() - 1] == 1 && !isVisited[currPosition.getRowIndex()][currPosition.getColumnIndex() - 1]) {
                neighbor = new Position(currPosition.getRowIndex(), currPosition.getColumnIndex() - 1);
                wallsList.add(neighbor);
                //mark neighbor as visited
                isVisited[currPosition.getRowIndex()][currPosition.getColumnIndex() - 1]=true;
            }
        }
        //up neighbor
        if (currPosition.getRowIndex()-1 >=0) {
            if (theMaze[currPosition.getRowIndex()-1][currPosition.getColumnIndex() ] == 1 && !isVisited[currPosition.getRowIndex()-1][currPosition.getColumnIndex() ]) {
                neighbor = new Position(currPosition.getRowIndex()-1, currPosition.getColumnIndex() );
                wallsList.add(neighbor);
                //mark neighbor as visited
                isVisited[currPosition.getRowIndex()-1][currPosition.getColumnIndex() ]=true;
            }
        }
        //down neighbor
        if ((currPosition.getRowIndex()+1) < theMaze.length){
            if (theMaze[currPosition.getRowIndex()+1][currPosition.getColumnIndex() ] == 1 && !isVisited[currPosition.getRowIndex()+1][currPosition.getColumnIndex() ]) {
                neighbor = new Position(currPosition.getRowIndex() +1, currPosition.getColumnIndex());
                wallsList.add(neighbor);
                //mark neighbor as visited
                isVisited[currPosition.getRowIndex() +1][currPosition.getColumnIndex()]=true;
            }
        }
        return wallsList;
    }

    // returns how many cell neighbor there is who's zero
    private int oneOrZeroWallNeighbors(int[][] theMaze, Position nextToCurr) {
        // Counts passage cells (value 0) among the same four neighbors, with the same index limits
        // as getNeighborsList.
        int counter = 0;
        //neighbor right
        if ((nextToCurr.getColumnIndex() + 1) < theMaze[0].length) {
            if (theMaze[nextToCurr.getRowIndex()][nextToCurr.getColumnIndex() + 1] == 0) {
                counter++;
            }
        }
        //left neighbor
        if (nextToCurr.getColumnIndex() - 1 >=0) {
            if (theMaze[nextToCurr.getRowIndex()][nextToCurr.getColumnIndex() - 1] == 0) {
                counter++;
            }
        }
        //up neighbor
        if (nextToCurr.getRowIndex()-1 >=0) {
            if (theMaze[nextToCurr.getRowIndex() -1][nextToCurr.getColumnIndex() ] == 0) {
                counter++;
            }
        }
        //down neighbor
        if ((nextToCurr.getRowIndex()+1) < theMaze.length) {
            if (theMaze[nextToCurr.getRowIndex() +1][nextToCurr.getColumnIndex() ] == 0) {
                counter++;
            }
        }
        return counter;
    }

    //find the goal position - a passage on the side opposite to the start, otherwise any other passage
    private Position getGoalPosition(int[][] theMaze,int rows, int columns, Position start) {
        //start and goal point are on opposite sides
        int startColumn = start.getColumnIndex();
        // Row checks come first, so a corner start on row 0 looks for the goal in the last row.
        // Each side scan returns the first passage found, lowest index first.
        int startRow = start.getRowIndex();
        if(startRow==0){
            for (int c = 0; c < columns; c++) {
                if (theMaze[rows-1][c] == 0) {
                    return new Position(rows-1,c);
                }
            }
        }
        else if(startRow== rows-1){
            for (int c = 0; c < columns; c++) {
                if (theMaze[0][c] == 0) {
                    return new Position(0,c);
                }
            }
        }
        else if(startColumn ==0){
            for (int r = 0;r < rows; r++) {
                if (theMaze[r][columns-1] == 0) {
                    return new Position(r,columns-1);
                }
             }
        }
        else if(startColumn == columns-1){
            for (int r = 0;r < rows; r++) {
                if (theMaze[r][0] == 0) {
                    return new Position(r,0);
                }
            }
        }
        // Fallback when the opposite side has no passage or start is not on an edge: column-major
        // scan for the first passage other than the start.
        for (int c = 0; c < columns; c++) {
            for (int r = 0; r < rows; r++) {
                if (theMaze[r][c] == 0 && (r != start.getRowIndex() || c != start.getColumnIndex())) {
                    return new Position(r, c);
                }
            }
        }
        // Reached only when start is the sole passage; goal then equals start.
        return new Position(start);
    }

    //get rand index inside the staticStack
    private int getRandIndex(List<Position> myStack, Random rand) {
        // Uniform in 0..size-1; size is never 0 because the caller loops only while the list is
        // non-empty.
        return rand.nextInt(myStack.size());
    }
}
