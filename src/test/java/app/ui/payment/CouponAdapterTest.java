package app.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.mellalix.payment.kit.R;
import com.mellalix.payment.kit.Utils;

import data.Constants;
import data.CouponItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The payment kit's coupon rule: a coupon is added only while the selected total stays within the limit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CouponAdapterTest {

    @After
    public void resetKitStatics() {
        // These are static fields and outlive a test, so they go back to zero for the next test in
        // the same JVM.
        Constants.couponLimit = 0;
        Constants.selectedCouponTotal = 0;
    }

    @Test
    public void couponPastTheLimitIsRefusedOneUpToItIsAddedAndDroppingIsAlwaysAllowed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<CouponItem> coupons = new ArrayList<>();
        coupons.add(coupon(150f));
        coupons.add(coupon(100f));
        List<String> told = new ArrayList<>();
        CouponAdapter adapter = new CouponAdapter(activity, R.layout.pwe_item_coupon, coupons);
        adapter.activity = activity;
        adapter.coupons = coupons;
        adapter.utils = new Utils(activity);
        adapter.selectionListener = (coupon, selected, position) -> told.add(position + ":" + selected);
        Constants.couponLimit = 500;
        Constants.selectedCouponTotal = 400;

        // 400 + 150 = 550 is past the limit of 500: the coupon stays unselected and the listener
        // is not told.
        adapter.toggleCoupon(0);
        assertEquals(0, coupons.get(0).selected);
        assertEquals("Sorry ! you can not select more coupons", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), told);

        ShadowToast.reset();
        // 400 + 100 = 500 equals the limit and is added, so the limit itself is allowed.
        adapter.toggleCoupon(1);
        assertEquals(1, coupons.get(1).selected);
        assertNull(ShadowToast.getLatestToast());

        // The total is raised by hand to match the added coupon. Dropping a coupon is allowed even
        // at the limit.
        Constants.selectedCouponTotal = 500;
        adapter.toggleCoupon(1);
        assertEquals(0, coupons.get(1).selected);
        assertEquals(List.of("1:true", "1:false"), told);
    }

    private static CouponItem coupon(float price) {
        CouponItem item = new CouponItem();
        item.price = price;
        return item;
    }
}
