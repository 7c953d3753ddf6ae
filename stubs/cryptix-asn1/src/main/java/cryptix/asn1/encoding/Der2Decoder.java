// Stand-in for the ASN.1 kit's Der2Decoder (cryptix.asn1, not served by any registry): a DER reader
// over the whole input, which it reads at open. A failed type check consumes nothing.
package cryptix.asn1.encoding;

import cryptix.asn1.io.ASNReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

public class Der2Decoder implements ASNReader {
	private byte[] m_buf;
	private int m_pos;
	private int m_end;
	private int m_start; // contents start of the element whose header was read last
	private final Deque<Integer> m_ends = new ArrayDeque<Integer>();

	public void open(InputStream in) throws IOException {
		m_buf = in.readAllBytes();
		m_pos = 0;
		m_end = m_buf.length;
		m_ends.clear();
	}

	public void close() throws IOException {
		m_buf = null;
	}

	public int peekTag() throws IOException {
		if (m_pos >= m_end)
			return -1;
		int id = m_buf[m_pos] & 0xFF;
		if ((id & 0x1F) == 0x1F)
			throw new IOException("tag numbers above 30 are not supported");
		return id;
	}

	/** Reads the header at m_pos, sets m_start and returns the end of the element. */
	private int header() throws IOException {
		if (peekTag() < 0)
			throw new IOException("no more data");
		int p = m_pos + 1;
		if (p >= m_end)
			throw new IOException("truncated length");
		int len = m_buf[p++] & 0xFF;
		if (len == 0x80)
			throw new IOException("indefinite length is not DER");
		if (len > 0x80) {
			int n = len - 0x80;
			if (n > 4 || p + n > m_end)
				throw new IOException("bad length");
			len = 0;
			for (int i = 0; i < n; i++)
				len = (len << 8) | (m_buf[p++] & 0xFF);
		}
		if (len < 0 || len > m_end - p)
			throw new IOException("length " + len + " beyond the data");
		m_start = p;
		return p + len;
	}

	public byte[] readElement() throws IOException {
		int from = m_pos;
		m_pos = header();
		return Arrays.copyOfRange(m_buf, from, m_pos);
	}

	public byte[] readContents() throws IOException {
		m_pos = header();
		return Arrays.copyOfRange(m_buf, m_start, m_pos);
	}

	public void beginElement() throws IOException {
		int end = header();
		m_ends.push(m_end);
		m_end = end;
		m_pos = m_start;
	}

	public void endElement() throws IOException {
		m_pos = m_end;
		m_end = m_ends.pop();
	}
}
