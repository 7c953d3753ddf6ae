/*
 * HTTP client for a timestamp authority (TSA) rooted at m_url, with login, logout, session
 * confirmation, timestamp requests and generic POST or GET. Every request passes through
 * post_inner, which fills a String array with credentials, the cookie, proxy and SSL settings for
 * TSHttp2.exec. It then checks the status and content type, records the response code, and adopts
 * any new session cookie. The cookie is shared state: login obtains it, later requests send it,
 * ts_request uses its presence to choose the request URL, and logout clears it. Text responses are
 * decoded as Shift_JIS and split into lines or key=value maps.
 */
package com.belnonex.pfu.tslib;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Category;

/**
 * HTTPアクセスライブラリ
 */
public class TSHttp 
{
    /**
     * TSAのルートURL
     */
    private String	m_url		= null;

    /**
     * セッションID用cookie
     */
    private String	m_cookie	= null;

    /**
     * ログインエラーメッセージ
     */
    private String	m_errmsg	= null;

    /**
     * ログを出力するオブジェクト
     */
    private Category	m_cat		= null;

    /**
     * プロキシサーバの設定
     */
    private String	m_proxyhost	= null;
    /**
     * Sent only when m_proxyhost is non-null.
     */
    private int	m_proxyport	= 0;

    /**
     * BASIC認証のID
     */
    private String	m_basic_userid	= null;
    private String	m_basic_passwd	= null;

    /**
     * セッションID保存用ディレクトリ名
     */
    private static  String  m_tempstore	= null;	

    /**
     * プロキシ認証のID
     */
    private String	m_proxy_userid	= null;
    private String	m_proxy_passwd	= null;

    /**
     * Status of the last response; it is 0 after an IOException and -1 when the status could not
     * be parsed.
     */
    private int		m_last_respcode		= 0;
    private boolean	m_ssl_nocheck		= false;

    /**
     * Negative timeouts are not passed to TSHttp2, which then keeps its own setting.
     */
    private int		m_connect_timeout	= TSUtil.m_default_connect_timeout;
    private int		m_so_timeout		= TSUtil.m_default_so_timeout;

    //----- static member

    // 受信テキストのエンコーディング
    private static final String c_enc = "Shift_JIS";	

    /**
     * コンストラクタ
     * 
     * @param tsa_root_url TSAのルートURL
     */
    public TSHttp(String tsa_root_url)
    {
       	m_url	= tsa_root_url;
	m_errmsg	= null;
	m_cookie	= null;
		
	m_cat	= Category.getInstance(this.getClass());
	TSUtil.init_provider();
    } 
    
    
   /**
    * プロキシサーバのホスト名とポート番号を設定
    * 
    * @param host ホスト名
    * @param port ポート番号
    */
    public void setproxy(String host, int port)
    {
	m_proxyhost = host;
	m_proxyport = port;
    }

   /**
    * プロキシサーバのホスト名、ポート番号、認証IDおよびパスワードを設定
    * 
    * @param host ホスト名
    * @param port ポート番号
    * @param userid 認証ID
    * @param password 認証パスワード
    */
    public void setproxy(String host, int port, String userid, String password)
    {
	m_proxyhost	= host;
	m_proxyport	= port;
	m_proxy_userid	= userid;
	// A null password is stored as an empty string, so a proxy user is always sent with some
	// password.
	m_proxy_passwd	= (password == null)? "" : password;
    }

    /**
     * SSLサーバ証明書検証を行わない設定にする。
     * 
     */
    public void	disableSSLcheck()
    {
	m_ssl_nocheck = true;
    }
	
    /**
     * 前回受信したHTTPレスポンスコードを返す。
     *   
     *   HTTPハンドシェーク中に例外が発生した場合は0を返す。
     */
    public int get_http_respcode()
    {
	return m_last_respcode;
    }

    /**
     * BASIC認証の認証IDおよびパスワードを設定
     */
    public void setbasic(String userid, String password)
    {
	m_basic_userid	= userid;
	m_basic_passwd	= (password == null)? "" : password;
    }

    /**
     * TSAへのログイン
     */
    public boolean  login(String userid, String password)
	throws IOException
    {
	return login(userid, password, null);
    }
    
