package com.ixbero.shihua;

import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts stubs/server/server.py once per test run on the port of the app's base-URL setting
 * (system property shihua.server, read by Contants; the pom sets it for every test, so screens
 * reach the server whichever test loads Contants first), or on a free port where it is unset.
 */
public final class StandInServer {
    public static final File LOG = new File("stubs/server/requests.log");
    private static String base;

    private StandInServer() {
    }

    public static synchronized String start() {
        if (base != null) {
            return base;
        }
        try {
            String setting = System.getProperty("shihua.server");
            int port;
            if (setting != null) {
                port = java.net.URI.create(setting).getPort();
            } else {
                try (ServerSocket socket = new ServerSocket(0)) {
                    port = socket.getLocalPort();
                }
            }
            if (!listening(port)) {
                final Process process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", String.valueOf(port))
                        .redirectErrorStream(true).redirectOutput(new File("target/stand-in-server.out")).start();
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
                for (int i = 0; i < 100 && !listening(port); i++) {
                    Thread.sleep(100);
                }
            }
            base = "http://127.0.0.1:" + port + "/";
            System.setProperty("shihua.server", base);
            return base;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    private static boolean listening(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException notYet) {
            return false;
        }
    }

    /** The request log's lines for the given path, oldest first. */
    public static List<String> requests(String path) throws IOException {
        List<String> found = new ArrayList<>();
        if (LOG.exists()) {
            for (String line : Files.readAllLines(LOG.toPath(), StandardCharsets.UTF_8)) {
                if (line.contains("\"path\": \"/" + path + "\"") || line.contains("\"path\":\"/" + path + "\"")) {
                    found.add(line);
                }
            }
        }
        return found;
    }

    /** Number of lines the server has logged so far. */
    public static int logLines() throws IOException {
        return LOG.exists() ? Files.readAllLines(LOG.toPath(), StandardCharsets.UTF_8).size() : 0;
    }

    /** Waits for a code of the given kind ("sms" or "captcha") logged after line {@code from}. */
    public static String awaitCode(final String kind, final int from) throws Exception {
        final String[] code = new String[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                List<String> lines = Files.readAllLines(LOG.toPath(), StandardCharsets.UTF_8);
                for (int i = lines.size() - 1; i >= from; i--) {
                    JSONObject entry = new JSONObject(lines.get(i));
                    if (entry.has(kind)) {
                        code[0] = entry.getJSONObject(kind).getString("code");
                        return true;
                    }
                }
                return false;
            }
        });
        return code[0];
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not reached");
    }
}
