package c.mpayments.android.unity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Does the Unity player's part, as the tests do, and prints what Unity reads. */
@RunWith(RobolectricTestRunner.class)
public class PaymentExample {

	@Test
	public void pay() {
		// Nothing is asserted here; the printed line is only for reading.
		System.out.println(CentiliPaymentManagerTest.pay("ppp-pppp", "Failed"));
	}
}