    /**
     * TSAへのログイン
     */
    public boolean  login(String userid, String password, Map recvinfo)
	throws IOException
    {
	// Null fields are sent as empty values, because urlencode maps null to an empty string.
	String senddata =
	    "userid=" + urlencode(userid) +
	    "&password=" + urlencode(password) +
	    "&format=1";
		
	String recvdata = post_text("login", senddata);
	// The response is split into at most two parts: the status line and everything after it.
	String[] recvarr = parse_lines(recvdata, 2);
	
	boolean bret = false;
	if (recvarr.length >= 1)
	{
	    // Only an exact first line of OK counts as success. By this point post_inner has already
	    // stored any returned cookie, which save_sessionid writes out.
	    if (recvarr[0].equals("OK"))
	    {
		bret = true;
		save_sessionid(userid);
	    }
	}

	if (recvarr.length >= 2)
	{
	    String retstr = recvarr[1];
	    if (bret)
	    {
		if (recvinfo != null)
		{
		    // On success the remaining lines are parsed as key=value pairs and merged into the
		    // caller's map.
		    recvinfo.putAll(parse_keyline(retstr));
		    
		    //   division_kana → division_nameに
		    String division = (String)recvinfo.get("division_kana");
		    if (division != null)
		    {
			// The server's division_kana key is renamed to division_name in the caller's map.
			recvinfo.put("division_name", division);
			recvinfo.remove("division_kana");
		    }
		}
	    }
	    else
	    {
		// On failure the text after the status line becomes the message returned by login_errmsg.
		m_errmsg = retstr;
	    }
	}
	return bret;
    }

   
    /**
     * ログイン失敗時のエラーメッセージを返す。
     */
    public String  login_errmsg()
    {
	return m_errmsg;
    }

    /**
     * ログアウト
     */
    public void logout()
	throws IOException
    {
	// Without a cookie no session exists, so no request is sent.
	if (m_cookie == null)	// cookie未取得→ログアウト不要
	{
	    return;
	}

	post_text("logout", null);
	// The cookie is cleared only after the logout POST succeeds; if it throws, the cookie is kept.
	m_cookie = null;
    }

    /**
     * 現在のログインセッションの有効性を取得。
     */
    public void confirm()
	throws IOException
    {
	confirm(null, null, null);
    }
    

    /**
     * 現在のログインセッションの有効性を取得。
     * 
     * @param tsuname トークンユーザ名（指定しないときnull)。
     * @param serial シリアル番号（指定しないときnull)。
     */
    public void confirm(String tsuname, BigInteger serial)
	throws IOException
    {
	confirm(tsuname, serial, null);
    }

    /**
     * 現在のログインセッションの有効性を取得。（残り使用可能回数ももらう）
     * 
     * @param remain_num [0]に残り使用可能回数を返す。
     */
    public void confirm(int[] remain_num)
	throws IOException
    {
	confirm(null, null, remain_num);
    }
	
    /**
     * 現在のログインセッションの有効性を取得。
     * 
     * @param tsuname トークンユーザ名（指定しないときnull)。
     * @param serial シリアル番号（指定しないときnull)。
     * @param remain_num [0]に残り使用可能回数を返す。使用不可能時-1を返す。
     */
    public void  confirm(String tsuname, BigInteger serial, int[] remain_num)
	throws IOException
    {
	Map recvinfo = new HashMap();
	confirm_inner(tsuname, serial, recvinfo);
	
	if (remain_num != null)
	{
	    // remain_num[0] becomes -1 when the reply lacks remain_num or it is not an integer.
	    remain_num[0] = parseint((String)recvinfo.get("remain_num"));
	}
    }
	
    private void confirm_inner(String tsuname, BigInteger serial, Map recvinfo)
	throws IOException
    {
	String senddata = null;
	    
	// Token user and serial are sent only as a pair; if either is null the POST has no body.
	if ((tsuname != null) && (serial != null))
	{
	    senddata = "tsuname=" + urlencode(tsuname) + 
		"&serial=" + urlencode(serial.toString());
	}

	String url = m_url;
	String addpath = "confirm";
	// Appends confirm unless m_url already ends with it, so the root URL may be either the TSA
	// root or the confirm endpoint itself.
	if (!(url.substring(url.length() - addpath.length())).equals(addpath))
	{	// 最後に"confirm"が付いていない
	    url = joinpath(m_url, addpath);
	}

	String retstr = post_text_inner(url, senddata);
	if (recvinfo != null)
	{
	    recvinfo.putAll(parse_keyline(retstr));
	}
    }	


