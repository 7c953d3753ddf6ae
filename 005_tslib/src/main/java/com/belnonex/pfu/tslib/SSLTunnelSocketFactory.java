/*
 * Opens TLS connections through an HTTP proxy. createSocket(host, port) connects a plain socket to
 * the proxy and asks it with CONNECT for a tunnel to the target. After a 200 reply it lays an
 * SSLSocket from the wrapped factory over the tunnel and completes the handshake. The address and
 * local-endpoint overloads route to it, the existing-socket overload and the cipher suite queries
 * go straight to the wrapped factory, and setAuthHeader must come before createSocket for the
 * header to be sent.
 */
package com.belnonex.pfu.tslib;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

// プロキシー経由のhttps接続用：プロキシーにCONNECTでトンネルを作り、その上にSSLを載せる

class SSLTunnelSocketFactory extends SSLSocketFactory {
	private SSLSocketFactory m_sf;
	private String m_proxyhost;
	private int m_proxyport;
	private int m_so_timeout;
	private int m_connect_timeout;
	private String m_auth_header = null; // Proxy-Authorizationの値

	public SSLTunnelSocketFactory(SSLSocketFactory sf, String proxyhost, String proxyport,
			int so_timeout, int connect_timeout) {
		m_sf = sf;
		m_proxyhost = proxyhost;
		m_proxyport = Integer.parseInt(proxyport);
		m_so_timeout = so_timeout;
		m_connect_timeout = connect_timeout;
	}

	// プロキシーのBasic認証ヘッダー（"basic xxxx"）
	public void setAuthHeader(String header) {
		m_auth_header = header;
	}

	public Socket createSocket(String host, int port) throws IOException {
		Socket tunnel = new Socket();
		try {
			// A negative connect timeout is passed as 0, and a negative read timeout leaves the
			// socket's default in place.
			TSUtil14.socket_connect(tunnel, m_proxyhost, m_proxyport, m_connect_timeout >= 0 ? m_connect_timeout : 0);
			if(m_so_timeout >= 0) {tunnel.setSoTimeout(m_so_timeout);}
			do_tunnel_handshake(tunnel, host, port);
			// autoclose is true, so closing the returned socket also closes the tunnel to the
			// proxy.
			SSLSocket socket = (SSLSocket) m_sf.createSocket(tunnel, host, port, true);
			socket.startHandshake();
			return socket;
		}
		catch(IOException e) {
			// On any failure, whether the proxy connect, the CONNECT reply or the TLS handshake,
			// the tunnel is closed before rethrowing so it is not left open.
			tunnel.close();
			throw e;
		}
	}

	// CONNECTを送り、200応答のヘッダーを読み捨てる
	private void do_tunnel_handshake(Socket tunnel, String host, int port) throws IOException {
		StringBuffer sb = new StringBuffer();
		sb.append("CONNECT " + host + ":" + port + " HTTP/1.0\r\n");
		sb.append("Host: " + host + ":" + port + "\r\n");
		if(m_auth_header != null) {
			sb.append("Proxy-Authorization: " + m_auth_header + "\r\n");
		}
		sb.append("\r\n");
		OutputStream os = tunnel.getOutputStream();
		os.write(sb.toString().getBytes("ISO-8859-1"));
		os.flush();

		InputStream is = tunnel.getInputStream();
		StringBuffer head = new StringBuffer();
		int c;
		// Reads one byte at a time so nothing past the blank line ending the reply is consumed,
		// since the following bytes belong to the TLS handshake; both CRLF and bare LF endings are
		// accepted, and end of stream before the blank line throws.
		while(!head.toString().endsWith("\r\n\r\n") && !head.toString().endsWith("\n\n")) {
			c = is.read();
			if(c < 0) {throw new IOException("Unexpected EOF from proxy");}
			head.append((char) c);
		}
		String status = head.toString().split("\r?\n")[0];
		// The status line is split on spaces: "HTTP/1.0 200 Connection established" passes with
		// parts[1] "200", while a 407 reply throws with its status line in the message.
		String[] parts = status.split(" ");
		if(parts.length < 2 || !parts[1].equals("200")) {
			throw new IOException("Unable to tunnel through " + m_proxyhost + ":" + m_proxyport
					+ ". Proxy returns \"" + status + "\"");
		}
	}

	public Socket createSocket(Socket s, String host, int port, boolean autoclose) throws IOException {
		return m_sf.createSocket(s, host, port, autoclose);
	}

	public Socket createSocket(String host, int port, InetAddress localhost, int localport) throws IOException {
		// The local address and port are ignored.
		return createSocket(host, port);
	}

	public Socket createSocket(InetAddress host, int port) throws IOException {
		// The address is turned into a host name for the CONNECT line, which can mean a reverse
		// lookup.
		return createSocket(host.getHostName(), port);
	}

	public Socket createSocket(InetAddress host, int port, InetAddress localhost, int localport) throws IOException {
		return createSocket(host.getHostName(), port);
	}

	public String[] getDefaultCipherSuites() {
		return m_sf.getDefaultCipherSuites();
	}

	public String[] getSupportedCipherSuites() {
		return m_sf.getSupportedCipherSuites();
	}
}
