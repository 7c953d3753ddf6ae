/*
 * Connects an unconnected socket to host and port with a connect timeout in milliseconds; TSHttp2
 * calls it only when java.version compares at least 1.4 and a connect timeout is set.
 */
package com.belnonex.pfu.tslib;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

// 1.4以上が判明した場合に呼ばれる クラス
// これを使うのはTIMEOUTにmsecを指定できる機能が必要なとき
class TSUtil14 {

	// タイムアウトをミリ秒で設定できるコネクト（JDK1.4以上）
	static void socket_connect(Socket socket, String host, int port, int timeout_msec) throws java.io.IOException, java.net.UnknownHostException {
		socket.connect(new InetSocketAddress(host, port), timeout_msec);
	}
	
}
