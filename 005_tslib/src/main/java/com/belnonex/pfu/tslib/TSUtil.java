/*
 * Static helpers for a time-stamp library. They hash documents and compare the digest with the one
 * stored in a time-stamp token. They decode DER-encoded X.501 names and GeneralNames through
 * cryptix into key/value arrays and one-line strings, and translate between hash names, OID
 * strings and JCA algorithm names. They also assemble certificate and CRL sets from a JKS
 * resource, from the directory this class was loaded from, and from CRL distribution point URLs.
 * Shared static state is a once-only provider check flag, the HTTP timeout defaults and the last
 * HTTP exception. gethash calls init_provider before creating a digest, so providers are
 * registered on first use, and name decoding flows from decode_name or GNameToObject into
 * NameToArray and from there into getNameLine, sameName and the subject helpers.
 */
package com.belnonex.pfu.tslib;

import com.belnonex.pfu.tslib.asn1.Attribute;
import com.belnonex.pfu.tslib.asn1.AttributeValueAssertion;
import com.belnonex.pfu.tslib.asn1.AttributeValues;
import com.belnonex.pfu.tslib.asn1.Extension;
import com.belnonex.pfu.tslib.asn1.GeneralName;
import com.belnonex.pfu.tslib.asn1.GeneralNames;
import com.belnonex.pfu.tslib.asn1.Name;
import com.belnonex.pfu.tslib.asn1.Names;

import cryptix.asn1.encoding.Der2Decoder;
import cryptix.asn1.io.ASNReader;
import cryptix.asn1.lang.ASNBoolean;
import cryptix.asn1.lang.ASNInteger;
import cryptix.asn1.lang.GeneralizedTime;
import cryptix.asn1.lang.IA5String;
import cryptix.asn1.lang.ObjectIdentifier;
import cryptix.asn1.lang.PrintableString;
import cryptix.asn1.lang.SequenceOf;
import cryptix.asn1.lang.SetOf;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.CodeSource;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
    内部で使用（外部カスタマイズ不要）
*/
public class TSUtil
{

    /**
        プロバイダ登録のチェックが済んでいるかどうか
    */
    private static boolean m_provcheck_init = false;

    /**
        HTTP接続のデフォルト接続タイムアウト(ミリ秒)
    */
    static int m_default_connect_timeout = 30000;

    /**
        サーバからの応答のデフォルトタイムアウト(ミリ秒)
    */
    static int m_default_so_timeout = 30000;

    /**
        最後に使ったTSHttpの例外
    */
    static IOException m_last_httpex = null;

    /**
        ドキュメントのSHA-1ハッシュ値を得る
        @param filename データのフルパスのファイル名
        @return ハッシュ値
        @throws IOException ファイルIOエラー、またはアルゴリズムがサポートされていない場合
    */
    public static byte[] gethash(String filename)
        throws IOException
    {
        // Delegates to the two-argument form with the OIDdata.SHA1 constant. A
        // NoSuchAlgorithmException from that call is rethrown as an IOException carrying only its
        // text, so callers see one checked exception type.
        try
        {
            return gethash(OIDdata.SHA1, filename);
        }
        catch(NoSuchAlgorithmException e)
        {
            throw new IOException(e.toString());
        }
    }


    /**
        ファイルのハッシュ値を得る
        @param algo ハッシュアルゴリズム名またはオブジェクトID。
                    nullの場合はSHA-1
        @throws NoSuchAlgorithmException JVMサポートアルゴリズムでない場合
    */
    public static byte[] gethash(String algo, String filename)
        throws IOException, NoSuchAlgorithmException
    {
        // The file is opened here and closed in the finally block even when hashing throws,
        // because the stream overload never closes what it is given.
        File file = new File(filename);
        FileInputStream fis = new FileInputStream(file);
        byte[] ret;
        try
        {
            ret = gethash(algo, fis);
        }
        finally
        {
            fis.close();
        }
        return(ret);
    }

    /**
        ドキュメントのハッシュ値を得る
    */
    public static byte[] gethash(String algo, InputStream in_stream)
        throws IOException, NoSuchAlgorithmException
    {
        // Provider registration runs first, so a digest that only a later-registered provider
        // supplies can still be found by getInstance below.
        init_provider();
        // The algorithm is resolved as name, then OID, then JCA name. Example: "sha-256" is
        // upper-cased to "SHA-256", mapped to "2.16.840.1.101.3.4.2.1", and get_algoname maps that
        // back to "SHA-256". An OID string passes through hashname_to_oid unchanged and is
        // resolved by get_algoname, while null becomes the SHA-1 OID and so "SHA-1".
        String oid = hashname_to_oid(algo);
        String name = get_algoname(oid);
        // A name found in neither table, e.g. "SHA-224", yields null here, so the caller's
        // original string goes to getInstance unchanged and still works if some provider knows it.
        if(name == null)
        {
            name = algo;
        }

        MessageDigest md = MessageDigest.getInstance(name);
        // Reads in 10000-byte chunks until read reports -1; a read returning 0 just adds nothing.
        // The stream is left open and positioned at its end, so the caller owns closing it.
        int bufsize = 10000;
        byte [] data = new byte[bufsize];
        while(true)
        {
            int size1 = in_stream.read(data, 0, bufsize);
            if(size1 < 0)
            {
                break;
            }
            md.update(data, 0, size1);
        }
        return(md.digest());
    }


    /**
        ドキュメントがタイムスタンプトークンに記録されたものと等しいか検査する
        @param doc_filename ドキュメントのフルパスのファイル名
        @param tst_filename タイムスタンプトークンのフルパスのファイル名
    */
    public static boolean verifyDoc(String doc_filename, String tst_filename)
        throws IOException, TSException
    {
        // The stored message hash and the algorithm identifier both come from the token's TSTInfo.
        // The document is hashed with that same algorithm so the two digests are comparable.
        TimeStampToken token = new TimeStampToken(tst_filename);
        TSTInfo tstinfo = token.getTSTInfo();
        byte[] tsthash = tstinfo.getHashedMessage();
        int hashlen = tsthash.length;
        int i;

        byte[] dochash = null;
        try
        {
            dochash = gethash(tstinfo.getAlgorithm(), doc_filename);
        }
        catch(NoSuchAlgorithmException e)
        {
            // An unsupported algorithm is reported as TSException NOT_SUPPORTED rather than as
            // false, so callers can tell "cannot check" apart from "does not match".
            throw new TSException(TSException.NOT_SUPPORTED, "ハッシュアルゴリズムがサポートされていない", e);
        }

        // A length mismatch, e.g. a 20-byte stored hash against a 32-byte computed one, counts as
        // a mismatch before the byte loop, which also keeps the loop inside both arrays.
        if(dochash == null || hashlen != dochash.length)
        {
            return(false);
        }

        for(i = 0; i < hashlen; i++)
        {
            if(tsthash[i] != dochash[i])
            {
                return(false);
            }
        }
        return(true);
    }

    /**
        X.501の人名表現（Distinguished Name)のDERエンコードバイト配列を、
        一般的な「C=JP;O=ABC;OU=DEF;CN=GHI」の1行表現の文字列に変換する。
        @param encoded X.501の人名をDERエンコードしたバイト配列
        @return 変換後の文字列。一般的なJavaの文字列と同じくUniCode。
        @throws TSException エンコードがデコード出来ないような異常
        
    */
    public static String bytesToName(byte[] encoded)
        throws TSException
    {
        // Decoding errors surface as TSException INVALID_ARG from decode_name. The line uses short
        // keys such as "CN" joined by ";", as built by getNameLine.
        return(getNameLine(decode_name(encoded)));
    }

