package stmp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StmpPduTest {

	@Test
	public void toStringShowsOnlyTheValidData() {
		StmpPdu pdu = new StmpPdu(4);
		assertEquals("rm: 68, p: 0, len: 0, dat: ()", pdu.toString());
		// prepend a two-byte header in front of the payload end
		pdu.rm -= 2;
		pdu.buff[pdu.rm] = (byte) 0xAB;
		pdu.buff[pdu.rm + 1] = 0x01;
		assertEquals("rm: 66, p: 0, len: 2, dat: (AB 01)", pdu.toString());
	}
}
