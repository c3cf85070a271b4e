// Stand-in for the game consoles on the local network. Every discovery search that reaches the given
// UDP port on 127.0.0.1 is answered by each console from its own loopback address: the first from
// 127.0.0.1, the second from 127.0.0.2, and so on.
// Usage: ConsoleStandIn PORT CONSOLE...  where CONSOLE is "name" or "name|running app name|title ID".
package consoles;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class ConsoleStandIn implements Closeable {
    private final DatagramSocket mSearches;
    private final ArrayList<DatagramSocket> mConsoles = new ArrayList<DatagramSocket>();
    private final ArrayList<byte[]> mReplies = new ArrayList<byte[]>();

    public ConsoleStandIn(int port, String... consoles) throws IOException {
        mSearches = new DatagramSocket(new InetSocketAddress("127.0.0.1", port));
        for (int i = 0; i < consoles.length; i++) {
            String[] console = consoles[i].split("\\|", -1);
            String reply = "HTTP/1.1 200 Ok\nhost-name:" + console[0] + "\n";
            if (console.length == 3) {
                reply += "running-app-name:" + console[1] + "\nrunning-app-titleid:" + console[2] + "\n";
            }
            mReplies.add(reply.getBytes(StandardCharsets.UTF_8));
            mConsoles.add(new DatagramSocket(new InetSocketAddress("127.0.0." + (i + 1), 0)));
        }
        new Thread(this::answerSearches).start();
    }

    public int getPort() {
        return mSearches.getLocalPort();
    }

    private void answerSearches() {
        byte[] buffer = new byte[2048];
        try {
            while (true) {
                DatagramPacket search = new DatagramPacket(buffer, buffer.length);
                mSearches.receive(search);
                if (!new String(buffer, 0, search.getLength(), StandardCharsets.UTF_8).startsWith("SRCH * HTTP/1.1\n")) {
                    continue;
                }
                for (int i = 0; i < mConsoles.size(); i++) {
                    byte[] reply = mReplies.get(i);
                    mConsoles.get(i).send(new DatagramPacket(reply, reply.length, search.getSocketAddress()));
                }
            }
        } catch (IOException closed) {
            // close() ends the stand-in.
        }
    }

    @Override
    public void close() {
        mSearches.close();
        for (DatagramSocket console : mConsoles) {
            console.close();
        }
    }

    public static void main(String[] args) throws IOException {
        ConsoleStandIn consoles = new ConsoleStandIn(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
        System.out.println((args.length - 1) + " console(s) answering searches on 127.0.0.1:" + consoles.getPort());
    }
}
