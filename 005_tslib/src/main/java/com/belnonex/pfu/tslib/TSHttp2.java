/*
 * Sends one HTTP/1.1 GET or POST over a new socket, either directly or through a proxy, with or
 * without TLS, and reads the reply until the server closes or the body is complete. exec builds
 * the request text by hand and picks a socket factory from the URL scheme and the proxy settings.
 * It then hands the socket to read_socket, which re-parses the growing buffer with parse_http_data
 * after each read. The caller's String array of INFO_SIZE slots carries the inputs (credentials,
 * cookie, proxy, TLS check) and, after the call, the outputs (cookie, status, headers, text body).
 * The two TLS factories are static and shared by every instance, while the timeouts belong to each
 * instance and must be set before exec.
 */
package com.belnonex.pfu.tslib;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

// Http通信を実行する

class TSHttp2 {
	// execの第4引数の配列の要素番号とデータ型
	public static final int IN_USER = 0; // basic認証ユーザー名 String
	public static final int IN_PASS = 1; // basic認証パスワード String
	public static final int IN_COOKIE = 2; // cookieを指定する。"xxxx=xxxxx;" の形式 String
	public static final int IN_PROXY_HOST = 3; // プロキシーサーバ名 String
	public static final int IN_PROXY_PORT = 4; // プロキシーのポート番号 String
	public static final int IN_PROXY_USER = 5; // プロキシーBasic認証ユーザー名 String
	public static final int IN_PROXY_PASS = 6; // プロキシーBasic認証パスワード String
	// execの第4引数の配列の要素番号
	public static final int OUT_COOKIE	= 7; // String
	/**
	 * Output slots 7–11 are written after each successful exec, with null when the reply lacks
	 * that item; a null or too short array simply skips them.
	 */
	public static final int OUT_STATUS  = 8;
	public static final int OUT_CONTTYPE = 9;
	public static final int OUT_HEADER_ALL = 10;
	public static final int OUT_BODY_STRING = 11;
	/**
	 * Any non-empty value here selects the factory without certificate checks, but only when the
	 * constructor could build that factory.
	 */
	public static final int IN_SSL_NOCHECK = 12; // 証明書をチェックしない（自己署名など暗号化通信のみ行う）
	/**
	 * exec tolerates shorter arrays by treating the missing input slots as absent.
	 */
	public static final int INFO_SIZE = 13; // 配列要素数

	/**
	 * Built once from the platform's default TLS context and shared by all instances; it is null
	 * if building it failed.
	 */
	private static SSLSocketFactory m_ssl_sf = null;
	// 証明書チェックを行わないSSLFactory
	private static SSLSocketFactory m_ssl_sf_null = null;
	/**
	 * In milliseconds; a negative value means no timed connect, so the plain createSocket(host,
	 * port) is used.
	 */
	private int m_connect_timeout = -1;
	/**
	 * Read timeout in milliseconds, applied to the socket before sending; a negative value leaves
	 * the socket default.
	 */
	private int m_so_timeout = -1;

	
	/**
	 * The null check makes the first instance build both static factories; if get_ssl_sf returned
	 * null, the next instance tries again.
	 */
	public TSHttp2() {
		// SSLSocketFactoryは一度だけ作成する
		if(m_ssl_sf == null) {
			m_ssl_sf = get_ssl_sf();
			// 1.4以上でのみ実行
			if(System.getProperty("java.version").compareTo("1.4") >= 0) {
				// The java.version check is a plain string comparison, so a version such as 1.3.1
				// sorts below 1.4 and leaves this factory null.
				m_ssl_sf_null = NullTrustManager.getSocketFactory();
			}
		}
	}
	
