// Stand-in for network scanners, on loopback only: it is not a real scanner. It answers the UDP
// search and keep-alive of DeviceFinder (003_device) on 127.0.0.1:52217 and serves the TCP session
// of ScanSession for each scanner given on its command line, delivering the pages of a feeder folder.
package standin.scanner;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Usage: ScannerStandIn FEEDER NAME,PRODUCT,MAC,PASSWORD,PORT [NAME,PRODUCT,MAC,PASSWORD,PORT ...]
 * <p>PRODUCT is the product name DeviceFinder filters on (such as "ScanSnap iX500"), MAC six hex
 * bytes split by ':', PASSWORD '-' for none, PORT the TCP port of the session (0: any free one).
 * Every scanner takes its pages from FEEDER in name order, each page once; a page whose name
 * contains "multifeed" is delivered and then the scan stops on a multifeed. It ends on "quit" or
 * the end of standard input.
 */
public class ScannerStandIn implements AutoCloseable {
	static final int UDP_PORT = 52217;
	static final int[] KEYS = {1397642062, 1396790834, 1936936530, 1447382611, 1397966158};
	static final long PAGE_MILLIS = 200;

	private final File feeder;
	private final List<Scanner> scanners = new ArrayList<>();
	private final DatagramSocket udp;
	private volatile boolean keepAlive = true;
	private volatile boolean closed = false;

