/*
 * Starts the real server on a free port in a background thread and sends it mazes over object
 * streams. It checks the paths, agreement with the configured algorithm, and the cache files
 * written to the temp directory. It also checks that Configurations reads back what setProperties
 * wrote, restoring the file afterwards.
 */
package test;

import Server.Configurations;
import Server.Server;
import algorithms.mazeGenerators.Maze;
import algorithms.mazeGenerators.MyMazeGenerator;
import algorithms.mazeGenerators.Position;
import algorithms.mazeGenerators.SimpleMazeGenerator;
import algorithms.search.BreadthFirstSearch;
import algorithms.search.DepthFirstSearch;
import algorithms.search.SearchableMaze;
import algorithms.search.Solution;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

class ServerTest {
    private static Solution ask(int port, Maze maze) throws Exception {
        // Connection attempts repeat up to 101 times, 100 ms apart, because the server thread may
        // not be listening yet; the last refusal is rethrown.
        for (int tries = 0; ; tries++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                // The maze is written and flushed before the ObjectInputStream is built, because
                // building it blocks until the server's stream header arrives.
                ObjectOutputStream toServer = new ObjectOutputStream(socket.getOutputStream());
                toServer.writeObject(maze);
                toServer.flush();
                return (Solution) new ObjectInputStream(socket.getInputStream()).readObject();
            } catch (java.net.ConnectException e) {
                if (tries == 100)
                    throw e;
                Thread.sleep(100);
            }
        }
    }

    @Test
    void serverSolvesEachMazeWithTheConfiguredAlgorithmAndCachesIt() throws Exception {
        int port;
        // Port 0 lets the OS pick a free port; the probe closes at once so the server can bind
        // that number.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        String[] args = {String.valueOf(port)};
        Thread server = new Thread(() -> {
            try {
                Server.main(args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Server.main never returns, so the thread is a daemon to keep it from holding the JVM
        // open after the tests.
        server.setDaemon(true);
        server.start();

        Maze first = new MyMazeGenerator().generate(15, 20);
        Maze second = new MyMazeGenerator().generate(21, 11);
        Solution firstAnswer = ask(port, first);
        Solution secondAnswer = ask(port, second);
        SearchTest.assertPath(first, firstAnswer);
        SearchTest.assertPath(second, secondAnswer);
        // The server's answer must equal a fresh local solve with the configured algorithm, which
        // relies on Solution's equals.
        Assertions.assertEquals(Configurations.getASearchingAlgorithm().solve(new SearchableMaze(first)), firstAnswer);

        // Asking again for the same maze must return an equal solution, now from the cache.
        Assertions.assertEquals(firstAnswer, ask(port, first));
        // Builds the expected cache name: "sol," then rows, columns, start and goal, then the
        // slot. For a 15 by 20 maze starting at {0,0}, that would begin "sol,15,20,{0,0},".
        String name = "sol," + first.getRows() + "," + first.getColumns() + "," + first.getStartPosition() + "," + first.getGoalPosition() + "-0";
        Assertions.assertTrue(new File(System.getProperty("java.io.tmpdir"), name).exists(), name);

        // two mazes with the same size, start and goal are both kept, in slots 0 and 1
        File tmp = new File(System.getProperty("java.io.tmpdir"));
        // Removes maze and solution files from earlier runs with this size, start and goal, so the
        // slots below start again at 0.
        for (File old : tmp.listFiles((dir, file) -> file.contains(",4,5,{0,0},{3,4}-")))
            old.delete();
        // The walled maze differs from the open one by a single wall at (1,1); the open maze gets
        // its own all-zero grid.
        int[][] walls = new int[4][5];
        walls[1][1] = 1;
        Maze open = new Maze(4, 5, new int[4][5], new Position(0, 0), new Position(3, 4));
        Maze walled = new Maze(4, 5, walls, new Position(0, 0), new Position(3, 4));
        SearchTest.assertPath(open, ask(port, open));
        SearchTest.assertPath(walled, ask(port, walled));
        // The second maze with matching size and endpoints must be stored in slot 1, not overwrite
        // slot 0.
        Assertions.assertTrue(new File(tmp, "maze,4,5,{0,0},{3,4}-1").exists());
    }

    @Test
    void configurationsReadWhatSetPropertiesWroteAndFallBackOnUnknownNames() throws Exception {
        // The path is relative, so the test must run from the project root.
        Path file = Path.of("resources/config.properties");
        // The original file bytes are kept so the finally block can restore them whatever fails.
        byte[] kept = Files.readAllBytes(file);
        try {
            Configurations.setProperties("SimpleMazeGenerator", "BreadthFirstSearch", 2);
            // setProperties only writes the file; load is needed before the getters reflect the
            // new values.
            Configurations.load();
            Assertions.assertEquals(2, Configurations.getNumThread());
            Assertions.assertInstanceOf(SimpleMazeGenerator.class, Configurations.getAMazeGenerator());
            Assertions.assertInstanceOf(BreadthFirstSearch.class, Configurations.getASearchingAlgorithm());

            // Unknown names must fall back to MyMazeGenerator and DepthFirstSearch; the thread
            // count of 3 is written but not checked.
            Configurations.setProperties("NoSuchGenerator", "NoSuchAlgorithm", 3);
            Configurations.load();
            Assertions.assertInstanceOf(MyMazeGenerator.class, Configurations.getAMazeGenerator());
            Assertions.assertInstanceOf(DepthFirstSearch.class, Configurations.getASearchingAlgorithm());
        } finally {
            Files.write(file, kept);
            // Reloading after the restore means later tests see the original settings, not the
            // last ones written here.
            Configurations.load();
        }
    }
}