    /**
     * TS Request送信 ＆ 応答データ取得。
     * 
     * @return BER形式でのTS Response
     */
    public byte[] ts_request(byte[] encodedTSQ)
	throws IOException
    {
	String url = m_url;
	if (url.indexOf("pfutsa") > 0 || m_cookie != null)
	{	// URLに"pfutsa"を含むかログイン済みなら「ts」を付ける
	    String addpath = "ts";
	    if (!(url.substring(url.length() - addpath.length())).equals(addpath))
	    {	// 最後に”ts”が付いていない
		url = joinpath(m_url, addpath);
	    }
	}

	// posttype
	String ctype = "application/timestamp-query"
	    + ((m_url.indexOf("TSS/HttpTspServer") > 0) ?
	       "; charset=binary" : "");
	
	// The reply must have a content type starting with application/timestamp-reply, or an
	// IOException is thrown.
	byte[] tsr = post_inner(url, ctype,
				encodedTSQ, "application/timestamp-reply");
	
	return tsr;
    }


    /**
     * m_url にデータをPOST。
     * @param senddata 送信用データ 
     *   (application/x-www-form-urlencodedとして送信される。
     *    senddataがnullの場合は送信データ無しのPOSTとなる)
     * @return 返送データ
     */
    public String post_text(String senddata)
	throws IOException
    {
	return post_text_inner(null, senddata);
    }


    /**
     * addpathをm_urlの後ろに付け足した URLにPOST.
     * 
     * @param addpath 付け足すパス
     * @param senddata 送信用データ 
     *   (application/x-www-form-urlencodedとして送信される。
     *    senddataがnullの場合は送信データ無しのPOSTとなる)
     * @return 返送データ
     */
    public String  post_text(String addpath, String senddata)
	throws IOException
    {
	return post_text_inner(joinpath(m_url, addpath), senddata);
    }
	
    private String post_text_inner(String strurl, String senddata)
	throws IOException
    {
	byte[] bsend = null;
	String sendtype = null;
	if (strurl == null) strurl = m_url;

	// Null or empty data sends no body and no content type, so the request goes out as a bodyless
	// POST.
	if (senddata != null && senddata.length() > 0)
	{
	    bsend = senddata.getBytes();
	    sendtype = "application/x-www-form-urlencoded";
	}

	// The text/ prefix accepts any text subtype, such as text/plain.
	byte[] brecv = post_inner(strurl, sendtype,
				  bsend, "text/");
	// Responses are always decoded as Shift_JIS, whatever charset the server declares.
	return new String(brecv, c_enc);
    }


    /**
     * m_url にデータをPOST。
     * @param sendtype MIMEタイプ名(nullの場合は送信無し)
     * @param senddata 送信データ。 (null可)
     * @param recvtype 期待する返却結果のMIMEタイプ名(nullの場合は判定無し)
     * @return 受信結果
     */
    public byte[] post(String sendtype, byte[] senddata, String recvtype)
	throws IOException
    {
	return post_inner(null, sendtype, senddata, recvtype);
    }

    /**
     * addpathをm_urlの後ろに付け足した URLにPOST.
     */
    public byte[] post(String addpath, String sendtype, byte[] senddata, String recvtype)
	throws IOException
    {
	return post_inner(joinpath(m_url, addpath),
			 sendtype, senddata, recvtype);
    }


    /**
     * URLにGET.
     */
    public byte[] get()
	throws IOException
    {
	// All arguments are null, so no body is sent and no response type is checked.
	return post_inner(null, null, null, null);
    }

    public void setSoTimeout(int msec)
    {
	m_so_timeout = msec;
    }

    public void setConnectTimeout(int msec)
    {
	m_connect_timeout = msec;
    }


