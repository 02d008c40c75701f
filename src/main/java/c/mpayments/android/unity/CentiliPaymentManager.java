/*
 * Bridges a Unity game to a payment library. Unity calls startPayment with a presence mask that
 * says which optional arguments to apply; the method builds a purchase request, attaches a
 * listener and starts the purchase with this activity. Each listener callback first copies the
 * response into the public fields through updateFields, then sends a signal to one named Unity
 * object. Unity should read those fields only after a signal arrives.
 */
package c.mpayments.android.unity;

import c.mpayments.android.PurchaseListener;
import c.mpayments.android.PurchaseManager;
import c.mpayments.android.PurchaseRequest;
import c.mpayments.android.PurchaseResponse;
import c.mpayments.android.util.Logger;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;

public class CentiliPaymentManager extends UnityPlayerNativeActivity {

	private final int requestCodeForPayment = 1234;
	/**
	 * Must match the name of the Unity game object that receives the UnitySendMessage calls, or
	 * the signals reach nothing.
	 */
	private final String SINGLETON_GAME_OBJECT_NAME = "Centili Instance";
	private final String SIGNAL_PAYMENT_CANCELED = "SignalPaymentCanceled";
	private final String SIGNAL_PAYMENT_SUCCESSFUL = "SignalPaymentSuccessful";
	private final String SIGNAL_PAYMENT_PENDING = "SignalPaymentPending";
	private final String SIGNAL_PAYMENT_FAILED = "SignalPaymentFailed";
		
	// These fields will be queried by Unity after one of the Signals is received:
	public String responseApiKey;
	public double responsePrice;
	public String responseCurrency;
	public int responseInterval;
	public String responseClientId;
	public String responseTransactionId;
	public String responseItemName;
	public int responseItemAmount;
	public String responseErrorMessage;
	
	/**
	 * When the first mask character is 'p', the mask needs at least eight characters, or charAt
	 * throws. For example, "pp000000" applies only the API key and package index. Any other first
	 * character makes the call do nothing and send no signal.
	 */
	public void startPayment(String presenceMask, String apiKey, int packageIndex, String languageCode, String info, 
														String clientId, boolean testModeEnabled, boolean offlineModeEnabled, boolean pendingTransactionHandlingEnabled) {
		
		Logger.d("startPayment Entered");
		PurchaseRequest purchaseRequest = null;
		if (presenceMask.charAt(0) == 'p') {
			
			Logger.d("startPayment : apiKey present");
			purchaseRequest = new PurchaseRequest(apiKey);
			
			if (presenceMask.charAt(1) == 'p') purchaseRequest.setPackageIndex(packageIndex);
			if (presenceMask.charAt(2) == 'p') purchaseRequest.setLanguageCode(languageCode);
			if (presenceMask.charAt(3) == 'p') purchaseRequest.setInfo(info);
			if (presenceMask.charAt(4) == 'p') purchaseRequest.setClientId(clientId);
			if (presenceMask.charAt(5) == 'p') purchaseRequest.setTestModeEnabled(testModeEnabled);
			if (presenceMask.charAt(6) == 'p') purchaseRequest.setOfflineModeEnabled(offlineModeEnabled);
			// This flag is set on PurchaseManager itself rather than on the request.
			if (presenceMask.charAt(7) == 'p') PurchaseManager.setPendingTransactionHandlingEnabled(pendingTransactionHandlingEnabled);
			
			Logger.setDebugModeEnabled(true);
			
			// Each callback carries an empty message string, so the outcome travels only through
			// the signal's method name and the fields filled just before it.
			PurchaseManager.attachPurchaseListener(new PurchaseListener() {
				
				public void onPurchaseSuccess(PurchaseResponse pr) {
					
					updateFields(pr);
					// Signal Unity with the status
					UnityPlayer.UnitySendMessage(SINGLETON_GAME_OBJECT_NAME, SIGNAL_PAYMENT_SUCCESSFUL, "");
				}

				public void onPurchasePending(PurchaseResponse pr) {
					
					updateFields(pr);
					// Signal Unity with the status
					UnityPlayer.UnitySendMessage(SINGLETON_GAME_OBJECT_NAME, SIGNAL_PAYMENT_PENDING, "");
				}

				public void onPurchaseFailed(PurchaseResponse pr) {
					
					updateFields(pr);
					// Signal Unity with the status
					UnityPlayer.UnitySendMessage(SINGLETON_GAME_OBJECT_NAME, SIGNAL_PAYMENT_FAILED, "");
				}

				public void onPurchaseCanceled(PurchaseResponse pr) {
					
					updateFields(pr);
					// Signal Unity with the status
					UnityPlayer.UnitySendMessage(SINGLETON_GAME_OBJECT_NAME, SIGNAL_PAYMENT_CANCELED, "");
				}
			});
			Logger.d("startPayment : starting purchase");
			PurchaseManager.startPurchase(purchaseRequest, this); // Start the transaction
		}
	}
	
	/**
	 * Overwrites all nine fields on every outcome, so values from an earlier response never
	 * remain.
	 */
	protected void updateFields(PurchaseResponse pr) {
		responseApiKey 				= pr.getApiKey();
		responseClientId 			= pr.getClientId();
		responsePrice 				= pr.getPrice();
		responseCurrency 			= pr.getCurrency();
		responseErrorMessage 		= pr.getErrorMessage();
		responseInterval 			= pr.getInterval();
		responseItemAmount 			= pr.getItemAmount();
		responseItemName 			= pr.getItemName();
		responseTransactionId 		= pr.getTransactionId();
	}

}
