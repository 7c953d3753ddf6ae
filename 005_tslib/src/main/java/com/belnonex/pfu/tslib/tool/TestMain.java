/*
 * A Swing test window for a time-stamp client library. The user picks a file, and one of two paths
 * follows: a token file (extension tst) is loaded and verified, or any other document is turned
 * into a request, sent over HTTP to the chosen server, and the returned token is saved beside it.
 * init builds a grid-bag form, and each row in it ends at a component added with the last-column
 * flag. select_file decides which path applies and enables the request button only for documents,
 * and go_test runs the request path. Both paths report into one text area through add_disptext,
 * and the last folder chosen is kept across runs in a one-line file in the temp directory.
 */
package com.belnonex.pfu.tslib.tool;

import com.belnonex.pfu.tslib.PKIStatusInfo;
import com.belnonex.pfu.tslib.TSHttp;
import com.belnonex.pfu.tslib.TSUtil;
import com.belnonex.pfu.tslib.TimeStampRequest;
import com.belnonex.pfu.tslib.TimeStampResponse;
import com.belnonex.pfu.tslib.TimeStampToken;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

/**
 * Acts as its own listener; actionPerformed dispatches on which component fired the event.
 */
public class TestMain extends JFrame implements ActionListener
{

	/**
	 * The constructor builds the whole window and then it is shown; no work starts until a button
	 * is pressed.
	 */
	public static void main(String[] args)
   {
      TestMain frame = new TestMain();
      frame.setVisible(true);
   }

   public TestMain()
   {
      init();
   }

   /**
    * Dispatch is by identity of the source. The URL combo is registered too, but its events match
    * neither button and are ignored.
    */
   public void actionPerformed(ActionEvent ev)
   {
      JComponent c = (JComponent)ev.getSource();
      if( c == btnFile ) select_file();
      else if( c == btnExec ) go_test();
   }