    /**
     * 引数で指定されたURLにデータをPOSTするメソッド
     *
     * @param strurl	送信先URL
     * @param sendtype	送信付帯データのtype名 (nullなら送信データ無し、の場合：GET扱い)
     * @param senddata	送信データ
     * @param recvtype	付帯データとして受け取るtype名（nullならtypeチェック無し）
     * 
     * @return POST結果で受け取ったデータ
     */
    private byte[] post_inner(String strurl, String sendtype, 
			     byte[] senddata, String recvtype)
	throws IOException
    {
	if (strurl == null) strurl = m_url;

	// The array carries inputs at the IN_ indexes into TSHttp2.exec and carries response headers,
	// status and body text back at the OUT_ indexes.
	String[] info = new String[TSHttp2.INFO_SIZE];
	info[TSHttp2.IN_USER] = m_basic_userid;
	info[TSHttp2.IN_PASS] = m_basic_passwd;
	info[TSHttp2.IN_COOKIE] = m_cookie;
	info[TSHttp2.IN_PROXY_HOST] = m_proxyhost;

	if (m_proxyhost != null)
	{
	    info[TSHttp2.IN_PROXY_PORT] = "" + m_proxyport;
	    info[TSHttp2.IN_PROXY_USER] = m_proxy_userid;
	    info[TSHttp2.IN_PROXY_PASS] = m_proxy_passwd;
	}
	info[TSHttp2.IN_SSL_NOCHECK] = (m_ssl_nocheck)? "1" : null;

	byte[]	brecv	= null;

	try 
	{
	    TSHttp2 tshttp2	= new TSHttp2();
	    
	    if (m_so_timeout >= 0)
	    {
		tshttp2.set_so_timeout(m_so_timeout);
	    }

	    if (m_connect_timeout >= 0)
	    {
		tshttp2.set_connect_timeout(m_connect_timeout);
	    }
	    
	    brecv = tshttp2.exec(strurl, sendtype, senddata, info);
	} 
	catch (IOException e) 
	{
	    // The exception is stored in TSUtil before it is rethrown, and the response code is reset
	    // to 0 so that get_http_respcode reflects the failure.
	    TSUtil.m_last_httpex	= e;
	    set_last_respcode(0);	// 例外発生
	    throw e;
	}
	if (m_cat.isDebugEnabled())
	{
	    m_cat.debug(info[TSHttp2.OUT_HEADER_ALL]);
	}
	    
	// A missing or non-numeric status becomes -1, which passes the check for 400 or above.
	int status = parseint(info[TSHttp2.OUT_STATUS]);

	set_last_respcode(status);

	if (status >= 400)	// 400以上か否か
	{
	    String errstr = "response-code = " + m_last_respcode;
	    if (info[TSHttp2.OUT_BODY_STRING] != null)
	    {
		errstr += "\n" + info[TSHttp2.OUT_BODY_STRING];
	    }
			
	    throw new IOException(errstr);
	}
	if (recvtype != null)	// ヘッダーにより受信content-typeを判定
	{
	    String ctype = info[TSHttp2.OUT_CONTTYPE];
	    // The header must start with recvtype. For example, text/html; charset=Shift_JIS passes
	    // for text/, but a value with anything before text/ fails.
	    if (ctype == null || ctype.indexOf(recvtype) != 0)
	    {
		String errstr = "bad content-type :" + ctype;
		if (info[TSHttp2.OUT_BODY_STRING] != null)
		{
		    errstr += "\n" + info[TSHttp2.OUT_BODY_STRING];
		}
				
		throw new IOException(errstr);
	    }
	}

	// The cookie is replaced only after the status and type checks pass, and only by a non-empty
	// value; responses without a cookie keep the existing session.
	String newcookie = info[TSHttp2.OUT_COOKIE];
	if (newcookie != null && newcookie.length() > 0)
	{
	    m_cookie = newcookie;
	}

	// Even a successful status fails when exec returned no body.
	if (brecv == null)
	    throw new IOException("no body data");

	return brecv;
    }


    // 最後に受け取ったhttpレスポンスのステータスコードを保存する。
    //   synchronizeさせる。
    private synchronized void set_last_respcode(int code)
    {
	m_last_respcode = code;
    }

    /**
     * ＜変数名＞=＜データ＞形式の各行を、変数名をキーとした
     *  マップにして返す
     * 
     * @param srcstr 変換対象の文字列
     * @return 変換されたmapデータ
     */
    private Map parse_keyline(String srcstr)
    {
	// Each line is split at its first =, and the key is trimmed but the value is not. For example,
	// a = b=c gives key a and value " b=c". Lines with no = or an empty key are skipped, and a
	// later duplicate key overwrites an earlier one.
	Map	map	= new HashMap();
	String[] lines	= parse_lines(srcstr, -1);
	int	i, idx, linecnt = lines.length;

	for (i = 0; i < linecnt; i++)
	{
	    String line = lines[i];
	    idx = line.indexOf("=");
	    if (idx >= 0)
	    {
		String key	= line.substring(0, idx).trim();
		if (key.length() > 0)
		{
		    String data = line.substring(idx+1);
		    map.put(key, data);
		}
	    }
	}
	return map;
    }


