/*
 * Tests address handling at checkout and on the address list, reusing CheckoutTest's seed of a
 * logged-in buyer and two goods. With no address, the confirm screen shows a dialog that leads to
 * AddressAddActivity. save() fills and submits that form, and the stored row and the refreshed
 * confirm list are checked. On the list screen, a row is edited in place, another is deleted after
 * a confirm, and tapping the remaining row finishes the screen with it as the result.
 */
package com.global.tomorrow.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.model.entity.Address;
import com.global.tomorrow.ui.activity.AddressActivity;
import com.global.tomorrow.ui.activity.AddressAddActivity;
import com.global.tomorrow.ui.activity.OrderConfirmActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * The instance is used only for its setUp; the buyer id that setUp sets is the static userId
     * that CheckoutTest.address reads.
     */
    private final CheckoutTest seed = new CheckoutTest();

    @Before
    public void setUp() {
        // Reuses CheckoutTest's reset, buyer login and seeded goods so both classes share one
        // starting state.
        seed.setUp();
    }

    /**
     * Fills the form from the given intent with a fixed phone of 555 and the given name, country
     * code, address and default flag. It presses done, waits for the form to finish and requires
     * RESULT_OK, then returns the form so the caller can check what it showed.
     */
    private static AddressAddActivity save(Intent intent, String name, String country, String address, boolean isDefault) {
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_phone)).setText("555");
        ((EditText) add.findViewById(R.id.et_country)).setText(country);
        ((EditText) add.findViewById(R.id.et_address)).setText(address);
        ((CheckBox) add.findViewById(R.id.cb_default)).setChecked(isDefault);
        shadowOf(add).clickMenuItem(R.id.menu_done);
        StandIn.await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        return add;
    }

    @Test
    public void withNoAddressTheConfirmScreenLeadsToAddingOne() {
        // No address is seeded here, so the confirm screen has none to show and asks the buyer to
        // add one.
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                CheckoutTest.fromCart(CheckoutTest.row("c1", "11", "s1", 20.0, 5.0))).setup().get();
        StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity leaves the intent in place, so it can be polled;
        // getNextStartedActivity then takes it.
        StandIn.await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent intent = shadowOf(confirm).getNextStartedActivity();
        assertEquals(AddressAddActivity.class.getName(), intent.getComponent().getClassName());

        AddressAddActivity add = save(intent, "Ann", "86", "1 Main St", true);
        assertEquals("Add address", ((Toolbar) add.findViewById(R.id.toolbar)).getTitle().toString());
        // Index 0 is the only address stored so far.
        JsonObject a = StandIn.server().db.table("addresses").get(0);
        assertEquals("Ann", a.get("userName").getAsString());
        assertEquals("86", a.get("countryCode").getAsString());
        assertEquals("1 Main St", a.get("address").getAsString());

        // Handing RESULT_OK back makes the confirm screen reload: one address row plus shop, goods
        // and sum for the single seller gives four items, with the new name in row 0.
        shadowOf(confirm).receiveResult(intent, Activity.RESULT_OK, null);
        RecyclerView list = confirm.findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Ann", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void addressListEditsDeletesAndReturnsThePickedOne() {
        // Ann is the default address and Bob is not; both get the same street from
        // CheckoutTest.address.
        CheckoutTest.address("Ann", "1");
        CheckoutTest.address("Bob", "0");
        // Opened with source 25; in this test, tapping a row later returns that address and closes
        // the screen.
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class, new Intent().putExtra("source", 25)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waits until both rows have view holders, since the test clicks into rows 0 and 1.
        StandIn.await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit).performClick();
        StandIn.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        save(edit, "Anna", "1", "2 High St", true);
        List<JsonObject> addresses = StandIn.server().db.table("addresses");
        // The edit updates Ann's row in place: still two addresses, with row 0 holding the new
        // name and street.
        assertEquals(2, addresses.size());
        assertEquals("Anna", addresses.get(0).get("userName").getAsString());
        assertEquals("2 High St", addresses.get(0).get("address").getAsString());

        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, null);
        StandIn.await(() -> list.findViewHolderForAdapterPosition(0) != null
                && "Anna".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString()));

        // Deletes Bob's row; the dialog's positive button confirms it, after which one address
        // remains and a Deleted toast shows.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, StandIn.server().db.table("addresses").size());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());

        StandIn.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // A tap on the remaining row finishes the screen, returning that address as an
        // Address.Bean under "address".
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(screen.isFinishing());
        Address.Bean picked = shadowOf(screen).getResultIntent().getParcelableExtra("address");
        assertEquals("Anna", picked.getUserName());
    }
}