   private void init()
   {
      // If the look-and-feel cannot be loaded, for example on a platform without it, the exception
      // is swallowed and the default look stays in effect.
      try
      {
         String lfclassname = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
         UIManager.setLookAndFeel(lfclassname);
      }
      catch(Exception e)	{}

      // Text after a space in an entry is only a display tag; go_test cuts the URL at the first
      // space before connecting.
      String[] cb1items = {
			"https://receipt2.seiko-cybertime.jp/tsa/ts",
			"http://localhost:82/tsa  [local]"
      };
      cboURL = new JComboBox<String>(cb1items);
		combo_larger_alittle(cboURL);

		// The empty first entry is the default and means no proxy, which set_proxy turns into
		// clearing the verification proxy.
		String[] cb2items = {
         "",
         "proxy.corp.example:8080",
			"localhost:8080"
      };
      cboProxy = new JComboBox<String>(cb2items);
		combo_larger_alittle(cboProxy);

      txtUserid = new JTextField(8);
      txtPassword = new JPasswordField(8);

		// The single blank entry only gives the editable combo its width; go_test cuts at the
		// first space, so this default becomes an empty policy and none is set on the request.
		String[] cb4items = {
				"                         "
		};
      cboPolicy = new JComboBox<String>(cb4items);
		combo_larger_alittle(cboPolicy);

      txtFilename = new JTextField(42);

      String[] cb3items = {
         "MD5",
         "SHA-1",
         "SHA-256",
			"SHA-384",
         "SHA-512"
      };
      cboHash = new JComboBox<String>(cb3items);
		// Index 4 makes SHA-512 the default digest.
		cboHash.setSelectedIndex(4);
		combo_larger_alittle(cboHash);

      btnFile = new JButton("文書またはTSTファイル選択");
      btnExec = new JButton("タイムスタンプ取得");

      txtDisp = new JTextArea(14, 44);
      
      Container contentPane = getContentPane();
      Font font = new Font("\uff2d\uff33 \uff30\u30B4\u30B7\u30C3\u30AF", Font.PLAIN, 12);
		contentPane.setFont(font);
      GridBagLayout gridbag = new GridBagLayout();
      contentPane.setLayout(gridbag);

   	// With RELATIVE positions GridBagLayout places components in the order they are added, so each
   	// row is a run of calls ending with one flagged MYGB_LASTCOL; these strut rows only add
   	// vertical spacing.
   	add_dmyrow(contentPane, gridbag, 10, 0);

      my_add_g(contentPane, new JLabel("サーバURL"), gridbag, font, 0);
      my_add_g(contentPane, cboURL, gridbag, font, MYGB_LASTCOL);

		my_add_g(contentPane, new JLabel("プロキシ"), gridbag, font, 0);
		my_add_g(contentPane, cboProxy, gridbag, font, MYGB_LASTCOL);

      // None of these six is flagged as last column, so this row continues through the hash label
      // and combo added next, which end it.
      my_add_g(contentPane, new JLabel("ユーザーID"), gridbag, font, 0);
      my_add_g(contentPane, txtUserid, gridbag, font, 0);
      my_add_g(contentPane, Box.createHorizontalStrut(2), gridbag, font, 0);
      my_add_g(contentPane, new JLabel("パスワード"), gridbag, font, 0);
      my_add_g(contentPane, txtPassword, gridbag, font, 0);
      my_add_g(contentPane, Box.createHorizontalStrut(2), gridbag, font, 0);

		my_add_g(contentPane, new JLabel("ハッシュ"), gridbag, font, 0);
		my_add_g(contentPane, cboHash, gridbag, font, MYGB_LASTCOL);

		my_add_g(contentPane, new JLabel("TSAポリシー"), gridbag, font, 0);
		my_add_g(contentPane, cboPolicy, gridbag, font, MYGB_LASTCOL);

      my_add_g(contentPane, new JLabel("ファイル名"), gridbag, font, 0);
      my_add_g(contentPane, txtFilename, gridbag, font, MYGB_LASTCOL);

   	add_dmyrow(contentPane, gridbag, 10, 0);
   	
		// The buttons and the version label sit in one left-aligned panel that spans the full grid
		// width as a single cell.
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		panel.setOpaque(false);
		my_add(panel,Box.createHorizontalStrut(10), null);
		my_add(panel,btnFile, font);
		my_add(panel,btnExec, font);
		my_add(panel,Box.createHorizontalStrut(20), null);
		String java_ver = "Java/" + System.getProperty("java.version");
		my_add(panel,new JLabel(java_ver), font);
		my_add_g(contentPane, panel, gridbag, font, MYGB_LASTCOL);

      add_dmyrow(contentPane, gridbag, 5, 0);

      txtDisp.setFont(font);
      JScrollPane scroller = new JScrollPane();
      scroller.getViewport().add(txtDisp);
      // Both flags are set, so the scroll pane takes all spare width and height and resizing the
      // window grows only the output area.
      my_add_g(contentPane, scroller, gridbag, null, 
			MYGB_LASTCOL | MYGB_LASTROW);

      pack();

      cboURL.setEditable(true);
      cboProxy.setEditable(true);
      txtFilename.setEditable(false);
      cboHash.setEditable(false);
      cboPolicy.setEditable(true);
      // The request button stays disabled until select_file accepts a file that is not a token.
      btnExec.setEnabled(false);
      txtDisp.setEditable(false);

      btnFile.addActionListener(this);
		cboURL.addActionListener(this);
      btnExec.addActionListener(this);

		// getImplementationVersion reads the jar manifest and returns null when there is none, so
		// the title then contains null.
		Package pkg = getClass().getPackage();
		String title = "PFUタイムスタンプSDK RFC3161/RFC5816 for Java " +
			pkg.getImplementationVersion() + " テストメイン";
      setTitle(title);
      set_icon();
      setLocation(100, 100);
       
      setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

      btnFile.requestFocus();
   }

