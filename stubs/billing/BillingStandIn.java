/*
 * Holds one static paid flag, false until it is set.
 */
package billing;

/**
 * Stand-in for the store's billing service (Play or Kindle in-app purchase), which is not rebuilt
 * here. It answers whether the purchase went through: unpaid, unless a test sets it paid.
 */
public class BillingStandIn {
	private static boolean purchased;

	public static boolean isPurchased() {
		return purchased;
	}

	/** For tests only: makes the next purchase go through (true) or not (false). */
	public static void setPurchased(boolean paid) {
		purchased = paid;
	}
}