    /**
     * 文字列を行ごとに分割して配列で返す。
     * 
     * linecntが正の場合は最大linecnt行に分割し、最後の要素に残り全部を入れる。<br>
     * 行が無い場合はnullを返す。
     * 
     * @param srcstr 変換対象の文字列
     * @param linecnt 最大行数（0以下なら無制限）
     */
    private String[] parse_lines(String srcstr, int linecnt)
    {
	ArrayList list = new ArrayList();
	int srclen = srcstr.length();
	int i, linest = 0;

	for (i = 0; i < srclen; i++)
	{
	    char c = srcstr.charAt(i);

	    // Lines end at LF, and a CR immediately before the LF is removed so that CRLF endings are
	    // handled too.
	    if (c == 0x0a)
	    {
		int lineen = i;
		if (lineen >= 1 && srcstr.charAt(lineen - 1) == 0x0d)
		{
		    lineen--;
		}

		list.add(srcstr.substring(linest, lineen));
		linest = i + 1;

		// Stops after linecnt-1 complete lines so that the remainder becomes the final element.
		// For example, OK\r\nx=1\ny=2 with linecnt 2 gives OK and x=1\ny=2.
		if (linecnt > 0 && list.size() >= linecnt - 1)
		{
		    break;
		}
	    }
	}

	// A trailing newline adds no empty final element.
	if (linest < srclen)
	{
	    list.add(srcstr.substring(linest));
	}

	int listcnt = list.size();
	if (listcnt == 0)	return null;

	String[] ret = new String[listcnt];
	
	for (i = 0; i < listcnt; i++)
	{
	    ret[i] = (String)list.get(i);
	}

	return ret;
	
    }


    /**
     * パスまたはURLを結合する。
     */
    private String joinpath(String str1, String str2)
    {
	if ( (str1 == null) || (str1.length() == 0))
	    return str2;
	
	char lastc = str1.charAt(str1.length() - 1);

	return str1 + ((lastc == '/')?"":"/") + str2;
    }

    
    /**
     * 文字列から（余計な物を除去して）整数値に変換
     */
    private int parseint(String str)
    {
       	if (str == null) return -1;
	
	try
	{
	    // Surrounding whitespace is trimmed, and a value that is not an integer maps to -1, as
	    // null does.
	    return (new Integer(str.trim())).intValue();
	}
	catch (NumberFormatException e)
	{
	    return -1;
	}
    }


    /** 直前のログイン情報をファイルに記録する。
     * 
     * @param userid 入力したユーザID
     */
    
    private void save_sessionid(String userid)
    {
	if (userid == null || m_cookie == null)	return;

	try
	{
	    // ログイン情報記録用ファイルの保存ディレクトリ名
	    File f1 = File.createTempFile("aaa", "bbb");
	    String pathstr = f1.getParent();
	    f1.delete();

	    String fname = pathstr + "/cookie." + userid + ".tmp";
	    File target = new File(fname).getCanonicalFile();
	    // If the user ID changes the resolved directory, for example by containing path
	    // separators, the file is not written.
	    if (!new File(pathstr).getCanonicalFile().equals(target.getParentFile()))
	    {
		return;
	    }
	    // Deleting first and creating with rw------- permissions on POSIX file systems keeps the
	    // cookie readable only by its owner; other systems get the default permissions.
	    target.delete();	// 本人だけが読めるファイルとして作り直す
	    if (target.toPath().getFileSystem().supportedFileAttributeViews().contains("posix"))
	    {
		Files.createFile(target.toPath(), PosixFilePermissions.asFileAttribute(
		    PosixFilePermissions.fromString("rw-------")));
	    }
	    BufferedWriter bw =
		new BufferedWriter(new FileWriter(target));

	    bw.write(m_cookie);

	    bw.close();
	}
	catch (java.io.IOException e) {}
    }


    /** URLエンコード形式に変換
     *    URLEncoder.encode(String)をリフレクションで呼び出す。
     */
    private String urlencode(String str)
    {
	if (str == null)
	{
	    return "";
	}

	try
	{
	    // Looks up the one-argument encode(String) method by reflection; any failure prints the
	    // exception and yields an empty string.
	    Class[] args1 =
	    {
		String.class
	    };
	    Method meth =
		URLEncoder.class.getDeclaredMethod("encode", args1);

	    Object[] args2 =
	    {
		str
	    };
	    return (String)meth.invoke(null, args2);
	}
	catch (Exception e)
	{
	    System.out.println(e);
	    return "";
	}
    }
}