    /**
        X.501の人名表現（Distinguished Name)のDERエンコードバイト配列を、
        （キー，値）の組の配列に変換したString[][]で返す。
        @param encoded X.501の人名をDERエンコードしたバイト配列
        @param changeKey trueの場合、キーのOIDを「CN」などの略称に変換する
        @return 変換後の２次元配列
        @throws TSException エンコードがデコード出来ないような異常
        
    */
    public static String[][] bytesToNameArray(byte[] encoded, boolean changeKey)
        throws TSException
    {
        return( NameToArray(decode_name(encoded), changeKey) );
    }

    /**
        検証時のプロキシを指定
        @param host プロキシサーバのホスト名
        @param port プロキシサーバのポート番号
    */
    public static void setVerifyProxy(String host, int port)
    {
        // Variant without credentials; null user id and password are passed on.
        setVerifyProxy(host, port, null, null);
    }

    /**
        検証時のプロキシを指定
        @param host プロキシサーバのホスト名
        @param port プロキシサーバのポート番号
        @param userid プロキシサーバ認証のユーザID
        @param password プロキシサーバ認証のパスワード
    */
    public static void setVerifyProxy(String host, int port, String userid, String password)
    {
        // The choice is a lexicographic compare of the java.version property against "1.4".
        // "1.3.1" sorts below it and goes to CertVerifier13, while "1.4.2" or "1.8.0" go to
        // CertVerifier. A missing property gives "" and so the CertVerifier13 path.
        if(System.getProperty("java.version", "").compareTo("1.4") >= 0)
        {
            CertVerifier.setproxy(host, port, userid, password);
        }
        else
        {
            CertVerifier13.setproxy(host, port, userid, password);
        }
    }

    /**
        検証時に参照する証明書ファイルのディレクトリを指定。
    */
    public static void setVerifyCertDir(String dirname)
    {
        // Same version switch as setVerifyProxy, so the setting lands in the verifier class that
        // the running JVM uses.
        if(System.getProperty("java.version", "").compareTo("1.4") >= 0)
        {
            CertVerifier.setcertdir(dirname);
        }
        else
        {
            CertVerifier13.setcertdir(dirname);
        }
    }


    /**
        jarの言語モードを取得
        @return 言語コード（"ja"）
    */
    public static String getJarLanguage()
    {
        return("ja");
    }

    /**
        ソケットの応答タイムアウトのデフォルト値をミリ秒単位で設定
    */
    public static void setSoTimeout(int msec)
    {
        // Overwrites the shared default for code that reads m_default_so_timeout afterwards. There
        // is no range check, so zero or negative values are stored as given.
        m_default_so_timeout = msec;
    }

    /**
        HTTP接続のデフォルト接続タイムアウト値をミリ秒単位で設定
    */
    public static void setConnectTimeout(int msec)
    {
        // Same for the connect-timeout default; only reads of the field made after this call see
        // the new value.
        m_default_connect_timeout = msec;
    }

    /**
        最後に使ったTSHttpの例外を得る。
    */
    public static IOException getHttpException()
    {
        // This class only reads the field; it returns whatever was last stored there, or null.
        return(m_last_httpex);
    }

//*********************************************************************************

    /////////////////////////////////////////////////
    //    内部関数
    /////////////////////////////////////////////////

    /**
        X.501の人名表現のバイト配列をDecodeして、Nameを得る。
        @param encoded X.501の人名のDERエンコードされたバイト配列
        @return デコードしたName
        @throws TSException エンコードがデコード出来ないような異常
    */
    static Name decode_name(byte[] encoded)
        throws TSException
    {
        // der is declared outside the try so the catch block can close it when opening or decoding
        // fails midway.
        ASNReader der = null;
        try
        {
            der = new Der2Decoder();
            der.open(new ByteArrayInputStream(encoded));
            Name name = new Name();
            name.decode(der);
            der.close();
            return(name);
        }
        catch(Exception e)
        {
            if(der != null) try{der.close();}catch(Exception e2){}
            // Any failure, including a runtime exception from malformed bytes, is wrapped as
            // INVALID_ARG with the cause attached.
            throw new TSException(TSException.INVALID_ARG,
                                    e.toString(),
                                    e
                                );

        }
    }

    /**
        cryptixのASNIntegerから、負の値を無視してBigInteger値を得る
        @param aint
        @return aintの値（負の場合は正に変換する）
    */
    static BigInteger posi_int(ASNInteger aint)
    {
        // A null value from the cryptix integer is passed through as null.
        BigInteger bi = aint.intValue();

        if (bi == null)
        {
            return null;
        }

        // A negative value is reinterpreted as the same bytes read unsigned, by prepending a zero
        // byte to its two's-complement form. Example: -1 gives bytes {0xff}, which becomes
        // {0x00,0xff}, i.e. 255; -128 gives {0x80} and becomes 128.
        if (bi.compareTo(BigInteger.ZERO) < 0)
        {
            byte[] barr = bi.toByteArray();
            int len = barr.length;
            byte[] barr2 = new byte[len + 1];
            System.arraycopy(barr, 0, barr2, 1, len);
            barr2[0] = (byte)0;
            bi = new BigInteger(barr2);
        }
        return bi;
    }

    /**
        Nameの人名表現（Distinguished Name）を内部用のString配列に変換する
        例：｛"CN", "TSAxyz"}, {"O", "Hoge"} など
    */
    static String[][] NameToArray(Name name, boolean changeKey)
    {
        // One row per RDN, each row being {key, value}.
        if(name == null) return(null);

        String[][] arr = new String[name.size()][2];

        ListIterator it = name.iterator();
        int idx = 0;
        while(it.hasNext())
        {
            // Only the first attribute of each RDN set is used, so a multi-valued RDN contributes
            // a single row. A null RDN or attribute ends the loop, and the remaining rows stay
            // {null, null}.
            SetOf rdn = (SetOf)it.next();
            if(rdn == null) break;
            AttributeValueAssertion ava =
                (AttributeValueAssertion)(rdn.iterator().next());
            if(ava == null) break;

            ObjectIdentifier oid = ava.getAttributeType();
            // The value is cast to PrintableString; a value of another cryptix type throws
            // ClassCastException, which nothing in this method catches.
            PrintableString val =
               (PrintableString)(ava.getAttributeValue());

            String keystr = oid.stringValue();
            arr[idx][0] = (changeKey) ? NameoidToStr(keystr) : keystr;
            arr[idx][1] = val.stringValue();
            idx++;
        }

        return(arr);
    }

    /**
        Nameの人名表現（Distinguished Name）が等しいか比較（エラーの場合falseが返る）
    */
    static boolean sameName(Name name1, Name name2)
    {
        // Keys are compared as raw OID strings (changeKey false), so the result does not depend on
        // the abbreviation table.
        String[][] arr1 = NameToArray(name1, false);
        String[][] arr2 = NameToArray(name2, false);

        // Either name being null gives false.
        if(arr1 == null || arr2 == null) return(false);

        int cnt = arr1.length;
        if(cnt != arr2.length) return(false);

        int i, k;
        // The comparison is position by position and case-sensitive, so the same RDNs in a
        // different order count as different names.
        for(i = 0; i < cnt; i++)
        {
            for(k = 0; k < 2; k++)
            {
                if(!arr1[i][k].equals(arr2[i][k]))
                {
                    return(false);
                }
            }
        }
        return(true);
    }

