// Stand-in for the ASN.1 kit's DerEncoder (cryptix.asn1, not served by any registry): writes DER
// (definite, shortest lengths); components and elements go out in the order they are held.
package cryptix.asn1.encoding;

import cryptix.asn1.io.ASNWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

public class DerEncoder implements ASNWriter {
	private OutputStream m_out;
	private final Deque<ByteArrayOutputStream> m_open = new ArrayDeque<ByteArrayOutputStream>();
	private final Deque<Integer> m_ids = new ArrayDeque<Integer>();

	public void open(OutputStream out) {
		m_out = out;
		m_open.clear();
		m_ids.clear();
	}

	public void close() throws IOException {
		m_out.flush();
	}

	private OutputStream out() {
		return m_open.isEmpty() ? m_out : m_open.peek();
	}

	public void writeElement(int id, byte[] contents) throws IOException {
		OutputStream o = out();
		o.write(id);
		int len = contents.length;
		if (len < 0x80) {
			o.write(len);
		} else {
			int n = (32 - Integer.numberOfLeadingZeros(len) + 7) / 8;
			o.write(0x80 | n);
			for (int i = n - 1; i >= 0; i--)
				o.write(len >>> (8 * i));
		}
		o.write(contents);
	}

	public void writeRaw(byte[] element) throws IOException {
		out().write(element);
	}

	public void beginElement(int id) {
		m_ids.push(id);
		m_open.push(new ByteArrayOutputStream());
	}

	public void endElement() throws IOException {
		byte[] contents = m_open.pop().toByteArray();
		writeElement(m_ids.pop(), contents);
	}
}
