package algorithms.mazeGenerators;

import java.util.Random;

public abstract class AMazeGenerator implements IMazeGenerator{

	public AMazeGenerator(){}
	public abstract void name();



	@Override
	public abstract Maze generate(int rows, int columns);

	@Override
	public long measureAlgorithmTimeMillis(int rows, int columns) {
		// Wall-clock time of one whole generate call, including building the Maze it returns and
		// discards.
		long startTime = System.currentTimeMillis();
		generate(rows,columns);
		return (System.currentTimeMillis()-startTime);
	}

	//random position on the first row or the first column
	protected Position getRandomPositionGroupA(int rows, int columns){
		Random rand = new Random();
		int wallOrFloor = rand.nextInt(2);
		int x,y;
		//wall
		if(wallOrFloor == 0){
			x=0;
			// columns/3 must be at least 1 or nextInt throws; with 9 columns the column is 0..2.
			y=rand.nextInt((columns/3));
		}
		else{
			//floor
			y=0;
			// Bound rows-1 gives 0..rows-2, so the last row is never chosen here.
			x=rand.nextInt(rows-1);
		}
		return new Position(x,y);
	}

	//random position on the last row or the last column
	protected Position getRandomPositionGroupB(int rows, int columns){
		Random rand = new Random();
		int wallOrTop = rand.nextInt(2);
		int x,y;
		if(wallOrTop == 0){
			//wall
			x = rows-1;
			y =columns-rand.nextInt((columns/3))-1;
			if(y<0)
				y=0;
		}
		else{
			//top
			y=columns-1;
			x=rand.nextInt(rows-1);
		}
		return new Position(x,y);
	}
}