    /**
        NameのOIDを文字列に変換
    */
    static String NameoidToStr(String oid)
    {
        // Each listed OID maps to the short key returned beside it. Any other OID is returned as
        // its dotted string, so non-null input always gives a non-null key.
        if(oid == null) return(null);

        if( oid.equals("2.5.4.3") )
        {
            return("CN");
        }
        if( oid.equals("2.5.4.6") )
        {
            return("C");
        }
        if( oid.equals("2.5.4.7") )
        {
            return("L");
        }
        if( oid.equals("2.5.4.8") )
        {
            return("S");
        }
        if( oid.equals("2.5.4.9") )
        {
            return("STREET");
        }
        if( oid.equals("2.5.4.10") )
        {
            return("O");
        }
        if( oid.equals("2.5.4.11") )
        {
            return("OU");
        }
        if( oid.equals("2.5.4.16") )
        {
            return("Postal");
        }
        if( oid.equals("2.5.4.20") )
        {
            return("Phone");
        }

        if( oid.equals("1.2.840.113549.1.9.1") )
        {
            return("E");
        }
        return(oid);
    }


    /**
        Nameの人名表現（Distinguished Name）を一般的な「CN=TSAxyz;O=ABC」の文字列表現に変換する
    */
    static String getNameLine(Name name)
    {
        // Uses abbreviated keys; a null name gives null and an empty name gives "". Example: rows
        // {"CN","TSAxyz"},{"O","ABC"} become "CN=TSAxyz;O=ABC". Values are copied as they are,
        // including any ';' or '=' inside them.
        String[][] arr = TSUtil.NameToArray(name, true);
        if(arr == null) return(null);

        int cnt = arr.length;
        StringBuffer sb = new StringBuffer();
        int i;
        for(i = 0; i < cnt; i++)
        {
            if(i > 0)
            {
                sb.append(";");
            }
            sb.append( arr[i][0] + "=" + arr[i][1] );
        }
        return(sb.toString());
    }

    /**
        SubjectAlternativeName, IssuerAlternativeNameのGeneralNameを
        オブジェクトに変換する。デコードできない場合はnull。
        @param gname 対象のGeneralName
        @return   DirectoryName（人名表現）  Name (cryptix)
              dns, mail, uriの場合   文字列

              それ以外             byte[]
        @param context 最初の１バイトの下位４ビットすなわち、GeneralNameの種類が格納される。
    */
    static Object GNameToObject(GeneralName gname, byte[] context)
    {
        // Works on a copy of the encoded value, so the tag rewrites below never touch the
        // GeneralName's own bytes.
        if(gname == null) return(null);

        byte[] valorg = (byte[])(gname.value());
        if(valorg == null) return(null);

        int len = valorg.length;
        byte[] val = new byte[len];
        System.arraycopy(valorg, 0, val, 0, len);
        // The first byte is the context-specific tag, and its low four bits are the choice number
        // reported through context: 0x82 gives 2 and 0xa4 gives 4. context[0] is set before any
        // decoding, so it is filled even when null is returned later.
        byte tag0 = val[0];

        if(context != null)
        {
            context[0] = (byte)(tag0 & 0x0f);
        }

        try{

            // Replacing the implicit tag with a universal one lets the stock decoders parse the
            // contents unchanged. Only the first byte changes, so the length bytes still match.
            if(tag0 == (byte)0xa4)
            {
                // directory -> Name
                // タグを SEQUENCE に置き換えてデコードする。
                val[0] = (byte)0x30;

                // Decoded with the project's Names type, and its getName result is returned. If
                // decode throws, the exception goes straight to the catch below and null is
                // returned.
                ASNReader der = new Der2Decoder();
                Names names = new Names();

                der.open(new ByteArrayInputStream(val));
                names.decode(der);
                der.close();

                return(names.getName());
            }


            // three strings
            //         dns   ((byte)0x82)
            //         mail   ((byte)0x81)
            //         uri   ((byte)0x86
            //

            if(    tag0 == (byte)0x81
                || tag0 == (byte)0x82
                || tag0 == (byte)0x86
            ){

                // IA5Stringのタグ0x16にする
                val[0] = (byte)0x16;

                ASNReader der = new Der2Decoder();
                IA5String ia5 = new IA5String();
                der.open(new ByteArrayInputStream(val));
                ia5.decode(der);
                der.close();

                return( ia5.stringValue() );
            }

            // Any other choice returns the copied bytes, tag byte included.
            return(val);
        }
        catch(Exception e)
        {
            // Any decoding exception becomes null instead of propagating.
            return(null);
        }
    }


    /**
        SubjectAlternativeName, IssuerAlternativeNameのGeneralNameを
        （キー，値）の組の配列にする。
        @param gname 対象のGeneralName
        @return   2次元配列（nullの場合あり）
    */
    static String[][] GNameToArray(GeneralName gname, boolean changeKey)
    {
        if(gname == null) return(null);

        // One-byte out-parameter that GNameToObject fills with the choice number.
        byte[] context = new byte[1];
        Object obj = GNameToObject(gname, context);
        if(obj == null) return(null);

        if(obj instanceof Name)
        {
            // directory -> Name
            return(NameToArray((Name)obj, changeKey));
        }
        if(obj instanceof String)
        {
            String kind = "";
            // Only choices 1, 2 and 6 produce strings in GNameToObject, and each gets its label
            // here; "" would remain for any other.
            if(context[0] == (byte)1) kind = "RFC822Name";
            else if(context[0] == (byte)2) kind = "DNSName";
            else if(context[0] == (byte)6) kind = "URI";
            String[][] ret = {{kind, (String)obj}};
            return(ret);
        }
        // Other choices give the key "" and a hex dump of the raw bytes, tag included, broken
        // every 32 bytes.
        if(obj instanceof byte[])
        {
            // dns, mail, uri 以外。未定義の場合
            String[][] ret = {{"", TSUtil.gethex((byte[])obj)}};
            return(ret);
        }
        return(null);
    }


    /**
        GeneralName１個の１行表示。
        @param gname 対象のGeneralName
        @return   DirectoryNameの場合、一般的な「CN=TSAxyz;O=ABC」の文字列表現
              dns, mail, uriの場合   文字列

              それ以外             hex dump
    */
    static String getGNameLine(GeneralName gname)
    {
        // Same dispatch as GNameToArray, but it returns one string: the ";"-joined name line, the
        // plain string, or the hex dump.
        if(gname == null) return(null);

        byte[] context = new byte[1];
        Object obj = GNameToObject(gname, context);
        if(obj == null) return(null);

        if(obj instanceof Name)
        {
            // directory -> Name
            return(getNameLine((Name)obj));
        }
        if(obj instanceof String)
        {
            return((String)obj);
        }
        if(obj instanceof byte[])
        {
            return(TSUtil.gethex((byte[])obj));
        }
        return(null);
    }


    /**
        GeneralNamesをStringの配列にする。各エレメントはgetGNameLine()と同じ。
        @param gnames 対象のGeneralNames
        @return 文字列の配列。要素が無い場合はnull
    */
    static String[] getGNamesArr(GeneralNames gnames)
    {
        // GeneralNames exposes at most four names through getName1 to getName4, so at most four
        // lines result.
        GeneralName[] gn = {gnames.getName1(),
                            gnames.getName2(),
                            gnames.getName3(),
                            gnames.getName4(),
                        };

        ArrayList<String> arr = new ArrayList<String>();

        int i;
        for(i = 0; i < 4; i++)
        {
            // Stops at the first missing or undecodable entry; later entries are not examined even
            // if they are present.
            if(gn[i] == null) break;
            String str = getGNameLine(gn[i]);
            if(str == null) break;
            arr.add(str);
        }
        int cnt = arr.size();
        // Returns null rather than an empty array when nothing was collected.
        if(cnt == 0) return(null);

        String[] ret = new String[cnt];
        for(i = 0; i < cnt; i++)
        {
            ret[i] = arr.get(i);
        }
        return(ret);
    }


    /**
        複数行の１文字列を提供する
    */
    static String getGNameLines(GeneralNames gnames)
    {
        // Joins the lines from getGNamesArr with "\n", giving null when there are none.
        return(ArrToLines(getGNamesArr(gnames)));
    }

