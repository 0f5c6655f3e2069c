package com.alsavo.auction;

import com.alsavo.standin.StandInServer;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric with the app's base URL (system property auction.baseUrl) set on a free 127.0.0.1 port
 * before the App starts; a test starts the stand-in server there with {@link #startServer()}.
 */
public class StandInRunner extends RobolectricTestRunner {
    public StandInRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try (ServerSocket socket = new ServerSocket(0)) {
            // Set in the runner's constructor, so the App reads it before any test code runs.
            System.setProperty("auction.baseUrl", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        } catch (IOException e) {
            throw new InitializationError(e);
        }
    }

    public static StandInServer startServer() throws IOException {
        // Parses the port back out of the property, so the server and the app always agree on it.
        return StandInServer.start(URI.create(System.getProperty("auction.baseUrl")).getPort());
    }
}