   private void select_file()
   {
      String msgstr = "対象文書ファイルか、またはタイムスタンプファイル（*.tst）選択";
      JFileChooser chooser = new JFileChooser();
      chooser.setDialogTitle(msgstr);
      chooser.setFont(new Font("\uff2d\uff33 \uff30\u30B4\u30B7\u30C3\u30AF",
                               Font.PLAIN, 12));
		// Starting folder: the one chosen earlier in this session, else the one stored in the temp
		// file by an earlier run, else the working directory when the stored path is missing or no
		// longer a directory.
		String dir = m_dir;
		if( dir == null )
			dir = proc_tmpfile(m_fname_savepre, null);
		if( dir == null || !( new File(dir).isDirectory()) )
			dir = System.getProperty("user.dir");
		if( dir != null )
			chooser.setCurrentDirectory(new File(dir));
		chooser.setApproveButtonText("選択");
		chooser.setApproveButtonToolTipText(msgstr);
      if( chooser.showOpenDialog(this)!=JFileChooser.APPROVE_OPTION )
         return;
      File file = chooser.getSelectedFile();
      String fname = file.getAbsolutePath();
      txtFilename.setText(fname);
		m_dir = file.getParent();
		// Stores the chosen folder for the next run; write errors are ignored inside proc_tmpfile.
		proc_tmpfile(m_fname_savepre, m_dir);
		// A tst extension in any case means an existing token to verify; any other file is a
		// document to be time-stamped.
		if( getext(fname).toLowerCase().equals("tst") )
		{	// タイムスタンプファイルの場合。
			btnExec.setEnabled(false);
			txtDisp.setText("ファイル読み込み・検証中 ...\n");
			update_startdisp();
			String proxy = (String)cboProxy.getSelectedItem();
			// Passing a null client routes the proxy to the library's verification settings
			// instead of to an HTTP client.
			set_proxy(null, proxy);
			TSUtil.setVerifyCertDir(fname);
			try {
				TimeStampToken tst = new TimeStampToken(fname);
				txtDisp.setText(tst.toString());
				String msg = "\n\n署名検証 = " + ( tst.verifySignature() ? "OK":"NG" )
							+ "\n"
							+ "TSA証明書(ESS) = " + ( tst.checkESScert() ? "OK":"NG" )
							+ "\n";
				if( tst.existTAC() )
					msg += "時刻監査証明書(ESS) = " + ( tst.checkESStac() ? "OK":"NG" ) + "\n";
					
				// The one-element array serves as an out parameter that receives the text of the
				// chain check.
				String[] msgarr = new String[1];
				boolean bret = tst.verifyCertToString(msgarr);
				msg += "\nTSA証明書 チェーン検証 = " + (bret ? "OK":"NG") + "\n"
						+ msgarr[0] + "\n";
				add_disptext(msg);
			} catch(Exception e) {
				txtDisp.setText(e.toString());
			}
		}
		else
		{
			btnExec.setEnabled(true);
			txtDisp.setText("");
		}
   }

	/**
	 * Returns the text after the last dot, or an empty string when there is no dot or the dot
	 * belongs to a directory name; for example, with separator '/', 'a.b/c' gives idx1=1 < idx2=3
	 * and so an empty string, while 'c/x.TST' gives 'TST'.
	 */
	private String getext(String fname)
	{
		int idx1 = fname.lastIndexOf(".");
		if( idx1 < 0 ) return "";
		int idx2 = fname.lastIndexOf(java.io.File.separator);
		if( idx1 < idx2 ) return "";
		return fname.substring(idx1+1);
	}