    /**
        配列の各エレメントを\nで連結した文字列を得る
    */
    static String ArrToLines(String[] arr)
    {
        // Null and empty input both give null, not "".
        int cnt = (arr == null) ? 0 : arr.length;
        if(cnt == 0) return(null);

        StringBuffer sb = new StringBuffer();
        int i;
        for(i = 0; i < cnt; i++)
        {
            if(i > 0)
            {
                sb.append("\n");
            }
            sb.append(arr[i]);
        }
        return(sb.toString());
    }


    /**
        バイト配列を32バイトごとに改行してhex化
    */
    static String gethex(byte[] data)
    {
        // Fixed width of 32 bytes, i.e. 64 hex characters per line.
        return(gethex(data, 32));
    }

    /**
        バイト配列をlinecharバイトごとに改行してhex化
        @param data バイト配列
        @param linechar １行のバイト数。０除算に注意。
    */
    static String gethex(byte[] data, int linechar)
    {
        // Null data gives the literal "(null)" so the result can be placed in messages, and an
        // empty array gives "". linechar must be non-zero because of the modulo below.
        if(data == null) return("(null)");

        StringBuffer sb = new StringBuffer();
        int len = data.length;

        int i;
        for(i = 0; i < len; i++)
        {
            // A newline goes before each byte whose index is a positive multiple of linechar; with
            // linechar 2, {0x1a,0xff,0x00} gives "1aff\n00".
            int mod = i % linechar;
            if(mod == 0 && i > 0)
            {
                sb.append("\n");
            }
            byte b = data[i];
            int k;
            for(k = 0; k < 2; k++)
            {
                // High nibble first, then low, as lowercase hex: 0x1a yields '1' then 'a'. The &
                // 0x0f strips the sign extension that >> brings in for a negative byte.
                byte b2 = (k == 0) ? (byte)((b >> 4) & 0x0f)
                                   : (byte)(b & 0x0f);
                char c = (b2 < 10) ? (char)('0' + b2)
                                   : (char)('a' + b2 - 10);
                sb.append(c);
            }
        }

        return(sb.toString());
    }

    /**
        アルゴリズムのOIDからアルゴリズム名を知る
    */
    static String get_algoname(ObjectIdentifier oid)
    {
        // oid must not be null; its string form is looked up in the table below.
        return(get_algoname(oid.stringValue()));
    }

    /**
        アルゴリズムのOID文字列からアルゴリズム名を知る
        @return 未定義のOIDの場合null
    */
    static String get_algoname(String oidstr)
    {
        // Covers the plain digest OIDs and the signature OIDs listed. Any OID not listed gives
        // null, which gethash uses to fall back to the caller's name.
        if(oidstr == null) return(null);

        if(oidstr.equals("1.3.14.3.2.26"))
            return("SHA-1");
        if(oidstr.equals("2.16.840.1.101.3.4.2.1"))
            return("SHA-256");
        if(oidstr.equals("2.16.840.1.101.3.4.2.2"))
            return("SHA-384");
        if(oidstr.equals("2.16.840.1.101.3.4.2.3"))
            return("SHA-512");
        if(oidstr.equals("1.2.840.113549.2.5"))
            return("MD5");
        if(oidstr.equals("1.2.840.113549.1.1.5"))
            return("SHA1withRSA");
        if(oidstr.equals("1.2.840.113549.1.1.4"))
            return("MD5withRSA");
        if(oidstr.equals("1.2.840.10040.4.3"))
            return("SHA1withDSA");
        if(oidstr.equals("1.2.840.113549.1.1.11"))
            return("SHA256withRSA");
        if(oidstr.equals("1.2.840.113549.1.1.12"))
            return("SHA384withRSA");
        if(oidstr.equals("1.2.840.113549.1.1.13"))
            return("SHA512withRSA");
        return(null);
    }

    /**
        ハッシュアルゴリズム名からアルゴリズムのOID文字列を返す
        @param name SHA-256etc。大文字小文字は区別されない。nullの場合はSHA-1
                    どれでもない場合はそのまま返す。
        @return OIDが確定されるものはOID文字列。それ以外は引数のnameがそのまま返される。
    */
    static String hashname_to_oid(String name)
    {
        if (name == null)
        {
            return "1.3.14.3.2.26";
        }

        // Upper-casing makes the match case-insensitive and accepts both "SHA256" and "SHA-256"
        // spellings; "md5" and "MD5" map alike.
        String name2 = name.toUpperCase();

        if (name2.equals("MD5"))
        {
            return "1.2.840.113549.2.5";
        }

        if (name2.equals("SHA1") || name2.equals("SHA-1"))
        {
            return "1.3.14.3.2.26";
        }

        if (name2.equals("SHA256") || name2.equals("SHA-256"))
        {
            return "2.16.840.1.101.3.4.2.1";
        }

        if (name2.equals("SHA384") || name2.equals("SHA-384"))
        {
            return "2.16.840.1.101.3.4.2.2";
        }

        if (name2.equals("SHA512") || name2.equals("SHA-512"))
        {
            return "2.16.840.1.101.3.4.2.3";
        }

        // The original argument, not its upper-cased copy, is returned, so unknown names and OID
        // strings reach the caller unchanged.
        return name;
    }

    /**
        署名アルゴリズムとハッシュアルゴリズムのOIDから署名アルゴリズム名を知る
        @param oidsig 「RSA暗号化」を決めるOID。
        @param oiddig ハッシュのOID。
        @return oidsigがRSAでない場合、または、未定義のハッシュアルゴリズムの場合null
    */
    static String get_algoname2(ObjectIdentifier oidsig, ObjectIdentifier oiddig)
    {
        // Neither argument may be null.
        String sigstr = oidsig.stringValue();
        String digstr = oiddig.stringValue();
        if(sigstr == null || digstr == null)
        {
            return(null);
        }

        // Only this one signature OID is handled, and for it the digest OID selects one of five
        // names. Any other signature OID, or an unlisted digest, falls through to null.
        if(sigstr.equals("1.2.840.113549.1.1.1"))
        {
            if(digstr.equals("1.3.14.3.2.26"))
            {
                return("SHA1withRSA");
            }
            else if(digstr.equals("1.2.840.113549.2.5"))
            {
                return("MD5withRSA");
            }
            else if(digstr.equals("2.16.840.1.101.3.4.2.1"))
                return("SHA256withRSA");
            else if(digstr.equals("2.16.840.1.101.3.4.2.2"))
                return("SHA384withRSA");
            else if(digstr.equals("2.16.840.1.101.3.4.2.3"))
                return("SHA512withRSA");
        }
        return(null);
    }

   /**
        cryptixのASN1 Attributesから内部型の配列にする
        @return OIDdataの配列。無い場合はnull
    */
    static OIDdata[] attrs_to_oids(SequenceOf attrs)
    {
        // A null sequence and an empty one both give null, so callers need only a null check.
        if(attrs == null) return(null);
        int cnt = attrs.size();
        if(cnt == 0) return(null);

        OIDdata[] ret = new OIDdata[cnt];

        // The iterator and the size-bound loop advance together, relying on size() matching the
        // element count.
        ListIterator it = attrs.iterator();

        int i;
        for(i = 0; i < cnt; i++)
        {
            Attribute attr = (Attribute)(it.next());
            String oidstr = attr.getAttrType().stringValue();
            AttributeValues valset = attr.getAttrValues();

            // An attribute without a value set gets null data; otherwise the data is the value
            // set's getAttrValue value, cast to byte[].
            byte[] data = (valset == null) ? null
                             : (byte[])(valset.getAttrValue().value());
            ret[i] = new OIDdata(oidstr, data);
        }
        return(ret);
    }

