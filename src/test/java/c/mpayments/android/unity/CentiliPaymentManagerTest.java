/*
 * Launches the app's launcher activity under Robolectric, makes one payment per call with the stub
 * SDK set to a chosen outcome, and checks the response fields the activity keeps and the messages
 * it sends to Unity, all joined into one string per payment.
 */
package c.mpayments.android.unity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import c.mpayments.android.PurchaseManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CentiliPaymentManagerTest {

	/** Starts the MAIN/LAUNCHER activity, as the Unity player does. */
	static CentiliPaymentManager start() {
		// Gives null if the manifest has no MAIN/LAUNCHER activity for this package, and the next
		// line would then throw NullPointerException instead of failing the assertion.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("c.mpayments.android.unity");
		// The short class name is relative to the package, hence the leading dot.
		assertEquals(".CentiliPaymentManager", launch.getComponent().getShortClassName());
		// setup drives the activity from create through resume, as a launch on a device would.
		return Robolectric.buildActivity(CentiliPaymentManager.class, launch).setup().get();
	}

	/** Answers the response fields, then the messages sent to Unity. */
	static String pay(String mask, String outcome) {
		CentiliPaymentManager manager = start();
		// Drops whatever start logged, so only messages sent during this payment are read below.
		ShadowLog.clear();
		// The stub keeps the outcome in a static field, so it stays set across calls and tests
		// until set again.
		PurchaseManager.setOutcomeForTests(outcome);
		manager.startPayment(mask, "key", 2, "en", "info", "client", true, false, true);
		// An unset field joins as the word null, which gives "null null null" for the mask that
		// starts with a dash.
		String answer = manager.responseApiKey + " " + manager.responseClientId + " " + manager.responseErrorMessage;
		// The Unity stub logs each message as object.method(message), so "Centili
		// Instance.SignalPaymentFailed()" carries an empty message.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) answer += " " + item.msg;
		return answer;
	}

	@Test
	public void unpaidPurchaseSendsWhatTheMaskMarks() {
		assertEquals("key client Not paid Centili Instance.SignalPaymentFailed()", pay("pppppppp", "Failed"));
		// A dash in the fifth place is expected to leave only the client id null.
		assertEquals("key null Not paid Centili Instance.SignalPaymentFailed()", pay("pppp-ppp", "Failed"));
		// A dash in the first place is expected to set no field and send no message.
		assertEquals("null null null", pay("-ppppppp", "Failed"));
	}

	@Test
	public void otherOutcomesSendTheirSignals() {
		// Only the Failed outcome gets an error message from the stub, so these outcomes expect
		// null in its place.
		assertEquals("key client null Centili Instance.SignalPaymentSuccessful()", pay("pppppppp", "Success"));
		assertEquals("key client null Centili Instance.SignalPaymentCanceled()", pay("pppppppp", "Canceled"));
		assertEquals("key client null Centili Instance.SignalPaymentPending()", pay("pppppppp", "Pending"));
	}
}