	/**
	 * Returns the reply body bytes, or null when no complete body was stored (for example a zero
	 * length body). Throws IOException for a URL without "://", for a reply not starting with
	 * HTTP/1, when nothing was read, or on any socket failure.
	 */
	public byte[] exec(String strurl,				// 接続先URL
		String sendtype,				// Postの形式,nullでGET
		byte[] senddata,				
		String[] info
	) throws IOException {
		SocketFactory sf = null;
		SSLSocketFactory ssl_sf = m_ssl_sf;
		// Without a non-checking factory the default one is used even when IN_SSL_NOCHECK is set.
		if(get_from_strarray(info, IN_SSL_NOCHECK) != null && m_ssl_sf_null != null) {
			ssl_sf = m_ssl_sf_null;
		}
		String[] url = parse_url(strurl);
		if(url == null) {
			throw new IOException("bad url "+strurl);
		}
		String host = url[1];
		int port = parseint(url[2]);
		String path = url[3];

		String proxyhost = get_from_strarray(info, IN_PROXY_HOST);
		String proxy_header=null;
		if(proxyhost == null) {
			// For a direct connection, https uses the TLS factory and any other scheme a plain
			// socket.
			if(url[0].equals("https")) {
				sf = ssl_sf;
			}
			else {
				sf = SocketFactory.getDefault();
			}
		}
		else {
			int proxyport = parseint	(get_from_strarray(info, IN_PROXY_PORT));
			// A missing or non-numeric proxy port falls back to 8080.
			if(proxyport < 0) {proxyport = 8080;}
			// プロキシーサーバのBasic認証
			String proxyuser = get_from_strarray(info, IN_PROXY_USER);
			String proxypass = get_from_strarray(info, IN_PROXY_PASS);
			if(proxyuser != null) {
				if(proxypass == null) {proxypass = "";}
				proxy_header = base64_encode((proxyuser + ":" + proxypass).getBytes());
			}
			if(url[0].equals("https")) {
				// HTTPS through a proxy goes via the tunnel factory, so host and port stay the
				// target's and the Basic credentials go to the tunnel; clearing proxy_header keeps
				// them out of the tunneled request.
				sf = new SSLTunnelSocketFactory(ssl_sf, proxyhost, ""+proxyport, m_so_timeout, m_connect_timeout);
				// proxyの認証ヘッダーはSSLTunnelSocketFactory経由で渡す
				if(proxy_header != null) {
					((SSLTunnelSocketFactory) sf).setAuthHeader("basic "+proxy_header);
					proxy_header = null;
				}
			}
			else {
				// Plain HTTP through a proxy connects to the proxy itself and sends the full URL
				// as the request target.
				sf = SocketFactory.getDefault();
				host = proxyhost;
				port = proxyport;
				path = strurl;
			}
		}

		// リクエスト作成
		StringBuffer sb = new StringBuffer();
		// Without senddata the request is a GET and only the header is sent; a POST with
		// Content-type and Content-length needs both sendtype and senddata.
		if(senddata == null) {sendtype = null;}

		String method = sendtype == null ? "GET" : "POST";
		sb.append(method+" "+path+" HTTP/1.1\r\n");
		// Basic認証
		String user = get_from_strarray(info, IN_USER);
		if(user != null) {
			String pass = get_from_strarray(info, IN_PASS);
			if(pass == null) {pass = "";}
			String str = base64_encode((user + ":" + pass).getBytes());
			sb.append("Authorization: basic " + str + "\r\n");
		}
		String cookie = get_from_strarray(info, IN_COOKIE);
		if(cookie != null) {sb.append("Cookie: "+cookie+"\r\n");}

		if(sendtype != null) {
			sb.append("Content-type: " + sendtype + "\r\n");
			sb.append("Content-length: " + senddata.length + "\r\n");
		}
		// proxyヘッダ
		if(proxy_header != null) {
			sb.append("Proxy-Connection: close\r\n");
			sb.append("Proxy-Authorization: basic " + proxy_header + "\r\n");
		}
		// Host always names the target from the URL, without its port, even when the socket goes
		// to a proxy.
		sb.append("Host: " + url[1] + "\r\n");
		sb.append("User-agent: "+c_user_agent+"\r\n");
		// Connection: close lets read_socket treat end of stream as the end of the reply.
		sb.append("Connection: close\r\n");

		// リクエストにAcceptヘッダーを設定
		sb.append("Accept: */*\r\n");
		// cacheを使わない
		sb.append("Cache-Control: no-cache\r\n");
		// The blank line ends the header block, and any body bytes follow directly.
		sb.append("\r\n");

		// 接続
		Socket socket = null;
		Map map = null;
		// connect timeoutに対応したsocket_connectが使える場合に呼ぶ
		String javaver = System.getProperty("java.version");
		try {
			// The timed connect needs an unconnected socket and is skipped for the tunnel factory,
			// which received both timeouts in its constructor instead.
			if(javaver.compareTo("1.4") >= 0 && m_connect_timeout >= 0 && ! (sf instanceof SSLTunnelSocketFactory)) {
				socket = sf.createSocket();
				com.belnonex.pfu.tslib.TSUtil14.socket_connect(socket, host, port, m_connect_timeout);
			}
			else {
				socket = sf.createSocket(host, port);
			}
			
			if(m_so_timeout >= 0) {
				socket.setSoTimeout(m_so_timeout);
			}

			// リクエストの送信
			OutputStream os = socket.getOutputStream();
			// The header is encoded with the platform default charset and joined with the body so
			// both go out in a single write.
			byte[] bhead = sb.toString().getBytes();
			byte[] ball;
			if(senddata == null) {
				ball = bhead;
			}
			else {
				int len1 = bhead.length;
				int len2 = senddata.length;
				ball = new byte[len1 + len2];
				System.arraycopy(bhead, 0, ball, 0, len1);
				System.arraycopy(senddata, 0, ball, len1, len2);
			}
			os.write(ball);
			os.flush();
	
			// リクエストの受信
			map = read_socket(socket);
		}
		catch(java.io.IOException e) {
			// On any I/O failure, including a read timeout, the socket is closed and the same
			// exception reaches the caller.
			if(socket != null) {socket.close();}
			throw e;
		}
		socket.close();
		// read_socket returns null when the very first read already hits end of stream.
		if(map == null) {throw new IOException("no data");}
		// cookieはセミコロンで停止
		String newcookie = (String) map.get("set-cookie");
		if(newcookie != null) {
			int idx = newcookie.indexOf(";");
			if(idx > 0) {newcookie = newcookie.substring(0, idx);}
		}
		// Written even when null, which clears a cookie left in the slot by an earlier call.
		set_strarray(info, OUT_COOKIE, newcookie);

		set_strarray(info, OUT_STATUS, (String) map.get("status"));
		set_strarray(info, OUT_CONTTYPE		, (String) map.get("content-type"));
		set_strarray(info, OUT_HEADER_ALL, (String) map.get("header"));
		set_strarray(info, OUT_BODY_STRING, (String) map.get("body_string"));
		return (byte[]) map.get("body");
	}

