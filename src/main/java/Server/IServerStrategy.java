/*
 * Contract for serving one client connection over its input and output streams.
 */
package Server;

import java.io.InputStream;
import java.io.OutputStream;

public interface IServerStrategy {
    void serverStrategy(InputStream inFromClient, OutputStream outToClient);
}
