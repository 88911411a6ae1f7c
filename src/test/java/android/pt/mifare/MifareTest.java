/*
 * Tests Mifare against a reader with a card present, covering the version string, the open, seek
 * and close lifecycle, a verify, write and read round trip, and its error codes.
 */
package android.pt.mifare;

import static org.junit.Assert.*;

import org.junit.Test;

public class MifareTest {
	static final byte[] KEY = {-1, -1, -1, -1, -1, -1};
	Mifare mifare = new Mifare();

	@Test
	public void version() {
		assertEquals("V1.0", Mifare.getVersion());
	}

	@Test
	public void openSeekClose() {
		byte[] uid = new byte[4];
		assertTrue(mifare.open() >= 0);
		assertEquals(0, mifare.seek(uid));
		// ORing the bytes is zero only if all are zero, so this checks that seek filled uid.
		assertNotEquals(0, uid[0] | uid[1] | uid[2] | uid[3]);
		assertEquals(0, mifare.close());
		assertEquals(-1, mifare.seek(uid));
	}

	@Test
	public void verifyWriteRead() {
		byte[] data = new byte[16], out = new byte[16];
		// Setting both end bytes lets the comparison catch a shifted or truncated block.
		data[0] = 7;
		data[15] = 9;
		mifare.open();
		assertTrue(mifare.verifyMifareCard(96, 4, KEY, 6) > 0);
		assertTrue(mifare.verifyMifareCard(97, 8, KEY, 6) > 0);
		assertEquals(0, mifare.writeMifareCard(9, data, 16));
		// Read returns the byte count, while write returns 0.
		assertEquals(16, mifare.readMifareCard(9, out));
		assertArrayEquals(data, out);
		mifare.close();
	}

	@Test
	public void errors() {
		byte[] block = new byte[16];
		// JUnit builds a fresh instance per test and open() has not run, so every call gives -1.
		assertEquals(-1, mifare.seek(block));
		assertEquals(-1, mifare.verifyMifareCard(96, 4, KEY, 6));
		assertEquals(-1, mifare.readMifareCard(4, block));
		assertEquals(-1, mifare.writeMifareCard(4, block, 16));
		mifare.open();
		assertEquals(-2, mifare.verifyMifareCard(95, 4, KEY, 6));
		// With block passed as the key, verification must not succeed.
		assertTrue(mifare.verifyMifareCard(96, 4, block, 6) <= 0);
		mifare.close();
	}
}