	/**
	 * Connect timeoutをミリ秒単位の設定(JDK1.4以上)
	 * @param msec
	 */
	public void set_connect_timeout(int msec) {
		// Takes effect on the next exec; a negative value disables the timed connect.
		m_connect_timeout = msec;
	}

	/**
	 * Read timeoutを設定（ミリ秒）
	 * @param msec
	 */
	public void set_so_timeout(int msec) {
		m_so_timeout = msec;
	}

	/**
	 * socketを読んで意味を解析する(keep-aliveを使わない）
	 * 
	 */
	private Map read_socket(Socket socket) throws IOException {
		// socketを読む
		InputStream is = socket.getInputStream();
		int idx = 0;					// 蓄積済のバイト数
		int readsize = 5000;	// 受信サイズ
		byte[] brecv = null;
		byte[] brecv2 = new byte[readsize];
		// 読み込み(ループ）
		Map<String, Object> map=null;
		// Each pass appends up to 5000 new bytes and re-parses the whole buffer from the start;
		// the loop ends at end of stream, or once a body is stored and a Content-length header
		// exists.
		while(true) {
			// 受信
			int len = is.read(brecv2, 0, readsize);
			// At end of stream the map from the last parse is returned, and it may lack a body.
			if(len <= 0) {break;}
			// 受信データを連結
			byte[] brecv3 = new byte[idx + len];
			if(brecv != null) {System.arraycopy(brecv, 0, brecv3, 0, idx);}
			System.arraycopy(brecv2, 0, brecv3, idx, len);
			idx += len;
			brecv = brecv3;
			// データ判定
			map = parse_http_data(brecv);	// HTTPデータの解析
			if(map == null) {break;}				// 解析不能
			// statusチェック
			int status = parseint((String) map.get("status"));
			if(status == 0) {continue;}			// 全然データない
			if(status == 100) {							// 100 contineu 
				// An interim 100 reply is dropped, and the real reply is read into a fresh buffer.
				brecv=null;idx=0;					// 受信済データ破棄してやり直し
				continue;
			}
			if(map.get("body") == null || map.get("content-length") == null) {
				// Without Content-length, or before the body is complete, reading goes on until
				// the server closes, with each read now waiting at most c_so_timeout milliseconds.
				socket.setSoTimeout(c_so_timeout);	// 残りの受信を短めのタイムアウトにする
			}
			else {
				break;
			}
		}
		return map;
	}

