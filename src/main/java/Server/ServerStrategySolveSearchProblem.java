/*
 * Answers a client with the Solution for the Maze it sends, caching each solved maze in the temp
 * directory. Files come in pairs named from the maze's rows, columns, start and goal plus a slot
 * number: "maze,...-N" holds the maze bytes compressed by MyCompressorOutputStream, and
 * "sol,...-N" holds the serialized Solution. Different mazes with the same header take slots 0, 1,
 * 2 and so on. getSolExist finds a match by decompressing and comparing, and saveSol solves with
 * the configured algorithm and fills the first free slot.
 */
package Server;

import IO.MyCompressorOutputStream;
import IO.MyDecompressorInputStream;

import algorithms.mazeGenerators.Maze;
import algorithms.mazeGenerators.Position;
import algorithms.search.ASearchingAlgorithm;
import algorithms.search.SearchableMaze;
import algorithms.search.Solution;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class ServerStrategySolveSearchProblem implements IServerStrategy {
    private static String tempDirectoryPath = System.getProperty("java.io.tmpdir") + File.separator;
    /**
     * Deserialization accepts only classes from algorithms.mazeGenerators, java.lang and
     * java.util; the trailing !* rejects every other class, making readObject throw an
     * InvalidClassException, which the IOException handler catches.
     */
    private static final ObjectInputFilter mazeFilter =
            ObjectInputFilter.Config.createFilter("algorithms.mazeGenerators.*;java.lang.*;java.util.*;!*");

    @Override
    public void serverStrategy(InputStream inFromClient, OutputStream outToClient) {
        try{
            ObjectInputStream fromClient=new ObjectInputStream(inFromClient);
            fromClient.setObjectInputFilter(mazeFilter);
            ObjectOutputStream toClient=new ObjectOutputStream(outToClient);
            // The flush sends the ObjectOutputStream header at once, so the client's
            // ObjectInputStream constructor does not wait for the reply.
            toClient.flush();

            Maze maze=(Maze)fromClient.readObject();
            Solution sol=getSolution(maze);
            toClient.writeObject(sol);
            toClient.flush();

        }catch(IOException e) {
            e.getCause();
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.getCause();
            e.printStackTrace();
        }
    }

    private Solution getSolution(Maze maze) {
        int indexForSol=0;
        // Lookup always starts at slot 0; getSolExist advances the slot itself.
        String pathName=tempDirectoryPath+"maze,"+maze.getRows()+","+maze.getColumns()+","+maze.getStartPosition()+","+maze.getGoalPosition()+"-"+indexForSol;
        Solution sol=getSolExist(indexForSol,pathName,maze);
        if (sol==null){//solution not exist
            saveSol(maze,pathName,indexForSol);
            //read back from the slot where this maze is stored
            sol=getSolExist(indexForSol,pathName,maze);
        }
        return sol;
    }

    private ObjectInputStream getObjectInputStream(Maze maze, int indexForSol) {
        String solPath=tempDirectoryPath+"sol,"+maze.getRows()+","+maze.getColumns()+","+maze.getStartPosition()+","+maze.getGoalPosition()+"-"+indexForSol;
        ObjectInputStream ob=null;
        try {
            ob=new ObjectInputStream(new FileInputStream(solPath));
        } catch (IOException e) {
            e.getCause();
            e.printStackTrace();
        }
        return ob;
    }

    /**
     * Synchronized on this strategy object; the repeated lookup lets a caller that waited for the
     * lock reuse the files the previous caller wrote, instead of filling a second slot with the
     * same maze.
     */
    private synchronized void saveSol(Maze maze, String pathName, int index) {
        Solution sol=getSolExist(index,pathName,maze);
        if(sol==null){
            int rows=maze.getRows();
            int columns=maze.getColumns();
            Position start=maze.getStartPosition();
            Position goal=maze.getGoalPosition();
            String mazePath=pathName;
            //the first free slot after the stored mazes with the same header
            while(new File(mazePath).exists())
                mazePath=tempDirectoryPath+"maze,"+rows+","+columns+","+start+","+goal+"-"+(++index);
            // The solution file takes the same slot number as the maze file, which is how
            // getSolExist pairs them.
            String solPath=tempDirectoryPath+"sol,"+rows+","+columns+","+start+","+goal+"-"+index;
            File mazeFile=new File(mazePath);
            File solFile=new File(solPath);
            ASearchingAlgorithm searchingAlgorithm=Configurations.getASearchingAlgorithm();
            Solution solution=searchingAlgorithm.solve(new SearchableMaze(maze));
            try{
                // write(byte[]) compresses the whole maze in one call, producing one serialized
                // code array per file.
                OutputStream outMaze=new MyCompressorOutputStream(new FileOutputStream(mazeFile));
                outMaze.write(maze.toByteArray());
                outMaze.flush();
                outMaze.close();
            }catch(IOException e){
                e.getCause();
                e.printStackTrace();
            }
            try {
                ObjectOutputStream outSol=new ObjectOutputStream(new FileOutputStream(solFile));
                outSol.writeObject(solution);
                outSol.flush();
                outSol.close();
            } catch (IOException e) {
                e.getCause();
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares length first, then each byte in order; true only when both arrays hold the same
     * bytes.
     */
    private boolean checkIfEqual(byte[] b1, byte[] b2) {
        if(b1.length!=b2.length){
            return false;
        }
        for(int i=0;i<b1.length;i++){
            if(b1[i]!=b2[i]){
                return false;
            }
        }
        return true;
    }

    /**
     * Slots are checked in order from indexForSol until a file is missing; a slot whose bytes
     * differ, or whose solution file cannot be read, is skipped, and null means no stored maze
     * matched.
     */
    private Solution getSolExist(int indexForSol, String pathName, Maze maze) {
        Solution sol=null;
        File file=new File(pathName);
        //walk the stored mazes with the same header until a matching one is found
        while (file.exists()) {
            byte[] mazeToByte = maze.toByteArray();
            InputStream decompressorInputStream = null;
            try {
                decompressorInputStream = new MyDecompressorInputStream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                e.getCause();
                e.printStackTrace();
            }
            // The buffer is sized from the current maze, and read(byte[]) fills it with the slot's
            // whole stored content.
            byte[] toCheckIfEqual=new byte[mazeToByte.length];
            try {
                decompressorInputStream.read(toCheckIfEqual);
                decompressorInputStream.close();
            } catch (IOException e) {
                e.getCause();
                e.printStackTrace();
            }
            if(checkIfEqual(mazeToByte,toCheckIfEqual)) {
                // The solution is read from the sol file with the same slot number as the matching
                // maze file.
                ObjectInputStream ob = getObjectInputStream(maze, indexForSol);
                try {
                    sol=(Solution)ob.readObject();
                    ob.close();
                    return sol;
                } catch (IOException e) {
                    e.getCause();
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.getCause();
                    e.printStackTrace();
                }
            }
            indexForSol++;
            pathName=tempDirectoryPath+"maze,"+maze.getRows()+","+maze.getColumns()+","+maze.getStartPosition()+","+maze.getGoalPosition()+"-"+indexForSol;
            file=new File(pathName);
        }
        return sol;
    }
}