   /**
    * Runs on the event thread, so the window is blocked for the whole network exchange;
    * update_startdisp therefore forces the start message to paint first.
    */
   private void go_test()
   {
      String url = (String)cboURL.getSelectedItem();
      String proxy = (String)cboProxy.getSelectedItem();
      String userid = txtUserid.getText();
      String password = new String(txtPassword.getPassword());
      String hashalgo = (String)cboHash.getSelectedItem();
      String policy = (String)cboPolicy.getSelectedItem();
      String filename = txtFilename.getText();
		int idx = url.indexOf(" ");
		if( idx >= 0 ) url = url.substring(0, idx);
		idx = policy.indexOf(" ");
		if( idx >= 0 ) policy = policy.substring(0, idx);

      txtDisp.setText("サーバ接続開始。..." + "\n");
      btnExec.setEnabled(false);

      // 画面更新
      update_startdisp();

      TSHttp tshttp = new TSHttp(url);
		set_proxy(tshttp, proxy);

      // A non-empty user ID puts a login and a logout around the request; with an empty ID the
      // request is sent without login.
      boolean ispfu = ( userid != null && userid.length() > 0 );
      // ログイン
      if( ispfu )
      {
         Map recvinfo = new HashMap();
         String errmsg = null;
         try {
            if( !tshttp.login(userid, password, recvinfo) )
               errmsg = "ログイン認証エラー\n" + tshttp.login_errmsg();
         } catch(IOException e) {
            errmsg = "ログイン時エラー\n" + e.toString();
         }
         // If login fails, the method returns early with the button enabled again, and no request
         // or logout is made.
         if( errmsg != null ) {
            JOptionPane.showMessageDialog(this, errmsg);
            add_disptext(errmsg + "\n");
            btnExec.setEnabled(true);
            return;
         }
         disp_login_info(recvinfo);
      }
      // TSQ送信＆TST受信・保存
      try {
         TimeStampRequest tsq = new TimeStampRequest(hashalgo, filename);
			if( policy != null && !policy.equals("") )
         	tsq.setPolicy(policy);
			byte[] tsqbytes = tsq.getBytes();
			byte[] tsrbytes = tshttp.ts_request( tsqbytes );
         TimeStampResponse tsr = new TimeStampResponse(tsrbytes);
         PKIStatusInfo sts = tsr.getStatus();
         int status = sts.getStatus();
	      // Only granted and grantedWithMods carry a token; any other status is shown with its
	      // status string and failure info.
	      if( status==PKIStatusInfo.granted || status==PKIStatusInfo.grantedWithMods )
         {
            byte[] tstbytes = tsr.getTSTbytes();

				// The token is parsed here, before the file is written, so if either call throws,
				// control goes to the catch below and no .tst file is created.
				TimeStampToken tst = new TimeStampToken(tstbytes, tsqbytes);
				tst.getTSTInfo();

            // The token is saved next to the document with .tst appended, for example report.pdf
            // becomes report.pdf.tst, replacing any earlier one; select_file can then verify that
            // file.
            String fname = filename + ".tst";
            FileOutputStream fo = new FileOutputStream(fname);
            fo.write(tstbytes);
            fo.close();

				new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				String msg = "タイムスタンプを取得・保存しました。\n-------------------------------------\n"
						+ tst.toString()
						+ "\n-------------------------------------\n";
            msg += "保存ファイル名 = " + fname ;
				add_disptext(msg + "\n" + "\n");
         }
         else
         {
            String msg = "サーバがエラーを返しました。" + "\n"
                  + "  status = " + sts.getStatus() + "\n"
                  + "  string = " + sts.getStatusString() + "\n"
                  + "  failinfo = " + sts.getFailInfo();
            JOptionPane.showMessageDialog(this, msg);
            add_disptext(msg + "\n" + "\n");
         }
      } catch(Exception e) {
         String msg = "タイムスタンプ取得エラー" + "\n" + e.toString();
         JOptionPane.showMessageDialog(this, msg);
         add_disptext(msg + "\n");
      }
      // ログアウト
		if( ispfu )
      {
	      try {
   	      tshttp.logout();
         	add_disptext("ログアウトしました。" + "\n");
	      } catch(IOException e) {
   	      JOptionPane.showMessageDialog(this,
         						"ログアウト時エラー" + "\n" + e.toString());
      	}
      }
      btnExec.setEnabled(true);
   }

	/**
	 * Splits host and port at the last colon. For example, 'localhost:8080' gives host localhost
	 * and port 8080, while 'host' or 'host:' keeps the whole string as host with port 80.
	 * 'host:abc' keeps host 'host' and falls back to port 80. An empty or null value only clears
	 * the verification proxy, even when a client is given.
	 */
	private void set_proxy(TSHttp tshttp, String proxy)
	{
		int len = 0;
		if( proxy!=null ) len = proxy.length();
		if( len == 0 )
		{	// null for disable
			TSUtil.setVerifyProxy(null, 0);
			return;
		}

		int idx = proxy.lastIndexOf(":");
		String host = proxy;
		int port = 80;
		if( idx > 0 && idx < len-1 )
		{
			host = proxy.substring(0, idx);
			try {
				port = Integer.parseInt(proxy.substring(idx+1));
			} catch(Exception e) {}
		}

		if( tshttp == null )
			TSUtil.setVerifyProxy(host, port);
		else
			tshttp.setproxy(host, port);
	}