   /**
        cryptixのASN1 Attributesから指定OIDの値のバイト配列を得る。無い場合はnull
        @return 指定OIDのデータ
    */
    static byte[] get_attr(SequenceOf attrs, String oid)
    {
        // Returns the data of the first attribute whose type OID matches exactly; later duplicates
        // are ignored.
        if(attrs == null || oid == null) return(null);

        ListIterator it = attrs.iterator();

        while(it.hasNext())
        {
            Attribute attr = (Attribute)(it.next());
            String oidstr = attr.getAttrType().stringValue();
            if(!oid.equals(oidstr)) continue;

            AttributeValues valset = attr.getAttrValues();

            // A matching attribute without a value set returns null, the same as no match.
            return((valset == null) ? null
                       : (byte[])(valset.getAttrValue().value()));
        }
        return(null);
    }


   /**
        cryptixのASN1 Extensionsから内部型の配列にする
        @return OIDdataの配列（criticalの場合フラグ1）。無い場合はnull
    */
    static OIDdata[] exts_to_oids(SequenceOf exts)
    {
        // Same null-for-empty rule as attrs_to_oids.
        if(exts == null) return(null);
        int cnt = exts.size();
        if(cnt == 0) return(null);

        OIDdata[] ret = new OIDdata[cnt];
        ListIterator it = exts.iterator();
        int i;
        for(i = 0; i < cnt; i++)
        {
            Extension ext = (Extension)(it.next());
            String oidstr = ext.getExtnID().stringValue();
            byte[] data = ext.getExtnValue().byteArrayValue();
            // The flag is 1 only when the critical field is present and true; an absent field
            // gives 0.
            int flag = 0;
            ASNBoolean crit = ext.getCritical();
            if(crit != null)
            {
                Boolean bcrit = crit.booleanValue();
                if(bcrit != null && bcrit.booleanValue() == true)
                {
                    flag = 1;
                }
            }
            ret[i] = new OIDdata(oidstr, data, flag);
        }
        return(ret);
    }


   /**
        cryptixのASN1 Extensionsから指定OIDの値のバイト配列を得る。無い場合はnull
        @return 指定OIDのデータ
    */
    static byte[] get_ext(SequenceOf exts, String oid, boolean[] crit)
    {
        // A null sequence or OID gives null without touching crit.
        if(exts == null || oid == null) return(null);


        ListIterator it = exts.iterator();

        while(it.hasNext())
        {
            Extension ext = (Extension)(it.next());
            String oidstr = ext.getExtnID().stringValue();

            if(!oid.equals(oidstr)
            ) continue;

            // crit[0] is written only when a matching extension is found; when none matches, the
            // caller's value is left as it was. An absent critical field counts as false.
            if(crit != null)
            {
                boolean bflag = false;
                ASNBoolean crit2 = ext.getCritical();
                if(crit2 != null)
                {
                    Boolean bcrit = crit2.booleanValue();
                    if(bcrit != null)
                    {
                        bflag = bcrit.booleanValue();
                    }
                }
                crit[0] = bflag;
            }
            // Returns the extension value bytes from byteArrayValue.
            return(ext.getExtnValue().byteArrayValue());
        }
        return(null);
    }


    /**
        テキストの全行頭に、指定したスペース個数を追加する。
        字下げ増加に使う。
    */
    static String indent(String src, int cnt)
    {
        if(src == null) return(null);
        int i;

        // The prefix of cnt spaces is built once; zero or a negative cnt gives an empty prefix.
        StringBuffer sbspc = new StringBuffer();
        for(i = 0; i < cnt; i++)
        {
            sbspc.append(' ');
        }

        StringBuffer sb = new StringBuffer();

        // With returnDelims true, each "\n" is also a token and receives the prefix too. Example
        // with cnt 2: "a\nb" gives "  a  \n  b", and "a\n\nb" gives "  a  \n  \n  b".
        StringTokenizer st = new StringTokenizer(src, "\n", true);
        while(st.hasMoreTokens())
        {
            sb.append(sbspc.toString());
            sb.append(st.nextToken());
        }
        return(sb.toString());
    }


    /**
        与えられたファイル名のファイルを読み込み、バイト配列にして返す。
        @param filename パスを含めたファイル名。プロトコルは不可。
        @throws TSException ファイルが存在しない、読み込み不能、障害、など。
    */
    static byte[] get_filebytes(String filename)
        throws TSException
    {
        File file = new File(filename);

        // Only local paths are accepted; a missing path or a directory fails the isFile test.
        if(!file.isFile())
        {
            throw new TSException(TSException.INVALID_ARG, "ファイルがみつかりません："+file.getAbsolutePath());
        }

        long len = file.length();

        // Empty files and files over Integer.MAX_VALUE bytes are refused before any array of that
        // size is allocated.
        if(len == 0 || len > Integer.MAX_VALUE)
        {
            String msg = "ファイルサイズが" + ((len==0) ? "0です" : "大きすぎます");
            throw new TSException(TSException.INVALID_ARG, msg+"："+file.getAbsolutePath());
        }

        byte[] databytes = null;
        try
        {
            FileInputStream fi = new FileInputStream(file);
            // One array sized to the file length is allocated and filled by a single read call.
            databytes = new byte[(int)file.length()];
            fi.read(databytes);
            fi.close();

            return(databytes);
        }
        catch(IOException e)
        {
            // Open or read failures become INVALID_ARG with the cause attached.
            throw new TSException(TSException.INVALID_ARG, e.toString(), e);
        }
    }

    /**
        ファイル名を標準入力、拡張子を付加して返す
        @param prompt 表示するメッセージ（「ファイル名」など）
        @param ext 拡張子（「.」は不要）
        @return プロンプトで入力されたファイル名。空入力で、nullが返される。
    */
    static String input_filename(String prompt, String ext)
        throws IOException
    {
        // The prompt is printed without a newline, and a new reader over System.in is created on
        // each call.
        System.out.print(prompt);

        BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
        String fname = br.readLine();
        // End of input and an empty line both give null.
        if(fname == null)
        {
            return(null);
        }
        int len = fname.length();
        if(len == 0)
        {
            return(null);
        }

        // baselen is where "." + ext would start. With ext "tst": "doc" gives baselen -1 and
        // becomes "doc.tst"; "a.TST" gives baselen 1 and ".TST" matches case-insensitively, so it
        // stays; ".tst" gives baselen 0 and becomes ".tst.tst".
        int baselen = len - ext.length() - 1;
        if(baselen <= 0 ||
           !fname.substring(baselen).toLowerCase().equals("." + ext.toLowerCase())
        )
        {
            fname = fname + "." + ext;
        }

        return(fname);
    }


    /**
        配列同士を比較する
    */
    static boolean same_bytearray(byte[] b1, byte[] b2)
    {
        // Two nulls are equal; null against non-null is not.
        if(b1 == null)
        {
            return(b2 == null);
        }
        if(b2 == null)
        {
            return(false);
        }
        // Arrays of different length differ; otherwise every byte is compared in order.
        int len = b1.length;
        if(len != b2.length)
        {
            return(false);
        }
        int i;
        for(i = 0; i < len; i++)
        {
            if(b1[i] != b2[i])
            {
                return(false);
            }
        }
        return(true);
    }

    /**
        "CN=TSAxyzqrs" から「次の;までのCN」値の、この場合「TSAxyzqrs」を取り出す
        @param namestr nullの場合はnullが返る
        @param key 「CN」や「O」など
        @return 指定キーの値（「TSAxyzqrs」など）。一致するキーがない場合nullが返る
    */
    static String get_keyname(String namestr, String key)
    {
        if(namestr == null)
        {
            return(null);
        }
        // Matches the first occurrence of key followed by "=" anywhere in the string. Example:
        // "CN=TSAxyz;O=ABC" with key "O" gives st 12, and with no ';' after it returns "ABC"; with
        // key "CN" it stops at the ';' and returns "TSAxyz".
        int idx1 = namestr.indexOf(key + "=");
        if(idx1 < 0)
        {
            return(null);
        }
        int st = idx1 + key.length() + 1;
        int idx2 = namestr.indexOf(";", st);
        return((idx2 < 0) ? namestr.substring(st) : namestr.substring(st, idx2));
    }


