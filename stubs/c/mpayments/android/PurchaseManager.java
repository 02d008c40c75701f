// Stand-in for the payment SDK, a billing service: it answers unpaid unless a test sets the outcome.
package c.mpayments.android;

public class PurchaseManager {

	private static PurchaseListener listener;
	private static String outcome = "Failed";

	public static void setOutcomeForTests(String testOutcome) { outcome = testOutcome; }

	public static void attachPurchaseListener(PurchaseListener purchaseListener) { listener = purchaseListener; }

	public static void setPendingTransactionHandlingEnabled(boolean enabled) {}

	public static void startPurchase(PurchaseRequest request, android.content.Context context) {
		PurchaseResponse response = new PurchaseResponse(request, outcome.equals("Failed") ? "Not paid" : null);
		if (outcome.equals("Failed")) listener.onPurchaseFailed(response);
		if (outcome.equals("Success")) listener.onPurchaseSuccess(response);
		if (outcome.equals("Pending")) listener.onPurchasePending(response);
		if (outcome.equals("Canceled")) listener.onPurchaseCanceled(response);
	}
}
