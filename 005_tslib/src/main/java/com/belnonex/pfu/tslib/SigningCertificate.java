/*
 * Parses DER signing-certificate data into CertID entries, each holding an optional hash-algorithm
 * OID, the hash bytes and an optional IssuerSerial. The constructor does all parsing and throws
 * TSException on missing parts. gethash later fills in a default algorithm, and toString renders
 * every entry.
 */
package com.belnonex.pfu.tslib;

import com.belnonex.pfu.tslib.asn1.IssuerSerial;

import cryptix.asn1.encoding.Der2Decoder;
import cryptix.asn1.io.ASNReader;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;

class SigningCertificate {
	private CertID[] m_certid;
	private int m_version;

  class CertID {
    String hashoid;
    byte[] hash;
    IssuerSerial is;
  }

	protected SigningCertificate(byte[] encdata, int version) throws Exception {
		m_version = version;
		// Returns the offset and length of the first inner SEQUENCE; get_asn1_inner then lists the
		// start offsets of its children.
		int[] certids = Asn1.get_asn1_inner_idx(encdata,
				0, encdata.length, 0, 0, Asn1.T_SEQ);
		if (certids == null)
			throw new TSException(TSException.ASN1_ERROR, "cert_idsがありません");
		int[] certid_pos = Asn1.get_asn1_inner(
				encdata, certids[0], certids[1]);
		if (certid_pos == null)
			throw new TSException(TSException.ASN1_ERROR, "cert_idがありません");

		int cnt = certid_pos.length;
    m_certid = new CertID[cnt];
    for (int i = 0; i < cnt; i++) {
    	m_certid[i] = new CertID();
      int pos1 = certid_pos[i];
      // Each entry ends where the next begins, and the last runs to the end of the outer content.
      // With children at 10 and 45 and content ending at 80, both lengths are 35.
      int pos2 = (i == cnt - 1) ? certids[0] + certids[1] : certid_pos[i + 1];
      int len = pos2 - pos1;

      int bhash_idx = 0;
      // In version 2 a leading SEQUENCE is the algorithm, shifting the hash and IssuerSerial one
      // place. Without it the OID is set to SHA256 and the hash is child 0. Other versions leave
      // the OID null.
      if (version == 2) {
      	int[] algo = Asn1.get_asn1_inner_idx(encdata,
      			pos1, len, 0, 0, Asn1.T_SEQ);
      	if (algo == null) {
      		m_certid[i].hashoid = OIDdata.SHA256;
      	}
      	else {
	      	int[] oid = Asn1.get_asn1_inner_idx(encdata,
	      			algo[0], algo[1], 0, 0, Asn1.T_OID);
	      	if (oid == null)
	      		throw new TSException(TSException.ASN1_ERROR, "cert_id[" + i + "]"
	      				+ "異常(algo)");
	      	m_certid[i].hashoid = Asn1.get_oidstr(encdata, oid[0], oid[1]);
	      	bhash_idx = 1;
      	}
      }
      int[] oct = Asn1.get_asn1_inner_idx(encdata,
      		pos1, len, bhash_idx, 0, Asn1.T_OCTET);
      if (oct == null)
        throw new TSException(TSException.ASN1_ERROR, "cert_id[" + i + "]"
            + "異常(hash)");
      m_certid[i].hash = Asn1.get_octetval(encdata, oct[0], oct[1]);

      // The IssuerSerial is optional; when present its byte range is decoded with Der2Decoder.
      int[] is_pos = Asn1.get_asn1_inner_idx(encdata,
      		pos1, len, bhash_idx + 1, 0, Asn1.T_SEQ);
      if (is_pos != null) {
				ASNReader der = new Der2Decoder();
				IssuerSerial is = new IssuerSerial();
				der.open(new ByteArrayInputStream(
						encdata, is_pos[0], is_pos[1]));
				is.decode(der);
				der.close();
				m_certid[i].is = is;
      }
    }
	}

	/**
	 * Returns null for an index past the end. o_algooid needs at least one slot and receives the
	 * OID, defaulting to SHA1 for version 1 and SHA256 otherwise.
	 */
	byte[] gethash(int idx, String o_algooid[]) {
		if (idx >= m_certid.length)
			return null;
		String oid = m_certid[idx].hashoid;
		if (oid == null)
			oid = (m_version == 1) ? OIDdata.SHA1 :
				OIDdata.SHA256;
		o_algooid[0] = oid;
		return m_certid[idx].hash;
	}

	/**
	 * Entries are separated by a newline; each shows the algorithm name when an OID was parsed,
	 * the hash in hex, then issuer lines and the serial in hex when present.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		int cnt = m_certid.length;
		for (int i = 0; i < cnt; i++) {
			if (i > 0)
				sb.append("\n");
			CertID certid = m_certid[i];
			if (certid.hashoid != null)
				sb.append(OIDdata.OIDtoString(certid.hashoid)
						+ " (" + certid.hashoid + ")\n");
			sb.append(TSUtil.gethex(certid.hash));
			IssuerSerial is = certid.is;
			if (is != null) {
			  String gn = TSUtil.getGNameLines(is.getIssuer());
			  if (gn != null && gn.length() > 0)
			    sb.append("\n" + gn);
			  BigInteger bi = TSUtil.posi_int(is.getSerialNumber());
			  if (bi != null)
			    sb.append("\n" + bi.toString(16));
			}
		}

		return sb.toString();
	}
}