    /**
        DERエンコードされたBIT STRINGを整数値にする。
        keyUsageを意図したコードで、値部分が4バイトまで対応する。
        未使用ビットはマスクされる（引数の配列自体が書き換えられる）。
        @param bitstr ビット文字列（03 02 07 80 など）
        @return 先頭バイトを最下位とする整数値。
                nullやBIT STRINGでない場合は（−１）、値部分が５バイト以上の場合は０を返す。
    */
    static int bitstr_to_int(byte[] bitstr)
    {
        // Expects a full DER BIT STRING: tag 3 and a one-byte length equal to the remaining byte
        // count. Null or anything else gives -1.
        if(bitstr == null) return(-1);

        int len = bitstr.length;
        if(len <= 2 || bitstr[0] != (byte)3 || bitstr[1] != len-2)
        {
            return(-1);
        }

        // The unused-bit count masks the trailing bits of the last content byte in place, so the
        // caller's array changes. Example 03 02 07 80: 7 unused bits give the mask (byte)(255 <<
        // 7) = 0x80, the last byte stays 0x80, len becomes 1, and the result is 128.
        int unusedbits = (int)(bitstr[2]);
        if(unusedbits > 0)
        {
            // unusedbits / 8 drops whole bytes from len before masking; a count below 8 drops
            // none.
            len -= unusedbits / 8;
            bitstr[len - 1] &= (byte)(255 << (unusedbits % 8));
        }

        // Removes the tag, length and unused-bits bytes, leaving the number of content bytes.
        len -= 3;

        // More than four content bytes do not fit an int, so 0 is returned.
        if(len < 0 || len > 4)
        {
            return(0);
        }

        int ret = 0;
        int i;
        for(i = 0; i < len; i++)
        {
            // Content byte 0 becomes the lowest byte of the result. Example 03 03 00 86 01 gives
            // 0x86 + (0x01 << 8) = 390.
            ret += (bitstr[3+i] & 0xff) << (i * 8);
        }
        return(ret);
    }

    /**
        GeneralizedTimeをデコードしてDate値を得る
    */
    static Date decode_gtime(byte[] data)
        throws TSException
    {
        // Null data gives null. Decode failures become ASN1_ERROR with the cause and a hex dump of
        // the input in the message.
        if(data == null) return(null);

        try
        {
            ASNReader der = new Der2Decoder();
            der.open(new ByteArrayInputStream(data));

            GeneralizedTime gt = new GeneralizedTime();
            gt.decode(der);
            der.close();

            return(gt.dateValue());
        }
        catch(Exception e)
        {
            throw new TSException(
                    TSException.ASN1_ERROR,
                    "GeneralizedTime異常:"
                        + e.toString()
                        + "\n"
                        + TSUtil.gethex(data),
                    e
                );
        }
    }

    /**
        証明書のSubject名を取得
    */
    static String get_subject(X509Certificate cert)
    {
        // getSubjectX500Principal()は、Java1.4以降
        if(System.getProperty("java.version", "").compareTo("1.4") >= 0)
        {
            // On 1.4 or later (the same lexicographic java.version test as elsewhere) the encoded
            // X500 principal is decoded; older JVMs parse the DN text instead.
            return(get_subject14(cert));
        }
        else
        {
            // Pre-1.4 path: the result is "O CN" when O is present, else just CN; when CN is
            // missing, string concatenation appends "null".
            String dnstr = cert.getSubjectDN().getName();
            Map map = parse_dn(dnstr);
            String cnstr = (String)(map.get("CN"));
            String ostr = (String)(map.get("O"));
            return(((ostr == null) ? "" : ostr + " ") + cnstr);
        }
    }
    private static String get_subject14(X509Certificate cert)
    {
        try
        {
            // Decodes the subject with short keys. When several CN or O rows exist, the last of
            // each wins.
            String[][] arr = bytesToNameArray(cert.getSubjectX500Principal().getEncoded(), true);
            String cnstr = "";
            String ostr = "";
            int i;
            for(i = 0; i < arr.length; i++)
            {
                String[] chk = arr[i];
                if(chk[0].equals("CN"))
                {
                    cnstr = chk[1];
                }
                else if(chk[0].equals("O"))
                {
                    ostr = chk[1];
                }
            }
            // The result is "O CN", or just CN when O is empty; both empty gives "".
            return(ostr + (ostr.length() == 0 ? "" : " ") + cnstr);
        }
        catch(Exception e)
        {
            // Any failure, e.g. a decode error, falls back to the provider's DN string.
            return(cert.getSubjectDN().getName());
        }
    }

    /**
        DN文字列をMap（キー、値ペア）に変換する
    */
    private static Map parse_dn(String srcstr)
    {
        // Keys are upper-cased and trimmed, and a repeated key keeps its last value. Example:
        // "CN=Foo, O=\"A, B\"" gives CN→"Foo" and O→"A, B", the quotes keeping the comma inside
        // the value.
        Map<String, String> map = new HashMap<String, String>();
        int srclen = srcstr.length();


        int st = 0;
        while(true)
        {
            int idx = srcstr.indexOf("=", st);
            // Stops when no "=" remains or "=" is the last character, so a trailing "KEY=" is
            // dropped.
            if(idx < 0 || idx >= srclen-1)
            {
                break;
            }
            String key = srcstr.substring(st, idx).toUpperCase().trim();
            String val;
            if(srcstr.charAt(idx+1) == '"')
            {
                // A quoted value needs at least two characters after the opening quote, otherwise
                // parsing stops. The value runs to the next quote, and scanning resumes at the
                // next comma after it.
                if(idx >= srclen-3)break;
                int idx2 = srcstr.indexOf("\"", idx+2);
                if(idx2 < 0)
                {
                    break;
                }
                val = srcstr.substring(idx+2, idx2);
                st = srcstr.indexOf(",", idx2);
            }
            else
            {
                // Unquoted values run to the next comma, or to the end of the string.
                st = srcstr.indexOf(",", idx+1);
                val = (st < 0 ) ? srcstr.substring(idx+1)
                                : srcstr.substring(idx+1, st);
            }

            map.put(key, val.trim());

            // No comma after the value ends the scan.
            if(st < 0)
            {
                break;
            }
            st++;
        }
        return(map);
    }

    /**
        プロバイダ登録と、プロトコルハンドラ登録
    */
    static void init_provider()
    {
        // The checks run once per class load. The flag is set at the end whether or not any
        // registration succeeded, so failures are not retried.
        if(m_provcheck_init) return;

        // Constructing an https URL throws MalformedURLException only when no handler for that
        // protocol is known, which is what triggers registering one.
        try{
            // https:が未登録の場合、登録してみる
            new URL("https://aaa");
        }
        catch(MalformedURLException e)
        {
            // SUN
            try{
                // Provider and handler package are loaded reflectively, so this class still loads
                // where they are absent; a failure is only printed.
                Security.addProvider((Provider)(Class.forName(
                    "com.sun.net.ssl.internal.ssl.Provider").newInstance()));

                System.setProperty(
                    "java.protocol.handler.pkgs",
                    "com.sun.net.ssl.internal.www.protocol");
            }
            catch(Exception e2)
            {
                System.out.println("SunJSSEがない？\n" + e2);
            }
        }


        // If the JVM already offers SHA256withRSA nothing is added. Otherwise the BouncyCastle
        // provider is tried by class name, and its absence is ignored silently.
        try{
            // JVMがSHA256に対応している場合は何もしない
            Signature.getInstance("SHA256withRSA");
        }
        catch(NoSuchAlgorithmException e)
        {
            try{
                String provname = "org.bouncycastle.jce.provider.BouncyCastleProvider";
                Security.addProvider((Provider)(Class.forName(provname).newInstance()));
            }
            catch(Exception e2)
            {
            }
        }

        m_provcheck_init = true;
    }