	private static final String c_store = "/com/belnonex/pfu/cert/RootCA.store";
	private static final String c_user_agent = "PFUSDKforJava";
	/**
	 * Ten seconds in milliseconds, used by read_socket once a status line has been parsed.
	 */
	private static final int c_so_timeout = 10000;


	/**
	 * http応答データを判定する(readしたフルデータを渡す方式）
	 * @param brecv
	 * @return Map key=body(byte[])、body_string
	 */
	private Map<String, Object> parse_http_data(byte[] brecv) throws IOException {
		int bodyidx=-1;
		int len = brecv.length;
		// headerの終わりを検索
		for(int i=0;i<len-1; i++) {
			if(brecv[i] == '\n') {
				if(brecv[i+1]=='\n') {
					bodyidx = i + 2;
					break;
				}
				else {
					if( i<len-2 && brecv[i+1]=='\r' && brecv[i+2]=='\n') {
						bodyidx = i + 3;
						break;
					}
				}
			}
		}
		// Until the blank line arrives, the whole buffer is treated as header.
		String header = bodyidx > 0 ? new String(brecv, 0, bodyidx) : new String(brecv);
		if(header.indexOf("HTTP/1") != 0) {
			throw new IOException("HTTP応答異常\n"+header);
		}
		// With no line end yet the status line may be incomplete, so status "0" tells read_socket
		// to keep reading.
		if(header.indexOf("\n") < 0) {	// 1行もないとき
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("status", "0");
			return map;
		}

		// lines[0] is the status line and lines[1] holds all the remaining header lines in one
		// string.
		String[] lines = parse_lines(header, 2);	// 1行めと2行め以降に
		// 1行目
		String[] stsline = sep_line_byspace(lines[0], 3);
		// 2行目以降のキーとデータ
		Map<String, Object> map = parse_keyline(lines[1]);
		if(map == null) {
			map = new HashMap<String, Object>();
		}
		// sep_line_byspace splits "HTTP/1.1 404 Not Found" into "HTTP/1.1", "404" and "Not Found".
		map.put("status", stsline[1]);
		map.put("status_string", stsline[2]);
		map.put("header", header);
		// データ本体の処理
		if(bodyidx > 0 && "chunked".equalsIgnoreCase((String) map.get("transfer-encoding"))) {
			brecv = dechunk(brecv, bodyidx);	// chunkをつないだ本体にする
			len = brecv.length;
		}
		String ctype = (String) map.get("content-type");
		int clen = parseint((String) map.get("content-length"));
		// With no Content-length, everything received after the header counts as the body, which
		// read_socket keeps extending until end of stream.
		if(bodyidx > 0 && clen < 0) {clen = len - bodyidx;}
		// A zero length stores no body, and a body is stored only once clen bytes are present, so
		// a partial read leaves "body" absent.
		if(bodyidx > 0 && clen > 0) {
			if(clen <= len - bodyidx) {
				// データ
				if(ctype != null && ctype.indexOf("text") == 0) {
					String bodystr=null;
					try {
						bodystr = new String(brecv, bodyidx, clen, "Shift_JIS");
					}
					catch(UnsupportedEncodingException e2) {
						bodystr = new String(brecv, bodyidx, clen);
					}
					map.put("body_string", bodystr);
				}
				byte[] body = new byte[clen];
				System.arraycopy(brecv, bodyidx, body, 0, clen);
				map.put("body", body);
			}
		}
		return map;	// bodyはデータが揃った場合のみ格納
	}

