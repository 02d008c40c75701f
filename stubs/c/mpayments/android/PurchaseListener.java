// Stand-in for the payment SDK.
package c.mpayments.android;

public interface PurchaseListener {
	void onPurchaseSuccess(PurchaseResponse pr);
	void onPurchasePending(PurchaseResponse pr);
	void onPurchaseFailed(PurchaseResponse pr);
	void onPurchaseCanceled(PurchaseResponse pr);
}