   /**
    * Scrolls the output to the top and paints the text area, viewport and scroll pane at once,
    * because the calling handler holds the event thread and queued repaints would not run until it
    * returns. The casts expect the text area to sit inside the scroll pane built in init; any
    * exception is ignored.
    */
   private void update_startdisp()
   {
      try
      {
         JViewport vp = (JViewport)txtDisp.getParent();
         vp.setViewPosition(new Point(0,0));
         Graphics g = txtDisp.getGraphics();
         if( g != null ) txtDisp.update(g);
         g = vp.getGraphics();
         if( g != null ) vp.update(g);
         JScrollPane sp = (JScrollPane)vp.getParent();
         g = sp.getGraphics();
         if( g != null ) sp.update(g);
      } catch(Exception e) {}
   }

   /**
    * A missing key shows up as the text null; the license counts are added only when the license
    * type is LIMITED.
    */
   private void disp_login_info(Map recvinfo)
   {
      String msgstr = "ログインしました。" + "\n"
            + "  前回ログイン   " + (String)recvinfo.get("latest_login") + "\n"
            + "  前回ログアウト " + (String)recvinfo.get("latest_logout") + "\n"
            + "  企業名 " + (String)recvinfo.get("company_name") + "\n"
            + "  部署名 " + (String)recvinfo.get("division_name");
      String license_type = (String)recvinfo.get("license_type");
      msgstr += "\n" + "  ライセンス形態 " + license_type;
      if( license_type != null && license_type.equals("LIMITED") )
      {
         msgstr += "\n" + "  初期ライセンス数 " + (String)recvinfo.get("license_num")
                + "\n" + "  残りライセンス数 " + (String)recvinfo.get("remain_num");
      }
      add_disptext(msgstr + "\n" + "\n");
   }

	/**
	 * Appends at the end of the text and repaints at once, for the same reason as
	 * update_startdisp.
	 */
	private void add_disptext(String msg)
	{
		String str = txtDisp.getText();
		int len = ( str == null ? 0 : str.length() );
		txtDisp.insert(msg, len);
		txtDisp.update(txtDisp.getGraphics());
	}

   /**
    * With wrstr null, returns the first line of the named file in the temp directory; otherwise
    * overwrites the file with wrstr and a newline. Returns null after a write, after any I/O error
    * (such as the file being absent on the first run), or when the temp directory property is
    * missing.
    */
   private String proc_tmpfile(String fname, String wrstr)
   {
		String dir = System.getProperty("java.io.tmpdir");
		if( dir == null ) return null;

   	String fname2 = dir + java.io.File.separator + fname;
      try {
         if( wrstr == null )
         {	// Read
            java.io.BufferedReader br
                  = new java.io.BufferedReader(
                        new java.io.FileReader(fname2));
            String str = br.readLine();
            br.close();
            return str;
         }
         else
         {	// Write
            java.io.BufferedWriter bw
                  = new java.io.BufferedWriter(
                        new java.io.FileWriter(fname2));
            bw.write(wrstr);
            bw.newLine();
            bw.close();
         }
      }
      catch(java.io.IOException e) {}
      return null;
   }

   /**
    * iflag is a bit set. MYGB_LASTCOL ends the row and gives the cell horizontal weight.
    * MYGB_LASTROW spans the remaining rows, gives vertical weight and fills both directions. For
    * example, 3 sets both, as used for the output pane.
    */
   private void my_add_g(Container cont, Component compo,
                         GridBagLayout gridbag, Font font, int iflag)
   {
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.anchor = GridBagConstraints.WEST;
      gbc.gridx = GridBagConstraints.RELATIVE;
      gbc.gridy = GridBagConstraints.RELATIVE;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.weightx = 0;
      gbc.weighty = 0;
      if( (iflag & MYGB_LASTCOL) != 0 )
      {
         gbc.gridwidth = GridBagConstraints.REMAINDER;
         gbc.weightx = 1;
      }
      if( (iflag & MYGB_LASTROW) != 0 )
      {
         gbc.gridheight = GridBagConstraints.REMAINDER;
         gbc.weighty = 1;
         gbc.fill = GridBagConstraints.BOTH;
      }
      gbc.insets.top = 0;
      gbc.insets.bottom = 3;
      gbc.insets.left = 5;
      gbc.insets.right = 3;
      gridbag.setConstraints(compo, gbc);
      my_add(cont, compo, font);
   }

