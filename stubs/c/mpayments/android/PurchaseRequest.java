// Stand-in for the payment SDK.
package c.mpayments.android;

public class PurchaseRequest {

	final String apiKey;
	String clientId;

	public PurchaseRequest(String apiKey) { this.apiKey = apiKey; }

	public void setClientId(String clientId) { this.clientId = clientId; }
	public void setPackageIndex(int index) {}
	public void setLanguageCode(String code) {}
	public void setInfo(String info) {}
	public void setTestModeEnabled(boolean enabled) {}
	public void setOfflineModeEnabled(boolean enabled) {}
}
