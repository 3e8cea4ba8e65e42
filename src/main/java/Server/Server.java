/*
 * Accepts clients forever on the port in args[0] and runs each socket on a fixed pool, where one
 * shared strategy reads the request and writes the reply. Configurations.load runs first because
 * the pool size comes from it.
 */
package Server;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Listens on the port given as the first argument and solves each client's maze with
 * ServerStrategySolveSearchProblem, on a pool of Configurations.getNumThread() threads.
 */
public class Server {
    public static void main(String[] args) throws IOException {
        Configurations.load();
        IServerStrategy strategy=new ServerStrategySolveSearchProblem();
        ExecutorService threadPool=Executors.newFixedThreadPool(Configurations.getNumThread());
        ServerSocket serverSocket=new ServerSocket(Integer.parseInt(args[0]));
        while(true){
            Socket clientSocket=serverSocket.accept();
            threadPool.execute(() -> {
                // The socket closes once the strategy returns; an IOException is only printed, so
                // the accept loop keeps going.
                try(clientSocket){
                    strategy.serverStrategy(clientSocket.getInputStream(),clientSocket.getOutputStream());
                }catch(IOException e){
                    e.printStackTrace();
                }
            });
        }
    }
}