	static class Scanner {
		String name, product, password;
		byte[] mac = new byte[6];
		ServerSocket server;
		final Set<String> delivered = new HashSet<>();
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: ScannerStandIn FEEDER NAME,PRODUCT,MAC,PASSWORD,PORT ...");
			System.exit(2);
		}
		ScannerStandIn standIn = start(args);
		BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = stdin.readLine()) != null && !line.trim().equals("quit")) {
		}
		standIn.close();
	}

	public static ScannerStandIn start(String... args) throws IOException {
		return new ScannerStandIn(args);
	}

	private ScannerStandIn(String[] args) throws IOException {
		feeder = new File(args[0]);
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		udp = new DatagramSocket(new InetSocketAddress(loopback, UDP_PORT));
		for (int i = 1; i < args.length; i++) {
			String[] f = args[i].split(",");
			Scanner sc = new Scanner();
			sc.name = f[0];
			sc.product = f[1];
			String[] mac = f[2].split(":");
			for (int j = 0; j < 6; j++)
				sc.mac[j] = (byte) Integer.parseInt(mac[j], 16);
			sc.password = f[3].equals("-") ? null : f[3];
			sc.server = new ServerSocket(Integer.parseInt(f[4]), 5, loopback);
			scanners.add(sc);
			thread(() -> accept(sc));
			System.out.println("scanner " + sc.name + " (" + sc.product + ") session on 127.0.0.1:" + sc.server.getLocalPort());
		}
		thread(this::answerUdp);
		System.out.println("answering search and keep-alive on 127.0.0.1:" + UDP_PORT + ", feeder " + feeder);
	}

	public void setKeepAlive(boolean on) {
		keepAlive = on;
	}

	@Override
	public void close() {
		closed = true;
		udp.close();
		for (Scanner sc : scanners)
			try {
				sc.server.close();
			} catch (IOException e) {
			}
	}

	private static void thread(Runnable r) {
		Thread t = new Thread(r, "scanner-stand-in");
		t.setDaemon(true);
		t.start();
	}

	/** Requests are DeviceFinder's 32 bytes: key, type (0 search, 1 keep-alive), ..., reply port at 20. */
	private void answerUdp() {
		byte[] buf = new byte[64];
		while (!closed) {
			DatagramPacket p = new DatagramPacket(buf, buf.length);
			try {
				udp.receive(p);
				if (p.getLength() < 24)
					continue;
				ByteBuffer req = ByteBuffer.wrap(buf);
				int key = req.getInt(0);
				if (Arrays.stream(KEYS).noneMatch(k -> k == key))
					continue;
				InetSocketAddress to = new InetSocketAddress(p.getAddress(), req.getInt(20));
				if (req.getInt(4) == 1) {
					if (keepAlive)
						udp.send(new DatagramPacket(keepAliveResponse(key), 124, to));
				} else {
					for (Scanner sc : scanners)
						udp.send(new DatagramPacket(searchResponse(key, sc), 124, to));
				}
			} catch (IOException e) {
				if (!closed)
					e.printStackTrace();
			}
		}
	}

	/** The 124-byte layout DeviceFinder.parseSearchResponse reads. */
	private byte[] searchResponse(int key, Scanner sc) {
		ByteBuffer b = ByteBuffer.allocate(124);
		b.putInt(key).putShort((short) 0).putShort((short) 0).putShort((short) 0x100).putShort((short) 0x30);
		b.putInt(sc.password == null ? 0 : 1);
		b.put(udp.getLocalAddress().getAddress());
		b.putInt(sc.server.getLocalPort()).putInt(sc.server.getLocalPort());
		b.put(sc.mac).put(new byte[2]);
		b.put((byte) 0).put((byte) 0).putShort((short) 0);
		b.put(Arrays.copyOf(sc.name.getBytes(StandardCharsets.UTF_8), 64));
		b.put(String.format("%-16.16s", sc.product).getBytes(StandardCharsets.US_ASCII));
		return b.array();
	}

	private static byte[] keepAliveResponse(int key) {
		ByteBuffer b = ByteBuffer.allocate(124);
		b.putInt(key).putShort((short) 0x8001).putShort((short) 0).putShort((short) 0x100);
		return b.array();
	}

	private void accept(Scanner sc) {
		while (!closed) {
			try {
				Socket s = sc.server.accept();
				thread(() -> serve(sc, s));
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Scanner sc, Socket s) {
		try (Socket socket = s) {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			if (sc.password != null) {
				boolean ok = in.readUTF().equals("PASS") && in.readUTF().equals(sc.password);
				out.writeUTF(ok ? "OK" : "NG");
				out.flush();
				System.out.println(sc.name + ": password " + (ok ? "accepted" : "refused"));
				if (!ok)
					return;
			}
			System.out.println(sc.name + ": session opened");
			BlockingQueue<String[]> commands = new LinkedBlockingQueue<>();
			thread(() -> {
				try {
					while (true) {
						String c = in.readUTF();
						commands.add(c.equals("SCAN") || c.equals("CONTINUE") ? new String[] {c, in.readUTF()} : new String[] {c});
					}
				} catch (IOException e) {
					commands.add(new String[] {"BYE"});
				}
			});
			while (true) {
				String[] c = commands.take();
				if (c[0].equals("BYE"))
					break;
				if (c[0].equals("INFO")) {
					out.writeUTF("INFO");
					out.writeUTF("name=" + sc.name + ";product=" + sc.product);
				} else if (c[0].equals("SCAN") || c[0].equals("CONTINUE")) {
					System.out.println(sc.name + ": " + c[0] + " " + c[1]);
					feed(sc, commands, out);
				} else if (c[0].equals("CANCEL")) {
					out.writeUTF("CANCELED");
				}
				out.flush();
			}
			System.out.println(sc.name + ": session closed");
		} catch (IOException | InterruptedException e) {
			System.out.println(sc.name + ": session ended: " + e);
		}
	}

	private List<File> waiting(Scanner sc) {
		File[] files = feeder.listFiles(File::isFile);
		List<File> pages = new ArrayList<>();
		for (File f : files == null ? new File[0] : files)
			if (!sc.delivered.contains(f.getName()))
				pages.add(f);
		pages.sort(null);
		return pages;
	}

	/** Delivers the waiting pages, one each PAGE_MILLIS, until the feeder is empty, a multifeed or CANCEL. */
	private void feed(Scanner sc, BlockingQueue<String[]> commands, DataOutputStream out) throws IOException, InterruptedException {
		for (File page : waiting(sc)) {
			String[] c = commands.poll(PAGE_MILLIS, TimeUnit.MILLISECONDS);
			if (c != null && (c[0].equals("CANCEL") || c[0].equals("STOP") || c[0].equals("BYE"))) {
				if (c[0].equals("CANCEL"))
					out.writeUTF("CANCELED");
				else
					commands.add(c);
				System.out.println(sc.name + ": scan " + c[0]);
				return;
			}
			byte[] data = Files.readAllBytes(page.toPath());
			sc.delivered.add(page.getName());
			out.writeUTF("PAGE");
			out.writeInt(data.length);
			out.write(data);
			out.flush();
			System.out.println(sc.name + ": page " + page.getName());
			if (page.getName().toLowerCase().contains("multifeed")) {
				out.writeUTF("MULTIFEED");
				return;
			}
		}
		out.writeUTF("END");
	}
}