    /**
        クラスパス指定に含まれるディレクトリからX509証明書ファイル（.cer|.crt）とCRL（.crl）を読み込む
        @param certset 既存の登録済みの証明書集合。ここに証明書が追加される。
        @param rootcert trueの場合、Root証明書のみ取得してCRLは無視する
    */
    static void addcert_from_cspath(Set<Object> certset, boolean rootcert)
    {
        String dirstr;
        try{
            // The code source location is the directory or jar this class was loaded from. Any
            // failure, such as a null code source, is printed and the set is left unchanged.
            CodeSource cs = (TSUtil.class).getProtectionDomain().getCodeSource();
            dirstr = cs.getLocation().getFile();
        }
        catch(Exception e)
        {
            System.out.println(e);
            return;
        }

        int pos = 0;
        while(true)
        {
            // Strips leading prefixes through each ':' until a colon sits directly after the cut
            // point, as in a drive letter. Example: "file:C:/dir/" is cut after "file:" (pos 5),
            // then the ':' at 6 equals pos+1, so the loop stops and leaves "C:/dir/".
            int pos2 = dirstr.indexOf(":", pos);
            if(pos2 < 0 || pos2 == pos+1)// windows ドライブ
            {
                break;
            }
            pos = pos2 + 1;
        }
        if(pos > 0)
        {
            dirstr = dirstr.substring(pos);
        }

        // Percent escapes such as "%20" in the location are decoded so the path matches the file
        // system.
        dirstr = decode_hex(dirstr);

        try{
            File f = new File(dirstr);
            if(!f.exists())
            {
                // When the path does not exist, everything from the last "!" is dropped, so a path
                // with a "!/inner" suffix falls back to the part before it.
                int idx = dirstr.lastIndexOf("!");
                if(idx > 0)
                {
                    dirstr = dirstr.substring(0, idx);
                }
            }
        }
        catch(Exception e)
        {
            System.out.println(e + "\n" + dirstr);
            return;
        }

        // addcert_from_dir replaces a non-directory path by its parent, so a jar location resolves
        // to the directory that contains it.
        addcert_from_dir(dirstr, certset, rootcert);
    }

    /**
        指定したディレクトリからX509証明書ファイル（.cer|.crt）とCRL（.crl）を読み込む
        @param certset 既存の登録済み証明書集合。ここに証明書が追加される。
        @param rootcert trueの場合、Root証明書のみ取得してCRLは無視する
    */
    static void addcert_from_dir(String dirstr, Set<Object> certset, boolean rootcert)
    {
        String[] flist;
        try{
            File f = new File(dirstr);

            // A file path is replaced by its parent directory, whose canonical form then builds
            // each file path.
            if(!f.isDirectory())
            {
                f = f.getParentFile();
                dirstr = f.getCanonicalPath();
            }

            flist = f.list();
            // list() returns null for a missing or unreadable directory, which ends the scan
            // quietly.
            if(flist == null)
            {
                return;
            }
        }
        catch(Exception e)
        {
            System.out.println(e + "\n" + dirstr);
            return;
        }

        int i;
        for(i = 0; i < flist.length; i++)
        {
            String fname = flist[i];
            int idx = fname.lastIndexOf(".");
            // Names without an extension, or ending in ".", are skipped; the extension check is
            // case-insensitive.
            if(idx < 0 || idx == (fname.length() - 1))
            {
                continue;
            }

            String ext = fname.substring(idx+1).toLowerCase();
            boolean iscrl = false;

            if(ext.equals("crl"))
            {
                // Root mode ignores CRL files entirely.
                if(rootcert)
                {
                    continue;
                }
                iscrl = true;
            }
            else if(!ext.equals("cer") && !ext.equals("crt"))
            {
                continue;
            }

            java.io.InputStream is = null;
            try
            {
                File f = new File(dirstr, fname);
                is = new java.io.FileInputStream(f);
                // Each file is parsed with a fresh X.509 factory. A file that fails to open or
                // parse is skipped with its stream closed and no message.
                CertificateFactory factory =
                                CertificateFactory.getInstance ("X.509");

                if(iscrl)
                {
                    X509CRL crl = (X509CRL)(factory.generateCRL(is));
                    certset.add(crl);
                }
                else
                {
                    X509Certificate cert =
                                (X509Certificate )factory.generateCertificate (is);
                    // In root mode only self-issued certificates, whose subject DN equals the
                    // issuer DN, are kept; other certificates in the directory are dropped.
                    if(rootcert)
                    {
                        // SubjectとIssuerが等しい
                        if(cert.getSubjectDN().equals(cert.getIssuerDN()))
                        {
                            certset.add(cert);
                        }
                    }
                    else
                    {
                        certset.add(cert);
                    }
                }

                is.close();
            }
            catch(Exception e)
            {
                if(is != null)try{is.close();}catch(IOException e2){}
            }
        }
    }


    /**
        resnameが有効な場合は指定リソースからキーストアを読み込む。
        無効な場合は空のキーストアを作る。パスワードは指定しない。
        @param rootcert trueの場合、クラスパスのディレクトリのRoot証明書も追加する
    */
    static java.security.KeyStore load_keystore(String resname, boolean rootcert)
        throws TSException
    {
        java.io.InputStream is = null;
        try
        {
            // A null resource name leaves is null, and so does a resource that is not found.
            // KeyStore.load with a null stream initialises an empty keystore.
            if(resname != null)
            {
                // キーストアのロード
                is = TSUtil.class.getResourceAsStream(resname);
            }

            // The JKS type is fixed and no password is passed to load.
            java.security.KeyStore ks = java.security.KeyStore.getInstance("JKS");
            ks.load(is, null);
            if(is != null)
            {
                is.close();
                is = null;
            }

            // クロスルート方式対応のため、クラスパスで指定されたディレクトリ直下の
            // Root証明書もまとめて読み込む。
            if(rootcert)
            {
                // In root mode the set holds only certificates, since CRLs are skipped, so the
                // cast below holds.
                HashSet<Object> certset = new HashSet<Object>();
                addcert_from_cspath(certset, true);
                Iterator it = certset.iterator();
                int idx = 1;
                while(it.hasNext())
                {
                    // New entries get aliases "cert1", "cert2" and so on, skipping names already
                    // used by certificate entries. Example: if the resource already holds "cert1",
                    // the first added root becomes "cert2".
                    while(ks.isCertificateEntry("cert"+idx))
                    {
                        idx++;
                    }
                    ks.setCertificateEntry("cert"+idx, (X509Certificate)(it.next()));
                    idx++;
                }
            }

            return ks;
        }
        catch(Exception e)
        {
            if(is != null) try{is.close();}catch(Exception e2){}
            // Any failure, including an unavailable JKS type, is wrapped as UNEXPECTED.
            throw new TSException(TSException.UNEXPECTED, e.toString(), e);
        }
    }