	/**
	 * Setting the minimum size to the preferred size stops GridBagLayout from shrinking a
	 * component to its smaller minimum when the window is too small.
	 */
	private void my_add(Container cont, Component compo, Font font)
	{
		if( font != null ) compo.setFont(font);
		cont.add(compo);
		if( compo instanceof JComponent )
		{	// 最小サイズ=サイズ
			JComponent jc = (JComponent)compo;
			jc.setMinimumSize(jc.getPreferredSize());
		}
	}

   /**
    * Adds a full-width invisible strut of the given height as a row of its own; gridx=0 makes it
    * start at the first column.
    */
   private void add_dmyrow(Container cont, GridBagLayout gridbag, int height, int iflag)
   {
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = GridBagConstraints.RELATIVE;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      if( (iflag & MYGB_LASTROW) != 0 )
      {
         gbc.gridheight = GridBagConstraints.REMAINDER;
         gbc.weighty = 1;
      }
      Component compo = Box.createVerticalStrut(height);
      gridbag.setConstraints(compo, gbc);
      cont.add(compo);
   }

   /**
    * The separator spans the rest of the current row, with its preferred size taken from dx and
    * dy.
    */
   private void add_separator(Container cont, GridBagLayout gridbag, int dx, int dy)
   {
		JSeparator sep = new JSeparator(SwingConstants.HORIZONTAL);
		sep.setPreferredSize(new Dimension(dx, dy));
      my_add_g(cont, sep, gridbag, null, MYGB_LASTCOL);
   }

   /**
    * Loads the icon from the classpath and returns quietly when the resource is missing or reports
    * no available bytes; the value of available() is taken as the full length.
    */
   private void set_icon()
   {
      InputStream is = getClass().getResourceAsStream(c_icon);
      if( is == null )
         return;
      try {
         int len = is.available();
         if( len <= 0 ) {
            is.close();
            return;
         }

         byte[] bdata = new byte[len];
				// InputStream#readメソッドはいったん読み込んで返す
				// 続けて呼ばれる場合もある。
            int idx = 0;
            // read may return fewer bytes than asked, so it is repeated. Once idx reaches len the
            // requested count is zero, read returns 0 and the loop breaks, as it also does at end
            // of stream.
            while(len > 0) {
               int len2 = is.read(bdata, idx, len-idx);
               if( len2 <= 0 ) break;
               idx += len2;
            }
            ImageIcon icon = new ImageIcon(bdata);
            setIconImage(icon.getImage());
      }
      catch(IOException e) {
         System.out.println(e.toString());
      }
      try {
         is.close();
      }
      catch(IOException e) {}
   }

	/**
	 * Widens the preferred and minimum sizes by 5 pixels; my_add later sets the minimum to the
	 * preferred size, so the wider size is kept.
	 */
	private void combo_larger_alittle(JComponent cb)
	{
		Dimension dim = cb.getPreferredSize();
		if( dim == null ) return;
		dim.width += 5;
		cb.setPreferredSize(dim);
		cb.setMinimumSize(dim);
	}


   private JComboBox cboURL;
   private JComboBox cboProxy;
   private JTextField txtUserid;
   private JPasswordField txtPassword;
   private JTextField txtFilename;
   private JComboBox cboHash;
	private JComboBox cboPolicy;
	private JButton btnFile;
   private JButton btnExec;
   private JTextArea txtDisp;

	/**
	 * Folder of the last chosen file in this session; while it is null, select_file falls back to
	 * the folder stored in the temp file.
	 */
	private String m_dir = null;

   private final String m_fname_savepre = "pfu-tslib-TestMain.tmp";
   private final String c_icon = "/com/belnonex/pfu/tslib/tool/c1.gif";
   /**
    * Bit values, combined with | when passed as iflag to my_add_g and add_dmyrow.
    */
   private final int MYGB_LASTCOL = 1;
   private final int MYGB_LASTROW = 2;

}
