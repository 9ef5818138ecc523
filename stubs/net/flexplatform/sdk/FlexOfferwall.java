// Stand-in for the Flex offerwall SDK's screen: an empty activity that keeps the extras it was started with.
package net.flexplatform.sdk;

import android.app.Activity;

public class FlexOfferwall extends Activity {
}
