// Stand-in for the platform's billing service (the store's in-app purchase dialog), which is not
// rebuilt. It knows the product ids the app connects with and answers every purchase unpaid: no
// money is taken and the app is told the purchase failed. Only tests set paid, to see the app's
// grant path; the app never does.
package billing;

import java.util.ArrayList;
import java.util.List;

public class BillingStore {

	/** Whether a purchase is answered paid. Tests alone set it. */
	public static boolean paid;

	static final List<String> products = new ArrayList<String>();

	/** Connects to the store with the app's product ids. */
	public static void connect(List<String> productIds) {
		products.clear();
		products.addAll(productIds);
	}

	/** The purchase dialog for a product: true when it was paid. */
	public static boolean purchase(String productId) {
		return paid && products.contains(productId);
	}
}
