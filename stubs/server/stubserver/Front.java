// Part of the stand-in for the app's backend: the socket front of StubServer's com.sun.net.httpserver.
package stubserver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The JDK HttpServer refuses (400 "URISyntaxException thrown", before any handler runs) request targets that
 * java.net.URI rejects, and the app puts some values into a query without encoding them.
 * This front accepts the connections, percent-encodes such bytes in each request line, and passes everything
 * else through unchanged to the HttpServer on an inner port.
 */
final class Front {
    private static final byte[] CRLF = {'\r', '\n'};
    private static final String URI_OK = "-_.!~*'();/?:@&=+$,";

    static int start(int port, final int innerPort) throws IOException {
        final ServerSocket ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon("stub-front", () -> {
            while (true) {
                try {
                    final Socket client = ss.accept();
                    final Socket inner = new Socket(InetAddress.getByName("127.0.0.1"), innerPort);
                    daemon("stub-front-in", () -> requests(client, inner));
                    daemon("stub-front-out", () -> copy(inner, client));
                } catch (IOException e) {
                    if (ss.isClosed()) return;
                }
            }
        });
        return ss.getLocalPort();
    }

    static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    /** Client to server, one HTTP request at a time (keep-alive), mending each request line. */
    static void requests(Socket client, Socket inner) {
        try {
            InputStream in = new BufferedInputStream(client.getInputStream());
            OutputStream out = new BufferedOutputStream(inner.getOutputStream());
            String line;
            while ((line = readLine(in)) != null) {
                if (line.isEmpty()) continue;
                write(out, mend(line));
                long length = 0;
                boolean chunked = false;
                while ((line = readLine(in)) != null && !line.isEmpty()) {
                    String l = line.toLowerCase(Locale.ROOT);
                    if (l.startsWith("content-length:")) length = Long.parseLong(line.substring(15).trim());
                    if (l.startsWith("transfer-encoding:") && l.contains("chunked")) chunked = true;
                    write(out, line);
                }
                out.write(CRLF);
                out.flush();
                if (chunked) {
                    while ((line = readLine(in)) != null) {
                        write(out, line);
                        int n = Integer.parseInt(line.split(";")[0].trim(), 16);
                        if (n == 0) {
                            while ((line = readLine(in)) != null && !line.isEmpty()) write(out, line);
                            out.write(CRLF);
                            break;
                        }
                        copy(in, out, n + 2);
                    }
                } else {
                    copy(in, out, length);
                }
                out.flush();
            }
        } catch (IOException | RuntimeException ignored) {
        } finally {
            try { inner.shutdownOutput(); } catch (IOException ignored) { }
        }
    }

    /** Percent-encodes the request target's bytes that java.net.URI does not accept. */
    static String mend(String requestLine) {
        int a = requestLine.indexOf(' '), b = requestLine.lastIndexOf(' ');
        if (a < 0 || b <= a) return requestLine;
        String target = requestLine.substring(a + 1, b);
        StringBuilder sb = new StringBuilder(requestLine.substring(0, a + 1));
        for (int i = 0; i < target.length(); i++) {
            char c = target.charAt(i);
            boolean ok = c < 128 && (Character.isLetterOrDigit(c) || URI_OK.indexOf(c) >= 0);
            boolean escape = c == '%' && i + 2 < target.length() && hex(target.charAt(i + 1)) && hex(target.charAt(i + 2));
            if (ok || escape) sb.append(c);
            else sb.append('%').append(String.format("%02X", (int) c & 0xff));
        }
        return sb.append(requestLine.substring(b)).toString();
    }

    static boolean hex(char c) { return Character.digit(c, 16) >= 0 && c < 128; }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') line.write(c);
        if (c == -1 && line.size() == 0) return null;
        String s = new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    static void write(OutputStream out, String line) throws IOException {
        out.write(line.getBytes(StandardCharsets.ISO_8859_1));
        out.write(CRLF);
    }

    static void copy(InputStream in, OutputStream out, long n) throws IOException {
        byte[] buf = new byte[8192];
        while (n > 0) {
            int k = in.read(buf, 0, (int) Math.min(buf.length, n));
            if (k < 0) throw new IOException("body cut short");
            out.write(buf, 0, k);
            n -= k;
        }
    }

    /** Server to client, unchanged. */
    static void copy(Socket inner, Socket client) {
        try {
            InputStream in = inner.getInputStream();
            OutputStream out = client.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            try { client.close(); } catch (IOException ignored) { }
            try { inner.close(); } catch (IOException ignored) { }
        }
    }
}