    /**
        keystoreから全certを取りだし、さらに付加されたcertすべてをSet化して返す。
        checkにかけられる証明書のset
        @param crls 付加するCRL
        @return 対象証明書のセット
    */
    static Set make_certset(String ks_resname, X509Certificate[] addcerts, X509CRL[] crls)
        throws TSException
    {
        // Loaded without the classpath root certificates; the classpath directory is scanned later
        // in this method with CRLs included.
        java.security.KeyStore ks = load_keystore(ks_resname, false);
        if(ks == null) return(null);

        try
        {
            // The set mixes X509Certificate and X509CRL objects, and the HashSet drops duplicates
            // by equals.
            HashSet<Object> certset = new HashSet<Object>();
            // 設定されたkeystoreのすべて
            Enumeration aliases = ks.aliases();
            while (aliases.hasMoreElements())
            {
                String alias = (String) aliases.nextElement();
                // Only trusted-certificate entries are taken; key entries are skipped.
                if (ks.isCertificateEntry(alias))
                {
                    certset.add(ks.getCertificate(alias));
                }
            }

            if(addcerts != null)
            {
                int i;
                for(i = 0; i < addcerts.length; i++)
                {
                    certset.add(addcerts[i]);
                }
            }
            if(crls != null)
            {
                int i;
                for(i = 0; i < crls.length; i++)
                {
                    certset.add(crls[i]);
                }
            }

            // 実行時ディレクトリからの証明書を追加
            addcert_from_cspath(certset, false);

            return(certset);
        }
        catch(Exception e)
        {
            throw new TSException(TSException.UNEXPECTED, e.toString(), e);
        }
    }

    /**
        指定証明書のCRLをCRLdistPointsから取得して追加する
        @param proxyinfo プロキシ情報（ホスト、ポート、ユーザID、パスワード）。nullの場合はプロキシなし
        @param errstr_ret エラー内容が格納される（エラーなしの場合null）
    */
    static void add_crl(
        Set<Object> crlset,
        X509Certificate x509cert,
        String[] proxyinfo,
        String[] errstr_ret
    ){
        String errstr = null;

        Cert cert;
        try{
            // The certificate is re-parsed into the project's Cert type to read its extensions. If
            // that fails, the error text is stored and nothing is fetched.
            cert = new Cert(x509cert.getEncoded());
        }
        catch(Exception e)
        {
            errstr = (errstr == null ? "" : errstr + "\n")
                     + e.toString();
            if(errstr_ret != null)
            {
                errstr_ret[0] = errstr;
            }
            return;
        }

        // A certificate without a distribution-point extension returns without touching
        // errstr_ret.
        OIDdata crldp = cert.getExtension(OIDdata.CRLDistributionPoints);
        if(crldp == null)
        {
            return;
        }

        String[] urls = crldp.dataToStringArray();
        if(urls == null) return;

        int i;
        for(i = 0; i < urls.length; i++)
        {
            // Only entries beginning with "http" are fetched, which covers both http and https;
            // any other scheme is skipped.
            if(urls[i].indexOf("http") != 0) continue;

            TSHttp http = new TSHttp(urls[i]);

            // proxyinfo holds host, port, user id and password in that order. The port string goes
            // through parseint, so a missing or malformed port becomes -1.
            if(proxyinfo != null && proxyinfo[0] != null)
            {
                http.setproxy(proxyinfo[0],
                              parseint(proxyinfo[1]),
                              proxyinfo[2],
                              proxyinfo[3]);
            }

            java.io.InputStream is = null;
            try{
                // A failed download or parse appends the URL and the exception text to errstr, and
                // the loop moves on to the next URL.
                byte[] crlbytes = http.get();
                is = new ByteArrayInputStream(crlbytes);

                CertificateFactory factory =
                                CertificateFactory.getInstance ("X.509");
                X509CRL crl = (X509CRL)(factory.generateCRL(is));
                is.close(); 


                crlset.add(crl);
            }
            catch(Exception e)
            {
                errstr = (errstr == null ? "" : errstr + "\n")
                          + urls[i]
                          + "\n"
                          + e.toString();
            }
        }

        // errstr_ret[0] is overwritten even when nothing failed, in which case it becomes null.
        if(errstr_ret != null)
        {
            errstr_ret[0] = errstr;
        }
    }

    private static int parseint(String str)
    {
        // Null or non-numeric text gives -1; surrounding whitespace is trimmed first.
        if(str == null) return(-1);
        try{
            return(new Integer(str.trim()));
        }
        catch(NumberFormatException e)
        {
            return(-1);
        }
    }

    /**
        同様にkeystoreから証明書エントリのcertを取りだし、さらに付加されたcertすべてをarray化して返す。
        @param certs 付加するcert
    */
    static X509Certificate[] make_certarray(java.security.KeyStore ks, X509Certificate[] certs)
        throws TSException
    {
        try
        {
            // Works like make_certset but without CRLs or the classpath scan; duplicate
            // certificates collapse in the set.
            HashSet<Object> certset = new HashSet<Object>();
            // 設定されたkeystoreのすべて
            Enumeration aliases = ks.aliases();
            while (aliases.hasMoreElements())
            {
                String alias = (String) aliases.nextElement();
                if (ks.isCertificateEntry(alias))
                {
                    certset.add(ks.getCertificate(alias));
                }
            }

            if(certs != null)
            {
                int i;
                for(i = 0; i < certs.length; i++)
                {
                    certset.add(certs[i]);
                }
            }

            // No certificates at all gives null, via certset_to_array.
            return(certset_to_array(certset));
        }
        catch(Exception e)
        {
            throw new TSException(TSException.UNEXPECTED, e.toString(), e);
        }
    }

    /**
        証明書のセットを同サイズのX509certの配列にする
    */
    static X509Certificate[] certset_to_array(Set certset)
    {
        // An empty set gives null. Every element must be an X509Certificate or the cast throws
        // ClassCastException, and the order follows the set's iteration.
        int cnt = certset.size();
        if(cnt == 0) return(null);

        int idx;
        X509Certificate[] ret = new X509Certificate[cnt];
        Iterator it = certset.iterator();
        idx = 0;
        while(it.hasNext())
        {
            ret[idx++] = (X509Certificate)(it.next());
        }
        return(ret);
    }

    /**
        16進URLを日本語などに復号する
    */
    private static String decode_hex(String srcstr)
    {
        int srclen = srcstr.length();
        StringBuffer sb = new StringBuffer();
        // st marks the start of a run of consecutive %XX escapes. The whole run is decoded at
        // once, so the bytes of a multi-byte UTF-8 character stay together.
        int st = -1;
        int i;
        // The loop runs one step past the end with c = 0 as a sentinel, so a run at the very end
        // is still flushed.
        for(i = 0; i <= srclen; i++)
        {
            char c = (i < srclen) ? srcstr.charAt(i) : (char)0;

            // Only '%' followed by two hex digits counts; a lone '%' or "%zz" is copied as it is.
            // Example: "a%20%20b" has one run "%20%20", decoded to two spaces, giving "a  b".
            if( (c == '%') &&
                (    i < srclen - 2
                  && Character.digit(srcstr.charAt(i+1), 16) >= 0
                  && Character.digit(srcstr.charAt(i+2), 16) >= 0
                )
            )
            {
                if(st < 0) st = i;
                // Together with the loop's i++, this skips the two hex digits.
                i += 2;
            }
            else
            {
                if(st >= 0)
                {
                    try{
                        // The run from st up to the current character is decoded as UTF-8, a
                        // charset every Java platform supports.
                        sb.append(java.net.URLDecoder.decode(srcstr.substring(st, i), "UTF-8"));
                    }
                    catch(UnsupportedEncodingException e){}

                    st = -1;
                }
                // The sentinel 0 is never appended.
                if(c > (char)0) sb.append(c);
            }
        }
        return(sb.toString());
    }

    /**
        例外からのトレース出力
    */
    static String gettrace(Throwable e)
    {
        try{
            // The stack trace is printed into a memory buffer and converted with the platform
            // default charset. Any failure there returns "[gettrace]" plus that error's text.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            e.printStackTrace(ps);
            ps.close();
            return(baos.toString());
        }
        catch(Exception e2)
        {
            return("[gettrace]" + e2.toString());
        }
    }
}