	/**
	 * chunked形式の本体をつなぎ、ヘッダーとともに返す(未着のchunkとtrailerは除く）
	 */
	private byte[] dechunk(byte[] brecv, int bodyidx) {
		// The output starts with the header bytes unchanged.
		java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
		bos.write(brecv, 0, bodyidx);
		int idx = bodyidx;
		while(true) {
			int eol = idx;
			while(eol < brecv.length && brecv[eol] != '\n') {eol++;}
			if(eol >= brecv.length) {break;}		// サイズ行が未着
			String sizeline = new String(brecv, idx, eol - idx);
			// Chunk extensions after a semicolon are dropped before the hexadecimal size is
			// parsed.
			if(sizeline.indexOf(";") >= 0) {sizeline = sizeline.substring(0, sizeline.indexOf(";"));}
			int size;
			try {
				size = Integer.parseInt(sizeline.trim(), 16);
			}
			catch(NumberFormatException e) {break;}
			idx = eol + 1;
			// Stops at the zero-size last chunk or at a chunk not yet fully received; for
			// "5\r\nhello\r\n0\r\n\r\n" it copies "hello", skips to the "0" line and stops there.
			if(size <= 0 || size > brecv.length - idx) {break;}	// 最後のchunkまたは未着
			bos.write(brecv, idx, size);
			// Skips the two bytes of CRLF that follow each chunk's data.
			idx += size + 2;					// データの後のCRLF
		}
		return bos.toByteArray();
	}

	// 配列から文字列の取得
	private String get_from_strarray(String[] arr, int idx) {
		// A null array, an index past its end, null and an empty string all read as absent.
		if(arr == null || arr.length <= idx) {return null;}
		String  ret = arr[idx];
		if(ret == null || ret.length() == 0) {return null;}
		return ret;
	}
	// 配列に文字列を設定
	private void set_strarray(String[] arr, int idx, String val) {
		if(arr == null || arr.length <= idx) {return;}
		arr[idx] = val;
	}

	private String[] parse_url(String url) {
		int idx1 = url.indexOf("://");
		if(idx1 < 0) return null;
		String prot = url.substring(0, idx1);
		idx1 += 3;
		// The default port text is 443 for https and 80 for every other scheme.
		String host, port=prot.equals("https") ? "443" : "80", path;
		int idx2 = url.indexOf("/", idx1);
		if(idx2 < 0) {
			host = url.substring(idx1);
			path = "/";
			int idx3 = host.indexOf(":");
			if(idx3 >= 0) {port = host.substring(idx3+1); host = host.substring(0, idx3);}
		}
		else {
			int idx3 = url.indexOf(":", idx1);
			if(idx3 < 0 || idx3 > idx2) {
				host = url.substring(idx1, idx2);
			}
			else {
				host = url.substring(idx1, idx3);
				port = url.substring(idx3+1, idx2);
			}
			path = url.substring(idx2);
		}
		return new String[] {prot, host, port, path};
	}

	// 文字列→intの変換
	private static int parseint(String str) {
		// Both null and text that does not parse after trimming give -1, which callers treat as
		// missing.
		if(str == null) {return -1;}
		int ret;
		try {
			ret = new Integer(str.trim()).intValue();
		}
		catch (NumberFormatException e) {
			ret = -1;
		}
		return ret;
	}

	// ヘッダー等の「key:data」→ Map
	private Map<String, Object> parse_keyline(String srcstr) {
		Map<String, Object> map = new HashMap<String, Object>();
		// 行に分割
		int len = srcstr.length();
		// Counting the newlines sizes the array so that parse_lines splits every line instead of
		// lumping a remainder together.
		int lcnt = 1;
		for(int i=0;i<len;i++) {
			if(srcstr.charAt(i) == '\n') {lcnt++;}
		}
		String[] lines = parse_lines(srcstr, lcnt);
		// キーとデータに分割
		int linecnt = lines.length;
		for(int i=0;i<linecnt;i++) {
			String line = lines[i];
			// Splits at the first colon only, so values containing colons stay whole. Lines
			// without a colon or with an empty name are skipped, names are lowercased, and a
			// repeated name keeps its last value.
			int idx = line.indexOf(":");
			if(idx >= 0) {
				String key = line.substring(0, idx).trim();
				if(key.length() > 0) {
					String data = line.substring(idx+1).trim();
					map.put(key.toLowerCase(), data);
				}
			}
		}
		return map;
	}

