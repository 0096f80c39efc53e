/*
 * Drives the address screens under Robolectric against the server rule, logging in before each
 * test through CreditsTest. Results are checked on the screens and also through the gift-address
 * API. Each test follows the app's chain: the list screen launches the editor with a type extra of
 * add, edit or order, the editor launches the region picker, and the picker's result is fed back.
 * Every next activity is built from the intent the previous one started, and waitFor polls until
 * asynchronous network work has landed.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RecyclerViewAddressAdapter;
import com.valrira.dhjy.bean.AddressForGiftBean;
import com.valrira.dhjy.net.APIService;
import com.valrira.dhjy.net.RetrofitClient;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import static com.valrira.dhjy.activity.CreditsTest.addAddress;
import static com.valrira.dhjy.activity.CreditsTest.layout;
import static com.valrira.dhjy.activity.CreditsTest.toast;
import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Rule
    public StandInServer server = new StandInServer();
    private APIService api;

    @Before
    public void setUp() {
        CreditsTest.logIn(server);
        api = RetrofitClient.getAPIService();
    }

    private List<AddressForGiftBean> addresses() throws IOException {
        // Reads the address list straight from the server, so assertions check what was stored
        // rather than what a screen shows.
        return api.getGiftAddressForCredits().execute().body().getData();
    }

    private AddressEditorActivity editor(Intent intent) {
        return Robolectric.buildActivity(AddressEditorActivity.class, intent).setup().get();
    }

    /**
     * Polls until the named entry is in the picker's current list and then clicks it. The test
     * chooses three levels in turn and expects the picker to be finishing after the last one.
     */
    private static void choose(PlaceSettingActivity place, String name) {
        ListAdapter places = place.listview.getAdapter();
        waitFor(() -> {
            for (int i = 0; i < places.getCount(); i++) {
                if (places.getItem(i).equals(name)) {
                    // A null view with the position as id is enough to reach the list's item click
                    // listener.
                    place.listview.performItemClick(null, i, i);
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void anAddressIsAddedWithTheRegionPickedFromTheServersLists() throws IOException {
        ActivityController<MyAddressActivity> controller = Robolectric.buildActivity(MyAddressActivity.class).setup();
        MyAddressActivity list = controller.get();
        // An empty list shows the blank layout, so waiting for it makes sure the first load has
        // finished before adding.
        waitFor(() -> list.layoutBlank.getVisibility() == View.VISIBLE);
        list.btnAdd.performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals("add", add.getStringExtra("type"));
        AddressEditorActivity editor = editor(add);
        editor.editName.setText("王五");
        editor.editPhone.setText("13911112222");
        editor.layoutArea.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The area row starts the picker for a result with settype 2, and the picker is then built
        // from that same intent.
        assertEquals(2, pick.intent.getIntExtra("settype", 0));

        PlaceSettingActivity place = Robolectric.buildActivity(PlaceSettingActivity.class, pick.intent).setup().get();
        choose(place, "广东省");
        choose(place, "深圳市");
        choose(place, "南山区");
        assertTrue(place.isFinishing());
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are handed to the editor by hand.
        shadowOf(editor).receiveResult(pick.intent, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        // The editor shows the three chosen names joined by single spaces.
        assertEquals("广东省 深圳市 南山区", editor.tvPlaceValue.getText().toString());
        editor.editPlace.setText("科技园1号");
        editor.btnSubmit.performClick();
        waitFor(editor::isFinishing);
        assertEquals("增加成功", toast());
        AddressForGiftBean saved = addresses().get(0);
        // The stored area id is read back through the edit-address endpoint, which checks that the
        // last choice in the picker reached the server.
        assertEquals("440305", api.getAdressDataEdit("mobile/credits/edit_address/" + saved.getId()).execute().body().getData().getArea_id());

        // Taking the list through stop and restart and waiting for one row shows that it reloads
        // on return, and the blank layout is hidden again.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> list.recyclerviewAddress.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, list.layoutBlank.getVisibility());
    }

    @Test
    public void aRowIsPickedForAnOrderOrEditedMadeDefaultAndDeleted() throws IOException {
        // addAddress saves through the API and returns the new id. The joined address text
        // asserted for the picked row comes from what that helper stores.
        String first = addAddress(api, "张三");
        String second = addAddress(api, "李四");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class).putExtra("type", "order");
        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class, in).setup().get();
        waitFor(() -> list.recyclerviewAddress.getAdapter().getItemCount() == 2);
        // The RecyclerView needs a layout pass before findViewHolderForAdapterPosition returns a
        // holder.
        layout(list.recyclerviewAddress);
        RecyclerViewAddressAdapter.ViewHolder row =
                (RecyclerViewAddressAdapter.ViewHolder) list.recyclerviewAddress.findViewHolderForAdapterPosition(1);

        // In order mode a row tap does not open the editor. It sets result code 20 with the
        // address id, the joined address text and the default flag under the key "defalut".
        row.itemView.performClick();
        assertEquals(20, shadowOf(list).getResultCode());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals(second, picked.getStringExtra("addressId"));
        assertEquals("广东省 深圳市 南山区 科技园1号", picked.getStringExtra("address"));
        assertEquals(0, picked.getIntExtra("defalut", -1));

        row.tvEdit.performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals("edit", edit.getStringExtra("type"));
        assertEquals(second, edit.getStringExtra("id"));
        AddressEditorActivity editor = editor(edit);
        waitFor(() -> "李四".equals(editor.editName.getText().toString()));
        // The edited address starts as not default. After the icon click and the save, the
        // server's second entry, which is the edited one, has default 1 and the new street, while
        // the first has 0.
        assertEquals(editor.getString(R.string.icon_uncheck_round), editor.iconCheck.getText().toString());
        editor.iconCheck.performClick();
        editor.editPlace.setText("海岸城2号");
        editor.btnSubmit.performClick();
        waitFor(editor::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals(0, addresses().get(0).getDefaultX());
        assertEquals(1, addresses().get(1).getDefaultX());
        assertEquals("海岸城2号", addresses().get(1).getAddress());

        AddressEditorActivity remove = editor(new Intent(RuntimeEnvironment.getApplication(), AddressEditorActivity.class)
                .putExtra("type", "edit").putExtra("id", first));
        waitFor(() -> "张三".equals(remove.editName.getText().toString()));
        remove.btnDelete.performClick();
        // Delete asks in a dialog first, and only its confirm view sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(remove::isFinishing);
        assertEquals("删除成功", toast());
        assertEquals(1, addresses().size());
    }

    @Test
    public void theEditorRefusesAnEmptyField() throws IOException {
        AddressEditorActivity editor = editor(new Intent(RuntimeEnvironment.getApplication(), AddressEditorActivity.class)
                .putExtra("type", "add"));
        // Validation checks the name first and then the area, showing one toast per submit.
        // Nothing is sent, so the server list stays empty.
        editor.btnSubmit.performClick();
        assertEquals("请输入收货人姓名", toast());
        editor.editName.setText("王五");
        editor.editPhone.setText("13911112222");
        editor.btnSubmit.performClick();
        assertEquals("请选择所在地区", toast());
        assertFalse(editor.isFinishing());
        assertTrue(addresses().isEmpty());
    }
}
