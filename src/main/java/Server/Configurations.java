/*
 * Holds the server settings as static state. load() reads resources/config.properties, relative to
 * the working directory, into a shared Properties object and builds name lookups for the maze
 * generators and search algorithms. The getters turn the stored names into objects, with
 * fallbacks, and setProperties rewrites the file. load() has to run first, because
 * getAMazeGenerator, including its fallback, reads generatorMap.
 */
package Server;

import algorithms.mazeGenerators.AMazeGenerator;
import algorithms.mazeGenerators.EmptyMazeGenerator;
import algorithms.mazeGenerators.MyMazeGenerator;
import algorithms.mazeGenerators.SimpleMazeGenerator;
import algorithms.search.ASearchingAlgorithm;
import algorithms.search.BestFirstSearch;
import algorithms.search.BreadthFirstSearch;
import algorithms.search.DepthFirstSearch;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Configurations {
    private static Properties properties= new Properties();
    private static int numThread;
    private static InputStream inputStream=null;
    private static Map<String,AMazeGenerator> generatorMap;
    private static Map<String,ASearchingAlgorithm> searchingAlgorithmMap;

    public static void load(){
        try {
            inputStream=new FileInputStream("resources/config.properties");
            properties.load(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.getCause();
        }
        generatorMap=new HashMap<>();
        generatorMap.put("EmptyMazeGenerator",new EmptyMazeGenerator());
        generatorMap.put("MyMazeGenerator",new MyMazeGenerator());
        generatorMap.put("SimpleMazeGenerator",new SimpleMazeGenerator());

        searchingAlgorithmMap=new HashMap<>();
        searchingAlgorithmMap.put("BestFirstSearch",new BestFirstSearch());
        searchingAlgorithmMap.put("BreadthFirstSearch",new BreadthFirstSearch());
        searchingAlgorithmMap.put("DepthFirstSearch",new DepthFirstSearch());
    }

    /**
     * The key is spelled numTread, matching what setProperties writes; a missing key makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static int getNumThread(){
        return Integer.parseInt(properties.getProperty("numTread"));
    }

    /**
     * Returns the shared instance from generatorMap, so every caller gets the same generator
     * object; a missing or unknown name gives MyMazeGenerator.
     */
    public static AMazeGenerator getAMazeGenerator(){
        try {
            String AMazeGeneratorString=properties.getProperty("AMazeGenerator");
            if(generatorMap.containsKey(AMazeGeneratorString)){
                return generatorMap.get(AMazeGeneratorString);
            }
            return generatorMap.get("MyMazeGenerator");
        }catch(Exception e){
            e.getCause();
            return generatorMap.get("MyMazeGenerator");
        }
    }

    /**
     * The map only checks that the name is known; each call builds a new search object, so callers
     * never share one. An unknown or missing name, or a call before load() while the map is still
     * null, gives DepthFirstSearch.
     */
    public static ASearchingAlgorithm getASearchingAlgorithm(){
        try {
            String ASearchingAlgorithmString=properties.getProperty("ASearchingAlgorithm");
            if(!searchingAlgorithmMap.containsKey(ASearchingAlgorithmString)){
                return new DepthFirstSearch();
            }
            if(ASearchingAlgorithmString.equals("BestFirstSearch")){
                return new BestFirstSearch();
            }
            if(ASearchingAlgorithmString.equals("BreadthFirstSearch")){
                return new BreadthFirstSearch();
            }
            if(ASearchingAlgorithmString.equals("DepthFirstSearch")){
                return new DepthFirstSearch();
            }
        }catch(Exception e){
            e.getCause();
        }
        return new DepthFirstSearch();
    }

    /**
     * Replaces the whole file with exactly these three keys; the values in memory stay unchanged
     * until load() runs again.
     */
    public static void setProperties(String generate, String sol, int numThread){
        OutputStream output = null;
        try {
            output = new FileOutputStream("resources/config.properties");
        } catch (FileNotFoundException e) {
            e.getCause();
        }
        Properties p=new Properties();
        p.setProperty("AMazeGenerator",generate);
        p.setProperty("ASearchingAlgorithm",sol);
        p.setProperty("numTread",Integer.toString(numThread));
        try {
            p.store(output,null);
        } catch (IOException e) {
            e.getCause();
        }

        try {
            output.close();
        } catch (IOException e) {
            e.getCause();
        }
    }
}
