// Stand-in for the payment SDK.
package c.mpayments.android;

public class PurchaseResponse {

	private final PurchaseRequest request;
	private final String errorMessage;

	PurchaseResponse(PurchaseRequest request, String errorMessage) {
		this.request = request;
		this.errorMessage = errorMessage;
	}

	public String getApiKey() { return request.apiKey; }
	public String getClientId() { return request.clientId; }
	public String getErrorMessage() { return errorMessage; }
	public double getPrice() { return 0; }
	public String getCurrency() { return null; }
	public int getInterval() { return 0; }
	public String getTransactionId() { return null; }
	public String getItemName() { return null; }
	public int getItemAmount() { return 0; }
}