	/**
	 * 空白文字で列をセパレートする
	 * @param line
	 * @param colcnt
	 * @return
	 */
	private String[] sep_line_byspace(String line, int colcnt) {
		// Splits on runs of spaces or tabs; the last column takes the rest of the line trimmed,
		// and missing columns become empty strings.
		String[] ret = new String[colcnt];
		int len = line.length();
		int idx=0;			// returnインデックス
		int st=0;				// col開始位置,負なら空白とみなす
		char c;
		for(int i=0;i<len+1;i++) {
			// A virtual space after the end flushes the final column.
			c = i < len ? line.charAt(i) : ' ';
			if(c==' ' || c == '\t') {
				if(st >= 0) {
					ret[idx++] = line.substring(st, i);
					st = -1;
				}
			}
			else {
				if(st < 0) {
					if(idx==colcnt-1) {
						ret[idx++]=line.substring(i).trim();
						break;
					}
					st=i;
				}
			}
		}
		for(int i=idx;i<colcnt;i++) {
			ret[i]="";
		}
		return ret;
	}

	// 複数行の文字列を配列に分解(行が多くてもOK）
	private String[] parse_lines(String srcstr, int linecnt) {
		// Splits at LF, dropping a CR before it, into at most linecnt entries; after linecnt-1
		// lines the rest goes whole into the last entry, so ("a\r\nb\r\nc", 2) gives "a" and
		// "b\r\nc".
		String[] ret = new String[linecnt];
		int srclen = srcstr.length();
		int linest = 0;
		int idx = 0;
		char c;
		for(int i=0;i<srclen;i++) {
			c = srcstr.charAt(i);
			if(c == '\n') {
				int lineen = i;
				if(lineen >= 1) {
					if(srcstr.charAt(lineen-1) == '\r') {lineen--;}
				}
				ret[idx++] = srcstr.substring(linest, lineen);
				linest = i + 1;
				// これ以上ない
				if(idx >= linecnt-1) {break;}
			}
		}
		// 途中でおわってた（\nがなかった→残りを1行に
		if(linest < srclen) {
			ret[idx++] = srcstr.substring(linest);
		}
		// 行数が足りないものは空文字
		for(int i=idx;i<linecnt;i++) {
			ret[i] = "";
		}
		return ret;
	}

	// byte配列をbase64変換
	private String base64_encode(byte[] src) {
		String xchgstr="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		char[] xchg = xchgstr.toCharArray();

		int blen = src.length;
		int bidx=0;
		StringBuffer sb = new StringBuffer();
		// Each pass packs up to three bytes into code; a short final group of i bytes is shifted
		// up to 24 bits, emits i+1 characters and pads with "=", so five bytes give eight
		// characters ending in one "=".
		while(bidx < blen) {
			int code = 0;
			int i;
			for(i=0;i<3;i++) {
				if(bidx >= blen) {
					code <<= 8 * (3-i);
					break;
				}
				code = code << 8 | (src[bidx++] & 0xff);
			}
			for(int k=0;k<4; k++) {
				if(k <= i) {
					sb.append(xchg[(code >> (6*(3-k))) & 0x3f]);
				}
				else {sb.append('=');}
			}
		}
		return sb.toString();
	}

	/**
	 * デフォルト設定のTLSコンテキストからSSLSocketFactoryを取得する
	 * @return
	 */
	private static synchronized SSLSocketFactory get_ssl_sf() {
		// Null key managers, trust managers and randomness let the platform defaults apply; any
		// failure is printed and becomes null.
		try {
			SSLContext ctx = SSLContext.getInstance("TLS");
	    ctx.init(null, null, null);
			return ctx.getSocketFactory();
		}
		catch(Exception e) {
			System.out.println(e.toString());
			return null;
		}
	}

}
