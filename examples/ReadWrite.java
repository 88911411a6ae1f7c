/*
 * Runs one session against a card: opens the reader, seeks a card into uid, verifies block 4 with
 * the six-byte key, writes data there, reads it back into out, and closes, printing each result in
 * that order.
 */
import android.pt.mifare.Mifare;
import java.util.Arrays;

public class ReadWrite {
	public static void main(String[] args) {
		Mifare mifare = new Mifare();
		byte[] uid = new byte[4], key = {-1, -1, -1, -1, -1, -1}, data = new byte[16], out = new byte[16];
		// Fills data with 1 through 16 so the printed read-back can be matched against what was
		// written.
		for (int i = 0; i < 16; i++)
			data[i] = (byte) (i + 1);
		System.out.println("version " + Mifare.getVersion());
		System.out.println("open " + mifare.open());
		System.out.println("seek " + mifare.seek(uid) + " uid " + Arrays.toString(uid));
		System.out.println("verify " + mifare.verifyMifareCard(96, 4, key, 6));
		System.out.println("write " + mifare.writeMifareCard(4, data, 16));
		System.out.println("read " + mifare.readMifareCard(4, out) + " " + Arrays.toString(out));
		System.out.println("close " + mifare.close());
	}
}
